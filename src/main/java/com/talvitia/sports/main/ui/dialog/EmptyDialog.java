/*
 * A plain Dialog that adds nothing; its protected constructor limits creation to subclasses and
 * code in the same package.
 */
package com.talvitia.sports.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class EmptyDialog extends Dialog {
    protected EmptyDialog(Context context) {
        super(context);
    }
}
