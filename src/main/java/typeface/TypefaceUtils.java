package typeface;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.talvitia.sports.R;
import com.talvitia.sports.baselib.utils.AppUtils;

/**
 * The number font (DIN condensed bold, res/font) for amounts and counts. It is loaded once and
 * shared; when it cannot be loaded the default bold face is used.
 */
public class TypefaceUtils {

    private static Typeface typeface;

    public static synchronized Typeface getTypeface() {
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(AppUtils.getContext(), R.font.din_condensed_bold);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (typeface == null) {
                typeface = Typeface.DEFAULT_BOLD;
            }
        }
        return typeface;
    }
}
