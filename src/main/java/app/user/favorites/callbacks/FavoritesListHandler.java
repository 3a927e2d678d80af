/*
 * Applies a successful page of favorited activities to the FavoritesActFragment behind a
 * FavoritesRequestBuilder. A refresh replaces the rows, either by diffing through
 * ActivityDiffCallback or by clearing them and showing an empty view, while later pages are
 * appended. The paging state then either resets or advances, depending on whether this was the
 * last page.
 */
package app.user.favorites.callbacks;

import app.util.AppUtils;

import app.api.error.ActListResult;
import app.user.follow.diff.ActivityDiffCallback;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 处理用户收藏活动列表的加载结果
 */
public final class FavoritesListHandler extends Lambda implements Function2 {
    public final FavoritesRequestBuilder host;

    @Override
    public Object invoke(Object resultArg, Object textArg) {
        ActListResult result = (ActListResult) resultArg;
        String text = (String) textArg;
        if (result != null) {
            if (result.refresh) {
                Collection collection = result.list;
                // A null or empty refresh passes null to setNewData and shows the no-favorites
                // empty view.
                if (collection == null || collection.isEmpty()) {
                    FavoritesActFragment.adapterOf(host.fragment).setNewData(null);
                    host.fragment.getMAdapter().setEmptyView(AppUtils.createEmptyView(host.fragment.getMContext(), "暂时没有收藏的活动~"));
                } else {
                    FavoritesActFragment.adapterOf(host.fragment).setDiffData(new ActivityDiffCallback(result.list));
                }
            } else {
                FavoritesActFragment.adapterOf(host.fragment).addData(result.list);
            }
            // Unlike the video list, reaching the last page resets the page counter instead of
            // advancing it, and then ends load-more.
            if (result.lastPage) {
                host.fragment.pageInfo.resetPage();
                host.fragment.getMAdapter().loadMoreEnd();
            } else {
                host.fragment.pageInfo.nextPage();
                host.fragment.getMAdapter().loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }

    public FavoritesListHandler(FavoritesRequestBuilder favoritesRequestBuilder) {
        super(2);
        this.host = favoritesRequestBuilder;
    }
}
