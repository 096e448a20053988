package util;

import android.content.Context;
import android.util.Base64;

import com.talvitia.sports.baselib.utils.AppUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Device identifiers for the ad-platform conversion reports, and the hashing and encryption the
 * platforms ask for on them.
 */
public class DeviceInfo {

    public static String getImei(int slot, Context context) {
        return AppUtils.getImei(slot);
    }

    public static String getDeviceId(int slot, Context context) {
        return AppUtils.getImei(slot);
    }

    public static String getAndroidId(Context context) {
        return AppUtils.getAndroidId();
    }

    /**
     * The system http agent, "" when the platform has none.
     */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 text; "" for null.
     */
    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The SHA-256 hash above, upper-cased.
     */
    public static String encodeHash(String text) {
        return hash(text).toUpperCase();
    }

    /**
     * AES (ECB, PKCS5 padding) of the UTF-8 text under the given key, Base64 without line breaks;
     * "" when the key is not a valid AES key length or the text is null.
     */
    public static String encrypt(String text, String key) {
        if (text == null || key == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
