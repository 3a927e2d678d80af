package app.user.detail.coroutine;

import app.util.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback holding a LikeRequest. It clears the like flag, lowers the like count, and
 * redraws the row at the request's captured position.
 */
public final class CancelLikeAction extends Lambda implements Function2 {
    public final LikeRequest owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        this.owner.model.setAlreadyLikeFlag(false);
        this.owner.model.minusLikeNum();
        RecyclerView.Adapter adapter = UserActStateFragment.accessActAdapter(this.owner.owner);
        LikeRequest likeRequest = this.owner;
        adapter.notifyItemChanged(likeRequest.position, likeRequest.model);
        AppUtils.notifyActChanged(this.owner.model);
        return Unit.INSTANCE;
    }

    public CancelLikeAction(LikeRequest likeRequest) {
        super(2);
        this.owner = likeRequest;
    }
}
