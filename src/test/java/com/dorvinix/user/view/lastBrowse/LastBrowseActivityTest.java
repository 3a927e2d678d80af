/*
 * Checks the recently browsed screen: viewed acts are grouped under a header for each day, and the
 * edit sheet's confirm item empties the list. The test clears the database, then stores two view
 * records whose JSON carries only an id and a title, one a minute old and one three days old. The
 * screen's adapter must hold a header and an item for each day. A click on the 编辑 text opens a
 * sheet, and its okItem clears the history.
 */
package com.dorvinix.user.view.lastBrowse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.ActViewRecordModel;
import com.dorvinix.user.model.RvRecentlyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.click.CommonUtilsKt;

/** Recently browsed: the acts the user viewed, under a header for each day, and the edit sheet clears them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LastBrowseActivityTest {

    /**
     * The record stores the act as JSON built from a BaseActModel holding only the id and title;
     * the list reads the title back from it.
     */
    private static ActViewRecordModel viewed(String id, String title, long time) {
        BaseActModel act = new BaseActModel();
        act.setActivityId(id);
        act.setTitle(title);
        return new ActViewRecordModel(0, time, id, CommonUtilsKt.toJsonString(act));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsViewedActsByDayAndClearsThem() throws Exception {
        long now = System.currentTimeMillis();
        // get() blocks until the clear and both inserts finish, so the screen reads only these two
        // records.
        Executors.newSingleThreadExecutor().submit(() -> {
            DatabaseFactory.getInstance().clearAllTables();
            // One minute ago.
            DatabaseFactory.getInstance().actViewRecordDao().insert(viewed("a1", "周末徒步", now - 60_000L));
            // Three days ago (3 x 86,400,000 ms), always on a different day from the one-minute
            // record, so there are two day groups.
            DatabaseFactory.getInstance().actViewRecordDao().insert(viewed("a2", "读书会", now - 3 * 86_400_000L));
        }).get();

        LastBrowseActivity screen = Robolectric.buildActivity(LastBrowseActivity.class).setup().get();
        // 4 rows = a header (type 0) plus an item (type 1) for each of the two days.
        ActServer.waitFor("the records are listed", () -> screen.getMAdapter().getData().size() == 4);
        List<String> rows = new ArrayList<>();
        for (RvRecentlyModel row : screen.getMAdapter().getData()) {
            // Headers are written without a title, since only item rows have a model to read it
            // from.
            rows.add(row.getType() + ":" + (row.getType() == 0 ? "" : row.getModel().getTitle()));
        }
        // The newer record's day comes first, each header directly above its act.
        assertEquals(List.of("0:", "1:周末徒步", "0:", "1:读书会"), rows);

        withText(screen.getWindow().getDecorView(), "编辑").performClick();
        // The sheet is inflated after the click, so okItem is polled until it appears.
        ActServer.waitFor("the edit sheet shows", () -> screen.findViewById(R.id.okItem) != null);
        screen.findViewById(R.id.okItem).performClick();
        // The clear runs asynchronously, so the adapter is polled until it holds no rows.
        ActServer.waitFor("the history is cleared", () -> screen.getMAdapter().getData().isEmpty());
    }
}
