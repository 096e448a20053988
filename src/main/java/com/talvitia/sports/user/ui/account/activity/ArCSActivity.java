/*
 * Lets the signed-in user request a verification code for the phone number stored in the session,
 * then submit that code to UnregisterVM.unregister after confirming in a dialog. initVM reads the
 * phone number and area code, and initView shows them and prepares a GeeTest check whose success
 * requests the code. bindEvent wires the two buttons and observes the view model's two LiveData
 * results. A successful code request starts a countdown on the get-code view, and a successful
 * unregister logs out through the view model and posts a task event. Any failure shows the
 * returned message as a toast.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.dialog.ConfirmDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.activity.vm.UnregisterVM;

import geetest.GeeTestUtils;

import login.UserLoginUtils;
import resource.Resource;

public class ArCSActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private CommonEditText cetAuthCode;
    private TextView tvPhone;
    private TextView getAuthCode;
    private Button btSend;
    private UnregisterVM mPresenter;
    private String phoneNum;
    private String areaNo;
    private UserLoginUtils userLoginUtils;
    private GeeTestUtils geeUtils;


    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own lastClickTime, which starts at 0, so the first tap
            // always passes the one-second check.
            private long lastClickTime;

            @Override
            public void onClick(View view) {
                TouchVibrationManager.INSTANCE.vibrate();
                long time = System.currentTimeMillis();
                // A tap within 1000 ms of the last accepted one is dropped; taps at 5000 and 5600
                // ms keep only the first. If the clock reads earlier than lastClickTime, the tap
                // is accepted and becomes the new mark.
                if (time > lastClickTime && time - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = time;
                if (!NetworkUtils.isNetworkAvailable()) {
                    showToastMsgLong(AppUtils.getString2(R.string.zlq));
                    return;
                }
                // The typed code is read only when the user confirms, so the value sent is
                // whatever the field holds at that moment.
                final ConfirmDialog confirmDialog = new ConfirmDialog(com.talvitia.sports.user.ui.account.activity.ArCSActivity.this, "", AppUtils.getString2(R.string.zb9));
                confirmDialog.setCallback(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                            mPresenter.unregister(cetAuthCode.getText().toString());
                        }
                    }

                    @Override
                    public void cancel() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                    }
                });
                confirmDialog.show();
                confirmDialog.setConfirmText(AppUtils.getString2(R.string.zj2));
            }
        });

        getAuthCode.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View view) {
                long time = System.currentTimeMillis();
                if (time > lastClickTime && time - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = time;
                if (!NetworkUtils.isNetworkAvailable()) {
                    showToastMsgLong(AppUtils.getString2(R.string.zlq));
                    return;
                }

                // When GeeTest is set up, the code request waits for its onSuccess callback; the
                // direct getCode call runs only when geeUtils is null.
                if (geeUtils != null) {
                    geeUtils.showGeeTest();
                } else {
                    mPresenter.getCode(phoneNum, areaNo);

                }
            }
        });
        mPresenter.codeData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource != null) {
                    if (stringResource.isSuccess()) {
                        //验证码已发送
                        showToastMsgShort(AppUtils.getString2(R.string.zlz));
                        // The countdown is given getAuthCode plus a new EditText created here and
                        // never added to the layout.
                        userLoginUtils.startAuthCodeTimer(getAuthCode, new EditText(com.talvitia.sports.user.ui.account.activity.ArCSActivity.this), getResources());
                    } else {
                        showToastMsgShort(stringResource.getMessage());
                    }
                }
            }
        });

        mPresenter.unregisterData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource != null) {
                    if (stringResource.isSuccess()) {
                       // Logout is requested before the task event is posted, and both run only on
                       // a successful unregister result.
                       mPresenter.logout();
                        AppRouteUtils.postTaskIntegralEvent(AppRouteUtils.StringResources.labelFive);
                    } else {
                        showToastMsgShort(stringResource.getMessage());
                    }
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
                // The submit button is enabled and fully opaque only once the code has 6 or more
                // characters; at 5 it stays disabled at half opacity. Longer input is not cut off
                // here.
                btSend.setEnabled(s != null && s.length() >= 6);
                if (s != null && s.length() >= 6) {
                    btSend.setAlpha(1.0f);
                } else {
                    btSend.setAlpha(0.5f);
                }
            }
        });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(UnregisterVM.class);

        // phoneNum and areaNo are read later by initView and by both getCode calls, so this method
        // has to run before them.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            phoneNum = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        // Both values go through ValueUtils.nonNullString whether or not session info was found,
        // so later string building uses the normalised value.
        phoneNum = ValueUtils.nonNullString(phoneNum);
        areaNo = ValueUtils.nonNullString(areaNo);
    }

    @Override
    protected void initView() {
        userLoginUtils = new UserLoginUtils();
        commonTitleBar = findViewById(R.id.lf);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String title) {
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });

        btSend = findViewById(R.id.su4);
        // The button starts disabled; the code watcher set up in bindEvent enables it.
        btSend.setEnabled(false);
        getAuthCode = findViewById(R.id.sue);
        cetAuthCode = findViewById(R.id.l2z);//验证码编辑框
        tvPhone = findViewById(R.id.soq);
        // The label reads "+", the area code, a space and then the number as formatted by
        // PhoneUtil; an area code of 86 gives "+86 " followed by the formatted digits.
        tvPhone.setText("+" + areaNo + " " + PhoneUtil.formatPhoneNum(phoneNum));

        // The onFailed callback is empty, so a failed check requests no code and the user has to
        // tap again.
        if (geeUtils == null) {
            geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
                @Override
                public void onSuccess() {
                    mPresenter.getCode(phoneNum, areaNo);
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are forwarded so the GeeTest helper can react to them.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The GeeTest helper is released when the screen is destroyed.
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ze4;
    }
}
