/*
 * Configures a request builder for sharing to a group: invoked with an AccountRequest receiver, it
 * sets the builder's call to the ShareApi shareToGroup call made from the two captured strings.
 */
package act.detail.callbacks;

import app.api.service.ShareApi;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiRequestBuilder extends Lambda implements Function1 {
    public final String name;
    public final String value;

    public ApiRequestBuilder(String n, String phone) {
        super(1);
        this.name = n;
        this.value = phone;
    }

    @Override
    public Object invoke(Object entity) {
        AccountRequest builder = (AccountRequest) entity;
        // A null receiver makes the method throw before any API proxy or call is created.
        if (builder == null) {
            Intrinsics.throwParameterIsNullException("$receiver");
            throw null;
        }

        ShareApi api = ApiClient.create(ShareApi.class);

        builder.call = api.shareToGroup(name, value);
        return Unit.INSTANCE;
    }
}
