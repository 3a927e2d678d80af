/*
 * Applies a successful page of the user's video list to the UserDetailVideoFragment held by the
 * ListHost. A refresh either clears the list and shows an empty view, or diffs in the new items
 * through VideoDiffCallback, while a later page is appended. Either way it then snapshots the
 * adapter's data and paging state into a UserVideoToDouyinModel, advances the page, and tells the
 * adapter whether more pages remain.
 */
package app.user.detail.coroutine;

import app.util.AppUtils;

import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel;

import app.api.error.ActListResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 处理用户视频列表的加载结果
 */
public final class VideoListLoadHandler extends Lambda implements Function2 {
    public final ListHost host;

    @Override
    public Object invoke(Object resultArg, Object textArg) {
        ActListResult result = (ActListResult) resultArg;
        String text = (String) textArg;
        // A null result is ignored and leaves the paging state untouched.
        if (result != null) {
            if (result.refresh) {
                Collection collection = result.list;
                // A null or empty refresh list clears the rows and shows the no-videos empty view;
                // the snapshot and page advance below still run.
                if (collection == null || collection.isEmpty()) {
                    UserDetailVideoFragment.accessAdapter(host.fragment).setNewData(new ArrayList());
                    host.fragment.getMAdapter().setEmptyView(AppUtils.createEmptyView(host.fragment.getMContext(), "暂时没有视频哦~"));
                } else {
                    UserDetailVideoFragment.accessAdapter(host.fragment).setDiffData(new VideoDiffCallback(result.list));
                }
            } else {
                UserDetailVideoFragment.accessAdapter(host.fragment).addData(result.list);
            }
            UserDetailVideoFragment userDetailVideoFragment = host.fragment;
            List<BaseVideoModel> data = UserDetailVideoFragment.accessAdapter(userDetailVideoFragment).getData();
            Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
            // The snapshot is taken before nextPage, so it records the page index and query time
            // that produced this data, together with the lastPage flag and user id.
            userDetailVideoFragment.userVideoToDouyinModel = new UserVideoToDouyinModel(data, host.fragment.pageInfo.getQTime(), host.fragment.pageInfo.getPage(), 0, result.lastPage, UserDetailVideoFragment.accessUserId(host.fragment));
            host.fragment.pageInfo.nextPage();
            // When lastPage is set, load-more is ended for good; otherwise the adapter is told
            // this load finished and may request the next page.
            if (result.lastPage) {
                host.fragment.getMAdapter().loadMoreEnd();
            } else {
                host.fragment.getMAdapter().loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }

    public VideoListLoadHandler(ListHost listHost) {
        super(2);
        this.host = listHost;
    }
}
