/*
 * Resolves the hosts and URLs the app talks to from the EnvUtils build flags. A remote H5 URL,
 * values stored in MmkvStore and constants override or back up the defaults. Most methods pick a
 * host per dev/test/beta/release branch and prefix a scheme. The build* helpers use https for
 * release and beta. getBaseUrl uses https only outside dev, test and beta, and getStaticUrl uses
 * it only in release. The only state is the domain list cached once by getDomains.
 * getOosDomainUrls builds a fresh set on every call.
 */
package app.config;

import android.text.TextUtils;

import app.constants.Constants;
import app.log.Logger;
import app.secure.WordCache;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.api.encrypt.StringConstant;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb4.bean.OOSDomainUrl;

import skin2.RemoteConfigManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class UrlConfig {
    public static final String devDomain = StringConstant.DEV_DOMAIN;

    public static final String testDomain = StringConstant.TEST_DOMAIN;

    public static final String betaDomain = StringConstant.BETA_DOMAIN;

    public static final String releaseDomain = StringConstant.RELEASE_DOMAIN;
    public static final String releaseDomain2 = StringConstant.RELEASE_DOMAIN2;

    /**
     * getDomains hands out this same instance rather than a copy, so every caller shares it. The
     * copy-on-write list keeps callers' iteration free of concurrent-modification errors.
     */
    private static final List<String> cachedDomains = new CopyOnWriteArrayList<>();

    /**
     * 获取域名列表
     */
    public static synchronized List<String> getDomains() {
        try {
            // The list is filled only while it is empty, so the remote-config default domain is
            // captured on the first call and later config changes do not reach it. Because the
            // method is synchronized, two first callers cannot both fill it. If a lookup throws
            // partway, the entries added so far remain and the list is not refilled.
            if (cachedDomains.size() == 0) {
                cachedDomains.add(WordCache.lookup("s1c"));
                cachedDomains.add(getDefaultDomain());
                cachedDomains.add(getStaticDomain());
                cachedDomains.add("pic-bucket-a.example");
                cachedDomains.add("pic-bucket-b.example");
                cachedDomains.add("static-prod.example");
                cachedDomains.add("static-beta.example");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDomains;
    }

    /**
     * Maps the build flags to the suffix used in getOosDomainUrls. Dev shares "test", and a build
     * with no flag set falls back to "prod".
     */
    private static String getEnvironment() {
        if (EnvUtils.isRelease()) {
            return "prod";
        } else if (EnvUtils.isBeta()) {
            return "beta";
        } else if (EnvUtils.isTest()) {
            return "test";
        } else if (EnvUtils.isDev()) {
            return "test";
        } else {
            return "prod";
        }
    }

    /**
     * A non-empty H5 URL from the remote config wins over every environment constant. Otherwise
     * release and unflagged builds use Constants.h5Host.
     */
    private static String getDefaultDomain() {
        if (!TextUtils.isEmpty(RemoteConfigManager.getInstance().getH5Url())) {
            return RemoteConfigManager.getInstance().getH5Url();
        } else if (EnvUtils.isDev()) {
            return Constants.devMobileHost;
        } else if (EnvUtils.isTest()) {
            return Constants.testMobileHost;
        } else if (EnvUtils.isBeta()) {
            return Constants.betaMobileHost;
        } else {
            // 支持默认mobileHost
            return Constants.h5Host;
        }
    }

    public static String getH5StaticDomain() {
        // Reads the stored static domain and falls back to Constants.picHostUrl when the key is
        // absent. The value is logged and passed through ValueUtils.nonNullString before it is
        // returned.
        String domain = MmkvStore.getStringOrDefault("KEY_H5_STATIC_DOMAIN", Constants.picHostUrl);
        Logger.info("0xH5Domain", "get/domain=" + ValueUtils.nonNullString(domain));
        return ValueUtils.nonNullString(domain);
    }

    /**
     * Unlike the build* helpers, beta gets http here. Only release or unflagged builds get https.
     */
    public static String getBaseUrl() {
        if (EnvUtils.isDev()) {
            return "http://" + getDefaultDomain();
        } else if (EnvUtils.isTest()) {
            return "http://" + getDefaultDomain();
        } else if (EnvUtils.isBeta()) {
            return "http://" + getDefaultDomain();
        } else {
            // 支持默认mobileHost
            return "https://" + getDefaultDomain();
        }
    }

    /**
     * 直播产品H5路径
     */
    public static String buildLiveProductUrl(String domain) {
        if (EnvUtils.isRelease() || EnvUtils.isBeta()) {
            return "https://" + domain + "/live-product";
        }
        return "http://" + domain + "/live-product";
    }

    public static String buildUrl(String host) {
        if (EnvUtils.isRelease() || EnvUtils.isBeta()) {
            return "https://" + host;
        }
        return "http://" + host;
    }

    public static String getStaticDomain() {
        if (EnvUtils.isDev()) {
            return Constants.devSupportHost;
        } else if (EnvUtils.isTest()) {
            return Constants.testSupportHost;
        } else if (EnvUtils.isBeta()) {
            return Constants.betaSupportHost;
        } else {
            return Constants.supportHost;
        }
    }

    public static String buildUrlWithSuffix(String host) {
        if (EnvUtils.isRelease() || EnvUtils.isBeta()) {
            return "https://" + host + Constants.userAgentPrefix;
        }
        return "http://" + host + Constants.userAgentPrefix;
    }

    /**
     * Uses https only for release. Beta, test and dev all use http here, unlike the build*
     * helpers.
     */
    public static String getStaticUrl() {
        return (EnvUtils.isRelease() ? "https://" : "http://") + getStaticDomain();
    }

    public static String getVideoReferer() {
        // The stored referer comes first. An empty value or the literal string "null" is treated
        // as unset and replaced by the per-environment default.
        String referer = MmkvStore.getStringOrDefault("KEY_VIDEO_LIVE_REFERER_", getVideoDefaultReferer());
        if (TextUtils.isEmpty(referer) || "null".equals(referer)) {
            referer = getVideoDefaultReferer();
        }
        Logger.info("0xVideoReferer", "referer=" + ValueUtils.nonNullString(referer));
        return ValueUtils.nonNullString(referer);
    }

    /**
     * Every environment uses the same WordCache host; only the scheme differs. Dev and test get
     * http, and beta, release and unflagged builds get https.
     */
    private static String getVideoDefaultReferer() {
        if (EnvUtils.isDev()) {
            return "http://" + WordCache.lookup("s1c");
        } else if (EnvUtils.isTest()) {
            return "http://" + WordCache.lookup("s1c");
        } else if (EnvUtils.isBeta()) {
            return "https://" + WordCache.lookup("s1c");
        } else {
            return "https://" + WordCache.lookup("s1c");
        }
    }

    public static String buildMobileUrl(String host) {
        if (EnvUtils.isRelease() || EnvUtils.isBeta()) {
            return "https://" + host + "/m/";
        }
        return "http://" + host + "/m/";
    }

    /**
     * Dev builds get an empty string instead of a domain. A build with no flag set is treated as
     * release.
     */
    public static String getRequestDomain() {
        if (EnvUtils.isRelease()) {
            // 正式版 发布可用
            return StringConstant.REQUEST_DOMAIN_PRD;
        } else if (EnvUtils.isBeta()) {
            // 内测
            return StringConstant.REQUEST_DOMAIN_BETA;
        } else if (EnvUtils.isTest()) {
            // 测试
            return StringConstant.REQUEST_DOMAIN_TEST;
        } else if (EnvUtils.isDev()) {
            // 开发测试
            return "";
        }
        // 正式版 发布可用
        return StringConstant.REQUEST_DOMAIN_PRD;
    }

    /**
     * Adds at most one environment-specific entry tagged 1, and none when no flag is set. It then
     * adds five entries tagged 2 whose domains end with getEnvironment(). For example, a beta
     * build gets REQUEST_DOMAIN_PRD_CNPM + "beta".
     */
    public static Set<OOSDomainUrl> getOosDomainUrls() {
        Set<OOSDomainUrl> domainUrls = new HashSet<>();

        if (EnvUtils.isRelease()) {
            // 正式版 发布可用
            domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD, 1));
        } else if (EnvUtils.isBeta()) {
            // 内测
            domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_BETA, 1));
        } else if (EnvUtils.isTest()) {
            // 测试
            domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_TEST, 1));
        } else if (EnvUtils.isDev()) {
            // 开发测试
            domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_DEV, 1));
        }

        // 正式版 发布可用
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_UNPKG + getEnvironment(), 2));
        // 正式版 发布可用
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_CNPM + getEnvironment(), 2));
        // 正式版 发布可用
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_TAOBAO + getEnvironment(), 2));
        // 正式版 发布可用
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_TENCENT + getEnvironment(), 2));
        // 正式版 发布可用
        domainUrls.add(new OOSDomainUrl(StringConstant.REQUEST_DOMAIN_PRD_YARN + getEnvironment(), 2));
        return domainUrls;
    }
}
