/*
 * Screen that sets a login password for the user passed in the launch intent. A submit first runs
 * check, then fetches token user info to get a tk, then calls setNewPassword with the intent
 * user's mobile, the new password and that tk. On success, or on a failure whose status code is
 * 200, it shows the success overlay and reloads user info into UserSession. It then broadcasts
 * login and avatar events and finishes with RESULT_OK after one second. Leaving through the back
 * link or the back key also posts an UpdateUserInfo event of type 6.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.PasswordEditText;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import http.HttpCallback;

import app.user.UserApi;

import login.UserLoginUtils;

import com.talvitia.sports.baselib.utils.ToastUtils;

//设置登录密码
public class LiveSummaryActivity extends SystemBarActivity {


    private Button btSend;
    private PasswordEditText etPwd;
    private LinearLayout llPassBack;
    private FrameLayout setSuccessView;
    private ImageView ivCommonDialogLoading;
    private TextView tvCommonDialogText;

    private UserInfo userInfo;
    private String areaNo;

    private UserApi userHttpApi = new UserApi();

    /**
     * Starts the screen for a result with request code 1100, passing the user and area number as
     * extras.
     */
    public static void startActivity(Activity activity, UserInfo userInfo, String areaNo) {
        Intent intent = new Intent(activity, LiveSummaryActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("areaNo", areaNo);
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    protected void initImmersionBar() {
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this).l0(false, 0.5f).Q(com.talvitia.sports.baselib.R.color.color_181920).H();
        } else {
            ImmersionBar.with(this).k0(true).Q(getNavigationBarColor()).H();
        }
    }

    /**
     * Runs the delayed close in getUserInfo after the success overlay has been shown.
     */
    Handler mHandler = new Handler();

    @Override
    protected void bindEvent() {
        llPassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The back link posts the type 6 update and then fetches user info; the screen
                // closes only when that request finishes, whether it succeeds or fails.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "",
                        "", ""));
                getUserInfo();
            }
        });
        // The activity itself is passed as the listener, so it implements View.OnClickListener.
        btSend.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // userInfo is null when the extra is missing; setPwd checks for this before making any
        // request.
        userInfo = getIntent().getParcelableExtra("info");
        areaNo = getIntent().getStringExtra("areaNo");
    }

    @Override
    protected void initView() {
        llPassBack = findViewById(R.id.suu);
        etPwd = (PasswordEditText) findViewById(R.id.sui);
        btSend = (Button) findViewById(R.id.su4);

        setSuccessView = (FrameLayout) findViewById(R.id.suw);

        ivCommonDialogLoading = (ImageView) findViewById(R.id.s0);
        ivCommonDialogLoading.setImageResource(R.drawable.z43);
        tvCommonDialogText = (TextView) findViewById(R.id.se);
        // The success overlay's icon and text are set once here and only made visible after a
        // successful set.
        tvCommonDialogText.setText("设置成功");
        tvCommonDialogText.setTextColor(getResources().getColor(R.color.color_theme_text_color));
    }

    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "",
                "", ""));
        // Back also returns RESULT_OK, so the caller gets the same result code whether or not a
        // password was set.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.su4) {
            String pwd = etPwd.getText().toString();
            String confirmPwd = etPwd.getText().toString();
            // check validates length and format first, then whether the two strings are equal.
            if (check(pwd, confirmPwd)) {
                setPwd(pwd);
            }
        }
    }


    private void setPwd(String pwd) {
        // The dialog is hidden on the failure paths, or later in getUserInfo's delayed close.
        showDialogLoading("提交中…");
        if (userInfo != null) {
            userHttpApi.getTokenUserInfo(new HttpCallback<UserInfo>(LiveSummaryActivity.this) {
                @Override
                public void onFailed(int statusCode, String message) {
                    if (!isFinishing()) {
                        hideDialogLoading();
                    }
                    if (TextUtils.isEmpty(message)) {
                        message = AppUtils.getString2(R.string.zlf);
                    }
                    showToastMsgShort(message);
                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    // The callback parameter is the freshly fetched token record and supplies tk;
                    // the mobile comes from the intent's userInfo through the qualified field.
                    appSetPassword(LiveSummaryActivity.this.userInfo.getMobile(), pwd,
                            userInfo.getTk());
                }
            });
        }
    }

    private void appSetPassword(String mobile, String pwd, String tk) {
        userHttpApi.setNewPassword(mobile, pwd, tk, new HttpCallback<String>(LiveSummaryActivity.this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    hideDialogLoading();
                }

                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "",
                        "", "", "", ""));
                setSuccessView.setVisibility(View.VISIBLE);
                getUserInfo();

            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (!isFinishing()) {
                    hideDialogLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "",
                        "", "", "", ""));
                // A failure reported with status 200 is handled as a success: the overlay is shown
                // and user info is reloaded.
                if (statusCode == 200) {
                    setSuccessView.setVisibility(View.VISIBLE);
                    getUserInfo();
                } else {
                    if (TextUtils.isEmpty(message)) {
                        message = AppUtils.getString2(R.string.zlf);
                    }
                    showToastMsgShort(message);
                }
            }

        });
    }

    public void getUserInfo() {
        userHttpApi.getUserInfo(new HttpCallback<UserInfo>(LiveSummaryActivity.this) {
            @Override
            public void onSuccess(UserInfo data) {
                // The fetched record gets the areaNo from the intent before it is saved to the
                // session and broadcast.
                data.setAreaNo(areaNo);
                UserSession.saveUserInfo(data);
                LiveEventBus.get("KEY_UserLoginSuccess").post(data);
                LiveEventBus.get("KEY_UserUpdateAvatar").post(data.getImg());
                // The one-second delay keeps the success overlay visible before the screen
                // finishes with RESULT_OK.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            hideDialogLoading();
                        }

                        setSuccessView.setVisibility(View.GONE);
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);


            }

            @Override
            public void onFailed(int statusCode, String message) {

                // A failed reload still hides the overlay and finishes with RESULT_OK after
                // showing the server message.
                ToastUtils.show(message);

                setSuccessView.setVisibility(View.GONE);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private boolean check(String psw, String againPsw) {
        // Rejects an empty password, one shorter than 6 chars, or one that fails
        // PhoneUtil.isValidPassword. For example, "abc12" has length 5 and shows the zjp tip.
        if (TextUtils.isEmpty(psw) || psw.length() < 6 || !PhoneUtil.isValidPassword(psw)) {
            UserLoginUtils.AuthCodeTimerHolder.getInstance().showTip(getLayouInflater(), getString(R.string.zjp), R.mipmap.p);
            return false;
        }

        // A mismatch shows the zjm tip instead.
        if (!psw.equals(againPsw)) {
            UserLoginUtils.AuthCodeTimerHolder.getInstance().showTip(getLayouInflater(), getString(R.string.zjm), R.mipmap.p);
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0y;
    }
}
