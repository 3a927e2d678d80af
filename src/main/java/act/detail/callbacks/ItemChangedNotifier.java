package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

import app.api.error.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 关注组员失败 */
public final class ItemChangedNotifier extends Lambda implements Function1 {
    public final MemberListLoader owner;

    public ItemChangedNotifier(MemberListLoader m) {
        super(1);
        owner = m;
    }

    @Override
    public Object invoke(Object entity) {
        ApiException it = (ApiException) entity;
        // Kotlin non-null check: a null error throws here before the row is touched.
        if (it == null) {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }

        // On failure the row is rebound with its unchanged user, so it keeps the follow state it
        // had before the request.
        ActApplyPersonListActivity.chooseAdapter(owner.activity).notifyItemChanged(
                owner.position, owner.user);
        return Unit.INSTANCE;
    }
}
