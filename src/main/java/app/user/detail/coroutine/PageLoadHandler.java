/*
 * Applies a successful activity list page. A refresh replaces the data and launches a
 * scroll-to-top coroutine on the main dispatcher, while any other result appends to the adapter.
 * In both cases it then advances the page counter, records whether the page was the last, ends or
 * completes load-more to match, and sets isLoadingSuccess.
 */
package app.user.detail.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.api.error.ActListResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PageLoadHandler extends Lambda implements Function2 {
    public final VideoListFragment owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActListResult actListResult = (ActListResult) obj;
        // A null result changes nothing, not even the page counter or the loading flag.
        if (actListResult != null) {
            if (actListResult.isRefresh) {
                UserActStateFragment.replaceData(this.owner.this$0, actListResult.list);
                // The scroll is launched on the main dispatcher after the data is replaced, so it
                // runs on the new list.
                BuildersKt.launch(this.owner.this$0, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ScrollToTopCoroutine(this, null));
            } else {
                UserActStateFragment.accessActAdapter(this.owner.this$0).addData(actListResult.list);
            }
            this.owner.this$0.pageInfo.nextPage();
            this.owner.this$0.pageInfo.setLast(actListResult.isLast);
            // loadMoreEnd is used for the last page and loadMoreComplete for any other page.
            if (actListResult.isLast) {
                this.owner.this$0.getMAdapter().loadMoreEnd();
            } else {
                this.owner.this$0.getMAdapter().loadMoreComplete();
            }
            this.owner.this$0.isLoadingSuccess = true;
        }
        return Unit.INSTANCE;
    }

    public PageLoadHandler(VideoListFragment videoListFragment) {
        super(2);
        this.owner = videoListFragment;
    }
}
