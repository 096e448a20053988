package yf;

import app.http2.RxHttp;

import request.GetRequest;
import request.PostRequest;
import request.PutRequest;
import request.Request2;

/**
 * The generated request class under its obfuscated name: the same request API as RxHttp, whose
 * factories (t = GET, u = POST form, v = POST JSON, w = PUT) make instances of this type.
 */
public class g_2 extends RxHttp {

    protected g_2(Request2 request) {
        super(request);
    }

    public static g_2 t(String url) {
        return new g_2(GetRequest.create(url));
    }

    public static g_2 u(String url) {
        return new g_2(PostRequest.create(url));
    }

    public static g_2 v(String url) {
        return new g_2(PostRequest.createJson(url));
    }

    public static g_2 w(String url) {
        return new g_2(PutRequest.create(url));
    }

    public g_2 a(String key, Object value) {
        super.add(key, value);
        return this;
    }

    /** addIf under its obfuscated name: the parameter is added only when isAdd is true. */
    public g_2 b(String key, Object value, boolean isAdd) {
        addIf(key, value, isAdd);
        return this;
    }
}
