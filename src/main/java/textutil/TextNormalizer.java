package textutil;

import java.util.Locale;

/**
 * Case folding for HTML tag and attribute names, independent of the device language.
 */
public class TextNormalizer {

    public static String lowerCase(String input) {
        return input != null ? input.toLowerCase(Locale.ENGLISH) : "";
    }
}
