/*
 * Runs ActSearchActivity against an ActServer and a cleared database. Each test seeds activities
 * on the server, types a keyword and fires the keyboard's search action, then polls until the
 * result list settles. titles lays out the RecyclerView so it creates its rows, then reads each
 * row's titleTv. texts gathers the text of every TextView under a view, depth-first. The history
 * check watches the search-history DAO's LiveData and waits for one stored entry and its tag on
 * screen.
 */
package com.dorvinix.act.view.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.ActSearchHistoryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/** A keyword search shows the server's matching activities and is kept in the search history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActSearchActivityTest {
    private ActServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new ActServer();
        DatabaseFactory db = DatabaseFactory.getInstance();
        // Clearing all tables on a background thread and blocking on get() means the history
        // starts empty, so a size of exactly 1 later means one saved search.
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void keywordSearchShowsMatchesAndIsKeptInHistory() throws Exception {
        backend.createActivity("周末羽毛球赛", "1");
        backend.createActivity("城郊爬山", "2");
        // Two of the three titles contain 羽毛球, so exactly two results are expected.
        backend.createActivity("羽毛球教学", "1");
        ActSearchActivity screen = Robolectric.buildActivity(ActSearchActivity.class).setup().get();
        // Starts as an empty list so size() works before the first emission arrives.
        AtomicReference<List<ActSearchHistoryModel>> history = new AtomicReference<>(Collections.emptyList());
        // observeForever needs no lifecycle owner; each emission replaces the stored list.
        DatabaseFactory.getInstance().searchHistoryDao().observeAll().observeForever(history::set);

        EditText input = screen.findViewById(R.id.searchEditText);
        input.setText("羽毛球");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = screen.findViewById(R.id.searchResultList);
        ActServer.waitFor("results shown", () -> titles(results).size() == 2);
        // The expected order puts the later-created activity first.
        assertEquals(List.of("羽毛球教学", "周末羽毛球赛"), titles(results));

        ActServer.waitFor("history kept", () -> history.get().size() == 1);
        assertEquals("羽毛球", history.get().get(0).getContent());
        ViewGroup historyTags = screen.findViewById(R.id.historyFlowLayout);
        ActServer.waitFor("history shown", () -> texts(historyTags).contains("羽毛球"));
    }

    @Test
    public void aSearchWithNoMatchSaysSo() throws Exception {
        backend.createActivity("城郊爬山", "2");
        ActSearchActivity screen = Robolectric.buildActivity(ActSearchActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.searchEditText);
        input.setText("潜水");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = screen.findViewById(R.id.searchResultList);
        // Rows without a titleTv don't count as results, so the empty-state text can show while
        // titles stays empty.
        ActServer.waitFor("no results said", () -> titles(results).isEmpty() && texts(results).contains("没有搜索结果哦～"));
    }

    private static List<String> titles(RecyclerView list) {
        // A RecyclerView creates its child rows only on measure and layout, so it is laid out at
        // 1080 by 5000 pixels, tall enough for the rows these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleTv);
            // Rows without a titleTv, such as the empty-state view, are skipped.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
