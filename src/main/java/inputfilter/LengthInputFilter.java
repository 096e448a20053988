package inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * Caps the length of a text field. With one argument it counts characters. With two it counts
 * display units, a character in 1..126 as 1 and any other as 2, up to maxUnits, and tells the user
 * the cap in characters (maxChars) once input is cut.
 */
public class LengthInputFilter implements InputFilter {

    private final int maxUnits;
    private final int maxChars;
    private final boolean weighted;

    public LengthInputFilter(int maxLength) {
        this.maxUnits = maxLength;
        this.maxChars = maxLength;
        this.weighted = false;
    }

    public LengthInputFilter(int maxUnits, int maxChars) {
        this.maxUnits = maxUnits;
        this.maxChars = maxChars;
        this.weighted = true;
    }

    private int units(char c) {
        return (!weighted || (c > 0 && c < 127)) ? 1 : 2;
    }

    private int units(CharSequence text, int start, int end) {
        int total = 0;
        for (int i = start; i < end; i++) {
            total += units(text.charAt(i));
        }
        return total;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = units(dest, 0, dstart) + units(dest, dend, dest.length());
        int room = maxUnits - kept;
        if (units(source, start, end) <= room) {
            return null;
        }
        int newEnd = start;
        int used = 0;
        while (newEnd < end && used + units(source.charAt(newEnd)) <= room) {
            used += units(source.charAt(newEnd));
            newEnd++;
        }
        // A surrogate pair is never split.
        if (newEnd > start && Character.isHighSurrogate(source.charAt(newEnd - 1))) {
            newEnd--;
        }
        if (weighted) {
            ToastUtils.show("最多输入" + maxChars + "个字");
        }
        return source.subSequence(start, newEnd);
    }
}
