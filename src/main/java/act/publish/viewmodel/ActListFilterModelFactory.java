/*
 * Supplies a fresh, empty ActListFilterModel on each invoke; the shared INSTANCE is handed to
 * Kotlin's lazy, so each view model builds its filter model once, on first access.
 */
package act.publish.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.model.ActListFilterModel;

public final class ActListFilterModelFactory extends Lambda<ActListFilterModel> implements Function0<ActListFilterModel> {
    public static final ActListFilterModelFactory INSTANCE = new ActListFilterModelFactory();

    public ActListFilterModelFactory() {
        super(0);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final ActListFilterModel invoke() {
        return new ActListFilterModel();
    }
}
