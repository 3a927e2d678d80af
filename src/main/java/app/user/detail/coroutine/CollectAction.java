package app.user.detail.coroutine;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback set by CollectRequest. It shows a toast, marks the model collected,
 * raises the count, then redraws the row at the position captured when the request was made.
 */
public final class CollectAction extends Lambda implements Function2 {
    public final CollectRequest owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppUtils.showToast((Fragment) this.owner.owner, (CharSequence) "收藏成功");
        this.owner.model.setAlreadyCollectionFlag(true);
        this.owner.model.addCollectNum();
        RecyclerView.Adapter adapter = UserActStateFragment.accessActAdapter(this.owner.owner);
        CollectRequest collectRequest = this.owner;
        adapter.notifyItemChanged(collectRequest.position, collectRequest.model);
        AppUtils.notifyActChanged(this.owner.model);
        return Unit.INSTANCE;
    }

    public CollectAction(CollectRequest collectRequest) {
        super(2);
        this.owner = collectRequest;
    }
}
