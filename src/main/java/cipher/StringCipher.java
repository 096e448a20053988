package cipher;

/**
 * Non-decoding stand-in for the string decoder of StringConstant. The encoded values are not part
 * of this build and are not decoded: decode always returns "".
 */
public class StringCipher {

    public static String decode(String data, String key) {
        return "";
    }
}
