package inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only Chinese characters, letters, digits and underscores into a nickname; anything else
 * typed or pasted is dropped.
 */
public class NicknameFilter implements InputFilter {

    private static boolean isAllowed(char c) {
        return (c >= '\u4e00' && c <= '\u9fa5')
                || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                || (c >= '0' && c <= '9') || c == '_';
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isAllowed(c)) {
                if (kept != null) {
                    kept.append(c);
                }
            } else if (kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            }
        }
        return kept == null ? null : kept;
    }
}
