/*
 * Three-argument Kotlin callback bound to one adapter and one act model. When invoked, it ignores
 * its three weak-reference arguments and reads the adapter's listener at call time, so a listener
 * set after creation still applies.
 */
package app.team.adapter;

import com.dorvinix.baselibrary.model.BaseActModel;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the bound act model to the adapter's click listener, if one is set.
 */
public final class ActModelCallback extends Lambda implements Function3<WeakReference<?>, WeakReference<?>, WeakReference<?>, Unit> {
    public final ActIntroAdapter owner;
    public final BaseActModel model;

    public ActModelCallback(ActIntroAdapter owner, BaseActModel model, int position) {
        super(3);
        this.owner = owner;
        this.model = model;
    }

    @java.lang.Override()
    public Unit invoke(WeakReference<?> p1, WeakReference<?> p2, WeakReference<?> p3) {
        OnActClickListener listener = owner.actClickListener;
        if (listener != null) {
            listener.onActClick(model);
        }
        // Returns Unit to satisfy Function3.
        return Unit.INSTANCE;
    }
}
