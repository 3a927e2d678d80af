/*
 * Holds one shared UserProfileApi proxy, created when the class initializes.
 */
package app.user.network.api;

import app.api.error.ApiClient;

public final class UserProfileApiHolder {
    public static final UserProfileApi INSTANCE = ApiClient.create(UserProfileApi.class);
}
