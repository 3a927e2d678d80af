package app.user.detail.coroutine;

import app.util.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback holding a CancelLikeRequest. It sets the like flag, raises the like count, and
 * redraws the row at the request's captured position.
 */
public final class LikeAction extends Lambda implements Function2 {
    public final CancelLikeRequest owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.owner.model.setAlreadyLikeFlag(true);
        this.owner.model.addLikeNum();
        RecyclerView.Adapter adapter = UserActStateFragment.accessActAdapter(this.owner.owner);
        CancelLikeRequest cancelLikeRequest = this.owner;
        adapter.notifyItemChanged(cancelLikeRequest.position, cancelLikeRequest.model);
        AppUtils.notifyActChanged(this.owner.model);
        return Unit.INSTANCE;
    }

    public LikeAction(CancelLikeRequest cancelLikeRequest) {
        super(2);
        this.owner = cancelLikeRequest;
    }
}
