/*
 * Shows a small popup menu anchored to a view, with three entries that each open an ARouter path
 * and then dismiss the popup. The content view is inflated once in the constructor. The popup is
 * built on the first showPopup call and kept, so its size, anchor and dismiss callback all come
 * from that first call. When the popup closes, the anchor rotates back from 45 to 0 degrees, but
 * only if expanded is true.
 */
package com.talvitia.sports.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.R;

import popup.ActivityHelper;

import com.talvitia.sports.baselib.utils.DensityUtils;

public class MorePopupHelper implements View.OnClickListener {
    private Activity activity;
    private String title;
    private ActivityHelper popup;
    private final View contentView;

    private boolean expanded;

    public MorePopupHelper(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
        // A null title is stored as an empty string.
        if (this.title == null) {
            this.title = "";
        }

        // Inflated without a parent, so the layout_ attributes of the XML root are not applied
        // here.
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.n2, null);

        contentView.findViewById(R.id.j3).setOnClickListener(this::onPasswordClick);
        contentView.findViewById(R.id.jr).setOnClickListener(this::onLiveClick);
        contentView.findViewById(R.id.jo).setOnClickListener(this::onNotificationClick);
    }

    /**
     * Entry clicks go to the method references set in the constructor, not to this method.
     */
    @Override
    public void onClick(View v) {
    }

    private void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    private void onPasswordClick(View view) {
        ARouter.getInstance()
                .build("/INFORMATION/SpPwActivity")
                .navigation();
        dismissPopup();
    }

    private void onLiveClick(View view) {
        ARouter.getInstance()
                .build("/INFORMATION/LiveRManLiActivity")
                .navigation();
        dismissPopup();
    }

    private void onNotificationClick(View view) {
        ARouter.getInstance()
                .build("/INFORMATION/SystemNotificationActivity")
                .navigation();
        dismissPopup();
    }

    private void onPopupDismiss(View v) {
        if (expanded) {
            rotateArrow(v, 45, 0);
        }
    }

    public void rotateArrow(View v, float fromDegrees, float toDegrees) {
        try {
            // Pivots on the centre of the measured size, so a view that has not been measured yet
            // turns about its top-left corner. fillAfter keeps the final angle once the 300 ms run
            // ends.
            Animation rotate = new RotateAnimation(fromDegrees, toDegrees, v.getMeasuredWidth() / 2, v.getMeasuredHeight() / 2);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            v.startAnimation(rotate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View showPopup(View v) {
        if (popup == null) {
            popup = new ActivityHelper(activity, DensityUtils.dp2px(136f), DensityUtils.dp2px(152f));
            popup.setup(contentView, v);
            popup.setOnDismissListener(() -> onPopupDismiss(v));
        }
        popup.show();
        return contentView;
    }
}
