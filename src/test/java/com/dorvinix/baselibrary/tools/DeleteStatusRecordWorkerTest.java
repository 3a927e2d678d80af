/*
 * Checks the startup cleanup of follow records: rows whose last status flag is set are deleted
 * when the application's onCreate reruns, and other rows stay. Two rows are written that differ
 * only in that flag and in their ids. onCreate is then called again, and the test polls until the
 * table's userId column holds only the pending row.
 */
package com.dorvinix.baselibrary.tools;

import android.database.Cursor;

import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.UserFollowRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.init.BaseApplication;

/** A status record that every page has applied is deleted when the app starts; one still pending stays. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeleteStatusRecordWorkerTest {
    /**
     * Both the inserts and the raw query run on this thread, so no Room call is made from the test
     * thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /**
     * Reads the userId column with raw SQL instead of a DAO method; the caller must run it off the
     * test thread, as the lambdas below do.
     */
    private List<String> userIds() {
        ArrayList<String> ids = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = DatabaseFactory.getInstance().query("SELECT userId FROM t_user_follow_record", null)) {
            while (cursor.moveToNext()) ids.add(cursor.getString(0));
        }
        return ids;
    }

    @Test
    public void theNextStartDeletesTheRecordsEveryPageHasApplied() throws Exception {
        io.submit(() -> {
            // All six flags true: the row that should be removed.
            DatabaseFactory.getInstance().userFollowRecordDao().insert(
                    new UserFollowRecordModel("applied", true, true, true, true, true, true, "me", "applied", "follow", 1));
            // Same as the first row except the sixth flag is false and the ids differ, so that
            // flag alone decides which row is kept.
            DatabaseFactory.getInstance().userFollowRecordDao().insert(
                    new UserFollowRecordModel("pending", true, true, true, true, true, false, "me", "pending", "follow", 1));
        }).get();

        ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();

        // An exact match with a one-element list proves both that "applied" is gone and that
        // "pending" is kept.
        ActServer.waitFor("the applied record is deleted", () -> io.submit(() -> userIds().equals(Collections.singletonList("pending"))).get());
    }
}
