/*
 * Fluent front end for building and running one request. Static factories wrap a GET, POST, PUT or
 * DELETE Request2, and chained setters add parameters, headers, files and timeouts, each returning
 * the same RxHttp. The as... methods pick a ResponseParser and complete the URL through
 * prepareRequest. They return an Observable from OkHttpClients that runs the request when
 * subscribed, on the IO scheduler unless setMainThread or clearScheduler changed it. Static
 * methods forward global settings to RxHttpConfig and OkHttpClients.
 */
package app.http2;

import app.http.FileParser;
import app.http.ListParser;
import app.http.ObjectParser;
import app.http.RawParser;
import app.http.ResponseParser;

import download.DownloadProgress;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Map;

import mainthread.MainSchedulers;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import request.DeleteRequest;
import request.GetRequest;
import request.PostRequest;
import request.PutRequest;
import request.Request2;

import app.rx.IoScheduler;

public class RxHttp {


    /**
     * Read when an as... method is called, so scheduler changes made afterwards do not affect
     * observables already returned.
     */
    private Scheduler scheduler = IoScheduler.get();
    private Request2 request;

    protected RxHttp(Request2 request) {
        this.request = request;

    }
    /**
     * A path starting with "http" is returned as is; otherwise exactly one slash joins base and
     * path. For example, path "/a" with base "x/" gives "x/a", and path "a" with base "x" gives
     * "x/a".
     */
    private static String joinUrl(String path, String base) {
        if (path.startsWith("http")) {
            return path;
        }
        if (path.startsWith("/")) {
            return base.endsWith("/") ? base + path.substring(1) : base + path;
        } else {
            return base.endsWith("/") ? base + path : base + "/" + path;
        }
    }

    public static void addIncludeRules(String... rules) {
        if (rules != null) for (String rule : rules) RxHttpConfig.addInclude(rule);
    }

    public static void addExcludeRules(String... rules) {
        if (rules != null) for (String rule : rules) RxHttpConfig.addExclude(rule);
    }


    public Request2 prepareRequest(Request2 r) {
        String token = RxHttpConfig.getToken();
        // The string from the token provider is used as the base that a relative raw URL is joined
        // onto.
        String final_ = joinUrl(r.getRawUrl(), token);
        r.setUrl(final_);
        return r;
    }

    public <T> Observable<T> execute(ResponseParser<T> converter) {
        Observable<T> observable = OkHttpClients.createObservable(prepareRequest(request), converter);
        // subscribeOn moves the blocking execute of each subscription onto the scheduler.
        if (scheduler != null) observable = observable.subscribeOn(scheduler);
        return observable;
    }

    public static void setLogger(RxHttpConfig.LogListener logger) {
        RxHttpConfig.setLogger(logger);
    }

    public static RxHttp of(Request2 request) {
        return new RxHttp(request);
    }

    public static RxHttp newGet(String url) {
        return of(GetRequest.create(url));
    }

    public static RxHttp newPost(String url) {
        return of(PostRequest.create(url));
    }

    public static RxHttp newPut(String url) {
        return of(PutRequest.create(url));
    }

    public static RxHttp newDelete(String url) {
        return of(DeleteRequest.create(url));
    }
    public static void setDebug(boolean debug) {
        OkHttpClients.setDebug(debug);
    }
    public static void setTokenProvider(RxHttpConfig.TokenProvider tp) {
        RxHttpConfig.setTokenProvider(tp);
    }
    public RxHttp setTag(String tag) {
        request.setTag(tag);
        return this;
    }


    public RxHttp setConnectTimeout(long timeout) {
        request.setConnectTimeout(timeout);
        return this;
    }
    public RxHttp setReadTimeout(long timeout) {
        request.setReadTimeout(timeout);
        return this;
    }
    public RxHttp setMainThread() {
        this.scheduler = MainSchedulers.mainThread();
        return this;
    }

    /** Runs the request on the subscribing thread (no IO scheduler). */
    public RxHttp clearScheduler() {
        this.scheduler = null;
        return this;
    }

    public RxHttp addParam(String key, Object value) {
        request.add(key , value);
        return this;
    }

