/*
 * Helpers for RSA signature checks. buildSignContent builds a sorted key=value string. verifySign
 * hashes the content to an MD5 hex string and checks a Base64 SHA1withRSA signature over that hex
 * text, using a Base64 X.509 public key.
 */
package com.talvitia.sports.common.im;

import android.text.TextUtils;

import app.log.Logger;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Map;

public class RsaSignUtils {

    // 解析RSA公钥
    private static PublicKey parsePublicKey(String key) throws Exception {
        Base64 base64 = new Base64();
        byte[] bytes = base64.decode(key);
        // 生成公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(x509KeySpec);

    }

    // 这里需要对keyset 顺序进行排序

    /**
     * 排序拼接字符串
     */
    public static String buildSignContent(Map<String, String> dict) {
        String[] keys = dict.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            if (!TextUtils.isEmpty(k)) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(k).append("=").append(dict.get(k));
            }
        }
        return sb.toString();
    }

    /**
     * Returns false for empty content, for any exception such as a bad key, bad Base64 or a
     * missing algorithm, or when the signature does not match. The bytes checked are the UTF-8 of
     * the 32-character lowercase MD5 hex, not the raw content.
     */
    public static Boolean verifySign(String content, String sign, String publicKey) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (TextUtils.isEmpty(sign)) {
            Logger.info("RSAUtils", "被加签获得的sign不能为空");
        }
        if (TextUtils.isEmpty(publicKey)) {
            Logger.info("RSAUtils", "验签公钥不能为空");
        }
        try {
            Logger.info("RSAUtils", "验签 1.被加签内容：" + content);
            String md5_content =
                    DigestUtils.md5Hex(content);

            Logger.infoFormat("RSAUtils", "验签 2.被加签内容做MD5加密：{}",
                    md5_content);
            Logger.infoFormat("RSAUtils", "验签 3.被加签获得的sign：{}", sign);
            PublicKey publicKey1 = parsePublicKey(publicKey);
            Signature rsa = Signature.getInstance("SHA1withRSA");
            rsa.initVerify(publicKey1);
            rsa.update(md5_content.getBytes(StandardCharsets.UTF_8));
            boolean result = rsa.verify(Base64.decodeBase64(sign));
            Logger.info("RSAUtils", "验签 4.验签结果：" + result);
            return result;
        } catch (Exception e) {
            Logger.info("RSAUtils", "验签失败");
            return false;
        }
    }

}
