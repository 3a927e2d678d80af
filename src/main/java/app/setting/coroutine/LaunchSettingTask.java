package app.setting.coroutine;

import com.dorvinix.user.view.setting.SettingActivity;
import kotlin.Unit;


/**
 * Each invocation launches a new ClearCacheCoroutine on the click handler's outer object.
 */
public final class LaunchSettingTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SettingActivity owner;

    @Override
    public Object invoke() {
        O00000oo.O0000o0O.O000000o.O00000oO.O000000o.O00000Oo(owner, null, null,
                new ClearCacheCoroutine(this, null), 3, null);
        return Unit.INSTANCE;
    }

    public LaunchSettingTask(SettingActivity ref) {
        super(0);
        owner = ref;
    }
}
