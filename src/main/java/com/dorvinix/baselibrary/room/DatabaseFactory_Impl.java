/*
 * Supplies the Room database for DatabaseFactory. createOpenHelper puts a RoomOpenHelper delegate
 * into the platform SQLite open helper. That delegate creates the schema on first open, checks it
 * against expected TableInfo descriptions, and on every open turns on foreign keys and starts
 * invalidation tracking. clearAllTables empties all tables inside one transaction and must run off
 * the main thread. Each DAO getter creates its implementation once with this database as its
 * argument, and caches it in a volatile field guarded by synchronized(this). The inherited
 * mDatabase and mCallbacks are the state shared between the open callback and the rest of the
 * RoomDatabase base class.
 */
package com.dorvinix.baselibrary.room;

import app.room.dao.ActDraftDao;
import app.room.dao.ActDraftDaoImpl;
import app.room.dao.ActStateChangeRecordDao;
import app.room.dao.ActStateChangeRecordDaoImpl;
import app.room.dao.ActViewRecordDao;
import app.room.dao.ActViewRecordDaoImpl;
import app.room.dao.ActivityTypeDao;
import app.room.dao.ActivityTypeDaoImpl;
import app.room.dao.CityDao;
import app.room.dao.CityDaoBase;
import app.room.dao.CommentTagDao;
import app.room.dao.CommentTagDaoImpl;
import app.room.dao.CosGarbageFileDao;
import app.room.dao.CosGarbageFileDaoImpl;
import app.room.dao.DraftInfoFileDao;
import app.room.dao.DraftInfoFileDaoImpl;
import app.room.dao.FollowRecordDaoImpl;
import app.room.dao.GroupStateRecordDao;
import app.room.dao.GroupStateRecordDaoImpl;
import app.room.dao.HomeCacheSaveDao;
import app.room.dao.HomeCacheSaveDaoImpl;
import app.room.dao.PayWayDao;
import app.room.dao.PayWayDaoImpl;
import app.room.dao.ReportDao;
import app.room.dao.ReportDaoImpl;
import app.room.dao.SearchHistoryDao;
import app.room.dao.SearchHistoryDaoImpl;
import app.room.dao.SysInfoDao;
import app.room.dao.SysInfoDaoImpl;
import app.room.dao.UserFollowRecordDao;
import app.room.dao.UserOauthInfoDao;
import app.room.dao.UserOauthInfoDaoImpl;
import app.room.dao.UserSelfInfoDao;
import app.room.dao.UserSelfInfoDaoImpl;
import app.room.dao.VideoPublishDraftDao;
import app.room.dao.VideoPublishDraftDaoImpl;
import app.room.dao.VideoStateRecordDao;
import app.room.dao.VideoStateRecordDaoImpl;

import androidx.room.InvalidationTracker;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind DatabaseFactory. It builds the open callback that creates, drops and
 * checks nineteen tables, names those tables to InvalidationTracker, and lazily creates one instance of
 * each DAO. The table list appears in four places: the create step, the drop step, the check in
 * onValidateSchema and the name list in createInvalidationTracker. Adding, renaming or removing a table means editing all
 * four together.
 */
public final class DatabaseFactory_Impl extends DatabaseFactory {
  /**
   * Like each DAO field below, this stays null until its getter first runs, then holds that one
   * instance for the life of this object. volatile lets the unlocked null check in the getter see
   * a fully built DAO stored by another thread, and the double-checked creation depends on that.
   */
  public volatile SysInfoDao _sysInfoDao;

  /**
   * Filled by activityTypeDao() and left null before its first call.
   */
  public volatile ActivityTypeDao _activityTypeDao;

  public volatile CommentTagDao _commentTagDao;

  public volatile PayWayDao _payWayDao;

  public volatile ReportDao _reportDao;

  public volatile UserOauthInfoDao _userOauthInfoDao;

  public volatile UserSelfInfoDao _userSelfInfoDao;

  public volatile HomeCacheSaveDao _homeCacheSaveDao;

  /**
   * Declared as CityDaoBase; cityDao() stores a CityDao instance here.
   */
  public volatile CityDaoBase _cityDao;

  public volatile ActStateChangeRecordDao _actStateChangeRecordDao;

  /**
   * Filled by userFollowRecordDao() with a FollowRecordDaoImpl, a class whose name does not match
   * the field's declared type UserFollowRecordDao.
   */
  public volatile UserFollowRecordDao _userFollowRecordDao;

  public volatile ActViewRecordDao _actViewRecordDao;

  public volatile ActDraftDao _actDraftDao;

  /**
   * Cached apart from _actDraftDao, although its table references t_actDraft; the two getters
   * create separate objects.
   */
  public volatile DraftInfoFileDao _draftInfoFileDao;

  public volatile CosGarbageFileDao _cosGarbageFileDao;

  public volatile VideoPublishDraftDao _videoPublishDraftDao;

  public volatile SearchHistoryDao _searchHistoryDao;

  public volatile GroupStateRecordDao _groupStateRecordDao;

  public volatile VideoStateRecordDao _videoStateRecordDao;

