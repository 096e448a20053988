/*
 * An OkHttp interceptor that may move an API request to a domain chosen by DomainManager2 and send
 * it. On a slow or failing response it reports the host and retries up to twice on another domain.
 * intercept splits the URL into protocol-and-host and a relative path, then asks shouldSign
 * whether the request qualifies; static files and CDN, static, live or listed hosts do not.
 * Qualifying requests are rewritten by rebuildRequest, after which the response code and the
 * x-hit-server header are inspected. Domain health is shared with DomainManager2 and
 * DomainManager: successes are marked, failures reported, and retry targets come from the latest
 * ping result or the default domain.
 */
package app.domain5;

import android.text.TextUtils;

import app.domain.DomainManager2;

import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.bean.PingResultBean;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConfigApi;
import app.config.AppConstants;
import app.config.DomainManager;
import app.config.UrlConfig;

import app.log.Logger;

import app.route.LiveConfig;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.wrapper.utils.LogUtil;

public class DomainInterceptor implements Interceptor {
    private String tag = "Interceptor";

    /**
     * 判断是否需要替换域名（排除静态资源URL）
     *
     * @param host         域名部分
     * @param relativePath 相对路径部分
     * @return true表示需要替换域名
     */
    private static boolean shouldSign(String host, String relativePath) {
        // 1. 过滤静态资源URL特征
        if (!TextUtils.isEmpty(relativePath)) {
            // Matching is by substring anywhere in the lower-cased path, so a query such as
            // "?f=a.png" also counts. Any match returns false and leaves the request untouched.
            if (   relativePath.toLowerCase().contains(".jpg")
                    || relativePath.toLowerCase().contains(".png")
                    || relativePath.toLowerCase().contains(".jpeg")
                    || relativePath.toLowerCase().contains(".gif")
                    || relativePath.toLowerCase().contains(".bmp")
                    || relativePath.toLowerCase().contains(".webp")
                    || relativePath.toLowerCase().contains(".svg")

                    || relativePath.toLowerCase().contains(".zip")
                    || relativePath.toLowerCase().contains(".7z")
                    || relativePath.toLowerCase().contains(".rar")
                    || relativePath.toLowerCase().contains(".skin")
                    || relativePath.toLowerCase().contains(".gzip")
                    || relativePath.toLowerCase().contains(".apk")
                    || relativePath.toLowerCase().contains(".mp4")
                    || relativePath.toLowerCase().contains(".flv")
                    || relativePath.toLowerCase().contains(".mp3")
                    || relativePath.toLowerCase().contains(".m3u8")
                    || relativePath.toLowerCase().contains(AppConstants.EXCLUDED_PATH_KEYWORD)
            ) {
                return false;
            }
        }

        // 2. 过滤配置中的域名
        {
            String host2 = AppConfigApi.getCDNDomain();
            if (host2 != null && host2.contains(host)) {
                return false;
            }
        }

        // 3. 过滤配置中的域名
        {
            String host2 = AppConfigApi.getConfig().getStaticDomain();
            if (host2 != null && host2.contains(host)) {
                return false;
            }
        }

        // 4. 过滤直播域名
        {
            String host2 = LiveConfig.getLiveHosts();
            if (host2 != null && host2.contains(host)) {
                return false;
            }
        }

        // 5. 过滤排除的域名列表
        {
            List<String> hosts = UrlConfig.getDomains();
            if (hosts != null) {
                for (String h : hosts) {
                    if (h != null && host.contains(h)) {
                        return false;
                    }
                }
            }
        }

        // 通过所有过滤条件
        return true;
    }

    public static String protocolAndHost(URL url) {
        if (url == null) {
            return "";
        }
        String protocol = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        if (port == -1) {
            return String.format("%s://%s/", protocol, host);
        } else {
            return String.format("%s://%s:%s/", protocol, host, port);
        }
    }

