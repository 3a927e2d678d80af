/*
 * When the adapter's load-more trigger fires, asks ActSearchActivity to load search results for
 * the activity held by the SearchActivityRef.
 */
package app.search.action;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.act.view.search.ActSearchActivity;

public final class SearchLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final SearchActivityRef ref;

    public SearchLoadMoreListener(SearchActivityRef ref) {
        this.ref = ref;
    }

    @Override
    public final void onLoadMoreRequested() {
        ActSearchActivity.loadSearchResultOf(ref.activity);
    }
}
