package com.dorvinix.baselibrary.room;

import app.room.dao.ActDraftDao;
import app.room.dao.ActStateChangeRecordDao;
import app.room.dao.ActViewRecordDao;
import app.room.dao.ActivityTypeDao;
import app.room.dao.CityDaoBase;
import app.room.dao.CommentTagDao;
import app.room.dao.CosGarbageFileDao;
import app.room.dao.DraftInfoFileDao;
import app.room.dao.GroupStateRecordDao;
import app.room.dao.HomeCacheSaveDao;
import app.room.dao.PayWayDao;
import app.room.dao.ReportDao;
import app.room.dao.SearchHistoryDao;
import app.room.dao.SysInfoDao;
import app.room.dao.UserFollowRecordDao;
import app.room.dao.UserOauthInfoDao;
import app.room.dao.UserSelfInfoDao;
import app.room.dao.VideoPublishDraftDao;
import app.room.dao.VideoStateRecordDao;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.holder.AppHolder;

/**
 * The app's Room database (schema in DatabaseFactory_Impl). One instance per application, opened
 * on first use with its context (a new application, as in each test, opens its own); the app's
 * code also queries it on the main thread.
 */
public abstract class DatabaseFactory extends RoomDatabase {
    private static volatile DatabaseFactory instance;
    private static volatile Application openedFor;

    public static DatabaseFactory getInstance() {
        if (instance == null || openedFor != AppHolder.application) {
            synchronized (DatabaseFactory.class) {
                if (instance == null || openedFor != AppHolder.application) {
                    instance = Room.databaseBuilder(AppHolder.application, DatabaseFactory.class, "app.db").allowMainThreadQueries().build();
                    // Set last: a caller that sees the new application outside the lock gets the new instance.
                    openedFor = AppHolder.application;
                }
            }
        }
        return instance;
    }

    public abstract SysInfoDao sysInfoDao();

    public abstract ActivityTypeDao activityTypeDao();

    public abstract CommentTagDao commentTagDao();

    public abstract PayWayDao payWayDao();

    public abstract ReportDao reportDao();

    public abstract UserOauthInfoDao userOauthInfoDao();

    public abstract UserSelfInfoDao userSelfInfoDao();

    public abstract HomeCacheSaveDao homeCacheSaveDao();

    public abstract CityDaoBase cityDao();

    public abstract ActStateChangeRecordDao actStateChangeRecordDao();

    public abstract UserFollowRecordDao userFollowRecordDao();

    public abstract ActViewRecordDao actViewRecordDao();

    public abstract ActDraftDao actDraftDao();

    public abstract DraftInfoFileDao draftInfoFileDao();

    public abstract CosGarbageFileDao cosGarbageFileDao();

    public abstract VideoPublishDraftDao videoPublishDraftDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract GroupStateRecordDao groupStateRecordDao();

    public abstract VideoStateRecordDao videoStateRecordDao();
}
