/*
 * Decrypts lines of the form password:base64. The decoded bytes are an 8-byte "Salted__" marker,
 * an 8-byte salt and AES-CBC ciphertext whose plaintext is GZIP data. decryptLine splits the line,
 * decryptPayload derives the key and IV with PBKDF2 and decrypts, and gunzipToString expands the
 * result into UTF-8 text.
 */
package app.secure;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密工具，输入格式：
 * key:base64_ciphertext_with_Salted__
 */
public final class CipherUtil {

    /** key:ciphertextBase64 */
    private static final Pattern keyValuePattern = Pattern.compile("^([^:]+):(.+)$");

    public static String decryptPayload(String password, String b64CipherTextWithSalted) throws Exception {
        byte[] all = Base64.decode(b64CipherTextWithSalted, Base64.URL_SAFE | Base64.NO_WRAP);
        // The 16 bytes cover the marker and the salt, so a 16-byte input passes this check with no
        // ciphertext at all.
        if (all.length < 16) throw new IllegalArgumentException("Ciphertext too short");

        byte[] header = Arrays.copyOfRange(all, 0, 8);
        String saltedStr = new String(header, StandardCharsets.US_ASCII);
        if (!"Salted__".equals(saltedStr)) throw new IllegalArgumentException("Missing or invalid salt header");
        byte[] salt = Arrays.copyOfRange(all, 8, 16);
        byte[] cipherBytes = Arrays.copyOfRange(all, 16, all.length);

        final int iterations = 10_000;
        final int keyBits = 256;
        final int ivBits = 128;
        // PBKDF2-HMAC-SHA256 with 10,000 iterations yields 384 bits, that is 48 bytes: bytes 0 to
        // 31 become the AES-256 key and bytes 32 to 47 the IV.
        PBEKeySpec pbeSpec = new PBEKeySpec(password.toCharArray(), salt, iterations, keyBits + ivBits);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        byte[] derived = factory.generateSecret(pbeSpec).getEncoded();

        byte[] keyBytes = Arrays.copyOfRange(derived, 0, keyBits / 8);
        byte[] ivBytes = Arrays.copyOfRange(derived, keyBits / 8, keyBits / 8 + ivBits / 8);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
        // A wrong password normally fails here on the padding check or later in the GZIP step,
        // throwing instead of returning text.
        byte[] gzipData = cipher.doFinal(cipherBytes);
        return gunzipToString(gzipData);
    }

    /**
     * 解析 key:ciphertext 并解密。
     */
    public static String decryptLine(String line) throws Exception {
        if (line == null || line.isEmpty()) throw new IllegalArgumentException("Input line is empty");
        // The trimmed line splits at its first colon; the key must be non-empty and the rest may
        // hold colons, so "ab:cd:ef" gives password ab and ciphertext cd:ef.
        Matcher matcher = keyValuePattern.matcher(line.trim());
        if (!matcher.matches()) throw new IllegalArgumentException("Invalid line format. Expected 'key:ciphertext'");
        String password = matcher.group(1);
        String ciphertextB64 = matcher.group(2);
        return decryptPayload(password, ciphertextB64);
    }

    /** GZIP 解压，只返回字符串 */
    private static String gunzipToString(byte[] compressed) throws Exception {
        try (ByteArrayInputStream bais = new ByteArrayInputStream(compressed);
             GZIPInputStream gunzip = new GZIPInputStream(bais, 8192);
             ByteArrayOutputStream bout = new ByteArrayOutputStream()) {
            // Copies in 8192-byte chunks until read reports the end of the data; the try block
            // closes all three streams.
            byte[] buf = new byte[8192];
            int n;
            while ((n = gunzip.read(buf)) > 0) bout.write(buf, 0, n);
            return bout.toString("UTF-8");
        }
    }
}
