/*
 * Fills in an AccountRequest that removes a like from a video. The call is built from the
 * signed-in user's id and the id of video. Success goes to LikeDecrementHandler and failure to
 * ReloadGroupAction, and both receive this object and read its fields.
 */
package app.coroutine.tasks;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.util.AppUtils;
import app.video.api.VideoApi;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

/**
 * 取消点赞请求初始化器
 */
public final class VideoLikeRequestInitializer extends Lambda implements Function1 {

    /**
     * Weak reference to the button group, kept for the error callback, which receives this object.
     */
    public final WeakReference callbackRef;
    public final DouyinFragment fragment;
    /**
     * Video whose like count LikeDecrementHandler lowers and redraws; it is stored apart from
     * video, whose id is the one sent in the call.
     */
    public final BaseVideoModel targetVideo;
    public final int position;
    public final BaseVideoModel video;

    public VideoLikeRequestInitializer(BaseVideoModel baseVideoModel, DouyinFragment douyinFragment, BaseVideoModel baseVideoModel2, int i, WeakReference weakReference) {
        super(1);
        video = baseVideoModel;
        fragment = douyinFragment;
        targetVideo = baseVideoModel2;
        position = i;
        callbackRef = weakReference;
    }

    /**
     * 解除点赞 请求初始化
     */
    @Override
    public Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest)obj;
        if (accountRequest != null) {
            VideoApi videoApi = ApiClient.create(VideoApi.class);
            accountRequest.call = videoApi.unlikeVideo(AppUtils.getUserId(), video.getVideoId());
            accountRequest.onSuccess = new LikeDecrementHandler(this);
            accountRequest.onError(new ReloadGroupAction(this));
            return Unit.INSTANCE;
        }
        else {
            // A null request ends in a NullPointerException, since throwing null raises one.
            throw null;
        }
    }
}
