package transport;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import e3.CryptoHelper;

/**
 * The crypto the event reporter (app.report.ReportSender) uploads with. No report key is in this
 * tree, so getKey is empty and encrypt hands the data back as given; sign gives the SHA-256
 * digest of the text, in hex.
 */
public class ReportTransport implements CryptoHelper {

    @Override
    public String encrypt(String salt) {
        return salt;
    }

    @Override
    public String sign(String signStr) {
        if (signStr == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signStr.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public byte[] encrypt(byte[] keyBytes) {
        return keyBytes;
    }

    @Override
    public String getKey() {
        return "";
    }
}
