/*
 * Two static helpers for an EditText. One installs an input filter that drops an inserted single
 * space or single newline. The other installs a key listener that swallows the Enter key.
 */
package app.binding;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextUtils {
    /**
     * setFilters replaces the field's whole filter array, so any filter set earlier, such as a
     * length limit, no longer applies after this call.
     */
    public static void disableSpaceAndNewline(EditText editText) {
        try {
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return filterSpaceAndNewline(source, start, end, dest, dstart, dend);
                }
            }});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static CharSequence filterSpaceAndNewline(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only an insertion that is exactly one space or one newline is blocked, by returning "".
        // Anything else returns null, which keeps the source unchanged, so pasting "a b" still
        // inserts the space.
        return (source.equals(" ") || source.toString().contentEquals("\n")) ? "" : null;
    }

    private static boolean isEnterKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes the press, so the field never receives Enter.
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is consumed, so the matching ACTION_UP for Enter still reaches the
            // view.
            return false;
        }
        return true;
    }

    /**
     * This replaces any key listener already on the field.
     */
    public static void setEnterKeyListener(EditText editText) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                return isEnterKey(view, keyCode, event);
            }
        });
    }
}
