/*
 * Builds CDN-signed URLs in one of two schemes chosen by signType, both keyed by an MD5 over the
 * path, time values and the supplied key. Type A appends an auth_key query parameter whose expiry
 * is one hour ahead. Type B rewrites the path to carry a minute stamp and the hash. Both force an
 * http URL to https, and any other type yields an empty string, which UrlSignManager treats as a
 * cue to return the URL unsigned.
 */
package app.urlsign;

import android.text.TextUtils;

import com.talvitia.sports.common.utils.Md5Utils;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Map;

public class AliyunUrlSigner {
    /**
     * 阿里云 URL 签名
     *
     * @param url            原始URL
     * @param appKey         签名密钥
     * @param liveStreamInfo 未使用
     * @param directParam    未使用
     * @param signType       签名类型（A 或 B）
     * @return 签名后的URL，类型未知时返回空串
     */
    public String sign(String url, String appKey, Map<String, String> liveStreamInfo, String directParam, String signType) {
        // Calling equalsIgnoreCase on the literal tolerates a null signType, which then falls into
        // the empty-string branch.
        if ("B".equalsIgnoreCase(signType)) {
            return buildTimestampUrl(url, appKey, liveStreamInfo, directParam);
        } else if ("A".equalsIgnoreCase(signType)) {
            return buildAuthKeyUrl(url, appKey, liveStreamInfo, directParam);
        } else {
            return "";
        }
    }

    /**
     * 鉴权URL构建（A类型），追加 auth_key 参数
     *
     * @param url    原始URL
     * @param appKey 签名密钥
     * @return 鉴权URL
     */
    private String buildAuthKeyUrl(String url, String appKey, Map<String, String> liveStreamInfo, String directParam) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        long timestamp = getExpireTime();
        String rand = "0";
        String uid = getVersion();
        // The token reads expiry-uid-rand-hash, with rand and uid both "0". For path /live/s.flv
        // and expiry 1000 it is 1000-0-0- followed by the lowercase MD5 of
        // /live/s.flv-1000-0-0-key.
        String sign = timestamp + "-" + uid + "-" + rand + "-" + Md5Utils.md5(
                new StringBuffer()
                        .append(path).append("-")
                        .append(timestamp).append("-")
                        .append(uid).append("-")
                        .append(rand).append("-")
                        .append(appKey)
                        .toString()
        ).toLowerCase();
        String authString = "auth_key=" + sign;
        // A URL without a query gets ?auth_key=..., and one with a query gets &auth_key=..., so
        // existing parameters are kept.
        String string = uri.getQuery() == null || TextUtils.isEmpty(uri.getQuery()) ? url + "?" + authString : url + "&" + authString;
        return "https".equalsIgnoreCase(uri.getScheme()) ? string : string.replaceFirst("http://", "https://");
    }

    /**
     * 时间戳URL构建（B类型），时间与签名写入路径
     *
     * @param url    原始URL
     * @param appKey 签名密钥
     * @return 签名后的URL
     */
    private String buildTimestampUrl(String url, String appKey, Map<String, String> liveStreamInfo, String directParam) {
        URI uri = URI.create(url);
        String path = uri.getPath();

        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmm");
        // The minute stamp is formatted in the device's default time zone, so the hash changes
        // every minute.
        String time = sd.format(System.currentTimeMillis());
        String authStr = new StringBuffer().append(appKey).append(time).append(path).toString();
        String sign = Md5Utils.md5(authStr).toLowerCase();
        String query = uri.getQuery();
        String s = uri.getScheme() + "://" + uri.getHost() + "/" + time + "/" + sign + uri.getPath();
        System.out.println("url:" + s);
        s = TextUtils.isEmpty(query) ? s : s + "?" + query;
        return "https".equalsIgnoreCase(uri.getScheme()) ? s : s.replaceFirst("http://", "https://");

    }

    /**
     * 获取过期时间戳（当前时间3600秒后）
     *
     * @return 过期时间戳
     */
    private long getExpireTime() {
        return (System.currentTimeMillis() / 1000) + 3600;
    }

    /**
     * 获取Uid
     *
     * @return Uid
     */
    private String getVersion() {
        return "" + 0;
    }
}
