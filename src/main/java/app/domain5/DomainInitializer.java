/*
 * Chooses a domain list by build environment and configures the domain manager with it once at
 * startup. init picks the dev, test, beta or release list, with release first preferring weighted
 * domains already held by DomainManager2. It then builds header and version parameters and hands
 * the list to UrlSignManager. Last it assembles a DomainManager2.Builder with signing, fallback
 * and out-of-service settings and passes the built result to DomainManager2.init. The list helpers
 * are private, and only init calls them.
 */
package app.domain5;

import android.content.Context;

import app.domain.DomainManager2;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.api.encrypt.StringConstant;
import com.talvitia.sports.gsb4.bean.DomainBean;

import app.config.AppConstants;
import app.config.UrlConfig;

import app.callback.Callback2;

import app.urlsign.UrlSignManager;

import app.sign.SignHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.DomainListener;

import org.json.JSONObject;

import app.tester.DomainTester;

public class DomainInitializer {


    /**
     * 获取正式环境域名列表
     */
    private static List<DomainBean> getReleaseDomains() {

        // Weighted domains from DomainManager2 take priority, and the three built-in release
        // domains are used only when that call returns null or an empty list.
        List<DomainBean> localDomains = DomainManager2.getWeightedDomains();
        if (localDomains != null && localDomains.size() > 0) {
            return localDomains;
        }
        return Arrays.asList(
                StringConstant.getReleaseDomain1(),
                StringConstant.getReleaseDomain2(),
                StringConstant.getReleaseDomain3()
        );
    }

    public static void init(Context context) {

        /**
         * 获取域名列表
         */
        List<DomainBean> domains;
        // The flags are checked in the order dev, test, beta, and any other environment falls
        // through to release, so if two flags were true the earlier check would win.
        if (EnvUtils.isDev()) {
            domains = getDevDomains();
        } else if (EnvUtils.isTest()) {
            domains = getTestDomains();
        } else if (EnvUtils.isBeta()) {
            domains = getBetaDomains();
        } else {
            domains = getReleaseDomains();
        }

        Map<String, String> extraParams = new HashMap<>();

        // The JSON object is serialized into the single "http-header" entry below; if a put
        // throws, the exception is printed and any keys already added are still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client-type", "andorid-" + AppConstants.CHANNEL);
            jsonObject.put("version", AppUtils.getVersionName());
            jsonObject.put("deviceId", AppUtils.getDeviceId32());
        } catch (Exception e) {
            e.printStackTrace();
        }
        extraParams.put("http-header", jsonObject.toString());
        extraParams.put("version", AppUtils.getVersionName());
        extraParams.put("client-type", "android");


        // UrlSignManager is given the same list before DomainManager2 is initialized, so both
        // start from identical domains.
        UrlSignManager.getInstance().logSuccess().updateDomains(domains);
        // Local cache is off in every environment, force refresh is on for release and beta, and
        // retry is enabled only in release.
        DomainManager2.Builder builder = new DomainManager2.Builder()
                .withContext(context)
                .withUseLocalCache(false)   // 不使用本地缓存
                .withForceRefresh(EnvUtils.isRelease() || EnvUtils.isBeta())
                .withDomains(domains)
                .withExtraParams(extraParams)
                .withWhitelist(StringConstant.getCdnNames())
                .withRetryEnabled(EnvUtils.isRelease())
                .withFilter(new DomainListener() {
                    @Override
                    public Map<String, String> getSignParams(String url) {

                        // Sign parameters for each URL come from SignHelper.
                        return SignHelper.getSignParams(url);

                    }
                })
                .withCallback(new Callback2() {
                    // The callback body is empty, so nothing here reacts when it fires.
                    @Override
                    public void onCallback() {
                    }
                })
                .withFallbackStrategy(createParamsProvider())
                .withOutOfServiceUrls(UrlConfig.getOosDomainUrls());
        // DomainManager2.init receives the finished configuration; the builder itself is not kept.
        DomainManager2.init(builder.build());


    }

    /**
     * 创建参数提供者
     */
    private static DomainTester createParamsProvider() {
        // getParams returns null and getDefaultUrl an empty string, so getFallbackUrl is the only
        // method that supplies a value. It reads UrlConfig on every call.
        return new DomainTester() {
            @Override
            public Map<String, String> getParams() {
                return null;
            }

            @Override
            public String getDefaultUrl() {
                return "";
            }

            @Override
            public String getFallbackUrl() {
                return UrlConfig.getRequestDomain();
            }

        };
    }


    /**
     * 获取Beta环境域名列表
     */
    private static List<DomainBean> getBetaDomains() {
        return Arrays.asList(
                StringConstant.getBetaDomain1(),
                StringConstant.getBetaDomain2()
        );
    }

    /**
     * 获取Dev环境域名列表
     */
    private static List<DomainBean> getDevDomains() {
        // Dev uses a single DomainBean built from DEV_DOMAIN, with an empty second field and fixed
        // third and fourth fields.
        return Arrays.asList(
                new DomainBean(
                        StringConstant.DEV_DOMAIN,
                        "",
                        "chuangyu",
                        "YOUR_APP_KEY"
                )
        );
    }

    /**
     * 获取Test环境域名列表
     */
    private static List<DomainBean> getTestDomains() {
        return Arrays.asList(
                StringConstant.getTestDomain1(),
                StringConstant.getTestDomain2()
        );
    }
}
