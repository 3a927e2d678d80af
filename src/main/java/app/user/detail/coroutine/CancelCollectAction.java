package app.user.detail.coroutine;

import app.util.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback set by CancelCollectRequest. It clears the collected flag, lowers the count, then
 * redraws the row at the captured position.
 */
public final class CancelCollectAction extends Lambda implements Function2 {
    public final CancelCollectRequest request;

    @Override
    public Object invoke(Object obj, Object obj2) {
        this.request.model.setAlreadyCollectionFlag(false);
        this.request.model.minusCollectNum();
        RecyclerView.Adapter adapter = UserActStateFragment.accessActAdapter(this.request.owner);
        CancelCollectRequest cancelCollectRequest = this.request;
        // The position was captured when the request was built. If the list shifts before the
        // response arrives, a different row is redrawn.
        adapter.notifyItemChanged(cancelCollectRequest.position, cancelCollectRequest.model);
        AppUtils.notifyActChanged(this.request.model);
        return Unit.INSTANCE;
    }

    public CancelCollectAction(CancelCollectRequest cancelCollectRequest) {
        super(2);
        this.request = cancelCollectRequest;
    }
}
