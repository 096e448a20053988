/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if hashing throws.
 */
package com.talvitia.sports.common.utils;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String pwd) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = pwd.getBytes();
            byte[] result = digest.digest(bytes);
            StringBuffer buffer = new StringBuffer();
            for (byte b : result) {
                // Masking turns the signed byte into 0 to 255, and single digits get a leading
                // zero so every byte takes two characters: 0x0a becomes "0a" and -1 becomes "ff".
                int i = b & 0xff;
                String hexString = Integer.toHexString(i);
                if (hexString.length() == 1) {
                    buffer.append("0"+hexString);
                } else {
                    buffer.append(hexString);
                }
            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
