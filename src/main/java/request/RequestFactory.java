package request;

import http.HttpRequests;

/**
 * Factory methods for requests, made by HttpRequests.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    public static HttpRequests newGet(String url) {
        return HttpRequests.newGet(url);
    }

    public static HttpRequests newPut(String url) {
        return HttpRequests.newPut(url);
    }
}