    /**
     * 重建Request对象
     */
    private Request rebuildRequest(Request originalRequest, String originalHost, String requestPath) {
        // When nextDomain returns null or an empty domain, the request keeps its own host. Its URL
        // is still rebuilt from protocol, host and path, which leaves out any port.
        DomainBean domainBean = DomainManager2.nextDomain();
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getDomain())) {
            try {
                URL url = new URL(originalHost);
                URL newHost = new URL(domainBean.getDomain());
                String newUrl = String.format("%s://%s/", url.getProtocol(), newHost.getHost()) + requestPath;
                Headers headers = originalRequest.headers();
                return originalRequest.newBuilder()
                        .url(newUrl)
                        .headers(headers)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(originalHost);
                String newUrl = String.format("%s://%s/", url.getProtocol(), url.getHost()) + requestPath;
                Headers headers = originalRequest.headers();
                return originalRequest.newBuilder()
                        .url(newUrl)
                        .headers(headers)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when a URL fails to parse, in which case the unchanged request is sent.
        return originalRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl httpUrl = chain.request().url();
        String originUrl = httpUrl.toString();
        String originHost = protocolAndHost(httpUrl.url());
        Response response = null;
        LogUtil.c("--------->signature protocolAndHost:" + originHost);
        String originPath = originUrl.replace(originHost, "");
        LogUtil.c("--------->signature relativeUrl:" + originPath);

        boolean needSign = shouldSign(originHost, originPath);

        // Requests for which shouldSign is false go out exactly as received.
        Request request = needSign ? rebuildRequest(chain.request(), originHost, originPath) : chain.request();
        long l1 = System.currentTimeMillis();
        Exception firstError = null;

        try {
            // A transport exception is stored rather than thrown so the retry path can still run.
            // It is rethrown only if no response is ever obtained.
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
            firstError = e;
        }
        long l2 = System.currentTimeMillis();


        // A missing response counts as 404, which places it in the retry set below.
        int responseCode = response == null ? 404 : response.code();
        // Code 9527 posts true on this LiveEventBus key, and processing then continues as for any
        // other code.
        if (responseCode == 9527) {
            LiveEventBus.get("KEY_LOGOUT_CODE_9527__", Boolean.class).post(true);

        }
        Logger.info("domain/code", "code=" + responseCode + "/");
        // 请求成功，标记域名可用
        if (responseCode == 200 && needSign) {
            // Only rewritten requests mark success. The host recorded is the one the request
            // was sent to.
            DomainManager2.markAvailable(new DomainBean(protocolAndHost(request.url().url()), ""));
        }
        boolean hitServer = false;
        // If x-hit-server equals "origin" (case-insensitive), no retry happens. A non-200 reports
        // the original host, while a 200 returns at once, after markAvailable above has already
        // run for rewritten requests.
        if (response != null && response.headers() != null && response.headers().names() != null) {
            String hit = response.headers().get("x-hit-server");
            Logger.info("domain/code", "x-hit-server=" + hit);
            hitServer = "origin".equalsIgnoreCase(hit);
            if (hitServer && responseCode != 200) {
                DomainManager2.reportDomain(new DomainBean(originHost, ""));
                return response;
            } else if (hitServer && responseCode == 200) {
                return response;
            }

        }

        // 耗时只按首次请求计算，重试中不再更新
        long spendTime = l2 - l1;
        // Retry when the first call took from 30 s up to just under 60 s, or ended in 403, 404,
        // 405, 502, 503 or 504. For example, a 500 after 10 s is returned as is.
        boolean needRetry = spendTime >= 30 * 1000 && spendTime < 60 * 1000 || responseCode == 504 || responseCode == 503 || responseCode == 502 ||
                responseCode == 405 || responseCode == 404 || responseCode == 403;


        int attempt = 0;
        // At most two further attempts are made. From the second attempt on, the host reported is
        // the domain chosen in the previous attempt.
        while (needRetry && attempt < 2) {

            Logger.info("domain/code", "code=" + responseCode + "/" + "进入循环" + attempt);

            attempt++;
            // 1、 上报失败
            DomainManager2.reportDomain(new DomainBean(originHost, ""));

            // 2、获取测速结果
            PingResultBean pingResultBean = DomainManager2.getPingResult();
            // A ping result is used only when both its net-state and state flags are true.
            if (pingResultBean != null && pingResultBean.isNetState() && pingResultBean.isState()) {
                // If the pinged domain already appears in the current host, the default domain is
                // used instead. Either choice is saved through DomainManager before the request is
                // rebuilt.
                if (!originHost.contains(pingResultBean.getDomainBean().getDomain())) {
                    originHost = pingResultBean.getDomainBean().getDomain();
                    // 保存新域名
                    DomainManager.getInstance().saveDomain(pingResultBean.getDomainBean());
                } else {
                    DomainBean db = DomainManager.getInstance().getDefaultDomain();
                    if (db == null) {
                        // Without a default domain the loop ends and the latest response is
                        // returned.
                        break;
                    }
                    DomainManager.getInstance().saveDomain(db);
                    originHost = db.getDomain();
                }

            } else {
                DomainBean db = DomainManager.getInstance().getDefaultDomain();
                if (db == null) {
                    break;
                }
                DomainManager.getInstance().saveDomain(db);
                originHost = db.getDomain();


            }

            if (!TextUtils.isEmpty(originHost) && !TextUtils.isEmpty(originPath) && !originHost.endsWith("/") && !originPath.startsWith("/")) {
                originHost = originHost + "/";
            }

            String urlPath = originHost + originPath;
            LogUtil.c("--------->signature urlPath:" + urlPath);

            if (urlPath.startsWith("https://") || urlPath.startsWith("http://")) {
            } else if (urlPath.startsWith("https//")) {
                urlPath = urlPath.replace("https//", "https://");
            } else if (urlPath.startsWith("http//")) {
                urlPath = urlPath.replace("http//", "http://");
            } else {
                urlPath = "https://" + urlPath;
            }
            LogUtil.c("--------->signature urlPath2:" + urlPath);
            l1 = System.currentTimeMillis();
            request = request.newBuilder().url(urlPath)
                    .headers(request.headers())
                    .build();
            l2 = System.currentTimeMillis();
            // The previous response is closed before it is replaced, which releases its body.
            if (response != null) {
                response.close();
            }
            // Unlike the first call, an exception here is not caught and propagates out of
            // intercept.
            response = chain.proceed(request);
            responseCode = response.code();
            // The time part of this test still uses the first call's duration, so a first call
            // that took 30 to 60 s keeps the loop going until both attempts are spent.
            needRetry= spendTime >= 30 * 1000 && spendTime < 60 * 1000 || responseCode == 504 || responseCode == 503 || responseCode == 502 ||
                    responseCode == 405 || responseCode == 404 || responseCode == 403;

            if (responseCode != 200) {
                if (!EnvUtils.isRelease()) {
                    l1=System.currentTimeMillis();
                }
            }

        }

        if (response == null) {
            // This happens only when the first call threw and no retry produced a response. A
            // cause that is not an IOException is wrapped, since intercept may throw only
            // IOException.
            throw firstError instanceof IOException ? (IOException) firstError : new IOException(firstError);
        }
        return response;
    }

}
