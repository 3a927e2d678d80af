/*
 * Success callback for the system-info request that saves the returned SysInfoModel in a
 * background coroutine and compares its Android version with the installed app, showing either an
 * up-to-date toast or the update dialog. A null model skips both.
 */
package app.setting.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.util.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import android.content.Context;

import com.dorvinix.baselibrary.room.model.SysInfoModel;

public final class VersionCheckCallback extends kotlin.jvm.internal.Lambda implements Function2 {
    public final RequestConfigurer owner;

    @Override
    public Object invoke(Object raw, Object value) {
        SysInfoModel model = (SysInfoModel) raw;
        String text = (String) value;
        if (model != null) {
            // Saving runs on the IO dispatcher and is not awaited, so the comparison below runs
            // whether or not the save has finished.
            BuildersKt.launch(owner.owner, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SaveSysInfoCoroutine(model).invoke(continuation));
            // Same version name and no newer version code: already up to date
            if (!!kotlin.jvm.internal.Intrinsics.areEqual((Object) model.getAppAndroidVersion(),
                    (Object) AppUtils.getVersionName(owner.owner))
                    && model.getAppAndroidVersionCode() <= AppUtils.getVersionCode(owner.owner)) {
                AppUtils.showToast((Context) owner.owner,
                        (CharSequence) "当前已是最新版本");
            } else {
                // Reached when the version names differ or the server's code is higher: same name
                // with server code 12 against installed 11 prompts, and a different name prompts
                // even if the server code is lower.
                AppUtils.showUpdateDialog(owner.owner, model);
            }
        }
        return Unit.INSTANCE;
    }

    public VersionCheckCallback(RequestConfigurer configurer) {
        super(2);
        owner = configurer;
    }
}
