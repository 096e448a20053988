package http;

import app.http2.RxHttp;

import request.DeleteRequest;
import request.GetRequest;
import request.PostRequest;
import request.PutRequest;
import request.Request2;

/**
 * The request API of RxHttp under the name HttpRequest; its factories make instances of this type.
 */
public class HttpRequest extends RxHttp {

    protected HttpRequest(Request2 request) {
        super(request);
    }

    public static HttpRequest newGet(String url) {
        return new HttpRequest(GetRequest.create(url));
    }

    public static HttpRequest get(String url) {
        return newGet(url);
    }

    public static HttpRequest newPost(String url) {
        return new HttpRequest(PostRequest.create(url));
    }

    public static HttpRequest newPut(String url) {
        return new HttpRequest(PutRequest.create(url));
    }

    public static HttpRequest newDelete(String url) {
        return new HttpRequest(DeleteRequest.create(url));
    }
}
