/*
 * Asks the user to allow installing unknown apps for this package, then installs the APK at the
 * path passed in. startActivity stores the path as the "path" extra, and initVM reads it back.
 * initView shows a toast and opens the system unknown-sources screen with request code 10087.
 * onActivityResult installs through AppUpdater only on API 26 or higher, with the permission
 * granted and a non-empty path. The activity finishes when the settings screen returns, or right
 * away if that screen cannot be opened.
 */
package com.talvitia.sports.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseRefreshActivity;

import com.talvitia.sports.baselib.utils.ToastUtils;
import app.update.AppUpdater;

public class InstallPermissoinActivity extends BaseRefreshActivity {
    @Override
    protected void bindEvent() {

    }

    private String apkPath;

    @Override
    public int getLayoutId() {
        return R.layout.zu;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    public static void startActivity(Context context, String apkPath) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, InstallPermissoinActivity.class);
        intent.putExtra("path", apkPath);
        // NEW_TASK allows starting from a non-activity context.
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
    public void initVM() {
        Intent intent = getIntent();
        if (intent != null) {
            apkPath = intent.getStringExtra("path");
            // A missing extra becomes "", and a null intent leaves apkPath null; TextUtils.isEmpty
            // treats both as "no file", so nothing is installed.
            if (apkPath == null) {
                apkPath = "";
            }
        }

    }

    @Override
    protected void initView() {
        // The ln view closes the screen without installing.
        findView(R.id.ln).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ToastUtils.showMessage(mContext.getString(R.string.q1));
        // The package: URI points the settings screen at this app's own entry.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        try {
            startActivityForResult(intent, 10087);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; whether installs are allowed is read from
        // canRequestPackageInstalls instead.
        if (requestCode == 10087) {
            PackageManager pm = AppUtils.getApplication().getPackageManager();
            // canRequestPackageInstalls exists only from API 26, so below that nothing is
            // installed.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (pm != null && pm.canRequestPackageInstalls()) {
                    if (!TextUtils.isEmpty(apkPath)) {
                        AppUpdater.getInstance().install(apkPath);
                    }
                }

            }
        }
        // The activity finishes whatever the request code or the outcome.
        finish();
    }
}
