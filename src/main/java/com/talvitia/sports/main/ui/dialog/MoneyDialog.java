package com.talvitia.sports.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The register-money offer for guests on the live home page. The page creates it for a guest
 * and dismisses it when the page goes away.
 */
public class MoneyDialog extends Dialog {

    public MoneyDialog(Context context) {
        super(context);
    }
}
