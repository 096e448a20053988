/*
 * Builds and caches the OkHttp clients and turns Request2 objects into calls. A default client is
 * created lazily with 30/40/40 second timeouts, the configured DNS and interceptor, and a
 * DefaultInterceptor. A second client derived from it speaks only HTTP/1.1 and has longer
 * timeouts. newCall picks one of the two clients; buildCall then runs the request hook, prepares
 * progress requests and, when a request has its own timeouts, derives a one-off client. It also
 * creates the observables RxHttp returns for normal requests and ranged downloads.
 */
package app.http2;

import app.http.ResponseParser;

import callback.ProgressCallback;

import download.DownloadProgress;

import interceptors.DefaultInterceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import network.ProgressInterceptor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import request.PostRequest;
import request.ProgressRequest;
import request.Request2;

import rxhttp.wrapper.utils.LogUtil;

import ssl.DefaultTrustManager;
import ssl.SslFactory;

public final class OkHttpClients {
    private static OkHttpClient defaultClient;
    private static OkHttpClient http1Client;

    public static void setDebug(boolean debug) {
        LogUtil.setDebug(debug);
    }

    public static <T> Observable<T> createObservable(Request2 request, ResponseParser<T> parser) {
        return new CallableObservable<>(request, parser);
    }

    static OkHttpClient withNetworkInterceptor(ProgressCallback progress) {
        // Derives a client from the default one, sharing its connection pool and settings, with a
        // network interceptor that reports transfer progress to the callback.
        return getDefaultClient().newBuilder().addNetworkInterceptor(new ProgressInterceptor(progress)).build();
    }

    public static Observable<DownloadProgress<String>> rangeObservable(Request2 request, String destPath, long totalSize, Scheduler scheduler) {
        Observable<DownloadProgress<String>> observable = new RangeDownloadObservable(request, destPath, totalSize);
        // A null scheduler leaves the download on the subscribing thread.
        return scheduler != null ? observable.subscribeOn(scheduler) : observable;
    }

    private static OkHttpClient createDefaultClient() {
        DefaultTrustManager x509TrustManager = new DefaultTrustManager();
        SSLSocketFactory sslSocketFactory = SslFactory.createSocketFactory();
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS).readTimeout(40L, TimeUnit.SECONDS)
                .writeTimeout(40L, TimeUnit.SECONDS).sslSocketFactory(sslSocketFactory, x509TrustManager).hostnameVerifier((p, sslSession) -> verifyHostname(p, sslSession));

        if (RxHttpConfig.getDns() != null) {
            okClientBuilder.dns(RxHttpConfig.getDns());
        }
        if (RxHttpConfig.getInterceptor() != null) {
            // The configured interceptor is added before DefaultInterceptor, so it runs first on
            // the way out.
            okClientBuilder.addInterceptor(RxHttpConfig.getInterceptor());
        }
        okClientBuilder.addInterceptor(new DefaultInterceptor());
        return okClientBuilder.build();
    }

    private static OkHttpClient buildHttp1Client(OkHttpClient client) {
        OkHttpClient.Builder builder = null;
        if (client != null) {
            builder = client.newBuilder();
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        } else {
            // With no client given, the cached default client is the base, so it has to exist
            // already.
            builder = defaultClient.newBuilder();
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        }
        return
                builder
                        .connectTimeout(40L, TimeUnit.SECONDS)
                        .readTimeout(70L, TimeUnit.SECONDS)
                        .writeTimeout(80L, TimeUnit.SECONDS).build();
    }

    public static OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = createDefaultClient();
        }
        // Each call also makes sure the HTTP/1.1 client is built from the current default client.
        http1Client = getHttp1Client();
        return defaultClient;
    }

    public static OkHttpClient getHttp1Client() {
        if (http1Client == null) {
            if (defaultClient == null) {
                defaultClient = createDefaultClient();
            }
            http1Client = buildHttp1Client(defaultClient);
        }
        return http1Client;
    }

    static Call newCall(Request2 request2) throws IOException {
        // Only a PostRequest marked http1Only goes to the HTTP/1.1 client; every other request
        // uses the default client.
        if (request2 != null && request2 instanceof PostRequest && ((PostRequest) request2).isHttp1Only()) {
            return buildCall(getHttp1Client(), request2);
        }
        return buildCall(getDefaultClient(), request2);
    }

    static Call buildCall(OkHttpClient okClient, Request2 request2) throws IOException {
        // The hook may replace the request, so everything below reads the hooked one.
        Request2 hookedRequest = RequestHooks.beforeRequest(request2);
        if (hookedRequest instanceof ProgressRequest) {
            ((ProgressRequest) hookedRequest).prepare();
        }
        Request request = hookedRequest.buildRequest();
        LogUtil.log(hookedRequest);
        long connectTimeoutMillis = hookedRequest.getConnectTimeout();
        long readTimeoutMillis = hookedRequest.getReadTimeout();
        long writeTimeoutMillis = hookedRequest.getWriteTimeout();

        // A timeout of zero or less keeps the client's own value. For example, connectTimeout 5000
        // with read and write at 0 gives a derived client whose connect timeout is 5 seconds and
        // whose other timeouts stay as on okClient. With all three at 0, the shared client is used
        // unchanged.
        boolean isNewClient = connectTimeoutMillis > 0 || readTimeoutMillis > 0 || writeTimeoutMillis > 0;
        if (isNewClient) {
            OkHttpClient.Builder newBuilder = okClient.newBuilder();
            if (connectTimeoutMillis > 0) {
                newBuilder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (readTimeoutMillis > 0) {
                newBuilder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (writeTimeoutMillis > 0) {
                newBuilder.writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            okClient = newBuilder.build();
        }
        return okClient.newCall(request);
    }

    private static boolean verifyHostname(String hostname, SSLSession sslSession) {
        // Checks the certificate's host name with the platform's default HttpsURLConnection
        // verifier.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
