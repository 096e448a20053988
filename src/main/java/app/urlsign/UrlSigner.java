/*
 * Static dispatcher that routes a URL to the Aliyun, Tencent or Huawei signer by a
 * case-insensitive cdn name. It passes token as the signing key and desJson as the signer's
 * directParam.
 */
package app.urlsign;

import app.log.Logger;

import java.util.Map;

public class UrlSigner {
    public UrlSigner() {
    }

    /**
     * 按 cdn 类型（aliyun、tencent、hw）签名URL
     *
     * @param url URL
     * @return 签名后的URL，cdn 未知时返回 null
     */
    public static String signUrl(String url, Map<String, String> liveStreamInfo, String desJson, String cdn, String token, String signType) {
        Logger.print("url=" + url + ", cdn=" + cdn + ", signType=" + signType);
        if ("aliyun".equalsIgnoreCase(cdn)) {
            return new AliyunUrlSigner().sign(url, token, liveStreamInfo, desJson, signType);
        } else if ("tencent".equalsIgnoreCase(cdn)) {
            return new TencentUrlSigner().sign(url, token, liveStreamInfo, desJson, signType);
        } else if ("hw".equalsIgnoreCase(cdn)) {
            return new HuaweiUrlSigner().sign(url, token, liveStreamInfo, desJson, signType);
        }
        // Null marks an unknown or null cdn, and UrlSignManager then returns the URL unsigned.
        return null;
    }

}
