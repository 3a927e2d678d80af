/*
 * Error callback for the certification request. It shows the ApiException's message as a toast on
 * MineInfoActivity, which it reaches through the builder and its validator.
 */
package app.user.follow.action;

import app.api.error.ApiException;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAuthErrorToast extends Lambda implements Function1 {
    public final RealNameAuthRequestBuilder owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        // A null exception throws through Kotlin's parameter check instead of showing a toast.
        if (apiException != null) {
            AppUtils.showToast(this.owner.owner.activity, apiException.message);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ShowAuthErrorToast(RealNameAuthRequestBuilder realNameAuthRequestBuilder) {
        super(1);
        this.owner = realNameAuthRequestBuilder;
    }
}
