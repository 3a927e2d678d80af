/*
 * Supplies one shared factory whose invoke builds a new, empty MutableLiveData on each call; the
 * view model passes it to a lazy delegate.
 */
package act.publish.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class TabLiveDataFactory extends Lambda implements Function0 {
    public static final TabLiveDataFactory INSTANCE;

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public TabLiveDataFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

    static {
        INSTANCE = new TabLiveDataFactory();
    }
}
