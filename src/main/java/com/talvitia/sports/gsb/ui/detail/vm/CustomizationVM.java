package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;

/**
 * View model of the odds-company customization screen.
 */
public class CustomizationVM extends BaseViewModel {

    public CustomizationVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Moves the screen's title bar below the status bar: the bar view gets the status bar height
     * as its top padding. A missing view is ignored.
     */
    public void getStatusBarHeight(View titleBar, int statusBarHeight) {
        if (titleBar == null) {
            return;
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), statusBarHeight, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
