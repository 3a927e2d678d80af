/*
 * Holds one ActService instance, created by ApiClient when this class loads.
 */
package app.api;

import app.api.error.ApiClient;

public final class ApiServices {

    public static final ActService actService = ApiClient.create(ActService.class);

}
