/*
 * Single factory method that returns the OkHttp RequestBody to send.
 */
package app.request;

import okhttp3.RequestBody;

/**
 * 用于自定义Body
 *
 */
public interface BodyProvider {

    RequestBody body();
}
