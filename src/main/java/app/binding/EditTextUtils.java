package app.binding;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextUtils {
    public static void disableSpaceAndNewline(EditText editText) {
        try {
            // setFilters replaces any filters already on the field, such as a length limit.
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
                    return filterSpaceAndNewline(charSequence, i, i2, spanned, i3, i4);
                }
            }});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static CharSequence filterSpaceAndNewline(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Drops input only when the inserted text is exactly one space or one newline, so longer
        // pasted text containing them is kept. Returning null accepts the input unchanged.
        return (charSequence.equals(" ") || charSequence.toString().contentEquals("\n")) ? "" : null;
    }

    private static boolean isEnterKey(View view, int i, KeyEvent keyEvent) {
        // 66 is the Enter key code and 0 the key-down action. Returning true consumes the press,
        // so the field never receives Enter.
        if (i != 66 || keyEvent.getAction() != 0) {
            return false;
        }
        return true;
    }

    public static void setEnterKeyListener(EditText editText) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                return isEnterKey(view, keyCode, event);
            }
        });
    }
}
