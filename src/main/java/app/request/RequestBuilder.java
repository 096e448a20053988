/*
 * Produces the OkHttp Request from whatever state the implementing class holds.
 */
package app.request;

import okhttp3.Request;

/**
 * 构建请求
 */
public interface RequestBuilder {

    Request buildRequest();
}
