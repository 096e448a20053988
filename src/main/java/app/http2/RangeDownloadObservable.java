/*
 * Downloads a request's body to a file path and reports progress as DownloadProgress items. Each
 * subscription builds a call on a progress-reporting client and records whether the server
 * answered with a Content-Range header. FileParser then writes the body to the path held in
 * parser, and a final item carrying FileParser's result is emitted before completion. Interceptor
 * progress goes through emitProgress, which forwards every update unless a total size is known and
 * ranges are supported; in that case only rising whole percentages pass. The nested
 * CallbackObserver is both the downstream's disposable and the emitter, and disposing it cancels
 * the running call.
 */
package app.http2;

import app.http.FileParser;

import callback.ProgressCallback;

import io.reactivex.disposables.Disposable;

import download.DownloadProgress;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import request.Request2;

import rxhttp.wrapper.utils.LogUtil;

/**
 * call, rangeSupported and lastPercent belong to the instance, not to a subscription. lastPercent
 * is reset at the start of each subscription.
 */
public final class RangeDownloadObservable extends Observable<DownloadProgress<String>> {
    private final Request2 request;
    /**
     * The destination path handed to FileParser.
     */
    private final String parser;
    /**
     * Zero or less disables the percentage filter in emitProgress.
     */
    private final long totalSize;
    private Call call;
    private boolean rangeSupported;
    private int lastPercent;
    RangeDownloadObservable(Request2 request, String parser, long totalSize) {
        this.request = request;
        this.parser = parser;
        this.totalSize = totalSize;
    }

    private void cancelCall(Call call) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    private Response executeCall(Request2 req, ProgressCallback progress) throws Exception {
        // The progress callback is attached as a network interceptor of a client derived per call,
        // and buildCall still applies hooks and request timeouts.
        this.call = OkHttpClients.buildCall(OkHttpClients.withNetworkInterceptor(progress), req);
        return this.call.execute();
    }


    private void emitProgress(CallbackObserver<DownloadProgress<String>> observable, int speedPerSecond, long updatedBytes, long readLength) {
        DownloadProgress downloadProgress = new DownloadProgress(speedPerSecond, updatedBytes, readLength);
        // 检查是否需要过滤进度
        if (totalSize <= 0 || !rangeSupported) {
            // 没有总大小信息或者Range不支持时，直接发送进度
            observable.onNext(downloadProgress);
        } else {
            // 过滤进度，只在百分比增加时发送
            downloadProgress.addCurrentOffset(totalSize);
            downloadProgress.addTotalOffset(totalSize);
            downloadProgress.updateProgress();
            int progress = downloadProgress.getProgress();
            // Only a strictly higher percentage is emitted: with lastPercent 41, an update
            // computing 41 is dropped, while one computing 42 is emitted and stores 42.
            if (progress > lastPercent) {
                lastPercent = progress;
                observable.onNext(downloadProgress);
            }
        }
    }
    @Override
    protected void subscribeActual(Observer<? super DownloadProgress<String>> observer) {

        CallbackObserver<DownloadProgress<String>> downloadObservable = new CallbackObserver<DownloadProgress<String>>(observer) {
            @Override
            public void dispose() {
                // Cancelling the call makes the blocked execute or body read fail, so the download
                // stops. The resulting error reaches onError after disposal and goes to the global
                // handler.
                cancelCall(call);
                super.dispose();
            }
        };

        observer.onSubscribe(downloadObservable);
        lastPercent = 0;
        Response response;
        try {
            response = this.executeCall(request, (speedPerSecond, updatedBytes, readLength) -> this.emitProgress(downloadObservable, speedPerSecond, updatedBytes, readLength));
            // Set once the response headers are back and before FileParser reads the body, so the
            // filter choice follows the current response.
            rangeSupported = response.header("Content-Range") != null;
            String result = new FileParser(parser).parse(response);
            downloadObservable.onNext(new DownloadProgress<>(result));
            downloadObservable.onComplete();
        } catch (Throwable th) {
            LogUtil.log(request.getUrl(), th);
            Exceptions.throwIfFatal(th);
            // onError rather than tryOnError, so an error after disposal is passed to
            // RxJavaPlugins instead of being dropped.
            downloadObservable.onError(th);
        }
    }

    /**
     * Holds the upstream disposable in its AtomicReference; once that reference is the disposed
     * marker, every emission is ignored.
     */
    static class CallbackObserver<T> extends AtomicReference<Disposable> implements ObservableEmitter<T>, Disposable {
        private static final long serialVersionUID = -3434801548987643227L;
        final Observer<? super T> downstream;

        CallbackObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        public boolean tryOnError(Throwable t) {
            if (t == null) {
                // A null error is replaced so the downstream always receives a non-null throwable.
                t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }

            if (!this.isDisposed()) {
                try {
                    this.downstream.onError(t);
                } finally {
                    // Disposing in finally marks the emitter terminated even if the downstream
                    // throws, so nothing more is delivered.
                    this.dispose();
                }

                return true;
            } else {
                return false;
            }
        }

        public void onComplete() {
            if (!this.isDisposed()) {
                try {
                    this.downstream.onComplete();
                } finally {
                    this.dispose();
                }

            }
        }

        public void onError(Throwable t) {
            if (!this.tryOnError(t)) {
                RxJavaPlugins.onError(t);
            }

        }

        public void onNext(T t) {
            if (t == null) {
                // A null item becomes an error that ends the stream instead of being delivered.
                this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            } else if (!this.isDisposed()) {
                this.downstream.onNext(t);
            }

        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }

        public void setDisposable(Disposable d) {
            DisposableHelper.set(this, d);
        }

        public void setCancellable(Cancellable c) {
            setDisposable(new CancellableDisposable(c));
        }

        /**
         * Only the download thread emits, so the emitter is already serial.
         */
        public ObservableEmitter<T> serialize() {
            return this;
        }

        public boolean isDisposed() {
            return DisposableHelper.isDisposed(this.get());
        }

        public String toString() {
            return String.format("%s{%s}", this.getClass().getSimpleName(), super.toString());
        }
    }
}
