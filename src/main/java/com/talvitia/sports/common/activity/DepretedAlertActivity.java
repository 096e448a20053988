/*
 * Portrait screen that ignores back and shows a TipDialog as soon as its views are built, then
 * fetches a download URL through AppUpgradeApi. When a non-empty URL arrives, the dialog text is
 * rebuilt around it. Pressing the dialog's button then opens the URL with the view action,
 * finishes this screen and calls AppUtils.clearActivities. If the URL is still empty, or opening
 * it throws, the button shows a toast and fetches the URL again instead. The dialog is dismissed
 * both on finish and on destroy.
 */
package com.talvitia.sports.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.dialog.TipDialog;

import app.constants.Constants;
import http.HttpCallback;
import com.talvitia.sports.baselib.utils.ToastUtils;
import app.update.AppUpgradeApi;
import app.update.VersionInfo2;

public class DepretedAlertActivity extends BaseRefreshActivity {
    @Override
    protected void bindEvent() {

    }

    private AppUpgradeApi api = new AppUpgradeApi();
    private VersionInfo2 pkgInfo;
    private TipDialog dialog;
    /**
     * Stays empty until a fetch succeeds; the click listener branches on whether it is empty.
     */
    private String h5Url = "";

    @Override
    public int getLayoutId() {
        return R.layout.zd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initVM() {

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

    @Override
    public void finish() {
        // The dialog is dismissed before finishing, so its window is not left attached to a
        // finishing activity.
        onActivityFinish();
        super.finish();
        // Zero animation resources suppress the exit transition.
        overridePendingTransition(0, 0);
    }

    private void onActivityFinish() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        dialog = new TipDialog(this);
        dialog.show();
        dialog.setSureOrCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(h5Url)) {
                    ToastUtils.showToast(mContext.getString(R.string.eg));
                    getH5Url();
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Constants.viewAction);
                        intent.setData(Uri.parse(h5Url));
                        startActivity(intent);
                        finish();
                        // Runs after this screen's own finish, once the browser intent has been
                        // started.
                        AppUtils.clearActivities();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext.getString(R.string.eg));

                        getH5Url();
                    }
                }
            }
        });
        // The listener is installed before the fetch starts, so a press that comes before the
        // reply already takes the empty-URL branch.
        getH5Url();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers destruction that does not go through finish().
        onActivityFinish();
    }

    public static void startActivity(Context context, VersionInfo2 pkgInfo) {
        if (context == null || pkgInfo == null) {
            return;
        }
        Intent intent = new Intent(context, DepretedAlertActivity.class);
        intent.putExtra(Constants.pkgInfoField, pkgInfo);
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Not calling super keeps back presses from closing the screen; it can only be left through
     * the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    private void getH5Url() {
        api.fetchH5DownUrl(new HttpCallback<String>(this) {

            @Override
            public void onFailed(int error, String msg) {

            }

            @Override
            public void onSuccess(String url) {
                // An empty reply is still stored, but it leaves the dialog text unchanged.
                h5Url = url;
                if (DepretedAlertActivity.this.dialog != null && !TextUtils.isEmpty(url)) {
                    DepretedAlertActivity.this.dialog.setContent(DepretedAlertActivity.this.mContext.getString(R.string.ev) + url
                            + DepretedAlertActivity.this.mContext.getString(R.string.q2));
                }
            }
        });
    }
}
