package net;

import android.net.Uri;

import app.config.ApiClient;

/**
 * Where the API is reached: the base url of the current domain.
 */
public final class ApiConfig {

    /** The host of the API's base url, e.g. for the Referer of the wallet pages. */
    public static String domain = Uri.parse(getBaseUrl()).getHost();

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return ApiClient.getBaseUrl();
    }
}
