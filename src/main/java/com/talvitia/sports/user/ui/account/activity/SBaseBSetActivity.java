/*
 * Runs a screen that sets or resets the signed-in user's password after SMS verification.
 * startActivity passes the user, a masked phone string and a mode flag as Intent extras; initView
 * binds the views and picks labels from the flag, and initData reads the phone number and area
 * code. Tapping the send-code view runs GeeTest verification, whose success sends the SMS, starts
 * the countdown and then fetches a fresh ticket into strTicker. Typing in either field re-runs
 * modifyPassoword to enable the submit button, and submitting calls resetPassword, broadcasts an
 * update event and closes the screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.user.UserApi;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import http.HttpCallback;

import geetest.GeeTestUtils;

import login.UserLoginUtils;

public class SBaseBSetActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private UserInfo userInfo;           //已经登录用户的信息
    private CommonEditText cetAuthCode;
    private TextView getAuthCode;
    private TextView tvSendCodeAlertPw;//xx手机号已发送验证码到：
    private CommonEditText edtNewPassword;
    /**
     * Runs the resend countdown on the send-code view once an SMS has been sent.
     */
    private UserLoginUtils userLoginUtils = new UserLoginUtils();
    private String modifyPwd;
    private UserApi userHttpApi = new UserApi();
    private String encryPhone;//加密后的手机号
    private String phoneNum = "";//手机号
    private String strTicker = "";//从服务器获取最新的票，用以后面调用设置新密码接口
    /**
     * Default area code, replaced in initData when the "info" extra is a UserInfo.
     */
    private String areaNo = "86";
    /**
     * Created once in initView; while it exists, the send-code click goes through its
     * verification, and the SMS is sent only from its onSuccess callback.
     */
    private GeeTestUtils geeUtils;

    private Button btSend;

    private String model;

    //判断是否所有都输入正确
    private boolean modifyPassoword(boolean isToast) {
        // Returns true only when the code is exactly 6 characters that Integer.parseInt accepts
        // and the password has at least 6 characters. For example, "12a456" passes the length test
        // but parseInt throws, so the result is false. isToast is false from the text watchers,
        // which only toggle the button, and true from submit, which shows the matching message.
        String autHCode = cetAuthCode.getText().toString();
        String newPassword = edtNewPassword.getText().toString();
        if (autHCode.length() != 6) {
            if (isToast) {
                UserLoginUtils.AuthCodeTimerHolder.getInstance().showToast(getLayouInflater(), getString(R.string.z2d), R.mipmap.p);
            }
            return false;
        } else {
            try {
                Integer.parseInt(autHCode);
            } catch (NumberFormatException er) {
                if (isToast) {
                    UserLoginUtils.AuthCodeTimerHolder.getInstance().showToast(getLayouInflater(), getString(R.string.z2d), R.mipmap.p);
                }
                return false;
            }

        }
        // Only a lower bound is enforced here; passwords over 12 characters are merely warned
        // about in the password watcher.
        if (newPassword.length() < 6) {
            if (isToast) {
                UserLoginUtils.AuthCodeTimerHolder.getInstance().showToast(getLayouInflater(), getString(R.string.z28), R.mipmap.p);
            }
            return false;
        }
        return true;

    }

    private void sendAuthCode() {
        // phoneNum keeps its initial "" when the "info" extra is missing or not a UserInfo, so the
        // request is skipped and a message is shown instead.
        if (TextUtils.isEmpty(phoneNum)) {
            showToastMsgShort(AppUtils.getString2(R.string.zlo));
        } else {
            sendAuthCode(phoneNum);
        }
    }


    /**
     * The extra keys must match the ones read in initData and initView; modifyPwd "1" selects the
     * button and title labels.
     */
    public static void startActivity(Activity activity, UserInfo userInfo, String encryPhone, String modifyPwd) {
        Intent intent = new Intent(activity, SBaseBSetActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("encryPhone", encryPhone);
        intent.putExtra("modifyPwd", modifyPwd);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title bar actions 1 and 2 both just close the screen.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });

        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入的验证码六位数字
                if (modifyPassoword(false)) {
                    btSend.setEnabled(true);
                    btSend.setAlpha(1);
                } else {
                    btSend.setEnabled(false);
                    btSend.setAlpha((float) 0.5);
                }
            }
        });
        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space by splitting on " " and joining the pieces, so "ab c" becomes
                // "abc". setText fires this watcher again, but the new text has no spaces, so it
                // stops there. Because earlier text was already space-free, start is still within
                // the new length, and the cursor returns to where the edit began.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        stringBuffer.append(str[i]);
                    }
                    edtNewPassword.setText(stringBuffer.toString());
                    edtNewPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the enabled state is toggled here; the alpha keeps whatever the code
                // watcher last set.
                if (modifyPassoword(false)) {
                    btSend.setEnabled(true);
                } else {
                    btSend.setEnabled(false);
                }

                // The text is not cut at 12 characters; each edit beyond that length shows the
                // warning again.
                if (s.length() > 12) {
                    UserLoginUtils.AuthCodeTimerHolder.getInstance().showToast(getLayouInflater(), getString(R.string.zjp), R.mipmap.p);
                }
            }
        });
        // The activity itself is the listener; both view ids are handled in processClick.
        getAuthCode.setOnClickListener(this);
        btSend.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Parcelable parcelable = getIntent().getParcelableExtra("info");
        // The instanceof check also covers a missing extra, leaving phoneNum and areaNo at their
        // defaults.
        if (parcelable instanceof UserInfo) {
            userInfo = (UserInfo) parcelable;
            phoneNum = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        encryPhone = intent.getStringExtra("encryPhone");
        tvSendCodeAlertPw.setText("" + encryPhone);
        model = "1";

    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        // Read here rather than in initData because the labels below depend on it; any value other
        // than "1", null included, selects the second pair of labels.
        modifyPwd = getIntent().getStringExtra("modifyPwd");
        getAuthCode = findViewById(R.id.sue);
        cetAuthCode = findViewById(R.id.l2z);
        cetAuthCode.setRightIcon(R.mipmap.zs);
        edtNewPassword = findViewById(R.id.su0);
        edtNewPassword.setRightIcon(R.mipmap.zs);
        tvSendCodeAlertPw = findViewById(R.id.sua);
        btSend = findViewById(R.id.su4);
        btSend.setText(AppUtils.getString2("1".equals(modifyPwd) ? R.string.zlr : R.string.zlu));
        commonTitleBar.getLeftTextView().setText(AppUtils.getString2("1".equals(modifyPwd) ? R.string.z2r : R.string.z2u));
        if (geeUtils == null) {
            // A failed verification does nothing, so no SMS is sent and the loading dialog is
            // never shown.
            geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
                @Override
                public void onSuccess() {
                    sendAuthCode();
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0w;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null) {
            // Forwarded so the verification UI can adapt to the new configuration.
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geeUtils != null) {
            // Released after the base teardown so the verification component does not outlive the
            // screen.
            geeUtils.destroy();
        }
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.sue) {//发送验证码
            TouchVibrationManager.instance.vibrate();
            // geeUtils is always set by initView, so the direct sendAuthCode branch is reached
            // only if that has not run.
            if (geeUtils != null) {
                geeUtils.startVerify();
            } else {
                sendAuthCode();
            }

        } else if (v.getId() == R.id.su4) {//提交
            TouchVibrationManager.instance.vibrate();
            // Validation shows its own message on failure. strTicker is still "" until
            // checkAuthCode's response has stored a non-empty ticket.
            if (modifyPassoword(true)) {
                appSetPassword(phoneNum, edtNewPassword.getText().toString(), strTicker, cetAuthCode.getText().toString());

            }
        }

    }

    //发送验证码
    public void sendAuthCode(String phoneNum) {
        // The loading dialog stays up until either callback hides it. The request is sent with
        // type "3", together with the stored area code.
        showDialogLoading(AppUtils.getString2(R.string.zli));
        userHttpApi.sendSmsCode(phoneNum, areaNo, "3", new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String result) {

                showToastMsgShort(AppUtils.getString2(R.string.zlz));
                userLoginUtils.startCountDown(getAuthCode, cetAuthCode, getResources());
                hideDialogLoading();

                // Runs only after a successful send, so the ticket used when submitting is the one
                // issued after this code was sent.
                checkAuthCode();
            }

            @Override
            public void onFailed(int code, String errorMsg) {

                // Falls back to a local message when the server gives none.
                String msg = TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.zlq) : errorMsg;
                showToastMsgShort(msg);
                hideDialogLoading();
            }
        });
    }


    //调用应用服务器接口设置密码
    private void appSetPassword(String mobile, String password, String strTicker, String messcode) {
        // Sends the phone, new password, ticket and code. Both callbacks post UpdateUserInfo with
        // type 6 on "KEY_UpdateUserInfo" so observers refresh the user data.
        userHttpApi.resetPassword(mobile, password, strTicker, messcode, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                //成功 先更新数据
                model = "1";
                if (!isFinishing()) {
                    hideDialogLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                showToastMsgShort(AppUtils.getString2(R.string.zln));
                finish();
            }

            @Override
            public void onFailed(int errorCode, String msg) {

                model = "1";
                if (!isFinishing()) {
                    hideDialogLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                // An error code of 200 is handled like success: the success message is shown and
                // the screen closes. Any other code keeps the screen open so the user can retry.
                if (errorCode == 200) {
                    showToastMsgShort(AppUtils.getString2(R.string.zln));
                    finish();
                } else {
                    String handleMsg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlf) : msg;
                    showToastMsgShort(handleMsg);
                }
            }
        });
    }

    //从服务器获取最新的strTicker
    private void checkAuthCode() {

        // Reads the current user to get the ticket; an empty tk leaves the previous value in
        // place, and results that arrive while the activity is finishing are ignored.
        userHttpApi.fetchUserInfo(new HttpCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                if (!isFinishing() && data != null) {
                    if (!TextUtils.isEmpty(data.getTk())) {
                        strTicker = data.getTk();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Only hides the loading dialog; strTicker keeps its previous value.
                if (!isFinishing()) {
                    hideDialogLoading();
                }
            }
        });
    }

}
