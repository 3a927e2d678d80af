/*
 * Applies one successful page of favorite videos to the owner's adapter and pager. A refresh
 * replaces the list, either with the empty view or by diffing through VideoDiffCallback, while a
 * load-more appends. Either way the pager advances, and the footer ends or completes according to
 * the result's last flag. A null result changes nothing.
 */
package app.user.favorites.callbacks;

import app.api.error.ActListResult;

import app.util.AppUtils;

import java.util.Collection;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ListLoadedAction extends Lambda implements Function2 {
    public final FavoritesVideoFragment host;

    public ListLoadedAction(FavoritesVideoFragment favoritesVideoFragment) {
        super(2);
        this.host = favoritesVideoFragment;
    }

    public Object invoke(Object result, Object message) {
        ActListResult actListResult = (ActListResult) result;
        if (actListResult != null) {
            // The last flag is stored before any adapter change, so the pager reflects this page
            // before the next one is requested.
            this.host.owner.pager.setLast(actListResult.last);
            if (this.host.isRefresh) {
                // A null list counts as empty, so both null and an empty list lead to the fixed
                // empty-state message.
                boolean isEmpty = true;
                Collection collection = actListResult.list;
                if (collection != null) {
                    if (!collection.isEmpty()) {
                        isEmpty = false;
                    }
                }
                if (isEmpty) {
                    this.host.owner.getMAdapter().setNewData(null);
                    this.host.owner.getMAdapter().setEmptyView(AppUtils.createEmptyView(this.host.owner.getMContext(), "暂时没有收藏的视频~"));
                } else {
                    // Diffing by video id and displayed fields updates changed rows in place
                    // instead of rebuilding the whole list.
                    this.host.owner.getMAdapter().setDiffData(new VideoDiffCallback(actListResult.list));
                }
            } else {
                this.host.owner.getMAdapter().addData(actListResult.list);
            }
            // The pager moves on after every successful response, even an empty refresh; its page
            // is what ActDataLoaderLambda compares with 0.
            this.host.owner.pager.nextPage();
            // When the result is the last page, load-more is ended; otherwise the footer is reset
            // so a further page can be loaded.
            if (actListResult.last) {
                this.host.owner.getMAdapter().loadMoreEnd();
            } else {
                this.host.owner.getMAdapter().loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }
}
