/*
 * Signs URLs for signType A or B and returns an empty string otherwise; both forms use a time one
 * hour ahead. Type B puts the decimal seconds value and an MD5 of key+seconds+path into the path
 * and forces https. Type A appends a sign query parameter with a random nonce and leaves the
 * scheme alone. buildSignedUrl is public, so it can be called directly, skipping the type
 * dispatch.
 */
package app.urlsign;

import android.text.TextUtils;

import com.talvitia.sports.common.utils.Md5Utils;

import java.net.URI;
import java.util.Map;
import java.util.UUID;

public class TencentUrlSigner {
    public String sign(String url, String sk, Map<String, String> liveStreamInfo, String directParam, String signType) {
        if ("B".equalsIgnoreCase(signType)) {
            return buildTimestampUrl(url, sk, liveStreamInfo, directParam);
        } else if ("A".equalsIgnoreCase(signType)) {
            return buildSignedUrl(url, sk, liveStreamInfo, directParam);
        } else {
            return "";
        }
    }

    private String buildTimestampUrl(String url, String sk, Map<String, String> liveStreamInfo, String directParam) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        String timestamp = String.valueOf(getTimestamp());
        String sign = Md5Utils.md5(new StringBuffer().append(sk).append(timestamp).append(path).toString()).toLowerCase();
        String query = uri.getQuery();
        String s = uri.getScheme() + "://" + uri.getHost() + "/" + timestamp + "/" + sign + uri.getPath();
        System.out.println("url:" + s);
        s = TextUtils.isEmpty(query) ? s : s + "?" + query;
        return "https".equalsIgnoreCase(uri.getScheme()) ? s : s.replaceFirst("http://", "https://");
    }

    public String buildSignedUrl(String url, String apiKey, Map<String, String> liveStreamInfo, String directParam) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        String timestamp = String.valueOf(getTimestamp());
        String randomString = generateNonce();

        String hashCode = Md5Utils.md5(new StringBuffer()
                .append(path).append("-")
                .append(timestamp).append("-")
                .append(randomString).append("-")
                .append("0").append("-")
                .append(apiKey)
                .toString()).toLowerCase();
        // The parameter reads sign=timestamp-nonce-0-hash, in the same field order that was hashed
        // above.
        String signedStr = "sign=" + timestamp + "-" + randomString + "-" + "0" + "-" + hashCode;
        return TextUtils.isEmpty(uri.getQuery()) ? url + "?" + signedStr : url + "&" + signedStr;
    }


    private String generateNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private long getTimestamp() {
        // One hour past now, in seconds; both signing forms embed this value.
        return (System.currentTimeMillis() / 1000) + 3600;
    }
}
