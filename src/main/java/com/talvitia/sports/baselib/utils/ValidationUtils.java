package com.talvitia.sports.baselib.utils;

import java.util.regex.Pattern;

/**
 * Checks of the real-name fields when a bank card is bound: the holder's name and the resident
 * identity card number.
 */
public class ValidationUtils {

  private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
  private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
  private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

  /**
   * 2 to 15 Chinese characters, with "·" allowed between name parts.
   */
  public static boolean isValidName(CharSequence input) {
    if (input == null) {
      return false;
    }
    String name = input.toString().trim();
    return name.length() >= 2 && name.length() <= 15 && NAME.matcher(name).matches();
  }

  /**
   * An 18-character number, 17 digits and a check character (digit or X) that matches the
   * weighted sum of the digits.
   */
  public static boolean isValidIdCard(CharSequence input) {
    if (input == null) {
      return false;
    }
    String id = input.toString().trim().toUpperCase();
    if (!id.matches("^\\d{17}[\\dX]$")) {
      return false;
    }
    int sum = 0;
    for (int i = 0; i < 17; i++) {
      sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
    }
    return ID_CHECK[sum % 11] == id.charAt(17);
  }
}
