/*
 * Holds one shared SmsCodeApi proxy, created when the class initializes.
 */
package app.user.network.api;

import app.api.error.ApiClient;

public final class SmsCodeApiHolder {
    public static final SmsCodeApi INSTANCE = ApiClient.create(SmsCodeApi.class);
}
