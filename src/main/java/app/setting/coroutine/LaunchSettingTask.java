package app.setting.coroutine;

import kotlin.Unit;

import com.dorvinix.user.view.setting.SettingActivity$ClearCacheClick;

/**
 * Each invocation launches a new ClearCacheCoroutine on the click handler's outer object.
 */
public final class LaunchSettingTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SettingActivity$ClearCacheClick owner;

    @Override
    public Object invoke() {
        O00000oo.O0000o0O.O000000o.O00000oO.O000000o.O00000Oo(owner.outer, null, null,
                new ClearCacheCoroutine(this, null), 3, null);
        return Unit.INSTANCE;
    }

    public LaunchSettingTask(SettingActivity$ClearCacheClick ref) {
        super(0);
        owner = ref;
    }
}
