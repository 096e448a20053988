package net;

import app.config.ApiClient;

/**
 * Where the API is reached: the base url of the current domain.
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return ApiClient.getBaseUrl();
    }
}
