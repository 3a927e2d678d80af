/*
 * Creates an empty MutableLiveData for filter models when invoked; ActListFragmentViewModel passes
 * the shared INSTANCE to Kotlin's lazy, so the live data is built once per view model, on first
 * read, and starts with no value.
 */
package act.publish.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import com.dorvinix.act.model.ActListFilterModel;

public final class ActListLiveDataFactory extends Lambda<MutableLiveData<ActListFilterModel>> implements Function0<MutableLiveData<ActListFilterModel>> {
    public static final ActListLiveDataFactory INSTANCE = new ActListLiveDataFactory();

    public ActListLiveDataFactory() {
        super(0);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final MutableLiveData<ActListFilterModel> invoke() {
        return new MutableLiveData<>();
    }
}
