/*
 * Checks the app's Room database under Robolectric by writing rows through the DAOs of the
 * instance DatabaseFactory.getInstance returns, then reading them back directly, through LiveData,
 * or as raw row counts. Every DAO call is wrapped in onIo, which runs it on one background thread
 * and blocks until it ends. observe pumps the main looper until a LiveData hands over a value.
 * open empties all tables before each test, so each test's counts depend only on the rows it wrote
 * itself.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.holder.AppHolder;
import app.room.dao.ActDraftDao;
import app.room.dao.ActStateChangeRecordDao;
import app.room.dao.ActivityTypeDao;
import app.room.dao.CityDaoBase;
import app.room.dao.CommentTagDao;
import app.room.dao.DraftInfoFileDao;
import app.room.dao.GroupStateRecordDao;
import app.room.dao.HomeCacheSaveDaoImpl;
import app.room.dao.SearchHistoryDao;
import app.room.dao.UserFollowRecordDao;
import app.room.dao.VideoStateRecordDao;

import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.ActDraftInfoFile;
import com.dorvinix.baselibrary.room.model.ActDraftModel;
import com.dorvinix.baselibrary.room.model.ActSearchHistoryModel;
import com.dorvinix.baselibrary.room.model.ActStateChangeRecordModel;
import com.dorvinix.baselibrary.room.model.ActivityType;
import com.dorvinix.baselibrary.room.model.CityModel;
import com.dorvinix.baselibrary.room.model.CommentTagModel;
import com.dorvinix.baselibrary.room.model.GroupStateRecordModel;
import com.dorvinix.baselibrary.room.model.HomeCacheSaveModel;
import com.dorvinix.baselibrary.room.model.PayWay;
import com.dorvinix.baselibrary.room.model.SysInfoModel;
import com.dorvinix.baselibrary.room.model.UserFollowRecordModel;
import com.dorvinix.baselibrary.room.model.UserOauthInfo;
import com.dorvinix.baselibrary.room.model.UserSelfInfoModel;
import com.dorvinix.baselibrary.room.model.VideoStateRecordModel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Stores and reads back each DAO family through the app's one DatabaseFactory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // app.init.BaseApplication is not built yet
public class DatabaseFactoryTest {
    /**
     * One worker thread runs the DAO work of every onIo call in submission order, so a write from
     * one call has finished before the next call's reads begin.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private DatabaseFactory db;

    @Before
    public void open() {
        // The application is put in AppHolder before the factory is requested, so it is already in
        // place when getInstance runs.
        AppHolder.application = RuntimeEnvironment.getApplication();
        db = DatabaseFactory.getInstance();
        // Emptying every table first is what lets later checks expect exact counts, such as a
        // single row in t_PayWay, whatever an earlier test wrote.
        onIo(() -> { db.clearAllTables(); return null; });
    }

    /** Room refuses the main thread, as the app's callers run these on Dispatchers.IO. */
    private <T> T onIo(Callable<T> work) {
        try {
            // get blocks the test thread until the work ends. An exception thrown inside the work
            // arrives wrapped in an ExecutionException and is rethrown as an AssertionError, so a
            // failing DAO call fails the test instead of being lost on the worker.
            return io.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the first non-null value a LiveData delivers. Each round idles the main looper and
     * sleeps 10 ms, for at most 2000 rounds (about 20 seconds), and null is returned if nothing
     * arrived by then. An empty list is not null, so a query with no rows still ends the wait on
     * its first delivery.
     */
    private <T> T observe(LiveData<T> data) throws InterruptedException {
        // A one-element array holds the value, as the lambda may only capture an effectively final
        // local.
        Object[] seen = new Object[1];
        Observer<T> observer = value -> seen[0] = value;
        data.observeForever(observer);
        for (int i = 0; i < 2000 && seen[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        data.removeObserver(observer);
        @SuppressWarnings("unchecked") T value = (T) seen[0];
        return value;
    }

    private int count(String table) {
        return onIo(() -> {
            // The table name is joined into the SQL text, so callers pass literal names. COUNT(*)
            // always yields exactly one row, which is why moveToFirst needs no check and an empty
            // table reads as 0.
            try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    /**
     * Each base list is stored the way a refresh replaces it: insert, deleteAll, then insert
     * again. The reads expect running as the child of type 1, sport as the single entry of
     * getActivityTypes, only the paid way of the two, both cities with Hangzhou as default, and
     * only the FOR_USER tag left.
     */
    @Test
    public void baseInfoSaveReplacesTypesPayWaysCitiesAndTags() throws Exception {
        ActivityTypeDao types = db.activityTypeDao();
        ActivityType sport = new ActivityType();
        sport.setActivityTypeId("1");
        sport.setActivityTypeSuperiorId("0");
        sport.setName("sport");
        ActivityType running = new ActivityType();
        running.setActivityTypeId("11");
        running.setActivityTypeSuperiorId("1");
        running.setName("running");
        CityDaoBase cities = db.cityDao();
        CommentTagDao tags = db.commentTagDao();
        onIo(() -> {
            types.insert(Arrays.asList(sport, running));
            types.deleteAll();
            types.insert(Arrays.asList(sport, running));
            db.payWayDao().insert(Arrays.asList(new PayWay(0, true, "free", "0", "free")));
            db.payWayDao().deleteAll();
            db.payWayDao().insert(Arrays.asList(new PayWay(0, false, "paid", "1", "paid")));
            cities.insert(Arrays.asList(new CityModel(0, 3, "", "", "0571", "c1", "Hangzhou", 30.25, 120.16, true, 5, 2, true),
                    new CityModel(0, 1, "", "", "010", "c2", "Beijing", 39.9, 116.4, true, 7, 1, false)));
            tags.insert(Arrays.asList(new CommentTagModel(0, "t1", "nice", "0", 5, "FOR_ACT"),
                    new CommentTagModel(0, "t2", "kind", "0", 5, "FOR_USER")));
            // Only rows of the given type are expected to go: t1 is removed and t2, typed
            // FOR_USER, stays, which the last two assertions check.
            tags.deleteByType("FOR_ACT");
            return null;
        });
        assertEquals("running", onIo(() -> types.findActivityTypes("1")).get(0).getName());
        assertEquals("running", onIo(() -> types.resolveTypeName("11")));
        // The test expects only sport here: its superior id is "0", while running's is "1".
        List<ActivityType> topLevel = observe(types.getActivityTypes());
        assertEquals(1, topLevel.size());
        assertEquals("sport", topLevel.get(0).getName());
        assertEquals("paid", onIo(() -> db.payWayDao().getAll()).get(0).getName());
        // One row, not two, shows that deleteAll removed the free way before paid was inserted.
        assertEquals(1, count("t_PayWay"));
        CityModel home = onIo(cities::getDefaultCity);
        assertEquals("Hangzhou", home.getCityName());
        // A delta of 0.0 demands that the stored latitude comes back as the exact double written.
        assertEquals(30.25, home.getLatitude(), 0.0);
        assertEquals(2, onIo(cities::getAllCities).size());
        // This returns at once even with no matching tag, as observe stops on any non-null list,
        // empty ones included.
        assertTrue(observe(tags.getCommentTagsByType("FOR_ACT")).isEmpty());
        assertEquals("kind", observe(tags.getCommentTagsByType("FOR_USER")).get(0).getContent());
    }

    /**
     * An act record is removed by deleteFlagged only once all four of its page flags are set.
     * After updatePageHome alone the row stays: it is hidden from the home query but still pending
     * for the list page. It goes only after list, group detail and tab mine are marked too.
     */
    @Test
    public void stateRecordsReachEachPageOnceThenAreDeleted() throws Exception {
        ActStateChangeRecordDao acts = db.actStateChangeRecordDao();
        UserFollowRecordDao follows = db.userFollowRecordDao();
        GroupStateRecordDao groups = db.groupStateRecordDao();
        VideoStateRecordDao videos = db.videoStateRecordDao();
        onIo(() -> {
            acts.insert(new ActStateChangeRecordModel("a1", true, 3, false, 0, 1, 9, 0, false, false, false, false, false));
            follows.insert(new UserFollowRecordModel("u1", false, false, false, false, false, false, "me", "u1", "1", 4));
            groups.insert(new GroupStateRecordModel("g1", "", "Runners", false, false, false));
            videos.insert(new VideoStateRecordModel("v1", true, true, 1, 2, 0, 0, false));
            return null;
        });
        List<ActStateChangeRecordModel> pending = observe(acts.findByActIdAndNotPageHome());
        assertEquals(3, pending.get(0).getCurrentCollectNum());
        assertEquals(1, observe(follows.getLiveFans()).size());
        onIo(() -> {
            acts.updatePageHome();
            // Run with only the home flag set, this must keep the row, which the count of 1 below
            // checks.
            acts.deleteFlagged();
            follows.updatePageHome();
            return null;
        });
        assertTrue(observe(acts.findByActIdAndNotPageHome()).isEmpty());
        assertEquals(1, observe(acts.findByActIdAndNotPageList()).size());
        assertEquals(1, count("t_act_state_change_record"));
        assertTrue(observe(follows.getLiveFans()).isEmpty());
        onIo(() -> {
            acts.updatePageList();
            acts.updatePageGroupDetail();
            acts.updateTabMine();
            acts.deleteFlagged();
            follows.updatePageList();
            follows.updateGroupDetail();
            follows.updateGroupMemList();
            follows.updatePageVideoList();
            follows.deleteAllPages();
            return null;
        });
        assertEquals(0, count("t_act_state_change_record"));
        // The follow row is expected to survive deleteAllPages even with every page flag set; only
        // deleteAll empties the table.
        assertEquals(1, count("t_user_follow_record"));
        onIo(() -> { follows.deleteAll(); return null; });
        assertEquals(0, count("t_user_follow_record"));

        // The group record matches getPageGroupList(false) until updatePageGroupList(true, false)
        // changes its flags. deleteByPageFlags(false, true) then removes it.
        assertEquals("Runners", observe(groups.getPageGroupList(false)).get(0).getGroupTitle());
        onIo(() -> { groups.updatePageGroupList(true, false); return null; });
        assertTrue(observe(groups.getPageGroupList(false)).isEmpty());
        onIo(() -> { groups.deleteByPageFlags(false, true); return null; });
        assertEquals(0, count("t_group_state_record_model"));

        // 2 is the like number given to the video record, and deleteByHomeAbility(false) is
        // expected to remove that record.
        assertEquals(2, observe(videos.getPageHomeRecords(false)).get(0).getLikeNumber());
        onIo(() -> { videos.deleteByHomeAbility(false); return null; });
        assertEquals(0, count("t_video_state_record"));
    }

    /**
     * Mirrors a login write. Two token rows for user u1 must leave one row, the profile is read
     * back by user id, and getSysInfo must give the later of two inserted rows: version code 2
     * with the update flag set.
     */
    @Test
    public void loginKeepsOneTokenRowAndProfileAndNewestSysInfo() {
        onIo(() -> {
            db.userOauthInfoDao().insert(new UserOauthInfo("old", 7200, "r", "all", "bearer", "u1", "138", 1));
            db.userOauthInfoDao().insert(new UserOauthInfo("new", 7200, "r", "all", "bearer", "u1", "138", 2));
            db.userSelfInfoDao().insert(new UserSelfInfoModel("", "", "", 1, "Ann", "138", true, "u1", "ann", "0571", 0, ""));
            db.sysInfoDao().insert(new SysInfoModel(0, "", "", false, "1.0", 1, "", "", "", false, "", "", "", "", "", "", "", "", "", ""));
            db.sysInfoDao().insert(new SysInfoModel(0, "", "", true, "1.1", 2, "", "", "", false, "", "", "", "", "", "", "", "", "", ""));
            return null;
        });
        // Two inserts end with a single row, so the second insert did not add a row of its own.
        assertEquals(1, count("t_userOauthInfo"));
        UserSelfInfoModel self = onIo(() -> db.userSelfInfoDao().getUserSelfInfo("u1"));
        assertEquals("Ann", self.getNickname());
        assertTrue(self.getRealName());
        SysInfoModel sysInfo = onIo(() -> db.sysInfoDao().getSysInfo());
        assertEquals(2, sysInfo.getAppAndroidVersionCode());
        assertTrue(sysInfo.getAppAndroidUpdFlag());
        onIo(() -> { db.userOauthInfoDao().deleteAll(); return null; });
        assertEquals(0, count("t_userOauthInfo"));
    }

    /**
     * The draft is inserted and read back in one onIo call, so its id is known before the files
     * pointing at it are written. Deleting all drafts is expected to empty t_draftInfoFile as
     * well.
     */
    @Test
    public void draftsHistoryAndHomeCacheAreKeptAndCleared() throws Exception {
        ActDraftDao drafts = db.actDraftDao();
        DraftInfoFileDao files = db.draftInfoFileDao();
        SearchHistoryDao searches = db.searchHistoryDao();
        HomeCacheSaveDaoImpl home = (HomeCacheSaveDaoImpl) db.homeCacheSaveDao();
        ActDraftModel draft = onIo(() -> {
            drafts.insert(new ActDraftModel("run together", "", "", "", ""));
            return drafts.getDraft();
        });
        onIo(() -> {
            files.insert(Arrays.asList(new ActDraftInfoFile(draft.get_id(), "/a.jpg"), new ActDraftInfoFile(draft.get_id(), "/b.jpg")));
            searches.insert(new ActSearchHistoryModel(0, "yoga"));
            searches.insert(new ActSearchHistoryModel(0, "run"));
            // The repeated search for yoga is expected to leave yoga first and run second in
            // observeAll.
            searches.insert(new ActSearchHistoryModel(0, "yoga"));
            // The home cache row is inserted through the insertion adapter field of
            // HomeCacheSaveDaoImpl, which is why the DAO was cast. updateListData and
            // updateRecommendCacheList then overwrite the columns read back as [1] and [2].
            home.__insertionAdapterOfHomeCacheSaveModel.insert(new HomeCacheSaveModel(0, "[]", "[]", "[]", "[]"));
            home.updateListData("[1]");
            home.updateRecommendCacheList("[2]");
            return null;
        });
        assertEquals("run together", draft.getDraftContent());
        assertEquals(2, onIo(() -> files.getFilesByActId(draft.get_id())).size());
        List<ActSearchHistoryModel> history = observe(searches.observeAll());
        assertEquals(Arrays.asList("yoga", "run"), Arrays.asList(history.get(0).getContent(), history.get(1).getContent()));
        HomeCacheSaveModel cache = onIo(home::getHomeCache);
        assertEquals("[1]", cache.getListData());
        assertEquals("[2]", cache.getRecommend());
        onIo(() -> { drafts.deleteAll(); searches.deleteAll(); return null; });
        assertNull(onIo(drafts::getDraft));
        assertEquals(0, count("t_draftInfoFile"));
        assertEquals(0, count("t_SearchHistory"));
    }
}
