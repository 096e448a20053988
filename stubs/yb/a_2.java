// Stands in for Apache Commons Codec's org.apache.commons.codec.digest.DigestUtils under the app's
// obfuscated name yb.a_2: e = md5Hex(String), the MD5 of the text's UTF-8 bytes as 32 lower-case
// hex digits (java.security.MessageDigest does the work).
package yb;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class a_2 {
    private a_2() {
    }

    public static String e(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
