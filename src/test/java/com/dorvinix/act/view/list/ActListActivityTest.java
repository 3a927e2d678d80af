/*
 * Starts an ActServer backend and seeds the local table with two activity types, 运动 (id 1) and 户外
 * (id 2). The test creates three activities on the server and opens the list screen through its
 * companion start method. It checks that the tabs come from the local types, that the 运动 page
 * shows the two activities of type 1, that the price filter narrows that page, and that a row
 * opens the activity's detail.
 */
package com.dorvinix.act.view.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.act.R;
import app.act.list.callback.FilterSelectionHandler;
import app.filter.popup.PopupListModel;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.view.search.ActSearchActivity;
import com.dorvinix.baselibrary.room.DatabaseFactory;
import com.dorvinix.baselibrary.room.model.ActivityType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/** The list screen turns the local activity types into tabs; a type's page shows the server's activities of that type, filtered as chosen, and a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActListActivityTest {
    private ActServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new ActServer();
        DatabaseFactory db = DatabaseFactory.getInstance();
        // Room must not run on the main thread, so clearing and seeding go to a worker thread, and
        // get() waits for them before the test starts.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.clearAllTables();
            db.activityTypeDao().insert(Arrays.asList(type("1", "运动"), type("2", "户外")));
        }).get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static ActivityType type(String id, String name) {
        ActivityType type = new ActivityType();
        type.setActivityTypeId(id);
        type.setActivityTypeSuperiorId("0");
        type.setName(name);
        return type;
    }

    @Test
    public void typePageShowsTheServersActivitiesOfThatTypeAsFiltered() throws Exception {
        // 羽毛球 has type 1, 爬山 has type 2, and 跑步 has both, so the type-1 page should list 跑步 and
        // 羽毛球 but not 爬山.
        backend.createActivity("羽毛球", "1");
        backend.createActivity("爬山", "2");
        String run = backend.createActivity("跑步", "1", "2");
        ActSearchActivity starter = Robolectric.buildActivity(ActSearchActivity.class).setup().get();
        // The start call only starts the screen, so the intent it started is read back and the
        // screen is built from it.
        ActListActivity.Companion.start(starter, "028", "");
        Intent intent = shadowOf(starter).getNextStartedActivity();
        ActListActivity screen = Robolectric.buildActivity(ActListActivity.class, intent).setup().get();

        ViewGroup tabs = screen.findViewById(R.id.actListTab);
        // Besides the two seeded types, the tabs include "全部".
        ActServer.waitFor("tabs", () -> texts(tabs).containsAll(Arrays.asList("全部", "运动", "户外")));
        findText(tabs, "运动").performClick();
        ViewPager2 pager = screen.findViewById(R.id.actListViewPager);
        // 全部 takes index 0, so tapping 运动 moves the pager to index 1.
        assertEquals(1, pager.getCurrentItem());
        ActServer.waitFor("sport page loaded", () -> {
            // The pager's adapter tags each page's fragment "f" followed by its item id, so "f1"
            // is the 运动 page. The page must exist, have a view and show two titles.
            ActListFragment page = (ActListFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
            return page != null && page.getView() != null && titles(page).size() == 2;
        });
        ActListFragment page = (ActListFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(Arrays.asList("跑步", "羽毛球"), titles(page));
        // The first entry of the filter menu shows the chosen type's name.
        assertEquals("运动", ((TextView) ((ViewGroup) screen.findViewById(R.id.filterMenu)).getChildAt(0)).getText().toString());

        // the price filter of the shown page reloads it with the charged activities only
        new FilterSelectionHandler(screen).invoke(2, Arrays.asList(new PopupListModel("CHARGE", "收费", "收费", true)));
        // The handler is given menu index 2 with the CHARGE entry selected, and the same page
        // fragment reloads until only 跑步 is listed.
        ActServer.waitFor("filtered", () -> titles(page).equals(Arrays.asList("跑步")));

        // a row opens its activity's detail
        ((RecyclerView) page.getView().findViewById(R.id.actListRecyclerView)).getChildAt(0).performClick();
        // The detail screen receives the id that createActivity returned for 跑步 in its activity_id
        // extra.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(run, detail.getStringExtra("activity_id"));
    }

    /** The titles of the rows the page's list shows. */
    private static List<String> titles(ActListFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.actListRecyclerView);
        // Exact specs of 1080 by 5000 make the list lay out and bind enough rows for every title
        // to be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.actListTitle);
            // Children without an actListTitle view are skipped.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Gathers the text of every TextView in the tree, depth first.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given one, whether or not it
     * is shown.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
