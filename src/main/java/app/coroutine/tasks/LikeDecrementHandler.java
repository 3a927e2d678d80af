/*
 * Success callback for an unlike request: it lowers the target video's like count, redraws the
 * like state at the request's position and broadcasts the changed video.
 */
package app.coroutine.tasks;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 取消点赞更新数字
 */
public final class LikeDecrementHandler extends Lambda implements Function2 {
    public final VideoLikeRequestInitializer request;

    public LikeDecrementHandler(VideoLikeRequestInitializer request) {
        super(2);
        this.request = request;
    }

    /**
     * 解除点赞成功
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit inp = (Unit) obj;
        // The count is lowered before updateLike and notifyVideoChanged, so both see the new
        // number.
        request.targetVideo.minusLikeNum();
        DouyinFragment.updateLike(request.fragment, request.position, request.targetVideo);
        AppUtils.notifyVideoChanged(request.targetVideo);
        return Unit.INSTANCE;
    }
}
