/*
 * Supplies the web page URLs opened in the app: remote pages are UrlConfig's H5 static domain plus
 * a fixed path, so they follow that domain, while agreement and privacy pages are bundled asset
 * files.
 */
package app.config;

public class WebPageUrls {

    public static String getLiveRulesUrl() {
        return UrlConfig.getH5StaticDomain() + "/html/zhibowenan.html";
    }

    /**
     * 分享活动详情
     */
    public static String getShareActivityUrl() {
        return UrlConfig.getH5StaticDomain() + "/html/shareActivityDetail.html";
    }

    public static String getPersonalCollectUrl() {
        return UrlConfig.getH5StaticDomain() + "/collection/personal-collect.html";
    }

    public static String getThirdPartyUrl() {
        return UrlConfig.getH5StaticDomain() + "/collection/third-party.html";
    }

    /**
     * 用户协议
     */
    public static String getUserAgreementUrl() {
        return "file:///android_asset/html/user-agreement.html";
    }

    /**
     * 隐私政策
     */
    public static String getPrivacyPolicyUrl() {
        return "file:///android_asset/html/privacy-policy.html";
    }

    /**
     * 充值服务协议
     */
    public static String getRechargeAgreementUrl() {
        return "file:///android_asset/html/recharge-service-agreement.html";
    }

    /**
     * 直播协议
     */
    public static String getLiveProtocolUrl() {
        return UrlConfig.getH5StaticDomain() + "/html/qtx-live-broadcast-protocol.html";
    }

    public static String getLiveDocumentUrl() {
        return UrlConfig.getH5StaticDomain() + "/html/qtx-live-content-management.html";
    }
}
