package element;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the image addresses (the src of each img tag) in a piece of HTML.
 */
public final class ImageExtractor {
    private static final Pattern IMG_SRC =
            Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private ImageExtractor() {
    }

    /** The src of every img tag of html, in order; empty for null or empty html. */
    public static String[] extract(String html) {
        List<String> found = new ArrayList<>();
        if (!TextUtils.isEmpty(html)) {
            Matcher matcher = IMG_SRC.matcher(html);
            while (matcher.find()) {
                found.add(matcher.group(1));
            }
        }
        return found.toArray(new String[0]);
    }
}
