package act.detail.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* Callback that accepts a result and a message and does nothing with them. */
public final class IgnoredPairAction extends Lambda implements Function2 {
    /**
     * Shared stateless instance; reuse it rather than creating new ones.
     */
    public static final IgnoredPairAction INSTANCE = new IgnoredPairAction();

    public IgnoredPairAction() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The casts still throw if a caller passes other types.
        Unit unit = (Unit) o;
        String str = (String) o1;
        return Unit.INSTANCE;
    }
}
