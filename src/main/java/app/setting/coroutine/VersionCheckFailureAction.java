/*
 * Error callback for the version-check request that throws on a null ApiException and otherwise
 * shows a toast asking the user to retry, reaching the activity through RequestConfigurer's owner
 * field.
 */
package app.setting.coroutine;

import app.util.AppUtils;

import kotlin.Unit;

import android.content.Context;

public final class VersionCheckFailureAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RequestConfigurer owner;

    @Override
    public Object invoke(Object it) {
        if ((app.api.error.ApiException) it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        AppUtils.showToast((Context) owner.owner,
                (CharSequence) "检查版本失败，请重试");
        return Unit.INSTANCE;
    }

    public VersionCheckFailureAction(RequestConfigurer configurer) {
        super(1);
        owner = configurer;
    }
}
