package app.user.detail.coroutine;

import app.util.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback holding a LikeRequest. It sets the like flag, raises the like count, and
 * redraws the row at the request's captured position.
 */
public final class LikeAction extends Lambda implements Function2 {
    public final LikeRequest owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.owner.model.setAlreadyLikeFlag(true);
        this.owner.model.addLikeNum();
        RecyclerView.Adapter adapter = UserActStateFragment.accessActAdapter(this.owner.owner);
        LikeRequest likeRequest = this.owner;
        adapter.notifyItemChanged(likeRequest.position, likeRequest.model);
        AppUtils.notifyActChanged(this.owner.model);
        return Unit.INSTANCE;
    }

    public LikeAction(LikeRequest likeRequest) {
        super(2);
        this.owner = likeRequest;
    }
}
