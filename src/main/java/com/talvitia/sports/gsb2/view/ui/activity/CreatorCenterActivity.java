/*
 * Shows a static creator-centre information page. A static launcher starts it from a Fragment or
 * an Activity. The screen is locked to portrait before its content view is set. initView offsets
 * the title bar below the status bar, wires the back button and fills five text views from
 * AppConstants.
 */
package com.talvitia.sports.gsb2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;

import app.config.AppConstants;

import display.DisplayUtils;

public class CreatorCenterActivity extends SystemBarActivity {

    /**
     * Same launch rules as the other screens: only a Fragment or Activity starts it, and null is
     * ignored.
     */
    public static void lunch(LifecycleOwner selfClass) {
        if (selfClass == null) {
            return;
        }
        if (selfClass instanceof Fragment) {
            Fragment fragment = (Fragment) selfClass;
            fragment.startActivity(new Intent(fragment.getActivity(), CreatorCenterActivity.class));
            return;
        }

        if (selfClass instanceof Activity) {
            Activity activity = (Activity) selfClass;
            activity.startActivity(new Intent(activity, CreatorCenterActivity.class));
        }
    }

    @Override
    protected void bindEvent() {


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_creator_center;
    }

    @Override
    protected void initView() {

        // Top margin = 44dp title height + status bar height. For example, at a density of 3 that
        // is 132px, and with a 72px status bar it gives 204px. Any failure here is logged and
        // leaves the layout's own margin.
        try {
            /*设置标题栏的topMargin*/
            int titleHeight = ScreenUtils.dp2px(getContext(), 44.0F);
            int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
            View titleLabel = findView(R.id.creator_title_bar);
            // The cast requires the title bar's parent to be a FrameLayout. A ClassCastException
            // is caught by the block below.
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) titleLabel.getLayoutParams();
            layoutParams1.topMargin = titleHeight + statusBarHeight;
            titleLabel.setLayoutParams(layoutParams1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        findViewById(R.id.iv_creator_back).setOnClickListener(v -> {
            finish();
        });

        ((TextView) findView(R.id.tv_creator_header)).setText(AppConstants.CREATOR_CENTER_HEADER);
        ((TextView) findView(R.id.tv_creator_intro)).setText(AppConstants.CREATOR_CENTER_INTRO);
        ((TextView) findView(R.id.tv_creator_terms)).setText(AppConstants.CREATOR_CENTER_TERMS);
        ((TextView) findView(R.id.tv_creator_notice)).setText(AppConstants.CREATOR_CENTER_NOTICE);
        ((TextView) findView(R.id.tv_creator_footer)).setText(AppConstants.CREATOR_CENTER_FOOTER);
    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    protected void initData() {

    }

    /**
     * The orientation is requested before the content view is set. Any exception is only logged
     * and the activity continues in its default orientation.
     */
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
