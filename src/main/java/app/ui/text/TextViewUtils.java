/*
 * Sets a TextView's text only when the new text is non-null and non-empty; otherwise the current
 * text stays. TextViewUtils simply forwards to TextHelper.
 */
package app.ui.text;

import android.widget.TextView;

public class TextViewUtils {
    public static void setTextIfNotEmpty(TextView textView, String text) {
        TextHelper.setTextIfNotEmpty(textView, text);
    }

    public static class TextHelper {
        public static void setTextIfNotEmpty(TextView textView, String newText) {
            if (textView != null) {
                String newValue = emptyIfBlank(newText);

                // A null text becomes "" in emptyIfBlank and is then skipped here, so both null
                // and "" keep the old text. A null view does nothing.
                if (isEmpty(newValue)) return;

                textView.setText(newText);
            }
        }

        public static String emptyIfBlank(String text) {
            return isEmpty(text) ? "" : text;
        }

        public static boolean isEmpty(CharSequence chars) {
            return chars == null || chars.length() == 0;
        }
    }
}
