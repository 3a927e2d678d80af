/*
 * Zero-argument action that starts ClearCacheCoroutine as a coroutine in the settings screen's
 * scope, handing it this action; launch returns at once, so invoke returns before that coroutine
 * finishes.
 */
package app.setting.coroutine;

import com.dorvinix.user.view.setting.SettingActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;


public final class LaunchSettingTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SettingActivity owner;

    @Override
    public Object invoke() {
        // EmptyCoroutineContext adds nothing, so the coroutine uses the activity scope's own
        // context, and DEFAULT schedules it immediately.
        BuildersKt.launch(owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearCacheCoroutine(this).invoke(continuation));
        return Unit.INSTANCE;
    }

    public LaunchSettingTask(SettingActivity ref) {
        super(0);
        owner = ref;
    }
}
