package com.talvitia.sports.baselib.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talvitia.sports.baselib.R;

public class ToastUtils {

  public static void showCenterToast(Context context, int duration) {
    Toast centerToast = Toast.makeText(context, "", duration);
    View view = ((LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.nf, null);
    centerToast.setView(view);
    centerToast.setGravity(Gravity.CENTER, 0, 0);
    centerToast.show();
  }

}
