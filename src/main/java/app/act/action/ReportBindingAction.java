package app.act.action;

import app.api.service.ShareApi;
import app.api.error.ApiClient;
import app.api.error.AccountRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills in an AccountRequest with a share-to-group call for the given key and value. No success or
 * error handler is set here.
 */
public final class ReportBindingAction extends Lambda implements Function1 {
    public final String $key;
    public final String $value;

    @Override
    public Object invoke(Object obj) {
        AccountRequest apiRequest = (AccountRequest) obj;
        if (apiRequest != null) {
            apiRequest.call = ApiClient.create(ShareApi.class).shareToGroup(this.$key, this.$value);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public ReportBindingAction(String str, String str2) {
        super(1);
        this.$key = str;
        this.$value = str2;
    }
}
