/*
 * Runs the in-app update flow as a host for two dialogs. getIntentData takes the version info from
 * the Intent or from the AppUpdater singleton, then initView shows UpdateDialog; confirming either
 * installs an already downloaded package or switches to ProgressDialog2 and starts a download. Two
 * DownloadCallback objects share callbackList: the foreground one drives the progress dialog, the
 * background one only toasts and installs, and onActivityFinish detaches the foreground one when
 * the screen closes. isForceUpdate blocks back navigation and the cancel paths that would finish
 * the activity.
 */
package com.talvitia.sports.common.activity;

import download.DownloadProgress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.update.AppUpdater;
import app.update.VersionInfo2;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.dialog.ProgressDialog2;
import com.talvitia.sports.common.widget.dialog.UpdateDialog;

import callback.DownloadCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class UpdateActivity extends BaseRefreshActivity {
    private boolean isForceUpdate;  //是否强制更新
    private VersionInfo2 pkgInfo;
    /**
     * Listener list handed to AppUpdater when a download starts; adding or removing callbacks here
     * changes who is told about that download.
     */
    private List<DownloadCallback<String>> callbackList;
    private UpdateDialog dialog;  // 提示更新弹框
    private ProgressDialog2 progressDialog; // 进度条弹框

    /**
     * Launch source; only the value 1 makes a non-forced cancel count towards AppUpdater's
     * availability counter.
     */
    private int from;

    public static void startActivity(Context context, VersionInfo2 pkgInfo, boolean isForceUpdate, int from) {
        if (context == null || pkgInfo == null) return;
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("isForceUpdate", isForceUpdate);
        intent.putExtra("pkgInfo", pkgInfo);
        intent.putExtra("from", from);
        // NEW_TASK lets this start from a context that is not an activity, such as an application
        // or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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
        // Detaches the foreground callback and dismisses dialogs before finishing; onDestroy
        // repeats this, and each step is guarded by a null or showing check.
        onActivityFinish();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // When the Intent has no package info, the version held by AppUpdater is used instead;
        // anything still null or not a VersionInfo2 ends the activity.
        Serializable serializableExtra = intent.getSerializableExtra("pkgInfo");
        isForceUpdate = intent.getBooleanExtra("isForceUpdate",false);
        from = intent.getIntExtra("from",0);
        if (serializableExtra == null) serializableExtra = AppUpdater.getInstance().getUpdateInfo();
        if (serializableExtra == null || !(serializableExtra instanceof VersionInfo2)) {
            finish();
            return;
        }
        pkgInfo = (VersionInfo2) serializableExtra;

        if (AppUpdater.getInstance().getInstallCount(pkgInfo) > 5){//安装次数过多时删除安装包并重置计数
            AppUpdater.getInstance().deleteApk(pkgInfo);
            AppUpdater.getInstance().setInstallCount(pkgInfo,0);
        }
    }

    @Override
    protected void initView() {
        // The list is created before the pkgInfo check, so later callback handling always finds a
        // list once initView has run.
        callbackList = new ArrayList<>();
        if (pkgInfo == null) return;
        showUpdateDialog();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void onBackPressed() {
        // Ignoring back during a forced update keeps the user on the update dialogs.
        if (!isForceUpdate) super.onBackPressed();
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers destruction that did not pass through finish.
        onActivityFinish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.z9;
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Callback tied to this screen: it updates progressDialog and, for a non-forced update,
     * finishes the activity on success or failure. For a forced update it keeps the screen open
     * and instead reveals the dialog container with new confirm text.
     */
    private DownloadCallback<String> foregroudCallback = new DownloadCallback<String>(null){

        @Override
        public void onSuccess(String apkPath) {
            try {
                ToastUtils.show(mContext.getString(R.string.qp));
                if (!TextUtils.isEmpty(apkPath)) {
                    AppUpdater.getInstance().install(apkPath);
                    // A forced update stays on screen at 100% with the confirm text set from
                    // string qm, the same text showUpdateDialog uses when the package is already
                    // downloaded.
                    if (!isForceUpdate) finish();
                    else if (progressDialog != null){
                        progressDialog.setProgress(100);
                        progressDialog.setContainerVisible(true);
                        progressDialog.setConfirmText(mContext.getString(R.string.qm));
                    }
                } else {
                    // An empty path counts as failure with code -100, so the failure branch
                    // decides whether to finish or update the dialog.
                    onFailed(-100, mContext.getString(R.string.qt));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            try {
                ToastUtils.show(mContext.getString(R.string.qt));
                if (!isForceUpdate) finish();
                else if (progressDialog != null){
                    progressDialog.setContainerVisible(true);
                    progressDialog.setConfirmText(mContext.getString(R.string.q8));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onProgress(DownloadProgress downloadProgress) {
            if (downloadProgress != null){
                try {
                    // Progress values pass straight from DownloadProgress to the dialog bar.
                    progressDialog.setProgress(downloadProgress.getProgress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Callback left behind when a non-forced user sends the download to the background: it never
     * touches a dialog or finishes the activity, only toasting and installing.
     */
    private DownloadCallback<String> backgroudCallback = new DownloadCallback<String>(null){

        @Override
        public void onSuccess(String apkPath) {
            try {
                ToastUtils.show(mContext.getString(R.string.qp));
                if (!TextUtils.isEmpty(apkPath)) {
                    AppUpdater.getInstance().install(apkPath);
                } else {
                    onFailed(-100, mContext.getString(R.string.qt));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            try {
                ToastUtils.show(mContext.getString(R.string.qt));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onProgress(DownloadProgress downloadProgress) {
        }
    };


    /**
     * Builds UpdateDialog once; a repeat call while it is visible returns before the listener is
     * reset.
     */
    private void showUpdateDialog() {
        if (dialog == null) {
            dialog = new UpdateDialog(this, pkgInfo, isForceUpdate);
        }
        if (dialog.isShowing()) return;
        dialog.setListener(new UpdateDialog.UpdateListener() {
            @Override
            public void onConfirm() {
                // A package already on disk is installed at once and its install count raised,
                // which getIntentData compares against 5 on the next launch.
                if (AppUpdater.getInstance().isApkDownloaded(pkgInfo)) {
                    AppUpdater.getInstance().install(AppUpdater.getInstance().getApkPath(pkgInfo));
                    AppUpdater.getInstance().incrementInstall(pkgInfo);
                    if (!isForceUpdate) finish();
                } else {
                    if (dialog != null) dialog.dismiss();
                    showProgressDialog();
                }
            }

            @Override
            public void cancel() {
                // Cancel has no effect during a forced update, leaving the dialog in place.
                if (!isForceUpdate) {
                    if (from == 1){
                        AppUpdater.getInstance().incrementAvailable(pkgInfo);//增加可用数
                        // With from == 1, the counter is raised first; only when it then equals
                        // exactly 2 is the current time saved as the popup time, and any other
                        // count leaves that time untouched.
                        if (AppUpdater.getInstance().getAvailableCount(pkgInfo) == 2){
                            AppUpdater.getInstance().setPopDialogTime(pkgInfo,System.currentTimeMillis());
                        }
                    }
                    finish();
                }
            }

        });
        dialog.show();
        // Checked after show: a ready package relabels the confirm button, and a download already
        // running skips straight to the progress dialog.
        if (AppUpdater.getInstance().isApkDownloaded(pkgInfo)) {
            dialog.setConfirmText(mContext.getString(R.string.qm));
        }else if (AppUpdater.getInstance().isDownloading()){
            if (dialog != null) dialog.dismiss();
            showProgressDialog();
        }
    }

    /**
     * Builds ProgressDialog2 once, resets it to 0, and for a forced update hides its container
     * until a callback reveals it; listener and download start follow on every showing call.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog2(this, pkgInfo, isForceUpdate);
        }
        if (progressDialog.isShowing()) return;

        progressDialog.show();
        progressDialog.setProgress(0);
        progressDialog.setContainerVisible(!isForceUpdate);
        progressDialog.setListener(new ProgressDialog2.ProgressListener() {
            @Override
            public void onConfirm() {
                // For a forced update, confirm means install if the file exists, otherwise reset
                // the bar and restart the download; the dialog stays open in both cases.
                boolean apkDownloaded = AppUpdater.getInstance().isApkDownloaded(pkgInfo);
                if (isForceUpdate) {
                    if (apkDownloaded) {
                        AppUpdater.getInstance().install(AppUpdater.getInstance().getApkPath(pkgInfo));
                        AppUpdater.getInstance().incrementInstall(pkgInfo);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {//重新下载
                            progressDialog.setProgress(0);
                            progressDialog.setContainerVisible(!isForceUpdate);
                        }
                        downlaod();
                    }
                } else {
                    if (apkDownloaded) {
                        AppUpdater.getInstance().install(AppUpdater.getInstance().getApkPath(pkgInfo));
                        AppUpdater.getInstance().incrementInstall(pkgInfo);
                        finish();
                    } else {
                        // Non-forced confirm while downloading moves the download to the
                        // background: the background callback replaces the foreground one in
                        // callbackList, then the activity closes.
                        if (callbackList != null) {
                            if (!callbackList.contains(backgroudCallback))//避免重复添加
                                callbackList.add(backgroudCallback);
                            callbackList.remove(foregroudCallback);
                        }
                        finish();
                    }
                }
            }

            @Override
            public void cancel() {
                // Clearing the list drops both callbacks; only a non-forced update also stops the
                // download and closes the screen.
                if (callbackList != null) callbackList.clear();
                if (!isForceUpdate) {
                    AppUpdater.getInstance().cancelDownload();
                    finish();
                }
            }
        });
        downlaod();
    }

    /**
     * Makes sure the foreground callback is registered, then either starts a new download with
     * callbackList or, if one is already running, resets its notification and adds the foreground
     * callback to AppUpdater's own listener list.
     */
    private void downlaod() {
        if (callbackList == null) callbackList = new ArrayList<>();
        // The contains check stops repeat calls, such as the forced-update retry, from registering
        // the callback twice.
        if (!callbackList.contains(foregroudCallback))
            callbackList.add(foregroudCallback);

        if (!AppUpdater.getInstance().isDownloading()) {
            AppUpdater.getInstance().downloadWithNotification(pkgInfo, callbackList);
        } else {
            AppUpdater.getInstance().resetNotification();
            // callbackList is not passed on here, so only the foreground callback joins a download
            // that is already running.
            AppUpdater.getInstance().getListeners().add(foregroudCallback);
        }
    }

    /**
     * 关闭Activity时调用
     *
     * 防止泄漏监听
     * dialog关闭
     */
    private void onActivityFinish() {
        try {
            // Removing the foreground callback from both lists stops a closed activity from
            // receiving progress or touching its dialogs; the background callback is left
            // registered.
            if (callbackList != null && callbackList.contains(foregroudCallback))  callbackList.remove(foregroudCallback);
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            if (AppUpdater.getInstance().getListeners() != null) AppUpdater.getInstance().getListeners().remove(foregroudCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
