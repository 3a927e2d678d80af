/*
 * Applies one page of search results to the activity's result adapter and advances paging. The
 * current page in hotKeyPageInfo decides whether results replace the list or are appended.
 * result.last decides whether load-more ends or the page counter moves on. A null result is
 * ignored.
 */
package app.search.action;

import app.api.error.ActListResult;

import com.dorvinix.act.R;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SearchLoadCallback extends Lambda<Unit> implements Function2<ActListResult, String, Unit> {
    public final ActivityWrapper wrapper;

    public SearchLoadCallback(ActivityWrapper wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(ActListResult result, String m) {
        // Returning here leaves both the adapter's load-more state and the page counter untouched.
        if (result == null) {
            return Unit.INSTANCE;
        }
        // Example: page 0 with empty content clears the list and shows the empty view; page 0 with
        // items replaces the list; any later page appends.
        if (wrapper.activity.hotKeyPageInfo.getPage() == 0) {
            if (result.content.isEmpty()) {
                wrapper.activity.getResultAdapter2().setNewData(null);
                wrapper.activity.getResultAdapter2().setEmptyView(AppUtils.createEmptyView(
                        wrapper.activity,
                        "没有搜索结果哦～",
                        R.drawable.act_ic_search_no_reslut,
                        AppUtils.getColor(R.color.textColorBlack),
                        AppUtils.getColor(R.color.common_gray)));
            } else {
                wrapper.activity.getResultAdapter2().setNewData(result.content);
            }
        } else {
            wrapper.activity.getResultAdapter2().addData(result.content);
        }
        // The page counter advances only when more data exists, so the next load-more request
        // fetches the following page; on the last page it stays and loadMoreEnd stops further
        // requests.
        if (result.last) {
            wrapper.activity.getResultAdapter2().loadMoreEnd();
        } else {
            wrapper.activity.hotKeyPageInfo.nextPage();
            wrapper.activity.getResultAdapter2().loadMoreComplete();
        }
        return Unit.INSTANCE;
    }

}
