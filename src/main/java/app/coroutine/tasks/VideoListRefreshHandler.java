/*
 * Success callback for one page of the video list. It logs the load and resets the current
 * position to zero on a first page when no current video is set. It formats each author's follow
 * status. It then hands the page to the adapter together with the current video, if there is one,
 * and passes the negation of last as the has-more flag. A false result shows the error view.
 * Finally it ends the refresh layout's load state with the page's first and last flags. A null
 * result skips everything but the log.
 */
package app.coroutine.tasks;

import app.api.adapter.AdapterExt;
import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.core.Logger;
import kotlin.collections.CollectionsKt;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表加载成功回调
 */
public final class VideoListRefreshHandler extends Lambda implements Function2 {

    public final UserAvatarActivity2 host;

    public VideoListRefreshHandler(UserAvatarActivity2 userAvatarActivity2) {
        super(2);
        host = userAvatarActivity2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String msg = (String)obj2;
        ActListResult actListResult = (ActListResult)obj;
        Logger.log("视频列表获取成功", host.fragment.tag);
        if (actListResult != null) {
            // Both conditions must hold: on a later page, or when a current video is set, the
            // current position is left as it is.
            if (actListResult.first && host.fragment.currentVideo == null) {
                host.fragment.currentPosition = 0;
            }
            for (BaseVideoModel baseVideoModel: (Iterable<BaseVideoModel>) actListResult.content) {
                baseVideoModel.getUser().formatFollowStatus();
            }
            BaseRecyclerAdapter adapter = host.fragment.getAdapter();
            ArrayList list = actListResult.content;
            boolean refresh = actListResult.first;
            boolean hasMore = !actListResult.last;
            BaseVideoModel baseVideoModel = host.fragment.currentVideo;
            List list2;
            // With no current video, null is passed to setData$default; otherwise the current
            // video is wrapped in a one-element list.
            if (baseVideoModel == null) {
                list2 = null;
            }
            else{
                BaseVideoModel[] baseVideoModelArr = {baseVideoModel};
                list2 =  CollectionsKt.listOf(baseVideoModelArr);
            }
            // A false result from setData$default leads to the error view with its default
            // drawable and message.
            if (!AdapterExt.setData$default(adapter, list, refresh, list2, hasMore, false, false, 48, null)) {
                DouyinFragment.showError$default(host.fragment, null, null, 3);
            }
            ((CstmSmartRefreshLayout) host.fragment._$_findCachedViewById(R.id.douyinRefreshView)).finishLoad(actListResult.first, actListResult.last);
        }
        return Unit.INSTANCE;
    }
}
