/*
 * Lets the signed-in user set a password or change an existing one, confirmed with a verification
 * code sent to the phone number held in UserSession. initData calls getConsumerPurseData, and the
 * hasPassword observer, which also hides the page loading, picks TYPE_SETTING or TYPE_ALTER;
 * showPageView then sets the hints, title and support entry to match. Requesting a code first
 * passes network, phone and area-code checks and, when geeUtils exists, a GeeTest verification
 * whose success callback sends the code; a successful send starts the countdown on tvCode.
 * Confirming runs the setPassword checks, AES-encrypts the password with ParseUtils and submits it
 * with the code, and a successful result shows a toast and closes the screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.AnimationEditText;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.mission.ServiceInfoBean;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.activity.vm.SendPwVM;

import geetest.GeeTestUtils;

import java.util.Objects;

import login.UserLoginUtils;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class PlayDetailActivity extends SystemBarActivity {
    /**
     * Mode values for showType: TYPE_SETTING when the account has no password yet, TYPE_ALTER when
     * hasPassword reports true.
     */
    public final static int TYPE_SETTING = 1;
    public final static int TYPE_ALTER = 2;


    /**
     * Starts as TYPE_SETTING and is changed only by a successful hasPassword result; it drives
     * showPageView and picks which success toast the setPassword observer shows.
     */
    private int showType = TYPE_SETTING;

    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholder;
    private AnimationEditText editPassword;
    private AnimationEditText editRePassword;
    private CommonEditText editCode;
    private TextView tvCode;
    private TextView tvCenter;
    /**
     * View model that runs the requests and exposes hasPassword, setPassword, serviceBean and
     * sendAuthCodeResult, all observed in bindEvent.
     */
    private SendPwVM mPresenter;
    private TextView tvPhone;
    /**
     * Countdown helper from AuthCodeTimerHolder.getInstance(), used by authCodeTime to run the
     * resend timer on tvCode.
     */
    private UserLoginUtils userLoginUtils;
    /**
     * Created once in initView and released in onDestroy; while it exists, sendAuthCode goes
     * through verification and the code is sent from its success callback instead of directly.
     */
    private GeeTestUtils geeUtils;

    /**
     * Called on every edit of the three fields; it checks lengths only, so mismatched passwords
     * still enable the button and are caught later by setPassword. Example: passwords of 8 and 6
     * characters with a 5-character code give false, so the button stays disabled.
     */
    private void amendIsOk() {
        //判断密码是否至少6位，验证码是否为6位
        boolean isOk = editPassword.getText().length() >= 6 && editRePassword.getText().length() >= 6 && editCode.getText().length() == 6;
        tvCenter.setEnabled(isOk);
    }

    /**
     * Starts the screen without extras; the mode comes from the server result, not from the
     * intent.
     */
    public static void goActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PlayDetailActivity.class));
    }

    /**
     * Each failed precondition shows a toast and returns before any request, checked in the order
     * network, phone number, area code.
     */
    private void sendAuthCode() {
        //弹出图形验证码操作
        if (!NetworkUtils.isNetworkConnected()) {
            showToastMsgShort(AppUtils.getString2(R.string.zbj));
            return;
        }
        if (TextUtils.isEmpty(UserSession.getPhoneNum())) {
            showToastMsgShort(AppUtils.getString2(R.string.zbl));
            return;
        }
        if (TextUtils.isEmpty(UserSession.getAreaCode())) {
            showToastMsgShort(AppUtils.getString2(R.string.zbb));
            return;
        }
        if (geeUtils != null) {
            geeUtils.startVerify();
        } else {
            showDialogLoading(AppUtils.getString2(R.string.zli));
            mPresenter.sendAuthCode(UserSession.getPhoneNum(), UserSession.getAreaCode());
        }
    }

    /**
     * Returns false after a toast for the first failing rule: code empty or shorter than 6,
     * passwords unequal, password empty. Because equality is checked first, two empty fields pass
     * it and are stopped by the empty check.
     */
    private boolean setPassword() {
        if (TextUtils.isEmpty(editCode.getText()) || editCode.getText().length() < 6) {
            showToastMsgShort(AppUtils.getString2(R.string.zb8));
            return false;
        }
        if (!editPassword.getText().equals(editRePassword.getText())) {
            showToastMsgShort(AppUtils.getString2(R.string.zbi));
            return false;
        }

        if (TextUtils.isEmpty(editPassword.getText())) {
            showToastMsgShort(AppUtils.getString2(R.string.zbz));
            return false;
        }
        return true;
    }

    private void showPageView() {

        // Hints and title all depend on showType, so this must run after the hasPassword result
        // has set it; it also runs on failure, which leaves the TYPE_SETTING texts in place.
        String hintName = showType == TYPE_ALTER ? AppUtils.getString2(R.string.zb3) : AppUtils.getString2(R.string.zbk);

        String titleHintName = showType == TYPE_ALTER ? AppUtils.getString2(R.string.zbr) : AppUtils.getString2(R.string.zbu);
        int dimen = (int) mContext.getResources().getDimension(R.dimen.sp_12);
        SpannableString editHint = new SpannableString(hintName);

        AbsoluteSizeSpan spAbsolute = new AbsoluteSizeSpan(dimen);
        // Shrinks the hint from offset 6 (TYPE_ALTER) or 5 (TYPE_SETTING) to its end to sp_12; the
        // chosen hint string must be at least that long or setSpan throws.
        editHint.setSpan(spAbsolute, showType == TYPE_ALTER ? 6 : 5, hintName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editPassword.setHint(editHint);
        editRePassword.setHint(titleHintName);
        //标题
        commonTitleBar.setCenterTitle(AppUtils.getString2(showType == TYPE_ALTER ? R.string.zbn : R.string.zbf));

        //客服
        findViewById(R.id.syu).setVisibility(showType == TYPE_ALTER ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.AuthCodeTimerHolder.getInstance();
        //客服
        findViewById(R.id.syu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the support link; the serviceBean observer opens it once it arrives.
                mPresenter.getEchatUrl();
            }
        });
        //确定
        findView(R.id.syo).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (setPassword()) {
                    showDialogLoading();
                    // Only the password is encrypted; the code is sent as typed.
                    String encryptAes = ParseUtils.encryptAes(editPassword.getText());
                    mPresenter.setPassword(encryptAes, editCode.getText().toString());
                }
            }
        });
        //重试
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                // Retry repeats the initData request, and the hasPassword observer hides the page
                // loading again.
                mPresenter.getConsumerPurseData();
            }
        });

        mPresenter.hasPassword.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                hidePageLoading();
                if (booleanResource.isSuccess()) {
                    // TYPE_ALTER when the account already has a password, otherwise TYPE_SETTING.
                    showType = booleanResource.getData() ? TYPE_ALTER : TYPE_SETTING;

                } else {
                    showPageError(booleanResource.getMessage());
                }
                showPageView();

            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取验证码
                sendAuthCode();
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String title) {
                // Only action 2 closes the screen; other title bar actions do nothing.
                if (action == 2) {
                    finish();
                }
            }
        });

        mPresenter.setPassword.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                hideDialogLoading();
                if (booleanResource.isSuccess()) {
                    // Toast text follows the current mode before the screen closes; on failure the
                    // screen stays open and shows the server message.
                    if (showType == TYPE_SETTING) {
                        showToastMsgShort(AppUtils.getString2(R.string.zb5));
                    } else {
                        showToastMsgShort(AppUtils.getString2(R.string.zbd));
                    }
                    finish();
                } else {
                    showToastMsgShort(booleanResource.getMessage());
                }
            }
        });
        editRePassword.setTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amendIsOk();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editPassword.setTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amendIsOk();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amendIsOk();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPresenter.serviceBean.observe(this, new Observer<Resource<ServiceInfoBean>>() {
            @Override
            public void onChanged(Resource<ServiceInfoBean> serviceInfoBeanResource) {
                if (serviceInfoBeanResource.isSuccess()) {
                    ServiceInfoBean serviceDataBean = serviceInfoBeanResource.getData();

                    // Jump type "1" opens the URL through AppUtils.openUrl; any other value loads
                    // it in WebActivity.
                    if (serviceDataBean.getEchatJumpType().equals("1")) {
                        AppUtils.openUrl(serviceDataBean.getEchatUrl());
                    } else {
                        WebActivity.start(getContext(), serviceDataBean.getEchatUrl(), AppUtils.getString2(R.string.zbh), true, false, 1);
                    }
                } else {
                    ToastUtils.show(serviceInfoBeanResource.getMessage());
                }
            }
        });
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String message) {
                hideDialogLoading();
                // Falls back to a local string when the server message is empty.
                showToastMsgShort(TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.zlq) : message);
            }

            @Override
            public void onSuccess(@NonNull String s) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString2(R.string.zlz));
                // Countdown starts only after a successful send, so a failed request does not
                // start the resend timer.
                authCodeTime();
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getConsumerPurseData();
        // Shows the session phone number masked by StringFormatUtils.maskUserAccount after a
        // prefix string.
        String phoneMsg = AppUtils.getString2(R.string.zlv) + StringFormatUtils.maskUserAccount(UserSession.getPhoneNum());
        tvPhone.setText(phoneMsg);
    }

    @Override
    protected void initView() {
        // Null check keeps a single GeeTestUtils instance even if initView runs again.
        if (geeUtils == null) {
            geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString2(R.string.zli));
                    // Same request as the direct path in sendAuthCode, issued only after
                    // verification passes; onFailed does nothing, so a failed verification sends
                    // nothing.
                    mPresenter.sendAuthCode(UserSession.getPhoneNum(), UserSession.getAreaCode());
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }

            });
        }
        placeholder = findViewById(R.id.l9);
        commonTitleBar = findViewById(R.id.lf);

        editPassword = (AnimationEditText) findView(R.id.syd);
        editRePassword = (AnimationEditText) findView(R.id.syh);

        editCode = (CommonEditText) findView(R.id.sy3);
        tvCode = (TextView) findView(R.id.syr);
        tvCenter = (TextView) findView(R.id.syo);
        tvPhone = findViewById(R.id.syk);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null) {
            geeUtils.onConfigChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zd1;
    }

    @Override
    public void initVM() {
        // Must be set before bindEvent and initData run, since both call mPresenter.
        mPresenter = getViewModel(SendPwVM.class);
    }


    public void authCodeTime() {
        // Runs the resend countdown on tvCode through the shared timer helper.
        userLoginUtils.startTimer(tvCode, null, getResources());
    }
}
