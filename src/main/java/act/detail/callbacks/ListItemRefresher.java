/*
 * Failure handler that redraws one member row. After checking that the exception is not null, it
 * tells the adapter chosen for the activity that the item at the captured position changed, with
 * the captured user as payload. No model data is modified.
 */
package act.detail.callbacks;

import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListItemRefresher extends Lambda implements Function1 {
    public final ActApplyPersonListActivity owner;
    public final int position;
    public final BaseUserModel user;

    public ListItemRefresher(ActApplyPersonListActivity g, int position, BaseUserModel user) {
        super(1);
        owner = g;
        this.position = position;
        this.user = user;
    }

    @Override
    public Object invoke(Object entity) {
        ApiException it = (ApiException) entity;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The captured position must still point at this user's row when the callback fires.
        ActApplyPersonListActivity.chooseAdapter(owner)
                .notifyItemChanged(this.position, this.user);
        return Unit.INSTANCE;
    }
}
