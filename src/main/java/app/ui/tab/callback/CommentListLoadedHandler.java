/*
 * Success callback for the paged comment request of OtherEvaluateDetailFragment. The first page
 * replaces the adapter data and later pages append to it; then the page counter and the load-more
 * state are updated.
 */
package app.ui.tab.callback;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.api.error.ActListResult;

import java.util.ArrayList;
import java.util.Collection;

public final class CommentListLoadedHandler extends Lambda<Unit> implements Function2<Object, String, Unit> {

    public final OtherEvaluateDetailFragment owner;

    public CommentListLoadedHandler(OtherEvaluateDetailFragment evaluateDetailFragment) {
        super(2);
        this.owner = evaluateDetailFragment;
    }

    @Override
    public Unit invoke(Object obj, String status) {
        ActListResult actListResult = (ActListResult) obj;
                if (actListResult != null) {
            // On a first page, null or empty content clears the list and shows an empty view with
            // a fixed message; otherwise the diff callback replaces the data.
            if (actListResult.first) {
                Collection collection = actListResult.content;
                if (collection == null || collection.isEmpty()) {
                    this.owner.getMAdapter().setNewData(new ArrayList<>());
                    this.owner.getMAdapter().setEmptyView(AppUtils.createEmptyView(this.owner.getMContext(), "暂时还没有评价哦~"));
                } else {
                    this.owner.getMAdapter().setDiffData(new CommentDiffCallback(actListResult.content));
                }
            } else {
                this.owner.getMAdapter().addData(actListResult.content);
            }
            this.owner.pageInfo.nextPage();
            // When last is set, load-more is ended so no further page is asked for through it;
            // otherwise load-more is marked complete for the next page.
            if (actListResult.last) {
                this.owner.getMAdapter().loadMoreEnd();
            } else {
                this.owner.getMAdapter().loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }
}
