/*
 * Configures the phone binding request. On an AccountRequest receiver it turns on the loading
 * indicator and sets the call to BindPhoneApi.bindPhone with the activity's city code plus the
 * captured phone and title. It installs DialPhoneAction as the success handler and DialogDismisser
 * as the completion handler. Both handlers receive this instance, so they reach the activity
 * through outer.outer.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

import app.api.service.BindPhoneApi;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogSetup extends Lambda implements Function1 {
    public final String phone;
    public final String title;
    public final OuterRefHolder outer;

    public DialogSetup(OuterRefHolder r, String i, String s) {
        super(1);
        outer = r;
        phone = i;
        title = s;
    }

    @Override
    public Object invoke(Object entity) {
        AccountRequest builder = (AccountRequest) entity;
        // A null receiver throws before the builder is touched.
        if (builder == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else {
            builder.showLoading = true;

            BindPhoneApi api = ApiClient.create(BindPhoneApi.class);

            ActApplyPersonListActivity activity = outer.outer.activity;

            builder.call = api.bindPhone(
                    ActApplyPersonListActivity.cityCodeOf(activity),
                    phone, title);
        }
        builder.onSuccess = new DialPhoneAction(this);
        builder.onComplete = new DialogDismisser(this);
        return Unit.INSTANCE;
    }
}
