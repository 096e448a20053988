/*
 * Returns the first three characters of text, or shorter text unchanged; a null text prints the
 * exception and gives an empty string.
 */
package app.helper;

public class TextPrefixUtils {

    public static String truncateToThree(String text) {
        try {
            int length = text.length();

            if (length == 2) {
                char firstChar = text.charAt(0);
                return text;
            }

            if (length >= 3) {
                return text.substring(0, 3);
            }

            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
