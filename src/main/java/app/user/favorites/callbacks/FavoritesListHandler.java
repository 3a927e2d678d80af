package app.user.favorites.callbacks;

import common.utils.AppUtils;

import app.api.error.ActListResult;
import app.user.follow.diff.ActivityDiffCallback;

import java.util.Collection;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O0000o0o;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;

/**
 * 处理用户收藏活动列表的加载结果
 */
public final class FavoritesListHandler extends O0000Oo implements O0000o0o {
    public final FavoritesRequestBuilder host;

    @Override
    public Object invoke(Object resultArg, Object textArg) {
        ActListResult result = (ActListResult) resultArg;
        String text = (String) textArg;
        // A null result changes nothing, including the page counter.
        if (result != null) {
            if (result.refresh) {
                Collection collection = result.list;
                // On refresh, a null or empty list clears the rows with null and shows the empty
                // view. A non-empty list is diffed against the current rows.
                if (collection == null || collection.isEmpty()) {
                    FavoritesActFragment.adapterOf(host.fragment).setNewData(null);
                    host.fragment.getMAdapter().setEmptyView(AppUtils.createErrorView(host.fragment.getMContext(), "暂时没有收藏的活动~", 0, 2));
                } else {
                    FavoritesActFragment.adapterOf(host.fragment).setDiffData(new ActivityDiffCallback(result.list));
                }
            } else {
                FavoritesActFragment.adapterOf(host.fragment).addData(result.list);
            }
            // On the last page the counter is reset and load-more ends. Otherwise the counter
            // advances for the next request.
            if (result.lastPage) {
                host.fragment.pageInfo.resetPage();
                host.fragment.getMAdapter().loadMoreEnd();
            } else {
                host.fragment.pageInfo.nextPage();
                host.fragment.getMAdapter().loadMoreComplete();
            }
        }
        return O00oOooo_2.O000000o;
    }

    public FavoritesListHandler(FavoritesRequestBuilder favoritesRequestBuilder) {
        super(2);
        this.host = favoritesRequestBuilder;
    }
}
