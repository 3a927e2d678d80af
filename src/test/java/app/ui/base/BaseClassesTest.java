/*
 * Tests shared UI base classes under Robolectric with a plain Application. It covers the paging
 * state kept by CstmSmartRefreshLayout, single choice in TagFlowLayout, and edit-mode selection in
 * MultiSelectRvAdapter. It also covers BaseActivity's setup order and login events, and the title
 * menu of PopupWindowMenuItem with its popups. Small subclasses record each callback they receive
 * into a list, and the tests assert on the exact order of those entries.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvinix.act.cstmview.popupwindow.PopupWindowMenuItem;
import com.dorvinix.baselibrary.model.PageInfo;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout;
import com.dorvinix.user.view.adapter.MultiSelectRvAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.filter.popup.BasePopupContainer;
import app.filter.popup.PopupListModel;
import app.flexbox.tag.CheckableTagView;
import app.flexbox.tag.TagAdapter;
import app.image.preview.BaseActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseClassesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A list pages through its refresh layout: load-more asks for the next page, a refresh starts over. */
    @Test
    public void refreshLayoutAdvancesThePageItHolds() throws InterruptedException {
        CstmSmartRefreshLayout layout = new CstmSmartRefreshLayout(context);
        PageInfo pageInfo = layout.getPageInfo();
        long firstQueryTime = pageInfo.getQTime();

        // nextPrePageInfo hands back the request for the next page: page 1 with the same query
        // time. The held PageInfo stays at page 0 until a load finishes.
        PageInfo request = pageInfo.nextPrePageInfo();
        assertEquals(1, request.getPage());
        assertEquals(firstQueryTime, request.getQTime());
        assertEquals(0, pageInfo.getPage());

        // finishLoad(false, false) is a successful load-more: the held page advances to 1, so the
        // next request asks for page 2.
        layout.finishLoad(false, false);
        assertEquals(1, pageInfo.getPage());
        assertEquals(2, pageInfo.nextPrePageInfo().getPage());

        // A true second argument marks the page as the last one.
        layout.finishLoad(false, true);
        assertTrue(pageInfo.getLast());

        // The 2 ms sleep makes sure the refresh takes a query time strictly greater than the
        // first, as the final assertion requires.
        Thread.sleep(2);
        layout.autoRefresh();
        // Finishing a refresh resets the page to 0, clears last, renews the query time and returns
        // the layout to RefreshState.None.
        layout.finishLoad(true, false);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(0, pageInfo.getPage());
        assertFalse(pageInfo.getLast());
        assertTrue(pageInfo.getQTime() > firstQueryTime);
    }

    private static final class Tags extends TagAdapter<String> {
        final List<String> checked = new ArrayList<>();

        Tags(List<String> items) {
            super(items);
        }

        @Override
        public View getView(FlexboxLayout parent, int position, String item) {
            TextView view = new TextView(parent.getContext());
            view.setText(item);
            return view;
        }

        /**
         * Only position 0 answers selectable, and the layout checks that tag when the adapter is
         * set, as the test's first assertion shows.
         */
        @Override
        public boolean isItemSelectable(int position, String item) {
            return position == 0;
        }

        /**
         * Checks are recorded as the item plus "+" and unchecks as the item plus "-", so the list
         * keeps the order of both kinds of callback.
         */
        @Override
        public void onItemChecked(String item, int position, View view, Boolean isChecked) {
            checked.add(item + "+");
        }

        /** An uncheck. */
        @Override
        public void onItemSelected(String item, int position, View view) {
            checked.add(item + "-");
        }
    }

    @Test
    public void tagFlowLayoutKeepsOneTagChecked() {
        TagFlowLayout layout = new TagFlowLayout(context);
        Tags tags = new Tags(Arrays.asList("all", "today", "week"));
        List<String> selections = new ArrayList<>();
        layout.setOnSelectListener((Set<Integer> selected, boolean changed) -> selections.add(selected + " " + changed));
        layout.setAdapter(tags);
        assertTrue(((CheckableTagView) layout.getChildAt(0)).isChecked());
        // Entries from the check made while the adapter was set are dropped, so only tap-driven
        // callbacks are compared.
        tags.checked.clear();

        layout.getChildAt(2).performClick();
        assertFalse(((CheckableTagView) layout.getChildAt(0)).isChecked());
        assertTrue(((CheckableTagView) layout.getChildAt(2)).isChecked());
        // Tapping week first unchecks all and then checks week, which gives all- before week+.
        assertEquals(Arrays.asList("all-", "week+"), tags.checked);

        // Tapping the checked tag again clears it, unless one must stay selected.
        layout.getChildAt(2).performClick();
        assertFalse(((CheckableTagView) layout.getChildAt(2)).isChecked());
        layout.setAtLeastOneSelect(true);
        layout.getChildAt(1).performClick();
        layout.getChildAt(1).performClick();
        assertTrue(((CheckableTagView) layout.getChildAt(1)).isChecked());
        // Each entry holds the selected positions and the changed flag. A second tap on tag 1,
        // with at least one selection required, keeps [1] and reports false.
        assertEquals(Arrays.asList("[2] true", "[] true", "[1] true", "[1] false"), selections);
    }

    /**
     * needSelectedChange copies the selection onto the clicked view, so the test can read it back
     * with isSelected.
     */
    private static final class Notices extends MultiSelectRvAdapter<String, BaseViewHolder> {
        Notices() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        public void needVisibleChange(BaseViewHolder helper, String item, boolean isMulti) {
        }

        @Override
        public void needSelectedChange(View view, int position, boolean isSelected) {
            view.setSelected(isSelected);
        }
    }

    @Test
    public void multiSelectAdapterSelectsOnlyInEditMode() {
        Notices adapter = new Notices();
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        List<Integer> opened = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> opened.add(position));
        View row = new View(context);

        // Clicks go through the listener the adapter hands back. Outside edit mode the click
        // reaches the test's own listener. In edit mode the test expects it to toggle selection
        // instead, so opened stays [1].
        adapter.getOnItemClickListener().onItemClick(adapter, row, 1);
        assertEquals(Arrays.asList(1), opened);
        assertTrue(adapter.getSelectedData().isEmpty());

        adapter.setEditMode(true);
        adapter.getOnItemClickListener().onItemClick(adapter, row, 2);
        adapter.getOnItemClickListener().onItemClick(adapter, row, 0);
        // Selected data is expected in list order, a then c, although c was tapped first.
        assertEquals(Arrays.asList("a", "c"), adapter.getSelectedData());
        assertTrue(row.isSelected());
        assertFalse(adapter.isAllSelected());
        adapter.getOnItemClickListener().onItemClick(adapter, row, 0);
        assertEquals(Arrays.asList("c"), adapter.getSelectedData());
        adapter.selectAll();
        assertTrue(adapter.isAllSelected());
        assertEquals(Arrays.asList(1), opened);

        adapter.setEditMode(false);
        // Leaving edit mode is expected to clear the selection.
        assertTrue(adapter.getSelectedData().isEmpty());
    }

    /**
     * Public and static so that Robolectric can build it by class. The layout id handed to
     * BaseActivity is a platform one whose text1 view the test looks for. Each init and login hook
     * appends its name to calls.
     */
    public static final class ScreenActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        public ScreenActivity() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            calls.add("view");
        }

        @Override
        public void initListener() {
            calls.add("listener");
        }

        @Override
        public void initData() {
            calls.add("data");
        }

        @Override
        public void onLoginInSuccess() {
            calls.add("login");
        }

        @Override
        public void onLoginOut() {
            calls.add("logout");
        }

        @Override
        public void onLoginInOut() {
            calls.add("changed");
        }
    }

    @Test
    public void baseActivitySetsUpAndFollowsLoginChanges() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        assertNotSame(null, activity.findViewById(android.R.id.text1));
        assertEquals(Arrays.asList("view", "listener", "data"), activity.calls);

        activity.calls.clear();
        LiveEventBus.get("bus_login_status").post(true);
        LiveEventBus.get("bus_login_status").post(false);
        // The looper is idled so that bus deliveries queued on the main thread have run before the
        // check. Each post is expected to call its own hook, followed by onLoginInOut.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("login", "changed", "logout", "changed"), activity.calls);
    }

    private static final class ChoicePopup extends BasePopupContainer<PopupListModel> {
        ChoicePopup(Context context, View dropView) {
            super(context, dropView);
        }

        /**
         * The popup's content is a bare TextView, as the test makes its choices by calling the
         * popup's selected callback directly.
         */
        @Override
        protected View createContent() {
            return new TextView(getContext());
        }
    }

    @Test
    public void filterMenuOpensThePopupOfATitleAndTakesItsChoice() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        PopupWindowMenuItem menu = new PopupWindowMenuItem(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(menu);
        menu.setTitles(new String[]{"分类", "日期", "价格"});
        List<ChoicePopup> popups = new ArrayList<>();
        // The menu asks for a popup when a title opens. The list keeps popups in creation order,
        // so popups.get(0) belongs to the first title opened and popups.get(1) to the second.
        menu.setGenerateCallback(index -> {
            ChoicePopup popup = new ChoicePopup(activity, menu);
            popups.add(popup);
            return popup;
        });
        List<String> chosen = new ArrayList<>();
        menu.setSelectedCallback((index, models) -> {
            chosen.add(index + ":" + models.get(0).id);
            return Unit.INSTANCE;
        });

        // The view with id 2 is the title the test expects at index 1. Opening it shows its popup
        // and marks the title as selected.
        menu.findViewById(2).performClick();
        assertEquals(1, menu.currentIndex);
        assertTrue(popups.get(0).isShow());
        assertTrue(menu.findViewById(2).isSelected());
        // Picking a model writes its name into the title and passes the index and the model id to
        // the selected callback, giving 1:4.
        popups.get(0).getOnSelectedCallback().invoke(Arrays.asList(new PopupListModel("4", "近一周", "近一周", true)));
        assertEquals("近一周", ((TextView) menu.findViewById(2)).getText().toString());

        // Another title closes the open popup first; "全部" under the type title reads "分类".
        menu.findViewById(0).performClick();
        assertFalse(popups.get(0).isShow());
        assertFalse(menu.findViewById(2).isSelected());
        popups.get(1).getOnSelectedCallback().invoke(Arrays.asList(new PopupListModel("", "全部", "全部", true)));
        assertEquals("分类", ((TextView) menu.findViewById(0)).getText().toString());
        // An empty model id gives the entry 0:.
        assertEquals(Arrays.asList("1:4", "0:"), chosen);

        // closeMenu hides the open popup and sets currentIndex back to -1.
        menu.closeMenu();
        assertEquals(-1, menu.currentIndex);
        assertFalse(popups.get(1).isShow());
    }
}
