/*
 * Portrait host with a transparent status bar for a PromoDialog shown from initView. Confirming
 * dismisses the dialog, shows a toast and calls MenuDialogManager.reopenTarget, but this activity
 * stays open. Cancelling dismisses the dialog, finishes, and records the day through saveDay.
 * onDestroy dismisses the dialog if it is still showing.
 */
package com.talvitia.sports.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseRefreshActivity;

import menu.MenuDialogManager;
import app.dialog.PromoDialog;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class FullApkDialogActivity extends BaseRefreshActivity {
    private PromoDialog tipDialog;

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires an Activity, since no NEW_TASK flag is set; a null activity is ignored.
     */
    public static void startActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FullApkDialogActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        tipDialog = new PromoDialog(this);
        tipDialog.setListener(new PromoDialog.PromoListener() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();
                ToastUtils.showMessage(mContext.getString(R.string.qb));
                MenuDialogManager.getInstance().reopenTarget();
            }

            @Override
            public void cancel() {
                tipDialog.dismiss();
                finish();

                // finish only schedules the close, so saveDay still runs here.
                MenuDialogManager.getInstance().saveDay();
            }
        });
        tipDialog.show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers destruction while the dialog is still up, such as when confirm left the activity
        // open.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.z3;
    }
}
