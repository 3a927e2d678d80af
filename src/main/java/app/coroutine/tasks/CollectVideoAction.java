/*
 * Configures an AccountRequest that removes one video from the current user's collection. invoke
 * sets the API call, turns on loading, and attaches UnCollectAction for success and
 * ShowLoadingAction for completion. Both callbacks receive this instance and read its captured
 * fields back, which ties the response to the list position and button group it came from.
 */
package app.coroutine.tasks;

import app.api.error.ApiClient;
import app.api.error.AccountRequest;
import app.video.api.VideoApi;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import java.lang.ref.WeakReference;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectVideoAction extends Lambda implements Function1 {
    public final BaseVideoModel model;
    public final FavoritesFollowFragment callback;
    public final BaseVideoModel targetModel;
    public final int position;
    /**
     * Held weakly so a pending request does not keep the button group reachable; ShowLoadingAction
     * checks for a cleared reference before using it.
     */
    public final WeakReference groupRef;

    public CollectVideoAction(BaseVideoModel $captured, FavoritesFollowFragment $captured2, BaseVideoModel $captured3, int $captured4, WeakReference $captured5) {
        super(1);
        this.model = $captured;
        this.callback = $captured2;
        this.targetModel = $captured3;
        this.position = $captured4;
        this.groupRef = $captured5;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AccountRequest) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AccountRequest $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The call sends the current user id and a one-element list holding the captured model's
        // video id.
        $receiver.call = ApiClient.INSTANCE.create(VideoApi.class).removeVideosFromCollection(AppUtils.getUserId(), java.util.Collections.singletonList(this.model.getVideoId()));
        $receiver.showLoading = true;
        // Each callback gets this instance and reads targetModel, callback, position and groupRef
        // from it.
        $receiver.onSuccess = new UnCollectAction(this);
        $receiver.onComplete = new ShowLoadingAction(this);
    }
}
