/*
 * A zero-argument Kotlin function object: invoking it builds a fresh empty view with the
 * no-reviews text, sets it on the owner's list adapter and returns Unit.
 */
package app.ui.tab.callback;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Empty-answer callback of the reviews tab: the list shows the no-reviews view.
 */
public final class EmptyViewSetter extends Lambda<Unit> implements Function0<Unit> {

    public final OtherEvaluateDetailFragment owner;

    public EmptyViewSetter(OtherEvaluateDetailFragment evaluateDetailFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = evaluateDetailFragment;
    }

    @Override
    public Unit invoke() {
        this.owner.getMAdapter().setEmptyView(AppUtils.createEmptyView(this.owner.getMContext(), "暂时还没有评价哦~"));
        return Unit.INSTANCE;
    }
}
