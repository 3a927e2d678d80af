package app.setting.coroutine;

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
        // A null model shows neither a toast nor the update dialog, and nothing is saved.
        if (model != null) {
            // The fetched system info is saved before the comparison, so it is stored whichever
            // branch follows.
            O00000oo.O0000o0O.O000000o.O00000oO.O000000o.O00000Oo(owner.owner.outer, Dispatchers.getIO(),
                    null, new SaveSysInfoCoroutine(model, null), 2, null);
            // Same version name and no newer version code: already up to date
            if (!!kotlin.jvm.internal.Intrinsics.areEqual((Object) model.getAppAndroidVersion(),
                    (Object) AppUtils.getVersionName(owner.owner.outer))
                    && model.getAppAndroidVersionCode() <= AppUtils.getVersionCode(owner.owner.outer)) {
                // Example: local version 2.1 with code 12 and remote 2.1 with code 12 gives this
                // toast. Remote code 13, or any other name, opens the update dialog.
                AppUtils.showToast((Context) owner.owner.outer,
                        (CharSequence) "当前已是最新版本");
            } else {
                AppUtils.showUpdateDialog(owner.owner.outer, model);
            }
        }
        return Unit.INSTANCE;
    }

    public VersionCheckCallback(RequestConfigurer configurer) {
        super(2);
        owner = configurer;
    }
}
