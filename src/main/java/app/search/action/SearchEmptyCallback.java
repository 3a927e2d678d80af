/*
 * On an ApiException, installs an empty-state view on the search adapter of the wrapper's
 * activity, using the same message, drawable and black and gray colors as SearchLoadCallback's
 * empty case.
 */
package app.search.action;

import app.api.error.ApiException;

import com.dorvinix.act.R;
import com.dorvinix.act.view.search.ActSearchActivity;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchEmptyCallback extends Lambda<Unit> implements Function1<ApiException, Unit> {
    public final ActivityWrapper wrapper;

    public SearchEmptyCallback(ActivityWrapper wrapper) {
        super(1);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(ApiException it) {
        // The exception is not inspected, and the adapter's existing data is not cleared here.
        ActSearchActivity.searchAdapterOf(wrapper.activity).setEmptyView(AppUtils.createEmptyView(
                wrapper.activity,
                "没有搜索结果哦～",
                R.drawable.act_ic_search_no_reslut,
                AppUtils.getColor(R.color.textColorBlack),
                AppUtils.getColor(R.color.common_gray)));
        return Unit.INSTANCE;
    }

}
