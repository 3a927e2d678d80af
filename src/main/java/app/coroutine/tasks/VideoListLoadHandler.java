/*
 * Success callback for one page of a user's video list. It logs the load, and on the first page it
 * resets the model's start point and the fragment's current position to zero. It formats each
 * author's follow status and hands the page to the adapter, passing the negation of last as the
 * has-more flag. It shows the error view when setData$default returns false. It then ends the
 * refresh layout's load state using the page's first and last flags. A null result skips
 * everything but the log.
 */
package app.coroutine.tasks;

import app.api.adapter.AdapterExt;
import app.api.error.ActListResult;
import app.core.Logger;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 用户视频列表加载成功回调
 */
public final class VideoListLoadHandler extends Lambda implements Function2 {
    public final RegisterActivityRef host;

    public VideoListLoadHandler(RegisterActivityRef host) {
        super(2);
        this.host = host;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ActListResult result = (ActListResult) obj;
        String msg = (String) obj2;
        Logger.log("用户视频列表获取成功", this.host.fragment.tag);
        if (result != null) {
            // A first page starts the list over, so both the start point and the current position
            // go back to 0.
            if (result.first) {
                UserVideoToDouyinModel videoModel = DouyinFragment.getVideoModel(this.host.fragment);
                // A missing video model makes throwNpe raise a NullPointerException, so the reset
                // never runs without a model.
                if (videoModel == null) {
                    Intrinsics.throwNpe();
                    return null;
                }
                videoModel.setStartPoi(0);
                host.fragment.currentPosition = 0;
            }
            for (BaseVideoModel baseVideoModel : (Iterable<BaseVideoModel>) result.content) {
                baseVideoModel.getUser().formatFollowStatus();
            }
            // A false result from setData$default leads to the error view with its default
            // drawable and message.
            if (!AdapterExt.setData$default(host.fragment.getAdapter(), result.content, result.first,
                    null, !result.last, false, false, 52, null)) {
                DouyinFragment.showError$default(host.fragment, null, null, 3);
            }
            ((CstmSmartRefreshLayout) host.fragment._$_findCachedViewById(R.id.douyinRefreshView)).finishLoad(result.first, result.last);
        }
        return Unit.INSTANCE;
    }
}
