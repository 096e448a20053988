/*
 * Converts strings to numbers, booleans and colors without throwing: each parser catches failures,
 * including null, and returns 0, false or the caller's default. encryptAes returns base64 AES
 * output, or empty on failure.
 */
package com.talvitia.sports.baselib.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParseUtils {

  //加密
  public static String encryptAes(String str) {
    String base64;
    try {
      byte[] raw = "AES_KEY_16_BYTES".getBytes("utf-8");

      // ECB mode with PKCS5 padding, under a key built from a string constant; a null str throws
      // inside the try and gives "".
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
      byte[] encrypted = cipher.doFinal(str.getBytes("utf-8"));
      base64 = Base64.encodeToString(encrypted, Base64.DEFAULT);
      // Base64.DEFAULT wraps lines with newlines, so whitespace, and also any '*', is stripped to
      // give one line.
      base64 = base64.replaceAll("[\\s*\t\n\r]", "");
    } catch (Exception e) {
      e.printStackTrace();
      base64 = "";
    }
    return base64;
  }

  public static String floatToString(Float f) {
    if (f == null) {
      return "";
    }
    try {
      // Whole values drop the fraction: 3.0f gives "3", and 2.5f gives "2.5".
      if (f % 1 == 0) {
        return String.valueOf(f.intValue());
      } else {
        return String.valueOf(f);
      }
    } catch (Exception e) {
      return "";
    }
  }

  public static boolean parseBoolean(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    try {
      // Boolean.valueOf is true only for "true" in any case, so "yes" or "1" give false.
      return Boolean.valueOf(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static int parseColorOrDefault(String value, int defValue) {
    if (TextUtils.isEmpty(value)) {
      return defValue;
    }
    try {
      // An unrecognised color string throws IllegalArgumentException, which falls back to
      // defValue.
      return Color.parseColor(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return defValue;
  }

  public static double parseDouble(String value) {
    try {
      // Double.valueOf trims surrounding whitespace, so " 5 " gives 5.0, while the int and long
      // parsers return 0 for it.
      return Double.valueOf(value);
    } catch (Exception e) {
      return 0D;
    }
  }

  public static double parseDoubleOrDefault(String value, double defValue) {
    try {
      return Double.valueOf(value);
    } catch (Exception e) {

    }
    return defValue;
  }

  public static float parseFloat(String value) {
    try {
      return Float.valueOf(value);
    } catch (Exception e) {
      return 0F;
    }
  }

  public static float parseFloatOrDefault(String value, float defValue) {
    try {
      return Float.valueOf(value);
    } catch (Exception e) {

    }
    return defValue;
  }

  public static int parseInt(String value) {
    try {
      // Overflow fails too: "3000000000" gives 0 here but parses in parseLong.
      return Integer.valueOf(value);
    } catch (Exception e) {
      return 0;
    }
  }

  public static int parseIntOrDefault(String value, int defValue) {
    try {
      return Integer.valueOf(value);
    } catch (Exception e) {
      return defValue;
    }
  }

  public static long parseLong(String value) {
    try {
      return Long.valueOf(value);
    } catch (Exception e) {
      return 0L;
    }
  }

  public static long parseLongOrDefault(String value, long defValue) {
    try {
      return Long.valueOf(value);
    } catch (Exception e) {
      return defValue;
    }
  }

  /**
   * Splits on the regex, keeping empty fields (also trailing ones), so positions stay fixed. Null
   * gives an empty array.
   */
  public static String[] split(String value, String regex) {
    if (value == null) {
      return new String[0];
    }
    return value.split(regex, -1);
  }

}
