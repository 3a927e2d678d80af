package app.home.baseinfo.coroutine;

import com.dorvinix.act.view.home.BaseInfoInitFragment;

import app.api.service.CommonApi;
import app.net.ApiProvider;
import app.net.ApiRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up an ApiRequest that fetches the city list. The result goes to SaveImageListAction, which
 * saves it through CityListSaver.
 */
public final class LoadBaseInfoAction extends Lambda implements Function1 {
    public final BaseInfoInitFragment fragment;

    @Override
    public Object invoke(Object obj) {
        ApiRequest apiRequest = (ApiRequest) obj;
        if (apiRequest != null) {
            apiRequest.call = ApiProvider.INSTANCE.create(CommonApi.class).listCities();
            // Only success is handled; no error handler is set.
            apiRequest.onSuccess = new SaveImageListAction(this);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public LoadBaseInfoAction(BaseInfoInitFragment baseInfoInitFragment) {
        super(1);
        this.fragment = baseInfoInitFragment;
    }
}
