package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListItemRefresher extends Lambda implements Function1 {
    public final ButtonGroupHolder owner;

    public ListItemRefresher(ButtonGroupHolder g) {
        super(1);
        owner = g;
    }

    @Override
    public Object invoke(Object entity) {
        ApiException it = (ApiException) entity;
        // Kotlin non-null check: a null error throws before any UI work.
        if (it == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
        // Rebind the holder's row with its unchanged user so the item matches the state before the
        // failed request.
        ActApplyPersonListActivity.chooseAdapter(owner.activity)
                .notifyItemChanged(owner.position, owner.user);
        return Unit.INSTANCE;
    }
}
