package app.setting.coroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

import com.dorvinix.user.view.setting.SettingActivity$ClearCacheClick;

/**
 * Each invocation launches a new ClearCacheCoroutine on the click handler's outer object.
 */
public final class LaunchSettingTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SettingActivity$ClearCacheClick owner;

    @Override
    public Object invoke() {
        BuildersKt.launch(owner.outer, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCacheCoroutine(this, null));
        return Unit.INSTANCE;
    }

    public LaunchSettingTask(SettingActivity$ClearCacheClick ref) {
        super(0);
        owner = ref;
    }
}
