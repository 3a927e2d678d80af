/*
 * Configures a collect request in place: the call, a loading indicator, a success handler and an
 * error handler. Both handlers keep a reference to this object and read its fields, so the model,
 * the owner and the two weak view references are state shared by the whole request.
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
 * Sets up an AccountRequest that adds this item to the user's collection, using the current user id
 * and the model's object id.
 */
public final class CollectRequestAction extends Lambda implements Function1 {
    /**
     * CollectSuccessAction casts this to Fragment to show its toast, so it must be a Fragment at
     * run time.
     */
    public final HomeRecommendListenerImpl owner;
    public final ActHomeRecommendModel model;
    /**
     * The text view and the loading button are held weakly; the handlers skip them once they have
     * been cleared.
     */
    public final WeakReference viewRef;
    public final WeakReference buttonRef;

    @Override
    public Object invoke(Object obj) {
        AccountRequest apiRequest = (AccountRequest) obj;
        if (apiRequest != null) {
            apiRequest.call = ApiClient.create(ActService.class).addCollection(AppUtils.getUserId(), this.model.getObjId());
            apiRequest.showLoading = true;
            apiRequest.onSuccess = new CollectSuccessAction(this);
            apiRequest.onError(new ResetCollectButtonAction(this));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public CollectRequestAction(HomeRecommendListenerImpl homeRecommendListenerImpl, ActHomeRecommendModel actHomeRecommendModel, WeakReference weakReference, WeakReference weakReference2) {
        super(1);
        this.owner = homeRecommendListenerImpl;
        this.model = actHomeRecommendModel;
        this.viewRef = weakReference;
        this.buttonRef = weakReference2;
    }
}
