/*
 * Shows a message in a custom bold-text toast centred on screen, keeping one instance so that each
 * call cancels the toast still showing before making a new one.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvitia.sports.baselib.R;

public class ToastHelper {

	Toast toast;

	public void showToast(Context context, String message) {
		if (toast != null) {
			toast.cancel();
			toast.setView(null);
		}

		// The toast uses the application context, while the layout is inflated with the caller's
		// context; the empty text is unused because a custom view is set.
		toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);

		View toastView = LayoutInflater.from(context).inflate(R.layout.yg, null);
		TextView textView = toastView.findViewById(R.id.u8);
		textView.getPaint().setFakeBoldText(true);
		textView.setText(message);
		toast.setView(toastView);
		int xOffset = 0;
		int yOffset = 0;

		toast.setGravity(Gravity.CENTER, xOffset, yOffset);
		toast.show();
	}
}
