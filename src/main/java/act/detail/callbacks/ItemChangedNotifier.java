/*
 * Failure handler for a follow request: it changes no data and only asks the chosen adapter to
 * redraw the row at the captured position, with the captured user as payload, so the row shows the
 * user's unchanged state.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 关注组员失败 */
public final class ItemChangedNotifier extends Lambda implements Function1 {
    public final ActApplyPersonListActivity owner;
    public final int position;
    public final BaseUserModel user;

    public ItemChangedNotifier(ActApplyPersonListActivity m, int position, BaseUserModel user) {
        super(1);
        owner = m;
        this.position = position;
        this.user = user;
    }

    @Override
    public Object invoke(Object entity) {
        ApiException it = (ApiException) entity;
        // A null exception throws before any refresh.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        ActApplyPersonListActivity.chooseAdapter(owner).notifyItemChanged(
                this.position, this.user);
        return Unit.INSTANCE;
    }
}
