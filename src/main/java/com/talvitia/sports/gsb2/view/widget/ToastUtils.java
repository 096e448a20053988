/*
 * Shows a toast centred on screen whose content view is inflated from layout ag, for the duration
 * the caller passes.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talvitia.sports.gsb1.R;

public class ToastUtils {
    public static void showCenterToast(Context context ,int duration){
        // makeText supplies the Toast object; its content view is then replaced by the inflated
        // layout.
        Toast toast = Toast.makeText(context, "",duration);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ag,null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
