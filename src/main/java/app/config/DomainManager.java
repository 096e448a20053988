/*
 * Resolves the backend, live, upload and share base URLs from a domain saved in shared
 * preferences, or from a fixed per-environment domain (dev, test, beta, release) when none is
 * saved. A process-wide singleton holds the last loaded DomainBean; each URL getter reloads it
 * through getSavedDomain, and saveDomain updates it and persists it as JSON, so later getters
 * switch to the new host.
 */
package app.config;

import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.api.encrypt.StringConstant;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.gsb4.bean.DomainBean;

public class DomainManager {

    private static DomainManager instance;
    private DomainBean domainBean = null;

    /**
     * Lazily created under a class lock with a second null check, so concurrent first calls build
     * one manager.
     */
    public static DomainManager getInstance() {
        if (instance == null) {
            synchronized (DomainManager.class) {
                if (instance == null) {
                    instance = new DomainManager();
                }
            }
        }
        return instance;
    }

    /**
     * A saved domain wins and is built with its protocol stripped; otherwise the environment check
     * picks the fallback host in the order dev, test, beta, release.
     */
    public String getBaseUrl() {
        domainBean = getSavedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getDomain())) {
            if (EnvUtils.isDev()) {
                return UrlConfig.buildUrl(UrlConfig.devDomain);
            } else if (EnvUtils.isTest()) {
                return UrlConfig.buildUrl(UrlConfig.testDomain);
            } else if (EnvUtils.isBeta()) {
                return UrlConfig.buildUrl(UrlConfig.betaDomain);
            } else {
                return UrlConfig.buildUrl(UrlConfig.releaseDomain);
            }
        } else {
            return UrlConfig.buildUrl(domainBean.getDomainNoProtocol());
        }
    }

    /**
     * Same selection as getBaseUrl, passed through buildLiveProductUrl.
     */
    public String getLiveBaseUrl() {
        domainBean = getSavedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getDomain())) {
            if (EnvUtils.isDev()) {
                return UrlConfig.buildLiveProductUrl(UrlConfig.devDomain);
            } else if (EnvUtils.isTest()) {
                return UrlConfig.buildLiveProductUrl(UrlConfig.testDomain);
            } else if (EnvUtils.isBeta()) {
                return UrlConfig.buildLiveProductUrl(UrlConfig.betaDomain);
            } else {
                return UrlConfig.buildLiveProductUrl(UrlConfig.releaseDomain);
            }
        } else {
            return UrlConfig.buildLiveProductUrl(domainBean.getDomainNoProtocol());
        }
    }

    public String getUpBaseUrl() {
        domainBean = getSavedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getDomain())) {
            if (EnvUtils.isDev()) {
                return UrlConfig.buildUrlWithSuffix(UrlConfig.devDomain);
            } else if (EnvUtils.isTest()) {
                return UrlConfig.buildUrlWithSuffix(UrlConfig.testDomain);
            } else if (EnvUtils.isBeta()) {
                return UrlConfig.buildUrlWithSuffix(UrlConfig.betaDomain);
            } else {
                return UrlConfig.buildUrlWithSuffix(UrlConfig.releaseDomain);
            }
        } else {
            return UrlConfig.buildUrlWithSuffix(domainBean.getDomainNoProtocol());
        }
    }

    /**
     * Does not consult the saved domain; the H5 base comes straight from UrlConfig.
     */
    public String getH5url() {
        return UrlConfig.getBaseUrl();
    }

    public String getShareAnchorRoomUrl() {
        domainBean = getSavedDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getDomain())) {
            if (EnvUtils.isDev()) {
                return UrlConfig.buildMobileUrl(UrlConfig.devDomain);
            } else if (EnvUtils.isTest()) {
                return UrlConfig.buildMobileUrl(UrlConfig.testDomain);
            } else if (EnvUtils.isBeta()) {
                return UrlConfig.buildMobileUrl(UrlConfig.betaDomain);
            } else {
                return UrlConfig.buildMobileUrl(UrlConfig.releaseDomain);
            }
        } else {
            return UrlConfig.buildMobileUrl(domainBean.getDomainNoProtocol());
        }
    }

    public String getLogUpUrl() {
        return UrlConfig.getStaticUrl();
    }

    public String getUpdateUrl() {
        return getBaseUrl();
    }

    private static final String NEW_DOMAIN = "NEW_DOMAIN"; //更新域名
    /**
     * Returns the in-memory domain when its domain is non-empty, else parses the NEW_DOMAIN JSON
     * from preferences, or returns null when nothing is stored. The URL getters cache the result
     * by assigning domainBean; this method does not.
     */
    public DomainBean getSavedDomain() {
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getDomain())) {
            return domainBean;
        }
        String tmp = SpUtils.getString(NEW_DOMAIN, "");
        if (!TextUtils.isEmpty(tmp)) {
            return JsonUtils2.jsonToObject(tmp, DomainBean.class);
        }
        return null;
    }

    public DomainBean getDefaultDomain() {
        // Test and beta get their first preset; dev gets a bean built from the dev URL with an
        // empty second field.
        if (EnvUtils.isDev()) {
            return new DomainBean(UrlConfig.buildUrl(UrlConfig.devDomain), "");
        } else if (EnvUtils.isTest()) {
            return StringConstant.getTestDomain1();
        } else if (EnvUtils.isBeta()) {
            return StringConstant.getBetaDomain1();
        } else {
            // Math.random()*100 truncates to 0..99, and even versus odd picks one of two release
            // domains about half the time each; e.g. 0.374 gives 37, odd, so domain 2.
            int diff = (int) (Math.random() * 100);
            if (diff % 2 == 0) {
                return StringConstant.getReleaseDomain1();
            } else {
                return StringConstant.getReleaseDomain2();
            }
        }
    }

    public void saveDomain(DomainBean domain){
        // Null or empty domains are ignored, leaving the previous one in place.
        if (domain != null && !TextUtils.isEmpty(domain.getDomain())) {
            domainBean = domain;
            SpUtils.putValue(NEW_DOMAIN, JsonUtils2.toJson(domain));
        }
    }


    //二级域名
    public String getSecondaryUrl() {
        return UrlConfig.getVideoReferer();
    }
}
