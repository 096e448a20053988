package w5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares plain text through the system share sheet.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /** Offers text, with a subject, to the apps that take text, under the chooser title. */
    public static void shareContent(Context context, String chooserTitle, String subject, String text) {
        if (context == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, chooserTitle);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
