package com.talvitia.sports.common.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import keyboard.PanelHelper;

/**
 * Linear layout that hands itself to a PanelHelper. Every constructor calls init, so the helper
 * exists however the view is created.
 */
public class KPSwitchFSPanelLinearLayout extends LinearLayout {

    private PanelHelper panelHelper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        init();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        panelHelper = new PanelHelper(this);
    }
}
