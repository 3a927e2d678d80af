/*
 * Sort-order popup: on creation it fills a TagFlowLayout with one tag per SortOptions.options
 * entry, marking as selected only the entry whose key equals the id passed to the constructor.
 * Checking a tag sends a one-element list holding that tag's model to the container's selected
 * callback and then dismisses the popup. Views are fetched through a lazily created id-to-view
 * map, so repeated lookups of the same id reuse the first view found.
 */
package app.filter.popup;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import kotlin.collections.CollectionsKt;
import app.flexbox.tag.TagAdapter;
import app.sort.SortOptions;

import com.google.android.flexbox.FlexboxLayout;
import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 排序浮窗
 * @param selectedId  已选择的值
 */
@SuppressLint("ViewConstructor")
public final class OrderByPopupWindow extends BasePopupContainer<PopupListModel> {
    public final String selectedId;

    public OrderByPopupWindow(Context mContext, View dropView,String selectedId ) {
        super(mContext, dropView);
        this.selectedId = selectedId;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.act_list_filter_order_by;
    }

    /**
     * Builds one tag per SortOptions.options entry, in that map's iteration order. Only the entry
     * whose key equals defaultSelectedId starts selected, so a null id selects none.
     */
    private void setOrderByTag(String defaultSelectedId) {
        List<PopupListModel> models = new ArrayList<>();
        for (Map.Entry<String, String> entry : SortOptions.options.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // The selected flag set here is what isItemSelectable reports back to the layout as
            // the initial state.
            models.add(new PopupListModel(key, value, value, Objects.equals(key, defaultSelectedId)));
        }
        ((TagFlowLayout) _$_findCachedViewById(R.id.orderByTag)).setAtLeastOneSelect(true);

        final TagFlowLayout tagFlowLayout = (TagFlowLayout) _$_findCachedViewById(R.id.orderByTag);
        tagFlowLayout.setAdapter(new TagAdapter<PopupListModel>(models) {

            @Override
            public View getView(FlexboxLayout parent, int position, PopupListModel model) {
                return AppUtils.createTagView(getMContext(), model.content);
            }

            @Override
            public void onItemChecked(PopupListModel data, int position, View view, Boolean aBoolean) {
                // Only a check reports and dismisses; an uncheck does nothing.
                if (aBoolean) {
                    Function1<List<PopupListModel>, Unit> callback = getOnSelectedCallback();
                    if (callback != null) {
                        // The listener always gets a list of exactly one model, the tag that was
                        // checked.
                        callback.invoke(CollectionsKt.listOf(new PopupListModel[]{data}));
                    }
                    dismiss();
                }
            }

            @Override
            public boolean isItemSelectable(int position, PopupListModel t) {
                // Initial selection comes straight from the model, so at most the one key match
                // starts selected.
                return t.selected;
            }


        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The tags are built on every onCreate, from the selectedId fixed at construction.
        setOrderByTag(selectedId);

    }

    public HashMap _$_findViewCache;

    /**
     * The map is created on first use. A null from findViewById is stored too, but since get then
     * returns null again, the next call repeats the lookup.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
