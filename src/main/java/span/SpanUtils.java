package span;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Single-span texts for building rich lines: the whole text in one colour, at one pixel size, or
 * replaced by a drawable (which must already have its bounds set). The colour versions take an
 * ARGB colour int; the several names are the ones the screens use.
 */
public class SpanUtils {

    private static SpannableString span(CharSequence text, Object what) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (s.length() > 0) {
            s.setSpan(what, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static SpannableString colorText(CharSequence text, int color) {
        return span(text, new ForegroundColorSpan(color));
    }

    public static SpannableString colorSpan(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString colored(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString coloredText(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString getColoredText(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString getColorSpan(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString createColorSpan(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString createColorText(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString build(CharSequence text, int color) {
        return colorText(text, color);
    }

    /** The text at the given size in pixels. */
    public static SpannableString sizeText(CharSequence text, int sizePx) {
        return span(text, new AbsoluteSizeSpan(sizePx));
    }

    /** The placeholder text (usually one space) drawn as the drawable. */
    public static SpannableString imageSpan(CharSequence placeholder, Drawable drawable) {
        if (drawable == null) {
            return new SpannableString(placeholder == null ? "" : placeholder);
        }
        return span(placeholder, new ImageSpan(drawable));
    }

    public static SpannableString createImageSpan(CharSequence placeholder, Drawable drawable) {
        return imageSpan(placeholder, drawable);
    }
}
