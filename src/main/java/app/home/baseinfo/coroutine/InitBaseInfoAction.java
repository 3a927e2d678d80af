/*
 * Writes the initial-data call and its success handler into the request it receives, and leaves
 * error handling unset. The fragment field exists so that SaveBasicInfoAction can launch its
 * background save in that fragment's coroutine scope.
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
 * Sets up an AccountRequest that fetches initial data and saves it through SaveBasicInfoAction. A null
 * request ends in a throw.
 */
public final class InitBaseInfoAction extends Lambda implements Function1 {
    public final BaseInfoInitFragment fragment;

    @Override
    public Object invoke(Object obj) {
        AccountRequest apiRequest = (AccountRequest) obj;
        if (apiRequest != null) {
            apiRequest.call = ApiClient.create(CommonApi.class).getInitialData();
            // SaveBasicInfoAction saves only a non-null response model; a null model is dropped
            // without any action.
            apiRequest.onSuccess = new SaveBasicInfoAction(this);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public InitBaseInfoAction(BaseInfoInitFragment baseInfoInitFragment) {
        super(1);
        this.fragment = baseInfoInitFragment;
    }
}
