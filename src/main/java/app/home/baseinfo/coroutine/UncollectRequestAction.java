/*
 * Fills a remove-collection request in place: it turns on the loading indicator, attaches
 * UncollectTextAction for success and ResetButtonAction for errors. Both handlers read the model
 * and the weak references stored here, so these fields are the state the request's callbacks
 * share.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.act.model.ActHomeRecommendModel;

import java.lang.ref.WeakReference;

import app.api.ActService;
import app.api.error.ApiClient;
import app.api.error.AccountRequest;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up an AccountRequest that removes this item from the user's collection. The views are held
 * weakly so a pending request does not keep them alive.
 */
public final class UncollectRequestAction extends Lambda implements Function1 {
    public final ActHomeRecommendModel model;
    public final WeakReference viewRef;
    /**
     * May be cleared before the response arrives, and each handler null-checks it.
     */
    public final WeakReference buttonRef;

    @Override
    public Object invoke(Object obj) {
        AccountRequest apiRequest = (AccountRequest) obj;
        if (apiRequest != null) {
            // The user id is read when the request is configured, not when this action is built.
            apiRequest.call = ApiClient.create(ActService.class).removeCollection(AppUtils.getUserId(), this.model.getObjId());
            apiRequest.showLoading = true;
            apiRequest.onSuccess = new UncollectTextAction(this);
            apiRequest.onError(new ResetButtonAction(this));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public UncollectRequestAction(ActHomeRecommendModel actHomeRecommendModel, WeakReference weakReference, WeakReference weakReference2) {
        super(1);
        this.model = actHomeRecommendModel;
        this.viewRef = weakReference;
        this.buttonRef = weakReference2;
    }
}
