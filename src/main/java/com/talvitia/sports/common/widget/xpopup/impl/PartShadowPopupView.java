package com.talvitia.sports.common.widget.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.widget.xpopup.core.BasePopupView;
import com.talvitia.sports.common.widget.xpopup.enums.PopupPosition;

/**
 * Drop-down popup: full width, opening below (or above) its anchor view, shifted by offsetY.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void layoutContainer(FrameLayout.LayoutParams params) {
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        View anchor = popupInfo.atView;
        if (anchor == null) {
            params.gravity = Gravity.TOP;
            params.topMargin = popupInfo.offsetY;
            return;
        }
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        int[] rootLocation = new int[2];
        View root = anchor.getRootView().findViewById(android.R.id.content);
        if (root != null) {
            root.getLocationInWindow(rootLocation);
        }
        int anchorTop = anchorLocation[1] - rootLocation[1];
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.gravity = Gravity.BOTTOM;
            int rootHeight = root == null ? 0 : root.getHeight();
            params.bottomMargin = rootHeight - anchorTop + popupInfo.offsetY;
        } else {
            params.gravity = Gravity.TOP;
            params.topMargin = anchorTop + anchor.getHeight() + popupInfo.offsetY;
        }
    }
}
