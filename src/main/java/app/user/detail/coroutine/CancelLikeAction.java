package app.user.detail.coroutine;

import app.util.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback holding a CancelLikeRequest. It clears the like flag, lowers the like count, and
 * redraws the row at the request's captured position.
 */
public final class CancelLikeAction extends Lambda implements Function2 {
    public final CancelLikeRequest owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        this.owner.model.setAlreadyLikeFlag(false);
        this.owner.model.minusLikeNum();
        RecyclerView.Adapter adapter = UserActStateFragment.accessActAdapter(this.owner.owner);
        CancelLikeRequest cancelLikeRequest = this.owner;
        adapter.notifyItemChanged(cancelLikeRequest.position, cancelLikeRequest.model);
        AppUtils.notifyActChanged(this.owner.model);
        return Unit.INSTANCE;
    }

    public CancelLikeAction(CancelLikeRequest cancelLikeRequest) {
        super(2);
        this.owner = cancelLikeRequest;
    }
}
