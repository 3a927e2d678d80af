/*
 * Holds one shared UserMessageApi proxy, created when the class initializes.
 */
package app.user.network.api;

import app.api.error.ApiClient;

public final class UserMessageApiHolder {
    public static final UserMessageApi INSTANCE = ApiClient.create(UserMessageApi.class);
}
