/*
 * Signs URLs the same two ways as the Aliyun signer, chosen by signType, and returns an empty
 * string for any other type. Type A differs in its token: the timestamp is the current second with
 * no added expiry, the random part is a fresh 32-hex-digit nonce, and the fields run
 * timestamp-nonce-uid. Type B builds the same minute-stamped path as the Aliyun signer.
 */
package app.urlsign;

import android.text.TextUtils;

import com.talvitia.sports.common.utils.Md5Utils;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.UUID;

public class HuaweiUrlSigner {
    public String sign(String url, String appKey, Map<String, String> liveStreamInfo, String directParam, String signType) {
        if ("B".equalsIgnoreCase(signType)) {
            return buildTimestampUrl(url, appKey, liveStreamInfo, directParam);
        } else if ("A".equalsIgnoreCase(signType)) {
            return buildAuthKeyUrl(url, appKey, liveStreamInfo, directParam);
        } else {
            return "";
        }
    }


    private String buildAuthKeyUrl(String url, String appKey, Map<String, String> liveStreamInfo, String directParam) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        Long timestamp = getTimestamp();
        String rand = generateNonce();
        String uid = "0";

        // The token reads timestamp-nonce-0-hash, and the hash covers path-timestamp-nonce-0-key
        // in that same order. Because of the nonce, two calls in the same second still differ.
        String sign = timestamp + "-" + rand + "-" + uid + "-" + Md5Utils.md5(
                new StringBuffer()
                        .append(path).append("-")
                        .append(timestamp).append("-")
                        .append(rand).append("-")
                        .append(uid).append("-")
                        .append(appKey)
                        .toString()
        ).toLowerCase();
        String authString = "auth_key=" + sign;
        String string = uri.getQuery() == null || TextUtils.isEmpty(uri.getQuery()) ? url + "?" + authString : url + "&" + authString;
        return "https".equalsIgnoreCase(uri.getScheme()) ? string : string.replaceFirst("http://", "https://");
    }

    private String buildTimestampUrl(String url, String appKey, Map<String, String> liveStreamInfo, String directParam) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmm");
        String time = sd.format(Long.valueOf(System.currentTimeMillis()));
        String authStr = (new StringBuffer()).append(appKey).append(time).append(path).toString();
        String sign = Md5Utils.md5(authStr).toLowerCase();
        String query = uri.getQuery();
        String s = uri.getScheme() + "://" + uri.getHost() + "/" + time + "/" + sign + uri.getPath();
        System.out.println("url:" + s);
        s = TextUtils.isEmpty(query) ? s : s + "?" + query;
        return "https".equalsIgnoreCase(uri.getScheme()) ? s : s.replaceFirst("http://", "https://");
    }

    private String generateNonce() {
        // Removing the dashes from a random UUID leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private long getTimestamp() {
        // Plain Unix seconds; the Aliyun and Tencent signers add 3600 instead.
        return System.currentTimeMillis() / 1000;
    }
}
