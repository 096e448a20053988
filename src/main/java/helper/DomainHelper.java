package helper;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.domain3.DomainConfig;
import app.net.RequestError;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The plain HTTP calls of the domain service: pinging a candidate host, fetching and reporting
 * domain lists, and downloading a packaged list. It has its own short-timeout client, apart from
 * the app's API client, because it runs before any host is known to work.
 */
public class DomainHelper {

    /** Path, under a working domain, of the domain list request (answered with BaseResult<List<DomainBean>>). */
    public static final String domainApi = "domain/list";

    /** Path, under the report host, where failing domains are reported. */
    public static final String reportApi = "domain/report";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * The host as a base url: https when it names no scheme, always ending in "/".
     */
    public static String formatHost(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return "";
        }
        String url = domain.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String formatUrl(String domainUrl) {
        return formatHost(domainUrl);
    }

    private static HttpUrl withQuery(String url, Map<String, String> first, Map<String, String> second) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (first != null) {
            for (Map.Entry<String, String> entry : first.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        if (second != null) {
            for (Map.Entry<String, String> entry : second.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * A blocking GET of the ping url with the parameters as query; true when the host answers
     * 2xx. The token, when given, goes in the "token" header.
     */
    public static boolean ping(Context context, String url, String token, Map<String, String> params, Map<String, String> extParams) {
        return answers(withQuery(url, params, extParams), null, token);
    }

    /**
     * As ping, with the given request headers and query parameters.
     */
    public static boolean pingUrl(Context context, String url, String token, Map<String, String> headers, Map<String, String> params) {
        return answers(withQuery(url, params, null), headers, token);
    }

    private static boolean answers(HttpUrl httpUrl, Map<String, String> headers, String token) {
        if (httpUrl == null) {
            return false;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).get();
        addHeaders(builder, headers);
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    private static void enqueue(Request request, Consumer consumer) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (consumer != null) {
                    consumer.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body() != null ? r.body().string() : "";
                    if (consumer == null) {
                        return;
                    }
                    if (r.isSuccessful()) {
                        consumer.onSuccess(body);
                    } else {
                        consumer.onError(new IOException("HTTP " + r.code()));
                    }
                } catch (IOException e) {
                    if (consumer != null) {
                        consumer.onError(e);
                    }
                }
            }
        });
    }

    /**
     * An asynchronous form POST of both parameter maps; the body or the failure goes to the
     * consumer on OkHttp's thread.
     */
    public static void httpPost(String url, Map<String, String> commonParams, Map<String, String> params, Consumer consumer) {
        FormBody.Builder form = new FormBody.Builder();
        if (commonParams != null) {
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            if (consumer != null) {
                consumer.onError(e);
            }
            return;
        }
        enqueue(request, consumer);
    }

    /**
     * An asynchronous GET of the domain list: the config's headers, the token in the "token"
     * header, both parameter maps as query.
     */
    public static void requestWithToken(DomainConfig config, Context context, String url, String token,
                                        Map<String, String> commonParams, Map<String, String> extParams, Consumer consumer) {
        HttpUrl httpUrl = withQuery(url, commonParams, extParams);
        if (httpUrl == null) {
            if (consumer != null) {
                consumer.onError(new IllegalArgumentException("bad url: " + url));
            }
            return;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).get();
        if (config != null) {
            addHeaders(builder, config.getHeaders());
        }
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        enqueue(builder.build(), consumer);
    }

    /**
     * A blocking GET. The result always comes back as a RequestError: its message is the response
     * body on success and "" on failure (with the exception set).
     */
    public static RequestError httpGet(String url, Map<String, String> params, Map<String, String> headers) {
        RequestError result = new RequestError();
        HttpUrl httpUrl = withQuery(url, params, null);
        if (httpUrl == null) {
            result.setErrorMessage("");
            return result;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).get();
        addHeaders(builder, headers);
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            result.setErrorMessage(response.isSuccessful() ? body : "");
        } catch (IOException e) {
            result.setException(e);
            result.setErrorMessage("");
        }
        return result;
    }

    /**
     * A blocking download into dir, named after the url's last segment; null on failure.
     */
    public static File downloadFile(String url, File dir) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        String name = httpUrl.pathSegments().isEmpty() ? "download" : httpUrl.pathSegments().get(httpUrl.pathSegments().size() - 1);
        File target = new File(dir, TextUtils.isEmpty(name) ? "download" : name);
        Request request = new Request.Builder().url(httpUrl).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            dir.mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return target;
        } catch (IOException e) {
            return null;
        }
    }
}
