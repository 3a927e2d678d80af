/*
 * Fills the given request in place rather than building a new one, and returns Unit so it can
 * serve as a one-argument Kotlin configuration function. The fragment is kept so that the success
 * handler can launch its saving coroutine in that fragment's scope. No error handler is attached.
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
 * Sets up an AccountRequest that lists comment tags for objectId, with UploadImagesAction handling the
 * result.
 */
public final class BindDetailAction extends Lambda implements Function1 {
    public final BaseInfoInitFragment fragment;
    public final String objectId;

    @Override
    public Object invoke(Object obj) {
        AccountRequest apiRequest = (AccountRequest) obj;
        if (apiRequest != null) {
            apiRequest.call = ApiClient.create(CommonApi.class).listCommentTags(this.objectId);
            apiRequest.onSuccess = new UploadImagesAction(this);
            return Unit.INSTANCE;
        }
        // A null request throws a NullPointerException from checkNotNullParameter.
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public BindDetailAction(BaseInfoInitFragment baseInfoInitFragment, String str) {
        super(1);
        this.fragment = baseInfoInitFragment;
        this.objectId = str;
    }
}
