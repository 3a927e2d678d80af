/*
 * Fills in an AccountRequest that adds a video to the signed-in user's collection. The call is
 * built from the user's id and the id of video. Success goes to CollectAddAction and failure to
 * ShowLoadingGroupAction, and both receive this object.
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
 * 收藏请求初始化器
 */
public final class VideoRequestInitializer extends Lambda implements Function1 {
    public final WeakReference callbackRef;
    public final DouyinFragment fragment;
    public final BaseVideoModel targetVideo;
    public final int position;
    /**
     * Video whose id is sent in the collect call; targetVideo is stored apart from it.
     */
    public final BaseVideoModel video;
    /** The page whose collect state the success handler updates: the fragment. */
    public final FavoritesFollowFragment model;
    /** The waiting button the error handler stops: callbackRef. */
    public final WeakReference groupRef;

    /**
     * The fragment is stored in both fragment and model, and the weak reference in both
     * callbackRef and groupRef, so each pair always holds the same object. Storing a
     * DouyinFragment in a FavoritesFollowFragment field requires DouyinFragment to be a
     * FavoritesFollowFragment.
     */
    public VideoRequestInitializer(BaseVideoModel baseVideoModel, DouyinFragment douyinFragment, BaseVideoModel baseVideoModel2, int i, WeakReference weakReference) {
        super(1);
        video = baseVideoModel;
        fragment = douyinFragment;
        targetVideo = baseVideoModel2;
        position = i;
        callbackRef = weakReference;
        model = douyinFragment;
        groupRef = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest)obj;
        if (accountRequest != null) {
            VideoApi videoApi = ApiClient.create(VideoApi.class);
            accountRequest.call = videoApi.collectVideo(AppUtils.getUserId(), video.getVideoId());
            accountRequest.onSuccess = new CollectAddAction(this);
            accountRequest.onError(new ShowLoadingGroupAction(this));
            return Unit.INSTANCE;
        }
        else {
            // A null request ends in a NullPointerException, since throwing null raises one.
            throw null;
        }
    }
}
