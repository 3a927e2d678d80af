/*
 * Callback for loading a single video. With a video, it first formats the author's follow status.
 * On page type 1, an offline video opens a confirm dialog whose button closes the page through
 * ActivityBackAction. In any other case the video becomes the adapter's only item and the current
 * position is set to 0. With no video, the error view is shown.
 */
package app.coroutine.tasks;

import app.api.adapter.AdapterExt;
import kotlin.collections.CollectionsKt;
import app.util.AppUtils;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 单个视频加载回调，视频已下线时提示并返回
 */
public final class VideoOfflineHandler extends Lambda implements Function2 {
    public final DouyinFragment.Holder host;

    public VideoOfflineHandler(DouyinFragment.Holder host) {
        super(2);
        this.host = host;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BaseVideoModel baseVideoModel = (BaseVideoModel) obj;
        String error = (String) obj2;
        if (baseVideoModel != null) {
            baseVideoModel.getUser().formatFollowStatus();
            // Only page type 1 checks the online flag; on other page types an offline video is
            // still shown.
            if (host.fragment.pageType == 1 && !baseVideoModel.getOnlineFlag()) {
                final String msg = "视频已下线";
                final String title = null;
                // The dialog has no title, and its single button runs ActivityBackAction, which
                // presses back on the host activity.
                AppUtils.showConfirmDialog(this.host.fragment.getMContext(),
                        title, msg, false, null, null, "确定", new ActivityBackAction(this));
            } else {
                DouyinFragment fragment = this.host.fragment;
                // The position is reset to 0 to match the one-element list that replaces the
                // adapter's data.
                fragment.currentPosition = 0;
                AdapterExt.setData$default(fragment.getAdapter(),
                        CollectionsKt.listOf(new BaseVideoModel[]{baseVideoModel}), true, null, false, false, false, 60, null);
            }
        } else {
            DouyinFragment.showError$default(host.fragment, null, null, 3);
        }
        return Unit.INSTANCE;
    }
}
