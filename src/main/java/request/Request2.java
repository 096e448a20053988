package request;

import android.text.TextUtils;

import app.http2.RxHttpConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request being built: url, parameters, query, headers, files and per-call timeouts. The
 * subclasses decide where the parameters go (query string or body). buildRequest() runs the url
 * signer hook set in RxHttpConfig on the final url.
 */
public abstract class Request2 {

    private final String method;
    private String rawUrl;
    private String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, Object> queries = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final List<FilePart> files = new ArrayList<>();
    private Object tag;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private boolean hookEnabled = true;

    protected Request2(String url, String method) {
        this.rawUrl = url;
        this.url = url;
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    /** The url as it was given, before the base url was joined on. */
    public String getRawUrl() {
        return rawUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Request2 add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Request2 addAll(Map<? extends String, ?> map) {
        if (map != null) {
            for (Map.Entry<? extends String, ?> entry : map.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Request2 addFile(String key, File file) {
        files.add(new FilePart(key, file));
        return this;
    }

    public List<FilePart> getFiles() {
        return files;
    }

    public Request2 addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public Request2 setHeader(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public Headers getHeaders() {
        return headers.build();
    }

    public Request2 addQuery(String key, Object value) {
        queries.put(key, value);
        return this;
    }

    public Request2 setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public void setConnectTimeout(long millis) {
        this.connectTimeout = millis;
    }

    public void setReadTimeout(long millis) {
        this.readTimeout = millis;
    }

    public void setWriteTimeout(long millis) {
        this.writeTimeout = millis;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public boolean isHookEnabled() {
        return hookEnabled;
    }

    public void setHookEnabled(boolean hookEnabled) {
        this.hookEnabled = hookEnabled;
    }

    /** Parameters that go into the query string: the explicit queries, plus the params for GET. */
    protected Map<String, Object> queryParams() {
        return queries;
    }

    /** The body for methods that carry one; null for GET. */
    protected abstract RequestBody buildBody();

    /** Text of the body handed to the url signer; null when there is none. */
    protected String bodyText() {
        return null;
    }

    /** The final url with its query string, signed by RxHttpConfig's hook unless excluded. */
    public String buildUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        Map<String, String> signParams = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : queryParams().entrySet()) {
            if (entry.getValue() == null) continue;
            String value = String.valueOf(entry.getValue());
            builder.addQueryParameter(entry.getKey(), value);
            signParams.put(entry.getKey(), value);
        }
        String finalUrl = builder.build().toString();
        if (RxHttpConfig.getHook() != null && RxHttpConfig.isNotExcluded(finalUrl)) {
            String signed = RxHttpConfig.getHook().a(finalUrl, signParams, bodyText());
            if (!TextUtils.isEmpty(signed)) {
                finalUrl = signed;
            }
        }
        return finalUrl;
    }

    public Request buildRequest() {
        return new Request.Builder()
                .url(buildUrl())
                .headers(getHeaders())
                .method(method, buildBody())
                .tag(Object.class, tag)
                .build();
    }

    /** Method, url, the API name from RxHttpConfig's map (when there is one) and the parameters. */
    @Override
    public String toString() {
        String name = RxHttpConfig.getExtraParams() != null ? RxHttpConfig.getExtraParams().get(rawUrl) : null;
        return method + " " + url + (name != null ? " (" + name + ")" : "") + " params=" + params;
    }

    /** A file to upload under a form key. */
    public static final class FilePart {
        public final String key;
        public final File file;

        FilePart(String key, File file) {
            this.key = key;
            this.file = file;
        }
    }
}
