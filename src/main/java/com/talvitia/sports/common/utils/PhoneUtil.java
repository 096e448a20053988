package com.talvitia.sports.common.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks and formats what the login, binding and profile forms take: phone numbers per calling
 * code, verification codes, passwords, accounts and nicknames.
 */
public class PhoneUtil {

    private static final String AREA_CN = "86";
    private static final String AREA_PH = "63";
    private static final String AREA_KH = "855";
    private static final String AREA_MY = "60";
    private static final String AREA_HK = "852";

    private static final Pattern CODE = Pattern.compile("^\\d{6}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");

    /**
     * The number of digits a complete number has under the calling code; 15, the longest
     * international number, for codes not listed.
     */
    private static int fullLength(String areaNo) {
        if (AREA_CN.equals(areaNo) || AREA_PH.equals(areaNo)) {
            return 11;
        } else if (AREA_MY.equals(areaNo)) {
            return 10;
        } else if (AREA_KH.equals(areaNo)) {
            return 9;
        } else if (AREA_HK.equals(areaNo)) {
            return 8;
        }
        return 15;
    }

    private static boolean isDigits(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /**
     * A whole mobile number for the calling code, digits only (spaces already removed).
     */
    public static boolean isValidPhone(String areaNo, String phone) {
        if (!isDigits(phone)) {
            return false;
        }
        if (AREA_CN.equals(areaNo)) {
            return phone.matches("^1[3-9]\\d{9}$");
        } else if (AREA_PH.equals(areaNo)) {
            return phone.matches("^09\\d{9}$");
        } else if (AREA_HK.equals(areaNo)) {
            return phone.matches("^[4-9]\\d{7}$");
        } else if (AREA_KH.equals(areaNo)) {
            return phone.matches("^\\d{8,9}$");
        } else if (AREA_MY.equals(areaNo)) {
            return phone.matches("^1\\d{8,9}$");
        }
        return phone.length() >= 5 && phone.length() <= 15;
    }

    /**
     * Whether the digits typed so far are a possible start of a number for the calling code.
     */
    public static boolean isPhonePrefix(String areaNo, String phone) {
        if (!isDigits(phone)) {
            return false;
        }
        if (AREA_CN.equals(areaNo) || AREA_MY.equals(areaNo)) {
            return phone.startsWith("1");
        } else if (AREA_PH.equals(areaNo)) {
            return phone.startsWith("0");
        }
        return true;
    }

    public static boolean isPhonePartialValid(String areaNo, String phone) {
        return isPhonePrefix(areaNo, phone);
    }

    /**
     * Whether as many digits as a complete number has have been typed.
     */
    public static boolean isPhoneLengthReached(String areaNo, String phone) {
        return phone != null && phone.length() >= fullLength(areaNo);
    }

    public static boolean isPhoneLengthComplete(String areaNo, String phone) {
        return isPhoneLengthReached(areaNo, phone);
    }

    /**
     * Rewrites the field's digits in groups of 3, 4 and 4 ("138 1234 5678") as the user types,
     * keeping the cursor after the same digit.
     */
    public static void formatPhoneInput(EditText editText, CharSequence s, int start, int before) {
        if (editText == null || s == null) {
            return;
        }
        String text = s.toString();
        int cursor = Math.min(Math.max(editText.getSelectionStart(), 0), text.length());
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                continue;
            }
            digits.append(c);
            if (i < cursor) {
                digitsBeforeCursor++;
            }
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            if (i + 1 == digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        if (!formatted.toString().equals(text)) {
            editText.setText(formatted.toString());
            editText.setSelection(Math.min(newCursor, editText.getText().length()));
        }
    }

    public static void restrictPhoneInput(EditText editText, CharSequence s, int start, int before) {
        formatPhoneInput(editText, s, start, before);
    }

    /**
     * A six-digit verification code.
     */
    public static boolean isValidAuthCode(String code) {
        return code != null && CODE.matcher(code).matches();
    }

    public static boolean isValidCode(String code) {
        return isValidAuthCode(code);
    }

    /**
     * 6 to 16 letters and digits.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * A withdrawal account: a mainland mobile number or an e-mail address.
     */
    public static boolean isValidAccount(String account) {
        if (account == null) {
            return false;
        }
        return isValidPhone(AREA_CN, account) || EMAIL.matcher(account).matches();
    }

    /**
     * A nickname of Chinese characters, letters, digits and underscores.
     */
    public static boolean isValidText(String text) {
        return text != null && NICKNAME.matcher(text).matches();
    }

    /**
     * Display length: characters 1..126 count 1, every other UTF-16 unit counts 2.
     */
    public static int getTextLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            length += (c > 0 && c < 127) ? 1 : 2;
        }
        return length;
    }

    /**
     * The number with its middle hidden, e.g. "138****5678"; null or empty comes back as "".
     */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return StringFormatUtils.replaceMiddle(phone, "*", 3, 4);
    }

    public static String formatPhoneNum(String phone) {
        return formatPhone(phone);
    }
}
