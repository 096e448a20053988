/*
 * Runs one HTTP request for each subscription and emits the parsed value once, or an error.
 * subscribeActual first hands the observer a CallableObserver. It then executes the request on the
 * subscribing thread through OkHttpClients.newCall and the given ResponseParser. Disposing that
 * observer cancels the OkHttp call held in the shared call field. call() runs the same request
 * directly and returns the value.
 */
package app.http2;

import app.http.ResponseParser;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.functions.ObjectHelper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import okhttp3.Call;
import okhttp3.Response;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import io.reactivex.Observer;

import request.Request2;

import rxhttp.wrapper.utils.LogUtil;

public final class CallableObservable<T> extends Observable<T> implements Callable<T> {
    private final Request2 request;
    private final ResponseParser<T> converter;
    /**
     * Set by each executeRequest; the latest call is the one that dispose cancels.
     */
    private Call call;

    CallableObservable(Request2 request, ResponseParser<T> converter) {
        this.request = request;
        this.converter = converter;
    }

    private void cancelCall(Call call) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    private T executeRequest(Request2 request) throws Exception {
        this.call = OkHttpClients.newCall(request);
        Response response = this.call.execute();
        if (!response.isSuccessful()) {
            // peekBody copies the body without consuming it, so the parser below still reads the
            // full response after the URL and body text are logged.
            LogUtil.c(request.getUrl() + "," + new String(response.peekBody(Long.MAX_VALUE).bytes(), StandardCharsets.UTF_8));
        }
        return converter.parse(response);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        CallableObserver deferredScalarDisposable = new CallableObserver(observer);
        observer.onSubscribe(deferredScalarDisposable);
        // If the observer disposed inside onSubscribe, no request is sent.
        if (deferredScalarDisposable.isDisposed()) {
            return;
        }
        T value;
        try {
            value = ObjectHelper.requireNonNull(this.executeRequest(request), "Callable returned null");
        } catch (Throwable throwable) {
            LogUtil.log(request.getUrl(), throwable);
            Exceptions.throwIfFatal(throwable);
            // A failure after disposal has no observer to receive it, so it goes to the global
            // RxJava error handler.
            if (!deferredScalarDisposable.isDisposed()) {
                observer.onError(throwable);
            } else {
                RxJavaPlugins.onError(throwable);
            }

            return;
        }
        deferredScalarDisposable.complete(value);
    }

    @Override
    public T call() throws Exception {
        T result = this.executeRequest(request);
        return ObjectHelper.requireNonNull(result, "The callable returned a null value");
    }

    class CallableObserver extends DeferredScalarDisposable<T> {

         CallableObserver(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        public void dispose() {
            cancelCall(call);
            super.dispose();
        }
    }
}
