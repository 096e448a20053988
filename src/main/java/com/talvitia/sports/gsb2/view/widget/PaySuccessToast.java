package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The short notice in the middle of the screen after a paid tip was bought (type 1) or another
 * payment went through.
 */
public final class PaySuccessToast {

    private PaySuccessToast() {
    }

    public static void showCenterToast(Context context, int type) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), type == 1 ? "购买成功" : "支付成功", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
