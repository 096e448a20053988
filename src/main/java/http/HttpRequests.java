package http;

import app.http2.RxHttp;

import request.DeleteRequest;
import request.GetRequest;
import request.PostRequest;
import request.PutRequest;
import request.Request2;

/**
 * The request API of RxHttp under the name HttpRequests; its factories make instances of this
 * type. newPost sends JSON, newPostForm a form.
 */
public class HttpRequests extends RxHttp {

    protected HttpRequests(Request2 request) {
        super(request);
    }

    public static HttpRequests newGet(String url) {
        return new HttpRequests(GetRequest.create(url));
    }

    public static HttpRequests newPost(String url) {
        return new HttpRequests(PostRequest.createJson(url));
    }

    public static HttpRequests newPostForm(String url) {
        return new HttpRequests(PostRequest.create(url));
    }

    public static HttpRequests newPut(String url) {
        return new HttpRequests(PutRequest.create(url));
    }

    public static HttpRequests newDelete(String url) {
        return new HttpRequests(DeleteRequest.create(url));
    }
}
