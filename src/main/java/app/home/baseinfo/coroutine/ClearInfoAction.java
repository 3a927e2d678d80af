/*
 * Acts as a one-argument configuration function: it writes the system-info call and its success
 * handler into the request it receives and returns Unit. The fragment is stored because
 * SaveSysInfoAction launches its save coroutine in that fragment's scope.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.act.view.home.BaseInfoInitFragment;

import app.api.service.CommonApi;
import app.api.error.ApiClient;
import app.api.error.AccountRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up an AccountRequest that fetches system info and stores it through SaveSysInfoAction. Only
 * success is handled.
 */
public final class ClearInfoAction extends Lambda implements Function1 {
    public final BaseInfoInitFragment fragment;

    @Override
    public Object invoke(Object obj) {
        AccountRequest apiRequest = (AccountRequest) obj;
        if (apiRequest != null) {
            apiRequest.call = ApiClient.create(CommonApi.class).getSystemInfo();
            apiRequest.onSuccess = new SaveSysInfoAction(this);
            return Unit.INSTANCE;
        }
        // A null request ends in a NullPointerException from checkNotNullParameter.
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public ClearInfoAction(BaseInfoInitFragment baseInfoInitFragment) {
        super(1);
        this.fragment = baseInfoInitFragment;
    }
}
