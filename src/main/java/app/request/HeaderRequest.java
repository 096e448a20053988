/*
 * The add and put header methods both return an HttpRequest; getHeaders exposes OkHttp Headers.
 */
package app.request;

import http.HttpRequest;

import okhttp3.Headers;

public interface HeaderRequest {

    HttpRequest addHeader(String name, String value);

    HttpRequest putHeader(String name, String value);

    Headers getHeaders();
}
