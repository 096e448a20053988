/*
 * An "about us" screen that shows the app name with version and build time, a customer-service QQ
 * number, and a product owner name. It also links to the user agreement and privacy policy pages.
 * The QQ number is shown first from the MmkvStore cache under "CUSTOMER_CONTRACT_QQ". getQQ then
 * refreshes it from server config type 3 and writes the cache before updating the view. The owner
 * comes from config type 17. Tapping the QQ text either copies it or, while only the placeholder
 * is shown, fetches it again. Tapping the app icon four or more times turns on DebugMode.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.data.ConfigData;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;

import app.config.WebPageUrls;

import http.HttpCallback;

import java.util.List;

import app.user.UserApi;

import debug.DebugMode;

/**
 * description：关于我们
 */
public class MainActivity extends SystemBarActivity {
    private TextView fauAppNameVersion;
    private CommonTitleBar commonTitleBar;
    private TextView tvVersions;
    private ImageView fauAppIcon;
    private View rlAccountCheckUpdate;
    private View progressBarCheckUpdate;
    private View rlAccountUpLog;
    private View progressBarUpLog;
    private TextView tvVersionLable;
    private UserApi userHttpApi = new UserApi();
    /**
     * Serves both as the placeholder text and as the sentinel that the QQ click handlers compare
     * against to choose between refetching and copying.
     */
    private String errorTip = "点击获取QQ号";
    private TextView tvServerQQ;
    private Handler mHandler = new Handler();
    private TextView tv_owner;
    /**
     * 获取编译时间
     */
    private String getAppBuildTime() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = null;//获取meta-data中的值
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            String buildTime = bundle.getString("CURRENT_TIME");
            if (!TextUtils.isEmpty(buildTime)) {
                buildTime = buildTime.replace("_", "");
            }
            return buildTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


    @Override
    protected void processClick(View view) {

    }

    // 图标点击次数
    private int clickCount = 0;

    @Override
    protected void bindEvent() {

        //标题栏
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
        //检查更新
        rlAccountCheckUpdate.setOnClickListener(view -> {
        });
        // 添加下划线
        ((TextView) findViewById(R.id.srf)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(R.id.srf)).getPaint().setAntiAlias(true);
        ((TextView) findViewById(R.id.sri)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(R.id.sri)).getPaint().setAntiAlias(true);

        // 用户协议
        findViewById(R.id.srf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(mContext, WebPageUrls.getUserAgreementUrl(), "蓝鲸用户协议", true, 0);
            }
        });
        // 隐私政策
        findViewById(R.id.sri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(mContext, WebPageUrls.getPrivacyPolicyUrl(), "蓝鲸隐私政策", true, 0);
            }
        });
        // 第四次点击起开启调试模式
        fauAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs before the increment, so taps one to three see 0, 1 and 2 and do
                // nothing. The fourth tap sees 3 and enables debug mode, and every later tap
                // enables it again.
                if (clickCount > 2) {
                    DebugMode.setEnabled(true);
                }
                clickCount++;
            }
        });


        tvVersions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvVersionLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0n;
    }

    @Override
    protected void initData() {


        // Shows the cached number at once; getQQ at the end of initData may replace it with a
        // fresh value.
        String qqStr = MmkvStore.getString("CUSTOMER_CONTRACT_QQ");// 客服qq
        tvServerQQ.setText(TextUtils.isEmpty(qqStr) ? errorTip : qqStr);

        StringBuilder sb = new StringBuilder(getString(R.string.app_name));
        // The build time may be null or "" (see getAppBuildTime) when passed to
        // AppUtils.getVersionInfo.
        sb.append(AppUtils.getVersionInfo(false, getAppBuildTime()));
        fauAppNameVersion.setText(sb.toString());
        tvVersions.setText("V " + AppUtils.getVersionName());
        // 复制群号
        tvServerQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty view or one still showing errorTip means no number is known, so the tap
                // triggers a fetch instead of copying the placeholder.
                if (TextUtils.isEmpty(tvServerQQ.getText()) || errorTip.equals(tvServerQQ.getText())) {
                    getQQ();
                } else {
                    ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(tvServerQQ.getText().toString().trim());
                    showToastMsgLong("已经复制");
                }
            }
        });
        // Long press does the same as a tap. Returning true consumes the event, so the normal
        // click does not also fire.
        tvServerQQ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (TextUtils.isEmpty(tvServerQQ.getText()) || errorTip.equals(tvServerQQ.getText())) {
                    getQQ();
                } else {
                    ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(tvServerQQ.getText().toString().trim());
                    showToastMsgLong("已经复制");
                }

                return true;
            }
        });
        // 初始化获取QQ号码
        getQQ();
        // 获取最新产品负责人
        getOwner();
    }

    @Override
    protected void initView() {
        fauAppNameVersion = (TextView) findViewById(R.id.srd);
        tvVersions = (TextView) findViewById(R.id.sr3);
        tvVersionLable = (TextView) findViewById(R.id.srh);
        tvServerQQ = (TextView) findViewById(R.id.srk);
        tv_owner = findView(R.id.srz);
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        rlAccountCheckUpdate = findViewById(R.id.srr);
        progressBarCheckUpdate = findViewById(R.id.sru);
        fauAppIcon = (ImageView) findViewById(R.id.sr5);
        rlAccountUpLog = findViewById(R.id.sro);
        progressBarUpLog = findViewById(R.id.srn);
    }


    /**
     * Asks for config type 17 and shows only the first entry's value. An empty list, a null first
     * entry, an empty value or a failure leaves tv_owner unchanged.
     */
    private void getOwner() {
        userHttpApi.getConfigs(17, new HttpCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> configs) {
                if (configs != null && configs.size() != 0) {
                    if (configs.get(0) != null && !TextUtils.isEmpty(configs.get(0).value)) {
                        // 获取到最新负责人
                        tv_owner.setText(configs.get(0).value);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * Asks for config type 3 and caches the first entry's non-empty value before checking
     * isFinishing, so the cache is updated even if the screen is closing. The view then re-reads
     * the value from MmkvStore. Failures are ignored, keeping the cached number or the
     * placeholder.
     */
    private void getQQ() {
        userHttpApi.getConfigs(3, new HttpCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> configs) {
                if (configs != null && configs.size() != 0) {
                    if (configs.get(0) != null && !TextUtils.isEmpty(configs.get(0).value)) {
                        MmkvStore.putString("CUSTOMER_CONTRACT_QQ", configs.get(0).value);
                        if (isFinishing()) {
                            return;
                        }
                        tvServerQQ.setText(MmkvStore.getString("CUSTOMER_CONTRACT_QQ"));
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * 拉起activity
     */
    public static void startActivity(Context context) {
        // Static entry point; no extras are passed.
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

}
