/*
 * A LinearLayout panel that hands its keyboard work to helpers. Each constructor creates a
 * PanelHelper bound to this view, recordKeyboardStatus forwards to that helper, and refreshHeight
 * passes this view and the keyboard height to BuildFlavor.refreshHeight instead of going through
 * the helper.
 */
package com.talvitia.sports.baselib.utils.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import keyboard.ActivityHelper;
import keyboard.PanelHelper;
import keyboard.BuildFlavor;

public class KPSwitchFSPanelLinearLayout extends LinearLayout implements ActivityHelper{

    private PanelHelper helper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        initHelper();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    /**
     * Every constructor calls this, so helper is never null when recordKeyboardStatus runs.
     */
    private void initHelper() {
        helper = new PanelHelper(this);
    }

    @Override
    public void recordKeyboardStatus(boolean isFullScreen) {
        helper.recordKeyboardStatus(isFullScreen);
    }

    @Override
    public void refreshHeight(int keyboardHeight) {
        BuildFlavor.refreshHeight(this, keyboardHeight);
    }
}