    public RxHttp addParamIf(String key, Object value ,boolean isAdd) {
        // The parameter is added only when isAdd is true; otherwise the request is left as it is.
        if (isAdd)
        request.add(key , value);
        return this;
    }
    public RxHttp addParams(Map<? extends String, ?> params) {
        request.addAll(params);
        return this;
    }
    public RxHttp addFile(String key, File file) {
        request.addFile(key,file);
        return this;
    }
    public RxHttp addHeader(String key, String value) {
        request.addHeader(key,value);
        return this;
    }
    public RxHttp addQuery(String key, String value) {
        request.addQuery(key,value);
        return this;
    }
    public <T> Observable<String> asParser(String savePath) {
        // FileParser writes the body to savePath, and the observable emits FileParser's String
        // result.
        ResponseParser<String> parser = new FileParser(savePath);
        return execute(parser);
    }
    /** Downloads to this path; emits progress, the last item carrying the path. */
    public Observable<DownloadProgress<String>> asDownloadDefault(String destPath) {
        // An offSize of 0 reaches RangeDownloadObservable as totalSize, which turns off its
        // percentage filter, so every progress update is emitted.
        return this.asDownload(destPath, 0);
    }
    public Observable<DownloadProgress<String>> asDownload(String destPath, long offSize) {
        // The URL is completed and the scheduler read now; the download itself starts on
        // subscription.
        Request2 request = prepareRequest(this.request);
        return OkHttpClients.rangeObservable(request, destPath, offSize, scheduler);
    }
    /** The whole body as T, no envelope. */
    public <T> Observable<T> asClass(Class<T> clazz) {
        return execute(RawParser.of(clazz));
    }
    public <T> Observable<T> asObject(Class<T> type) {
        // Same parser as asClass, built with the constructor instead of RawParser.of.
        return execute(new RawParser<T>(type));
    }
    public <T> Observable<T> asArray(Class<T> type) {
        // Uses ObjectParser, which asResponse also relies on.
        return execute(new ObjectParser<T>(type));
    }
    public <T> Observable<List<T>> asList(Class<T> type) {
        return execute(new ListParser<T>(type));
    }
    public Observable<String> asString() {
        return asClass(String.class);
    }
    public RxHttp setWriteTimeout(long timeout) {
        request.setWriteTimeout(timeout);
        return this;
    }


    public static RxHttp newPostForm(String url) {
        // Same as newPost; the request is the one PostRequest.create builds.
        return newPost(url);
    }

    public static RxHttp newPostJson(String url) {
        return of(PostRequest.createJson(url));
    }

    public static RxHttp newPutJson(String url) {
        return of(PutRequest.createJson(url));
    }

    // ---- the generated RxHttp's members, under their real names ----

    public Request2 getRequest() {
        return request;
    }

    public RxHttp add(String key, Object value) {
        return addParam(key, value);
    }

    public RxHttp addIf(String key, Object value, boolean isAdd) {
        return addParamIf(key, value, isAdd);
    }

    public RxHttp addAll(Map<? extends String, ?> params) {
        return addParams(params);
    }

    /**
     * A JSON object text: on a JSON request it becomes the body as it is; otherwise its fields are
     * added as parameters.
     */
    public RxHttp addAll(String jsonObject) {
        // On a JSON PostRequest the text replaces the body; on any other request Gson reads it
        // into a Map and each entry goes through addParams. For example, {"a":1} on a form request
        // adds parameter a, and because Gson reads numbers as Double its value is 1.0.
        if (request instanceof PostRequest && ((PostRequest) request).isJson()) {
            ((PostRequest) request).setJsonBody(jsonObject);
        } else {
            Map<String, Object> map = new Gson().fromJson(jsonObject, Map.class);
            addParams(map);
        }
        return this;
    }

    /** Sends this text as a JSON body. */
    public RxHttp setJsonBody(String json) {
        // On requests other than PostRequest the text is ignored and the builder is returned
        // unchanged.
        if (request instanceof PostRequest) {
            ((PostRequest) request).setJsonBody(json);
        }
        return this;
    }

    public RxHttp setHeader(String key, String value) {
        request.setHeader(key, value);
        return this;
    }

    /** Envelope {code,msg,data}; emits data as T, fails unless code is 200. */
    public <T> Observable<T> asResponse(Class<T> type) {
        // hide keeps callers from seeing or casting to the underlying observable's type.
        return asArray(type).hide();
    }

    /** Envelope {code,msg,data}; emits data as List<T>. */
    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        // Uses ListParser through asList and hides it the same way.
        return asList(type).hide();
    }

}