  /**
   * Builds the open callback and returns whatever config.sqliteOpenHelperFactory makes from the wrapped
   * configuration. Throws IllegalArgumentException when the config has no context. The name is
   * passed on without any check, null included.
   */
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // RoomOpenHelper receives this delegate plus the two hash strings that close this expression.
    // The first string is the same value createAllTables writes into room_master_table. When an
    // existing file is opened, RoomOpenHelper reads the stored hash and fails the open if it
    // matches neither string. A schema change therefore needs the table statements, the checks and
    // the hash changed together.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(42) {
      // Runs when the file has no schema yet, and again right after dropAllTables during a
      // destructive migration. Every statement uses IF NOT EXISTS, so a table that already exists
      // keeps its rows and its definition, even if that definition differs from the one written
      // here.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Statements go straight to the wrapped SQLiteDatabase.
        // Every column in every table here is NOT NULL, so binding null to any of them makes the
        // insert or update fail with a constraint error. A `_id INTEGER PRIMARY KEY AUTOINCREMENT`
        // column is filled in when an insert leaves it out, and SQLite never hands out an id again
        // once it has been used, even after that row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_SysInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aboutContent` TEXT NOT NULL, `androidDownloadUrl` TEXT NOT NULL, `appAndroidUpdFlag` INTEGER NOT NULL, `appAndroidVersion` TEXT NOT NULL, `appAndroidVersionCode` INTEGER NOT NULL, `appId` TEXT NOT NULL, `appImgUrl` TEXT NOT NULL, `appIosId` TEXT NOT NULL, `appIosUpdFlag` INTEGER NOT NULL, `appIosVersion` TEXT NOT NULL, `appName` TEXT NOT NULL, `appStoreId` TEXT NOT NULL, `dataServerUrl` TEXT NOT NULL, `resServerUrl` TEXT NOT NULL, `splashUrl` TEXT NOT NULL, `userProtocolUrl` TEXT NOT NULL, `webpageServerUrl` TEXT NOT NULL, `email` TEXT NOT NULL, `tel` TEXT NOT NULL)");
        // Eighteen columns including _id, which matches the capacity of 18 given to this table's
        // column map in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_ActivityTypeAll` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityTypeId` TEXT NOT NULL, `activityTypeSuperiorId` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `addUser` TEXT NOT NULL, `count` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `disabledTime` INTEGER NOT NULL, `imgFileId` TEXT NOT NULL, `imgFileUrl` TEXT NOT NULL, `introIconFileId` TEXT NOT NULL, `introIconFileUrl` TEXT NOT NULL, `mapIconFileId` TEXT NOT NULL, `mapIconFileUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `updTime` INTEGER NOT NULL, `updUser` TEXT NOT NULL, `verNo` INTEGER NOT NULL)");
        // negativeFlag is declared TEXT while score is INTEGER. onValidateSchema holds each column
        // to its type, so changing either one here needs the same change in the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_CommentTag` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commentTagId` TEXT NOT NULL, `content` TEXT NOT NULL, `negativeFlag` TEXT NOT NULL, `score` INTEGER NOT NULL, `tagType` TEXT NOT NULL)");
        // `name` and `value` are quoted with backticks like every identifier in these statements,
        // so SQLite reads them as column names even where a word is also an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_PayWay` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pay` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `valueCH` TEXT NOT NULL)");
        // SQLite has no separate boolean type. A flag such as checked is stored in this INTEGER
        // column as a number, for example 1 or 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_Report` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `reportTagId` TEXT NOT NULL, `checked` INTEGER NOT NULL)");
        // No _id column here: userId, a TEXT value the caller must supply, is the key. A plain
        // insert with a userId that is already present fails with a constraint error. A missing
        // userId is rejected by NOT NULL rather than filled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_userOauthInfo` (`accessToken` TEXT NOT NULL, `expiresIn` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, `scope` TEXT NOT NULL, `tokenType` TEXT NOT NULL, `userId` TEXT NOT NULL, `userPhone` TEXT NOT NULL, `tokenExpiresTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Also keyed by a TEXT userId. This table and t_userOauthInfo share that column name, but
        // no foreign key links them, so a row in one neither requires nor removes a row in the
        // other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_userSelfInfo` (`avatar` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `birthday` TEXT NOT NULL, `gender` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `phone` TEXT NOT NULL, `realName` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `lastSignUpTime` INTEGER NOT NULL, `idNumber` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // The four data columns are TEXT and the table has no key besides the AUTOINCREMENT _id
        // and no index, so any number of rows can exist side by side.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_home_cache` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banner` TEXT NOT NULL, `groups` TEXT NOT NULL, `recommend` TEXT NOT NULL, `listData` TEXT NOT NULL)");
        // latitude and longitude are REAL, so they are stored as floating point. The check in
        // onValidateSchema expects REAL for both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_city` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityNum` INTEGER NOT NULL, `backgroundImgId` TEXT NOT NULL, `backgroundImgUrl` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `cityId` TEXT NOT NULL, `cityName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `onlineFlag` INTEGER NOT NULL, `userNum` INTEGER NOT NULL, `videoNum` INTEGER NOT NULL, `defaultCity` INTEGER NOT NULL)");
        // actId is TEXT and is this table's whole key, one row per actId. It is unrelated to the
        // INTEGER actId in t_draftInfoFile, which points at t_actDraft._id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_act_state_change_record` (`actId` TEXT NOT NULL, `currentCollectFlag` INTEGER NOT NULL, `currentCollectNum` INTEGER NOT NULL, `currentLikeFlag` INTEGER NOT NULL, `currentLikeNum` INTEGER NOT NULL, `alreadyAttendNum` INTEGER NOT NULL, `attentNum` INTEGER NOT NULL, `msgNum` INTEGER NOT NULL, `canceled` INTEGER NOT NULL, `pageHome` INTEGER NOT NULL, `pageList` INTEGER NOT NULL, `pageGroupDetail` INTEGER NOT NULL, `tabMine` INTEGER NOT NULL, PRIMARY KEY(`actId`))");
        // Keyed by userId alone. userAId and userBId are ordinary TEXT columns with no index and
        // no uniqueness, so the same pair may appear under different userId rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_follow_record` (`userId` TEXT NOT NULL, `pageHome` INTEGER NOT NULL, `pageList` INTEGER NOT NULL, `pageVideoList` INTEGER NOT NULL, `pageApplyList` INTEGER NOT NULL, `pageGroupDetail` INTEGER NOT NULL, `pageGroupMemList` INTEGER NOT NULL, `userAId` TEXT NOT NULL, `userBId` TEXT NOT NULL, `followType` TEXT NOT NULL, `fansNumber` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Rows are kept unique per activityId by the index on the next statement, not by the _id
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_ActViewRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `activityId` TEXT NOT NULL, `actJson` TEXT NOT NULL)");
        // With this unique index, a second plain insert with an activityId already present fails.
        // An insert using SQLite's REPLACE conflict handling instead deletes the old row and adds
        // a new one with a fresh _id. Example: rows for activityId "a" and "b" exist, and a plain
        // INSERT of "a" raises a constraint error.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_ActViewRecord_activityId` ON `t_ActViewRecord` (`activityId`)");
        // Parent of t_draftInfoFile: t_draftInfoFile.actId holds values of this table's
        // AUTOINCREMENT _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_actDraft` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftContent` TEXT NOT NULL, `selectedVideoPath` TEXT NOT NULL, `selectedVideoCoverPath` TEXT NOT NULL, `selectedVideoId` TEXT NOT NULL, `selectedImagePath` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_draftInfoFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, FOREIGN KEY(`actId`) REFERENCES `t_actDraft`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique, so one draft may own many file rows. The index lets lookups by actId and the
        // cascade delete find child rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_draftInfoFile_actId` ON `t_draftInfoFile` (`actId`)");
        // Only an id and a TEXT path. Nothing stops the same filePath from appearing in several
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_cos_garbage_file` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL)");
        // `desc` is an SQL keyword, as in ORDER BY ... DESC, so this statement depends on the
        // backticks around it. duration is TEXT while showLocation is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_video_publish_draft` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `selectedVideoPath` TEXT NOT NULL, `selectedVideoId` TEXT NOT NULL, `selectedCoverPath` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `duration` TEXT NOT NULL, `showLocation` INTEGER NOT NULL)");
        // Each search text gets its own row. The unique index on the next line is what rejects
        // repeats.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_SearchHistory` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)");
        // SQLite's default BINARY collation compares content byte for byte. "Abc" and "abc" can
        // therefore both be stored, while a second "abc" is rejected by a plain insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_SearchHistory_content` ON `t_SearchHistory` (`content`)");
        // Keyed by TEXT groupId. groupIcon and groupTitle are plain TEXT columns with no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_group_state_record_model` (`groupId` TEXT NOT NULL, `groupIcon` TEXT NOT NULL, `groupTitle` TEXT NOT NULL, `canceled` INTEGER NOT NULL, `pageGroupList` INTEGER NOT NULL, `pageMyGroupList` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // Keyed by TEXT videoId, so there is one row per video. Every counter and flag is NOT NULL
        // with no default, so each insert must give a value for all eight columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_video_state_record` (`videoId` TEXT NOT NULL, `collectionFlag` INTEGER NOT NULL, `likeFlag` INTEGER NOT NULL, `collectionNumber` INTEGER NOT NULL, `likeNumber` INTEGER NOT NULL, `shareNumber` INTEGER NOT NULL, `commentNum` INTEGER NOT NULL, `pageHome` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // room_master_table sits outside the nineteen model tables: dropAllTables keeps it,
        // clearAllTables does not delete from it, and createInvalidationTracker does not name it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so a second run overwrites
        // identity_hash instead of failing on the key. The hash written here must equal the first
        // string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f86d13f7c9f9c75d06504d069d959b52')");
      }

      // Drops all nineteen model tables, then calls onDestructiveMigration on each entry of mCallbacks. IF
      // EXISTS lets this run when some or all of the tables are already gone. SQLite removes each
      // table's indexes along with it, so they are not dropped by name. room_master_table is left
      // in place, and a later create overwrites its row.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Any rows in these tables are lost; nothing is copied out before the drops. The order
        // follows the create step.
        _db.execSQL("DROP TABLE IF EXISTS `t_SysInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `t_ActivityTypeAll`");
        _db.execSQL("DROP TABLE IF EXISTS `t_CommentTag`");
        _db.execSQL("DROP TABLE IF EXISTS `t_PayWay`");
        _db.execSQL("DROP TABLE IF EXISTS `t_Report`");
        _db.execSQL("DROP TABLE IF EXISTS `t_userOauthInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `t_userSelfInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `t_home_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `t_city`");
        _db.execSQL("DROP TABLE IF EXISTS `t_act_state_change_record`");
        _db.execSQL("DROP TABLE IF EXISTS `t_user_follow_record`");
        _db.execSQL("DROP TABLE IF EXISTS `t_ActViewRecord`");
        // t_actDraft is dropped before its child t_draftInfoFile. When foreign keys are on for
        // this connection, SQLite first deletes the parent's rows, which cascades to the child
        // rows, and only then removes the table, so the reference does not block the drop.
        _db.execSQL("DROP TABLE IF EXISTS `t_actDraft`");
        _db.execSQL("DROP TABLE IF EXISTS `t_draftInfoFile`");
        _db.execSQL("DROP TABLE IF EXISTS `t_cos_garbage_file`");
        _db.execSQL("DROP TABLE IF EXISTS `t_video_publish_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `t_SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `t_group_state_record_model`");
        _db.execSQL("DROP TABLE IF EXISTS `t_video_state_record`");
        // mCallbacks may be null, and then no entry is notified. The size is read once, so entries
        // added while the loop runs are not visited.
        if (DatabaseFactory_Impl.this.mCallbacks != null) {
          // Each callback receives the same _db after all model tables are gone. RoomOpenHelper
          // calls createAllTables afterwards to rebuild them.
          for (int _i = 0, _size = DatabaseFactory_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DatabaseFactory_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies: it calls onCreate on each entry of mCallbacks, with the same null guard
      // and fixed size as the drop step. It runs no SQL itself.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (DatabaseFactory_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DatabaseFactory_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DatabaseFactory_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step. mDatabase is set first so the rest
      // of RoomDatabase works with this connection.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        DatabaseFactory_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up on this connection before the callbacks' onOpen, so
        // callbacks run with table-change tracking ready.
        DatabaseFactory_Impl.this.internalInitInvalidationTracker(_db);
        if (DatabaseFactory_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DatabaseFactory_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DatabaseFactory_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. No table in createAllTables is an FTS table, and
      // createInvalidationTracker passes an empty shadow-table map, so this only removes such sync
      // triggers if some already exist in the file.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, so migrations get no extra step from this delegate once they finish.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // For each table, in the same order as createAllTables, this builds the TableInfo the code
      // expects, reads the TableInfo actually in the file, and compares the two with equals. The
      // first table that differs ends the method with an invalid result. Its message names the
      // table, the model class and both descriptions, and later tables go unchecked.
      // RoomOpenHelper treats an invalid result as a failed open or migration.
      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, primary-key position (1 for the key
        // column, 0 otherwise) and default value (none here). The map capacity of 20 equals this
        // table's column count.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTSysInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(20);
        _columnsTSysInfo.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTSysInfo.put("aboutContent", new androidx.room.util.TableInfo.Column("aboutContent", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("androidDownloadUrl", new androidx.room.util.TableInfo.Column("androidDownloadUrl", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("appAndroidUpdFlag", new androidx.room.util.TableInfo.Column("appAndroidUpdFlag", "INTEGER", true, 0, null, 1));
        _columnsTSysInfo.put("appAndroidVersion", new androidx.room.util.TableInfo.Column("appAndroidVersion", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("appAndroidVersionCode", new androidx.room.util.TableInfo.Column("appAndroidVersionCode", "INTEGER", true, 0, null, 1));
        _columnsTSysInfo.put("appId", new androidx.room.util.TableInfo.Column("appId", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("appImgUrl", new androidx.room.util.TableInfo.Column("appImgUrl", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("appIosId", new androidx.room.util.TableInfo.Column("appIosId", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("appIosUpdFlag", new androidx.room.util.TableInfo.Column("appIosUpdFlag", "INTEGER", true, 0, null, 1));
        _columnsTSysInfo.put("appIosVersion", new androidx.room.util.TableInfo.Column("appIosVersion", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("appName", new androidx.room.util.TableInfo.Column("appName", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("appStoreId", new androidx.room.util.TableInfo.Column("appStoreId", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("dataServerUrl", new androidx.room.util.TableInfo.Column("dataServerUrl", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("resServerUrl", new androidx.room.util.TableInfo.Column("resServerUrl", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("splashUrl", new androidx.room.util.TableInfo.Column("splashUrl", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("userProtocolUrl", new androidx.room.util.TableInfo.Column("userProtocolUrl", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("webpageServerUrl", new androidx.room.util.TableInfo.Column("webpageServerUrl", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsTSysInfo.put("tel", new androidx.room.util.TableInfo.Column("tel", "TEXT", true, 0, null, 1));
        // Both sets are empty, so t_SysInfo is expected to have no foreign keys and no indexes. An
        // index added to this table by hand or by a migration would make it fail the check.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTSysInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTSysInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTSysInfo = new androidx.room.util.TableInfo("t_SysInfo", _columnsTSysInfo, _foreignKeysTSysInfo, _indicesTSysInfo);
        final androidx.room.util.TableInfo _existingTSysInfo = androidx.room.util.TableInfo.read(_db, "t_SysInfo");
        // Both sides key columns by name, so the order in which columns were put into the map does
        // not affect the comparison.
        if (!_infoTSysInfo.equals(_existingTSysInfo)) {
          // The text in parentheses is the model class the table maps to. It only appears in the
          // message and plays no part in the comparison.
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_SysInfo(com.dorvinix.baselibrary.room.model.SysInfoModel).\n"
                  + " Expected:\n" + _infoTSysInfo + "\n"
                  + " Found:\n" + _existingTSysInfo);
        }
        // All eighteen columns of t_ActivityTypeAll are NOT NULL, and _id is the only column at
        // key position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTActivityTypeAll = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
        _columnsTActivityTypeAll.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTActivityTypeAll.put("activityTypeId", new androidx.room.util.TableInfo.Column("activityTypeId", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("activityTypeSuperiorId", new androidx.room.util.TableInfo.Column("activityTypeSuperiorId", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("addTime", new androidx.room.util.TableInfo.Column("addTime", "INTEGER", true, 0, null, 1));
        _columnsTActivityTypeAll.put("addUser", new androidx.room.util.TableInfo.Column("addUser", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("count", new androidx.room.util.TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsTActivityTypeAll.put("disabled", new androidx.room.util.TableInfo.Column("disabled", "INTEGER", true, 0, null, 1));
        _columnsTActivityTypeAll.put("disabledTime", new androidx.room.util.TableInfo.Column("disabledTime", "INTEGER", true, 0, null, 1));
        _columnsTActivityTypeAll.put("imgFileId", new androidx.room.util.TableInfo.Column("imgFileId", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("imgFileUrl", new androidx.room.util.TableInfo.Column("imgFileUrl", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("introIconFileId", new androidx.room.util.TableInfo.Column("introIconFileId", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("introIconFileUrl", new androidx.room.util.TableInfo.Column("introIconFileUrl", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("mapIconFileId", new androidx.room.util.TableInfo.Column("mapIconFileId", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("mapIconFileUrl", new androidx.room.util.TableInfo.Column("mapIconFileUrl", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("updTime", new androidx.room.util.TableInfo.Column("updTime", "INTEGER", true, 0, null, 1));
        _columnsTActivityTypeAll.put("updUser", new androidx.room.util.TableInfo.Column("updUser", "TEXT", true, 0, null, 1));
        _columnsTActivityTypeAll.put("verNo", new androidx.room.util.TableInfo.Column("verNo", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTActivityTypeAll = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTActivityTypeAll = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTActivityTypeAll = new androidx.room.util.TableInfo("t_ActivityTypeAll", _columnsTActivityTypeAll, _foreignKeysTActivityTypeAll, _indicesTActivityTypeAll);
        final androidx.room.util.TableInfo _existingTActivityTypeAll = androidx.room.util.TableInfo.read(_db, "t_ActivityTypeAll");
        if (!_infoTActivityTypeAll.equals(_existingTActivityTypeAll)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_ActivityTypeAll(com.dorvinix.baselibrary.room.model.ActivityType).\n"
                  + " Expected:\n" + _infoTActivityTypeAll + "\n"
                  + " Found:\n" + _existingTActivityTypeAll);
        }
        // Six columns, _id as the key; negativeFlag is expected as TEXT, matching the create
        // statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTCommentTag = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsTCommentTag.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTCommentTag.put("commentTagId", new androidx.room.util.TableInfo.Column("commentTagId", "TEXT", true, 0, null, 1));
        _columnsTCommentTag.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsTCommentTag.put("negativeFlag", new androidx.room.util.TableInfo.Column("negativeFlag", "TEXT", true, 0, null, 1));
        _columnsTCommentTag.put("score", new androidx.room.util.TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        _columnsTCommentTag.put("tagType", new androidx.room.util.TableInfo.Column("tagType", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTCommentTag = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTCommentTag = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTCommentTag = new androidx.room.util.TableInfo("t_CommentTag", _columnsTCommentTag, _foreignKeysTCommentTag, _indicesTCommentTag);
        final androidx.room.util.TableInfo _existingTCommentTag = androidx.room.util.TableInfo.read(_db, "t_CommentTag");
        if (!_infoTCommentTag.equals(_existingTCommentTag)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_CommentTag(com.dorvinix.baselibrary.room.model.CommentTagModel).\n"
                  + " Expected:\n" + _infoTCommentTag + "\n"
                  + " Found:\n" + _existingTCommentTag);
        }
        // Worked case for t_PayWay: five columns, with _id at key position 1 and pay, name, value
        // and valueCH at 0. If the file had valueCH as nullable, its notNull would read back false
        // and this table alone would fail, naming t_PayWay in the message.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTPayWay = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsTPayWay.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTPayWay.put("pay", new androidx.room.util.TableInfo.Column("pay", "INTEGER", true, 0, null, 1));
        _columnsTPayWay.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTPayWay.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsTPayWay.put("valueCH", new androidx.room.util.TableInfo.Column("valueCH", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTPayWay = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTPayWay = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTPayWay = new androidx.room.util.TableInfo("t_PayWay", _columnsTPayWay, _foreignKeysTPayWay, _indicesTPayWay);
        final androidx.room.util.TableInfo _existingTPayWay = androidx.room.util.TableInfo.read(_db, "t_PayWay");
        if (!_infoTPayWay.equals(_existingTPayWay)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_PayWay(com.dorvinix.baselibrary.room.model.PayWay).\n"
                  + " Expected:\n" + _infoTPayWay + "\n"
                  + " Found:\n" + _existingTPayWay);
        }
        // Four columns. checked is expected as INTEGER NOT NULL like every other flag column in
        // these tables.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTReport = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsTReport.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTReport.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsTReport.put("reportTagId", new androidx.room.util.TableInfo.Column("reportTagId", "TEXT", true, 0, null, 1));
        _columnsTReport.put("checked", new androidx.room.util.TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTReport = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTReport = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTReport = new androidx.room.util.TableInfo("t_Report", _columnsTReport, _foreignKeysTReport, _indicesTReport);
        final androidx.room.util.TableInfo _existingTReport = androidx.room.util.TableInfo.read(_db, "t_Report");
        if (!_infoTReport.equals(_existingTReport)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_Report(com.dorvinix.baselibrary.room.model.ReportModel).\n"
                  + " Expected:\n" + _infoTReport + "\n"
                  + " Found:\n" + _existingTReport);
        }
        // t_userOauthInfo has no _id. userId is sixth in the column list but gets key position 1,
        // because the position counts within the PRIMARY KEY clause, not within the column order.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTUserOauthInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsTUserOauthInfo.put("accessToken", new androidx.room.util.TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columnsTUserOauthInfo.put("expiresIn", new androidx.room.util.TableInfo.Column("expiresIn", "INTEGER", true, 0, null, 1));
        _columnsTUserOauthInfo.put("refreshToken", new androidx.room.util.TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
        _columnsTUserOauthInfo.put("scope", new androidx.room.util.TableInfo.Column("scope", "TEXT", true, 0, null, 1));
        _columnsTUserOauthInfo.put("tokenType", new androidx.room.util.TableInfo.Column("tokenType", "TEXT", true, 0, null, 1));
        _columnsTUserOauthInfo.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsTUserOauthInfo.put("userPhone", new androidx.room.util.TableInfo.Column("userPhone", "TEXT", true, 0, null, 1));
        _columnsTUserOauthInfo.put("tokenExpiresTime", new androidx.room.util.TableInfo.Column("tokenExpiresTime", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTUserOauthInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTUserOauthInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTUserOauthInfo = new androidx.room.util.TableInfo("t_userOauthInfo", _columnsTUserOauthInfo, _foreignKeysTUserOauthInfo, _indicesTUserOauthInfo);
        final androidx.room.util.TableInfo _existingTUserOauthInfo = androidx.room.util.TableInfo.read(_db, "t_userOauthInfo");
        if (!_infoTUserOauthInfo.equals(_existingTUserOauthInfo)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_userOauthInfo(com.dorvinix.baselibrary.room.model.UserOauthInfo).\n"
                  + " Expected:\n" + _infoTUserOauthInfo + "\n"
                  + " Found:\n" + _existingTUserOauthInfo);
        }
        // userId is eighth of twelve columns here and still has key position 1, for the same
        // reason as in t_userOauthInfo.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTUserSelfInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsTUserSelfInfo.put("avatar", new androidx.room.util.TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
        _columnsTUserSelfInfo.put("avatarUrl", new androidx.room.util.TableInfo.Column("avatarUrl", "TEXT", true, 0, null, 1));
        _columnsTUserSelfInfo.put("birthday", new androidx.room.util.TableInfo.Column("birthday", "TEXT", true, 0, null, 1));
        _columnsTUserSelfInfo.put("gender", new androidx.room.util.TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsTUserSelfInfo.put("nickname", new androidx.room.util.TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsTUserSelfInfo.put("phone", new androidx.room.util.TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsTUserSelfInfo.put("realName", new androidx.room.util.TableInfo.Column("realName", "INTEGER", true, 0, null, 1));
        _columnsTUserSelfInfo.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsTUserSelfInfo.put("userName", new androidx.room.util.TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsTUserSelfInfo.put("cityCode", new androidx.room.util.TableInfo.Column("cityCode", "TEXT", true, 0, null, 1));
        _columnsTUserSelfInfo.put("lastSignUpTime", new androidx.room.util.TableInfo.Column("lastSignUpTime", "INTEGER", true, 0, null, 1));
        _columnsTUserSelfInfo.put("idNumber", new androidx.room.util.TableInfo.Column("idNumber", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTUserSelfInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTUserSelfInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTUserSelfInfo = new androidx.room.util.TableInfo("t_userSelfInfo", _columnsTUserSelfInfo, _foreignKeysTUserSelfInfo, _indicesTUserSelfInfo);
        final androidx.room.util.TableInfo _existingTUserSelfInfo = androidx.room.util.TableInfo.read(_db, "t_userSelfInfo");
        if (!_infoTUserSelfInfo.equals(_existingTUserSelfInfo)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_userSelfInfo(com.dorvinix.baselibrary.room.model.UserSelfInfoModel).\n"
                  + " Expected:\n" + _infoTUserSelfInfo + "\n"
                  + " Found:\n" + _existingTUserSelfInfo);
        }
        // Four TEXT data columns plus the AUTOINCREMENT _id, and no indexes expected.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTHomeCache = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsTHomeCache.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTHomeCache.put("banner", new androidx.room.util.TableInfo.Column("banner", "TEXT", true, 0, null, 1));
        _columnsTHomeCache.put("groups", new androidx.room.util.TableInfo.Column("groups", "TEXT", true, 0, null, 1));
        _columnsTHomeCache.put("recommend", new androidx.room.util.TableInfo.Column("recommend", "TEXT", true, 0, null, 1));
        _columnsTHomeCache.put("listData", new androidx.room.util.TableInfo.Column("listData", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTHomeCache = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTHomeCache = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTHomeCache = new androidx.room.util.TableInfo("t_home_cache", _columnsTHomeCache, _foreignKeysTHomeCache, _indicesTHomeCache);
        final androidx.room.util.TableInfo _existingTHomeCache = androidx.room.util.TableInfo.read(_db, "t_home_cache");
        if (!_infoTHomeCache.equals(_existingTHomeCache)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_home_cache(com.dorvinix.baselibrary.room.model.HomeCacheSaveModel).\n"
                  + " Expected:\n" + _infoTHomeCache + "\n"
                  + " Found:\n" + _existingTHomeCache);
        }
        // latitude and longitude are the only REAL columns in the nineteen tables. Every other
        // numeric column in these checks is INTEGER.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTCity = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        _columnsTCity.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTCity.put("activityNum", new androidx.room.util.TableInfo.Column("activityNum", "INTEGER", true, 0, null, 1));
        _columnsTCity.put("backgroundImgId", new androidx.room.util.TableInfo.Column("backgroundImgId", "TEXT", true, 0, null, 1));
        _columnsTCity.put("backgroundImgUrl", new androidx.room.util.TableInfo.Column("backgroundImgUrl", "TEXT", true, 0, null, 1));
        _columnsTCity.put("cityCode", new androidx.room.util.TableInfo.Column("cityCode", "TEXT", true, 0, null, 1));
        _columnsTCity.put("cityId", new androidx.room.util.TableInfo.Column("cityId", "TEXT", true, 0, null, 1));
        _columnsTCity.put("cityName", new androidx.room.util.TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
        _columnsTCity.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTCity.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsTCity.put("onlineFlag", new androidx.room.util.TableInfo.Column("onlineFlag", "INTEGER", true, 0, null, 1));
        _columnsTCity.put("userNum", new androidx.room.util.TableInfo.Column("userNum", "INTEGER", true, 0, null, 1));
        _columnsTCity.put("videoNum", new androidx.room.util.TableInfo.Column("videoNum", "INTEGER", true, 0, null, 1));
        _columnsTCity.put("defaultCity", new androidx.room.util.TableInfo.Column("defaultCity", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTCity = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTCity = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTCity = new androidx.room.util.TableInfo("t_city", _columnsTCity, _foreignKeysTCity, _indicesTCity);
        final androidx.room.util.TableInfo _existingTCity = androidx.room.util.TableInfo.read(_db, "t_city");
        if (!_infoTCity.equals(_existingTCity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_city(com.dorvinix.baselibrary.room.model.CityModel).\n"
                  + " Expected:\n" + _infoTCity + "\n"
                  + " Found:\n" + _existingTCity);
        }
        // actId is the TEXT key at position 1. No foreign key is expected, matching the create
        // step, so nothing ties it to t_actDraft or t_draftInfoFile.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTActStateChangeRecord = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        _columnsTActStateChangeRecord.put("actId", new androidx.room.util.TableInfo.Column("actId", "TEXT", true, 1, null, 1));
        _columnsTActStateChangeRecord.put("currentCollectFlag", new androidx.room.util.TableInfo.Column("currentCollectFlag", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("currentCollectNum", new androidx.room.util.TableInfo.Column("currentCollectNum", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("currentLikeFlag", new androidx.room.util.TableInfo.Column("currentLikeFlag", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("currentLikeNum", new androidx.room.util.TableInfo.Column("currentLikeNum", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("alreadyAttendNum", new androidx.room.util.TableInfo.Column("alreadyAttendNum", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("attentNum", new androidx.room.util.TableInfo.Column("attentNum", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("msgNum", new androidx.room.util.TableInfo.Column("msgNum", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("canceled", new androidx.room.util.TableInfo.Column("canceled", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("pageHome", new androidx.room.util.TableInfo.Column("pageHome", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("pageList", new androidx.room.util.TableInfo.Column("pageList", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("pageGroupDetail", new androidx.room.util.TableInfo.Column("pageGroupDetail", "INTEGER", true, 0, null, 1));
        _columnsTActStateChangeRecord.put("tabMine", new androidx.room.util.TableInfo.Column("tabMine", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTActStateChangeRecord = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTActStateChangeRecord = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTActStateChangeRecord = new androidx.room.util.TableInfo("t_act_state_change_record", _columnsTActStateChangeRecord, _foreignKeysTActStateChangeRecord, _indicesTActStateChangeRecord);
        final androidx.room.util.TableInfo _existingTActStateChangeRecord = androidx.room.util.TableInfo.read(_db, "t_act_state_change_record");
        if (!_infoTActStateChangeRecord.equals(_existingTActStateChangeRecord)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_act_state_change_record(com.dorvinix.baselibrary.room.model.ActStateChangeRecordModel).\n"
                  + " Expected:\n" + _infoTActStateChangeRecord + "\n"
                  + " Found:\n" + _existingTActStateChangeRecord);
        }
        // Eleven columns keyed by userId. userAId and userBId have key position 0, so they are not
        // part of the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTUserFollowRecord = new HashMap<String, androidx.room.util.TableInfo.Column>(11);
        _columnsTUserFollowRecord.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsTUserFollowRecord.put("pageHome", new androidx.room.util.TableInfo.Column("pageHome", "INTEGER", true, 0, null, 1));
        _columnsTUserFollowRecord.put("pageList", new androidx.room.util.TableInfo.Column("pageList", "INTEGER", true, 0, null, 1));
        _columnsTUserFollowRecord.put("pageVideoList", new androidx.room.util.TableInfo.Column("pageVideoList", "INTEGER", true, 0, null, 1));
        _columnsTUserFollowRecord.put("pageApplyList", new androidx.room.util.TableInfo.Column("pageApplyList", "INTEGER", true, 0, null, 1));
        _columnsTUserFollowRecord.put("pageGroupDetail", new androidx.room.util.TableInfo.Column("pageGroupDetail", "INTEGER", true, 0, null, 1));
        _columnsTUserFollowRecord.put("pageGroupMemList", new androidx.room.util.TableInfo.Column("pageGroupMemList", "INTEGER", true, 0, null, 1));
        _columnsTUserFollowRecord.put("userAId", new androidx.room.util.TableInfo.Column("userAId", "TEXT", true, 0, null, 1));
        _columnsTUserFollowRecord.put("userBId", new androidx.room.util.TableInfo.Column("userBId", "TEXT", true, 0, null, 1));
        _columnsTUserFollowRecord.put("followType", new androidx.room.util.TableInfo.Column("followType", "TEXT", true, 0, null, 1));
        _columnsTUserFollowRecord.put("fansNumber", new androidx.room.util.TableInfo.Column("fansNumber", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTUserFollowRecord = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTUserFollowRecord = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTUserFollowRecord = new androidx.room.util.TableInfo("t_user_follow_record", _columnsTUserFollowRecord, _foreignKeysTUserFollowRecord, _indicesTUserFollowRecord);
        final androidx.room.util.TableInfo _existingTUserFollowRecord = androidx.room.util.TableInfo.read(_db, "t_user_follow_record");
        if (!_infoTUserFollowRecord.equals(_existingTUserFollowRecord)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_user_follow_record(com.dorvinix.baselibrary.room.model.UserFollowRecordModel).\n"
                  + " Expected:\n" + _infoTUserFollowRecord + "\n"
                  + " Found:\n" + _existingTUserFollowRecord);
        }
        // t_ActViewRecord is the first table in this method whose expected index set is not empty.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTActViewRecord = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsTActViewRecord.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTActViewRecord.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsTActViewRecord.put("activityId", new androidx.room.util.TableInfo.Column("activityId", "TEXT", true, 0, null, 1));
        _columnsTActViewRecord.put("actJson", new androidx.room.util.TableInfo.Column("actJson", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTActViewRecord = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTActViewRecord = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // Index arguments are the index name, the unique flag and the column list. true matches
        // the UNIQUE in the create step, so a non-unique index on activityId would fail this
        // check.
        _indicesTActViewRecord.add(new androidx.room.util.TableInfo.Index("index_t_ActViewRecord_activityId", true, Arrays.asList("activityId")));
        final androidx.room.util.TableInfo _infoTActViewRecord = new androidx.room.util.TableInfo("t_ActViewRecord", _columnsTActViewRecord, _foreignKeysTActViewRecord, _indicesTActViewRecord);
        final androidx.room.util.TableInfo _existingTActViewRecord = androidx.room.util.TableInfo.read(_db, "t_ActViewRecord");
        if (!_infoTActViewRecord.equals(_existingTActViewRecord)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_ActViewRecord(com.dorvinix.baselibrary.room.model.ActViewRecordModel).\n"
                  + " Expected:\n" + _infoTActViewRecord + "\n"
                  + " Found:\n" + _existingTActViewRecord);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTActDraft = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsTActDraft.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTActDraft.put("draftContent", new androidx.room.util.TableInfo.Column("draftContent", "TEXT", true, 0, null, 1));
        _columnsTActDraft.put("selectedVideoPath", new androidx.room.util.TableInfo.Column("selectedVideoPath", "TEXT", true, 0, null, 1));
        _columnsTActDraft.put("selectedVideoCoverPath", new androidx.room.util.TableInfo.Column("selectedVideoCoverPath", "TEXT", true, 0, null, 1));
        _columnsTActDraft.put("selectedVideoId", new androidx.room.util.TableInfo.Column("selectedVideoId", "TEXT", true, 0, null, 1));
        _columnsTActDraft.put("selectedImagePath", new androidx.room.util.TableInfo.Column("selectedImagePath", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTActDraft = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTActDraft = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTActDraft = new androidx.room.util.TableInfo("t_actDraft", _columnsTActDraft, _foreignKeysTActDraft, _indicesTActDraft);
        final androidx.room.util.TableInfo _existingTActDraft = androidx.room.util.TableInfo.read(_db, "t_actDraft");
        if (!_infoTActDraft.equals(_existingTActDraft)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_actDraft(com.dorvinix.baselibrary.room.model.ActDraftModel).\n"
                  + " Expected:\n" + _infoTActDraft + "\n"
                  + " Found:\n" + _existingTActDraft);
        }
        // The key column of this table is `id`, so the expected map uses id rather than _id.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTDraftInfoFile = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsTDraftInfoFile.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTDraftInfoFile.put("actId", new androidx.room.util.TableInfo.Column("actId", "INTEGER", true, 0, null, 1));
        _columnsTDraftInfoFile.put("filePath", new androidx.room.util.TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTDraftInfoFile = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. They mirror the create step's ON
        // UPDATE NO ACTION ON DELETE CASCADE, so swapping the two action strings would fail the
        // check on a correctly created file.
        _foreignKeysTDraftInfoFile.add(new androidx.room.util.TableInfo.ForeignKey("t_actDraft", "CASCADE", "NO ACTION", Arrays.asList("actId"), Arrays.asList("_id")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTDraftInfoFile = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // false because index_t_draftInfoFile_actId was created without UNIQUE.
        _indicesTDraftInfoFile.add(new androidx.room.util.TableInfo.Index("index_t_draftInfoFile_actId", false, Arrays.asList("actId")));
        final androidx.room.util.TableInfo _infoTDraftInfoFile = new androidx.room.util.TableInfo("t_draftInfoFile", _columnsTDraftInfoFile, _foreignKeysTDraftInfoFile, _indicesTDraftInfoFile);
        final androidx.room.util.TableInfo _existingTDraftInfoFile = androidx.room.util.TableInfo.read(_db, "t_draftInfoFile");
        if (!_infoTDraftInfoFile.equals(_existingTDraftInfoFile)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_draftInfoFile(com.dorvinix.baselibrary.room.model.ActDraftInfoFile).\n"
                  + " Expected:\n" + _infoTDraftInfoFile + "\n"
                  + " Found:\n" + _existingTDraftInfoFile);
        }
        // Two columns only: the _id key and a NOT NULL filePath.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTCosGarbageFile = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsTCosGarbageFile.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTCosGarbageFile.put("filePath", new androidx.room.util.TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTCosGarbageFile = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTCosGarbageFile = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTCosGarbageFile = new androidx.room.util.TableInfo("t_cos_garbage_file", _columnsTCosGarbageFile, _foreignKeysTCosGarbageFile, _indicesTCosGarbageFile);
        final androidx.room.util.TableInfo _existingTCosGarbageFile = androidx.room.util.TableInfo.read(_db, "t_cos_garbage_file");
        if (!_infoTCosGarbageFile.equals(_existingTCosGarbageFile)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_cos_garbage_file(com.dorvinix.baselibrary.room.model.CosGarbageFileModel).\n"
                  + " Expected:\n" + _infoTCosGarbageFile + "\n"
                  + " Found:\n" + _existingTCosGarbageFile);
        }
        // Eight columns. duration is expected as TEXT and showLocation as INTEGER, matching the
        // create statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTVideoPublishDraft = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsTVideoPublishDraft.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTVideoPublishDraft.put("selectedVideoPath", new androidx.room.util.TableInfo.Column("selectedVideoPath", "TEXT", true, 0, null, 1));
        _columnsTVideoPublishDraft.put("selectedVideoId", new androidx.room.util.TableInfo.Column("selectedVideoId", "TEXT", true, 0, null, 1));
        _columnsTVideoPublishDraft.put("selectedCoverPath", new androidx.room.util.TableInfo.Column("selectedCoverPath", "TEXT", true, 0, null, 1));
        _columnsTVideoPublishDraft.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTVideoPublishDraft.put("desc", new androidx.room.util.TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsTVideoPublishDraft.put("duration", new androidx.room.util.TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columnsTVideoPublishDraft.put("showLocation", new androidx.room.util.TableInfo.Column("showLocation", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTVideoPublishDraft = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTVideoPublishDraft = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTVideoPublishDraft = new androidx.room.util.TableInfo("t_video_publish_draft", _columnsTVideoPublishDraft, _foreignKeysTVideoPublishDraft, _indicesTVideoPublishDraft);
        final androidx.room.util.TableInfo _existingTVideoPublishDraft = androidx.room.util.TableInfo.read(_db, "t_video_publish_draft");
        if (!_infoTVideoPublishDraft.equals(_existingTVideoPublishDraft)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_video_publish_draft(com.dorvinix.baselibrary.room.model.VideoPublishDraftModel).\n"
                  + " Expected:\n" + _infoTVideoPublishDraft + "\n"
                  + " Found:\n" + _existingTVideoPublishDraft);
        }
        // Two columns. The unique index on content is added to the expected set just below.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTSearchHistory = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsTSearchHistory.put("_id", new androidx.room.util.TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTSearchHistory.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTSearchHistory = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTSearchHistory = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // Unique over the single column content, matching CREATE UNIQUE INDEX in the create step.
        _indicesTSearchHistory.add(new androidx.room.util.TableInfo.Index("index_t_SearchHistory_content", true, Arrays.asList("content")));
        final androidx.room.util.TableInfo _infoTSearchHistory = new androidx.room.util.TableInfo("t_SearchHistory", _columnsTSearchHistory, _foreignKeysTSearchHistory, _indicesTSearchHistory);
        final androidx.room.util.TableInfo _existingTSearchHistory = androidx.room.util.TableInfo.read(_db, "t_SearchHistory");
        if (!_infoTSearchHistory.equals(_existingTSearchHistory)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_SearchHistory(com.dorvinix.baselibrary.room.model.ActSearchHistoryModel).\n"
                  + " Expected:\n" + _infoTSearchHistory + "\n"
                  + " Found:\n" + _existingTSearchHistory);
        }
        // Keyed by TEXT groupId at position 1. The two page columns and canceled are INTEGER.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTGroupStateRecordModel = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsTGroupStateRecordModel.put("groupId", new androidx.room.util.TableInfo.Column("groupId", "TEXT", true, 1, null, 1));
        _columnsTGroupStateRecordModel.put("groupIcon", new androidx.room.util.TableInfo.Column("groupIcon", "TEXT", true, 0, null, 1));
        _columnsTGroupStateRecordModel.put("groupTitle", new androidx.room.util.TableInfo.Column("groupTitle", "TEXT", true, 0, null, 1));
        _columnsTGroupStateRecordModel.put("canceled", new androidx.room.util.TableInfo.Column("canceled", "INTEGER", true, 0, null, 1));
        _columnsTGroupStateRecordModel.put("pageGroupList", new androidx.room.util.TableInfo.Column("pageGroupList", "INTEGER", true, 0, null, 1));
        _columnsTGroupStateRecordModel.put("pageMyGroupList", new androidx.room.util.TableInfo.Column("pageMyGroupList", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTGroupStateRecordModel = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTGroupStateRecordModel = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTGroupStateRecordModel = new androidx.room.util.TableInfo("t_group_state_record_model", _columnsTGroupStateRecordModel, _foreignKeysTGroupStateRecordModel, _indicesTGroupStateRecordModel);
        final androidx.room.util.TableInfo _existingTGroupStateRecordModel = androidx.room.util.TableInfo.read(_db, "t_group_state_record_model");
        if (!_infoTGroupStateRecordModel.equals(_existingTGroupStateRecordModel)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_group_state_record_model(com.dorvinix.baselibrary.room.model.GroupStateRecordModel).\n"
                  + " Expected:\n" + _infoTGroupStateRecordModel + "\n"
                  + " Found:\n" + _existingTGroupStateRecordModel);
        }
        // Last table checked. videoId is the TEXT key, and the seven counters and flags are
        // INTEGER.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTVideoStateRecord = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsTVideoStateRecord.put("videoId", new androidx.room.util.TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
        _columnsTVideoStateRecord.put("collectionFlag", new androidx.room.util.TableInfo.Column("collectionFlag", "INTEGER", true, 0, null, 1));
        _columnsTVideoStateRecord.put("likeFlag", new androidx.room.util.TableInfo.Column("likeFlag", "INTEGER", true, 0, null, 1));
        _columnsTVideoStateRecord.put("collectionNumber", new androidx.room.util.TableInfo.Column("collectionNumber", "INTEGER", true, 0, null, 1));
        _columnsTVideoStateRecord.put("likeNumber", new androidx.room.util.TableInfo.Column("likeNumber", "INTEGER", true, 0, null, 1));
        _columnsTVideoStateRecord.put("shareNumber", new androidx.room.util.TableInfo.Column("shareNumber", "INTEGER", true, 0, null, 1));
        _columnsTVideoStateRecord.put("commentNum", new androidx.room.util.TableInfo.Column("commentNum", "INTEGER", true, 0, null, 1));
        _columnsTVideoStateRecord.put("pageHome", new androidx.room.util.TableInfo.Column("pageHome", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTVideoStateRecord = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTVideoStateRecord = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTVideoStateRecord = new androidx.room.util.TableInfo("t_video_state_record", _columnsTVideoStateRecord, _foreignKeysTVideoStateRecord, _indicesTVideoStateRecord);
        final androidx.room.util.TableInfo _existingTVideoStateRecord = androidx.room.util.TableInfo.read(_db, "t_video_state_record");
        if (!_infoTVideoStateRecord.equals(_existingTVideoStateRecord)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "t_video_state_record(com.dorvinix.baselibrary.room.model.VideoStateRecordModel).\n"
                  + " Expected:\n" + _infoTVideoStateRecord + "\n"
                  + " Found:\n" + _existingTVideoStateRecord);
        }
        // Reached only when all nineteen tables matched their expected descriptions.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f86d13f7c9f9c75d06504d069d959b52", "d6114e03044c07c65815cdcba7e4d55a");
    // The context check comes after the callback is built, so a missing context throws before any
    // file is touched.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The platform configuration gets the context, the name from config, and the RoomOpenHelper as
    // its callback. That callback is how the delegate methods above are reached when SQLite opens
    // the file.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // Which SupportSQLiteOpenHelper comes back depends on the factory in config. This method does
    // not open the file; the open, and with it the create or validate steps, happens when the
    // helper's database is first requested.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Deletes every row of the nineteen model tables but keeps the tables, their indexes and
   * room_master_table. assertNotMainThread throws when called on the main thread unless the
   * database allows main-thread queries, so callers must run this on a background thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any statement throws, setTransactionSuccessful is
      // never reached, and endTransaction in the finally block rolls every table back.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // DELETE FROM leaves sqlite_sequence alone, so AUTOINCREMENT counters carry on. If t_SysInfo
      // last used _id 5, the next row inserted after this method gets 6, not 1.
      _db.execSQL("DELETE FROM `t_SysInfo`");
      _db.execSQL("DELETE FROM `t_ActivityTypeAll`");
      _db.execSQL("DELETE FROM `t_CommentTag`");
      _db.execSQL("DELETE FROM `t_PayWay`");
      _db.execSQL("DELETE FROM `t_Report`");
      _db.execSQL("DELETE FROM `t_userOauthInfo`");
      _db.execSQL("DELETE FROM `t_userSelfInfo`");
      _db.execSQL("DELETE FROM `t_home_cache`");
      _db.execSQL("DELETE FROM `t_city`");
      _db.execSQL("DELETE FROM `t_act_state_change_record`");
      _db.execSQL("DELETE FROM `t_user_follow_record`");
      _db.execSQL("DELETE FROM `t_ActViewRecord`");
      // With foreign keys on, deleting t_actDraft rows cascades to t_draftInfoFile. The next
      // statement then clears any file rows that remain.
      _db.execSQL("DELETE FROM `t_actDraft`");
      _db.execSQL("DELETE FROM `t_draftInfoFile`");
      _db.execSQL("DELETE FROM `t_cos_garbage_file`");
      _db.execSQL("DELETE FROM `t_video_publish_draft`");
      _db.execSQL("DELETE FROM `t_SearchHistory`");
      _db.execSQL("DELETE FROM `t_group_state_record_model`");
      _db.execSQL("DELETE FROM `t_video_state_record`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on every exit from the try block, whether the deletes succeeded or threw, so the
      // transaction begun above is closed either way.
      super.endTransaction();
    }
  }

  /**
   * Builds the InvalidationTracker for this database with no shadow tables and no views, naming all
   * nineteen tables in the same order as the create step. A table left out of this list would
   * still be created, but would not be named to InvalidationTracker.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is an FTS table with a content table behind it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are defined, so there is no view-to-table mapping to give.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the create step exactly, since the tracker watches these names for
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_SysInfo","t_ActivityTypeAll","t_CommentTag","t_PayWay","t_Report","t_userOauthInfo","t_userSelfInfo","t_home_cache","t_city","t_act_state_change_record","t_user_follow_record","t_ActViewRecord","t_actDraft","t_draftInfoFile","t_cos_garbage_file","t_video_publish_draft","t_SearchHistory","t_group_state_record_model","t_video_state_record");
  }

  /**
   * Double-checked creation: after the first call, the unlocked read returns the cached DAO. Only
   * when the field is null does the thread take this object's monitor and check again, so two
   * threads racing on the first call still create one SysInfoDaoImpl. Every DAO getter locks the
   * same monitor, so first-time creations in different getters wait for each other.
   */
  @Override
  public SysInfoDao sysInfoDao() {
    if (_sysInfoDao != null) {
      return _sysInfoDao;
    } else {
      synchronized(this) {
        if(_sysInfoDao == null) {
          _sysInfoDao = new SysInfoDaoImpl(this);
        }
        return _sysInfoDao;
      }
    }
  }

  /**
   * The declared type is ActivityTypeDao, but the instance created is ActivityTypeDaoImpl.
   */
  @Override
  public ActivityTypeDao activityTypeDao() {
    if (_activityTypeDao != null) {
      return _activityTypeDao;
    } else {
      synchronized(this) {
        if(_activityTypeDao == null) {
          _activityTypeDao = new ActivityTypeDaoImpl(this);
        }
        return _activityTypeDao;
      }
    }
  }

  /**
   * Same double-checked creation as sysInfoDao; a CommentTagDaoImpl is built with this database
   * and kept in _commentTagDao.
   */
  @Override
  public CommentTagDao commentTagDao() {
    if (_commentTagDao != null) {
      return _commentTagDao;
    } else {
      synchronized(this) {
        if(_commentTagDao == null) {
          _commentTagDao = new CommentTagDaoImpl(this);
        }
        return _commentTagDao;
      }
    }
  }

  /**
   * Same pattern; a PayWayDaoImpl is built once and returned on every later call.
   */
  @Override
  public PayWayDao payWayDao() {
    if (_payWayDao != null) {
      return _payWayDao;
    } else {
      synchronized(this) {
        if(_payWayDao == null) {
          _payWayDao = new PayWayDaoImpl(this);
        }
        return _payWayDao;
      }
    }
  }

  /**
   * Same pattern; the ReportDaoImpl receives this database as its argument.
   */
  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDaoImpl(this);
        }
        return _reportDao;
      }
    }
  }

  /**
   * Same pattern; one UserOauthInfoDaoImpl is shared by every caller of this getter.
   */
  @Override
  public UserOauthInfoDao userOauthInfoDao() {
    if (_userOauthInfoDao != null) {
      return _userOauthInfoDao;
    } else {
      synchronized(this) {
        if(_userOauthInfoDao == null) {
          _userOauthInfoDao = new UserOauthInfoDaoImpl(this);
        }
        return _userOauthInfoDao;
      }
    }
  }

  /**
   * Same pattern; the UserSelfInfoDaoImpl is built on the first call that finds the field null.
   */
  @Override
  public UserSelfInfoDao userSelfInfoDao() {
    if (_userSelfInfoDao != null) {
      return _userSelfInfoDao;
    } else {
      synchronized(this) {
        if(_userSelfInfoDao == null) {
          _userSelfInfoDao = new UserSelfInfoDaoImpl(this);
        }
        return _userSelfInfoDao;
      }
    }
  }

  /**
   * Same pattern; the HomeCacheSaveDaoImpl is cached in _homeCacheSaveDao.
   */
  @Override
  public HomeCacheSaveDao homeCacheSaveDao() {
    if (_homeCacheSaveDao != null) {
      return _homeCacheSaveDao;
    } else {
      synchronized(this) {
        if(_homeCacheSaveDao == null) {
          _homeCacheSaveDao = new HomeCacheSaveDaoImpl(this);
        }
        return _homeCacheSaveDao;
      }
    }
  }

  /**
   * Returns CityDaoBase but creates a CityDao, the reverse of the Dao and DaoImpl naming the other
   * getters use.
   */
  @Override
  public CityDaoBase cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * Same pattern; one ActStateChangeRecordDaoImpl per database object.
   */
  @Override
  public ActStateChangeRecordDao actStateChangeRecordDao() {
    if (_actStateChangeRecordDao != null) {
      return _actStateChangeRecordDao;
    } else {
      synchronized(this) {
        if(_actStateChangeRecordDao == null) {
          _actStateChangeRecordDao = new ActStateChangeRecordDaoImpl(this);
        }
        return _actStateChangeRecordDao;
      }
    }
  }

  /**
   * Creates a FollowRecordDaoImpl and returns it as a UserFollowRecordDao; the class name drops
   * the User prefix that the type has.
   */
  @Override
  public UserFollowRecordDao userFollowRecordDao() {
    if (_userFollowRecordDao != null) {
      return _userFollowRecordDao;
    } else {
      synchronized(this) {
        if(_userFollowRecordDao == null) {
          _userFollowRecordDao = new FollowRecordDaoImpl(this);
        }
        return _userFollowRecordDao;
      }
    }
  }

  /**
   * Same pattern; the ActViewRecordDaoImpl is built with this database and cached.
   */
  @Override
  public ActViewRecordDao actViewRecordDao() {
    if (_actViewRecordDao != null) {
      return _actViewRecordDao;
    } else {
      synchronized(this) {
        if(_actViewRecordDao == null) {
          _actViewRecordDao = new ActViewRecordDaoImpl(this);
        }
        return _actViewRecordDao;
      }
    }
  }

  /**
   * Same pattern; the ActDraftDaoImpl is cached separately from the DraftInfoFileDao.
   */
  @Override
  public ActDraftDao actDraftDao() {
    if (_actDraftDao != null) {
      return _actDraftDao;
    } else {
      synchronized(this) {
        if(_actDraftDao == null) {
          _actDraftDao = new ActDraftDaoImpl(this);
        }
        return _actDraftDao;
      }
    }
  }

  /**
   * Same pattern; creating this DAO does not create or touch the ActDraftDao.
   */
  @Override
  public DraftInfoFileDao draftInfoFileDao() {
    if (_draftInfoFileDao != null) {
      return _draftInfoFileDao;
    } else {
      synchronized(this) {
        if(_draftInfoFileDao == null) {
          _draftInfoFileDao = new DraftInfoFileDaoImpl(this);
        }
        return _draftInfoFileDao;
      }
    }
  }

  /**
   * Same pattern; a CosGarbageFileDaoImpl is built once and reused.
   */
  @Override
  public CosGarbageFileDao cosGarbageFileDao() {
    if (_cosGarbageFileDao != null) {
      return _cosGarbageFileDao;
    } else {
      synchronized(this) {
        if(_cosGarbageFileDao == null) {
          _cosGarbageFileDao = new CosGarbageFileDaoImpl(this);
        }
        return _cosGarbageFileDao;
      }
    }
  }

  /**
   * Same pattern; the VideoPublishDraftDaoImpl is kept in _videoPublishDraftDao.
   */
  @Override
  public VideoPublishDraftDao videoPublishDraftDao() {
    if (_videoPublishDraftDao != null) {
      return _videoPublishDraftDao;
    } else {
      synchronized(this) {
        if(_videoPublishDraftDao == null) {
          _videoPublishDraftDao = new VideoPublishDraftDaoImpl(this);
        }
        return _videoPublishDraftDao;
      }
    }
  }

  /**
   * Same pattern; one SearchHistoryDaoImpl per database object.
   */
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  /**
   * Same pattern; the GroupStateRecordDaoImpl receives this database as its argument.
   */
  @Override
  public GroupStateRecordDao groupStateRecordDao() {
    if (_groupStateRecordDao != null) {
      return _groupStateRecordDao;
    } else {
      synchronized(this) {
        if(_groupStateRecordDao == null) {
          _groupStateRecordDao = new GroupStateRecordDaoImpl(this);
        }
        return _groupStateRecordDao;
      }
    }
  }

  /**
   * Last getter, same double-checked creation; the VideoStateRecordDaoImpl is built on the first
   * call that sees a null field.
   */
  @Override
  public VideoStateRecordDao videoStateRecordDao() {
    if (_videoStateRecordDao != null) {
      return _videoStateRecordDao;
    } else {
      synchronized(this) {
        if(_videoStateRecordDao == null) {
          _videoStateRecordDao = new VideoStateRecordDaoImpl(this);
        }
        return _videoStateRecordDao;
      }
    }
  }
}
