package com.talvitia.sports.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Clipboard utility class
 */
public class ClipboardUtils {

    /**
     * Copy text to clipboard
     * @param context Context (Activity or Application both supported)
     * @param text    Text content to copy
     */
    public static void copyToClipboard(Context context, String text) {
        // Empty text returns early, so the current clip is left as it is.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        try {
            // A null service would throw on the call below; the catch handles that like any other
            // failure and only prints it.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get text content from clipboard
     * @param context Context (Activity or Application both supported)
     * @return First item text in clipboard, returns empty string if clipboard is empty
     */
    public static String getClipboardText(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // These checks run before getItemAt(0), so a missing or empty clip falls through to
            // "".
            if (clipboardManager != null
                    && clipboardManager.getPrimaryClip() != null
                    && clipboardManager.hasPrimaryClip()
                    && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                // An item without text (e.g. a URI) must not come back as "null"
                String text = clipText == null ? "" : String.valueOf(clipText);
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure or empty case ends here with "", never null.
        return "";
    }

    /**
     * Clear clipboard content
     * @param context Context (Activity or Application both supported)
     */
    public static void clearClipboard(Context context) {
        if (context == null) {
            return;
        }
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Nothing is done when there is no current clip.
            if (clipboardManager != null && clipboardManager.getPrimaryClip() != null) {
                // The current clip is set again first and then replaced by an empty plain-text
                // clip.
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
