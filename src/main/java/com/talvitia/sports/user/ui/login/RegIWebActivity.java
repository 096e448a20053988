/*
 * Lets a user who signed in through a third-party account bind a phone number, then hands the
 * bound account back to the caller. toActivity starts it for a result with a ThirdLoginData extra,
 * and getIntentData finishes the screen at once if that extra is absent. Tapping get-code checks
 * the network and the number, then shows the GeeTest check; that check's success sends the SMS
 * through ThirdBindPhoneVM and starts the shared countdown. Tapping next validates the number and
 * code and calls sendLoginByAuthCode with thirdLoginData. The userInfoData observer ends the flow,
 * returning the UserInfo under BIND_DATA with RESULT_OK. bindEvent uses the view model and views
 * set in initVM and initView, so it needs both to have run first.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.UserAreaNo;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.baselib.widget.FinishImageView;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.ThirdLoginData;
import com.talvitia.sports.user.ui.presenter.ThirdBindPhoneVM;
import countrycode.CountryCodePopup;
import geetest.GeeTestUtils;
import inputfilter.LengthInputFilter;
import resource.Resource;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.common.utils.ClickThrottle;
import login.UserLoginUtils;

import java.io.Serializable;

/**
 * 第三方登录绑定手机号码
 */
public class RegIWebActivity extends SystemBarActivity {

    /**
     * Extra key shared by toActivity, which writes the ThirdLoginData, and getIntentData, which
     * reads it back.
     */
    public static final String THIRD_DATA = "third_login_return";
    /**
     * Result extra key under which setUserInfo returns the bound UserInfo to the caller.
     */
    public static final String BIND_DATA = "bind_data_return";
    //是否第三方登录返回
    public static final int IS_THIRD_LOGIN = 1122;
    /**
     * Dialing codes are kept without the "+" and compared as strings in constraintPhoneLength, so
     * each must equal the text built from getStateCode exactly.
     */
    public static final String CODE_DEFAULT = "86";
    private final String CODE_PH = "63";  //菲律宾
    private final String CODE_Cam = "855";  //柬埔寨
    private final String CODE_MALA = "60";  //马来西亚
    private final String CODE_HK = "852";  //香港
    private CommonEditText cetInputPhone, cetAuthCode;

    private LinearLayout lyAreaCode;
    private TextView tvCountry, tvAreaCode, getAuthCode, tvNext;
    private ThirdBindPhoneVM mPresenter;
    private UserLoginUtils userLoginUtils;

    private ThirdLoginData thirdLoginData;
    private GeeTestUtils geeUtils;
    /**
     * Number captured by sendAuthCode, so the GeeTest success callback, which runs later, sends
     * the SMS to the number that was checked rather than re-reading the field.
     */
    private String phoneStr;
    private FinishImageView ivFinish;
    private CountryCodePopup codePopupWindow = null;
    /**
     * Starts at "86", but no length filter from constraintPhoneLength applies until an area is
     * picked in the popup.
     */
    private String areaNo = CODE_DEFAULT; //86,63,855,60,852
    /**
     * Only touched in onDestroy, where its pending callbacks are removed and it is set to null.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.zea;
    }

    @Override
    protected void initData() {

    }

    //activity只接收第三方登录的回调
    public static void toActivity(Activity activity, ThirdLoginData thirdLoginData) {
        // Started with request code IS_THIRD_LOGIN, so the caller reads BIND_DATA from the result
        // after setUserInfo finishes this screen.
        Intent intent = new Intent(activity, RegIWebActivity.class);
        intent.putExtra(THIRD_DATA, thirdLoginData);
        activity.startActivityForResult(intent, IS_THIRD_LOGIN);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(ThirdBindPhoneVM.class);
    }

    @Override
    protected void getIntentData() {
        // A null intent returns without finishing and leaves thirdLoginData null; the instanceof
        // test also rejects a missing extra, so both a missing and a wrong-typed extra lead to the
        // toast and finish.
        super.getIntentData();
        if (getIntent() == null) {
            return;
        }
        Serializable serializable = getIntent().getSerializableExtra(THIRD_DATA);
        if (serializable != null && serializable instanceof ThirdLoginData) {
            thirdLoginData = (ThirdLoginData) serializable;
        } else {
            showToastMsgShort(AppUtils.getString2(R.string.zqp));
            finish();
        }
    }

    @Override
    protected void initView() {
        // Only the success path acts: it sends the code to the captured phoneStr and current
        // areaNo and starts the countdown on the get-code button. A failed check leaves the button
        // and countdown as they were.
        geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
            @Override
            public void onSuccess() {
                mPresenter.sendAuthCode(phoneStr, areaNo);
                userLoginUtils.startCountdown(getAuthCode, cetInputPhone, getResources());
            }

            @Override
            public void onFailed(int index, String message) {

            }
        });
        // The title text and the close button are looked up inside the title layout, not the whole
        // screen.
        ConstraintLayout titleView = findViewById(R.id.u5);
        TextView tv_title = titleView.findViewById(R.id.uk);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_title.setText(AppUtils.getString2(R.string.zqm));

        ivFinish = titleView.findViewById(R.id.u3);
        lyAreaCode = findViewById(R.id.l2o);
        tvCountry = findViewById(R.id.z50);
        tvAreaCode = findViewById(R.id.l2n);
        cetInputPhone = findViewById(R.id.l2f);
        cetAuthCode = findViewById(R.id.l2z);
        getAuthCode = findViewById(R.id.sue);
        tvNext = findViewById(R.id.sf2);
        // Builds the area popup last; its listener writes to tvCountry, tvAreaCode and both inputs
        // found above.
        initPopWindow();
    }

    @Override
    protected void bindEvent() {
        // The countdown holder is fetched before the watchers are added, because the get-code
        // paths call startCountdown on it.
        userLoginUtils = UserLoginUtils.AuthCodeTimerHolder.getInstance();
        lyAreaCode.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
        setAuthCodeState(true);

        //输入手机号码
        cetInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field may hold formatting spaces, so each check strips them first. A number
                // that matches the area prefix but is invalid turns red and shows a warning; any
                // other text resets to the normal colour.
                PhoneUtil.formatPhoneInput(cetInputPhone, s, start, before);
                if (PhoneUtil.isPhonePrefix(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                    if (!PhoneUtil.isValidPhone(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                        cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        showToastMsgShort(AppUtils.getString2(R.string.zjw));
                    } else {
                        cetInputPhone.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                        showToastMsgShort("");
                    }
                } else {
                    cetInputPhone.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                    showToastMsgShort("");
                }
                enableLoginBtn();
            }
        });
        // The code field accepts at most six characters.
        cetAuthCode.setFilters(new InputFilter[]{new LengthInputFilter(6)});
        cetAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit to the code refreshes the get-code button from its tag, then the next
                // button.
                setButtonEnabled();
                enableLoginBtn();
            }
        });

        //绑定返回的数据
        mPresenter.userInfoData.observe(this, new Observer<Resource<UserInfo>>() {
            @Override
            public void onChanged(Resource<UserInfo> userInfo) {
                // Closes the loading dialog opened by onNextBindPhone, on both success and
                // failure.
                hideDialogLoading();
                if (userInfo.isSuccess()) {
                    // A successful bind finishes the screen with the result; a failure only shows
                    // the server message and stays here.
                    setUserInfo(userInfo.getData());
                } else {
                    showToastMsgShort(userInfo.getMessage());
                }
            }
        });
        mPresenter.isGetCodeReturn.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                if (booleanResource.isSuccess()) {
                    showToastMsgShort(AppUtils.getString2(R.string.zlz));
                } else {
                    showToastMsgShort(booleanResource.getMessage());
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the GeeTest helper so it can adjust its view.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler work and tears down the GeeTest helper when the screen is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    public void onGetCodeFail() {
        // Clears the code and re-enables get-code only if a phone number is present, then restores
        // the button label and resets the shared countdown.
        clearEditTextContent();
        if (!StringFormatUtils.isNullOrEmptyStr(cetInputPhone.getText().toString().trim())) {
            setAuthCodeState(true);
        }
        getAuthCode.setText(getString(R.string.z2c));
        userLoginUtils.reset();
    }

    /**
     * 绑定设置的数据
     */
    public void setUserInfo(UserInfo userInfo) {
        Intent intent = new Intent();
        intent.putExtra(BIND_DATA, userInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void processClick(View view) {
        int v = view.getId();
        // Repeated taps on the same view inside ClickThrottle's window are dropped, so one double tap
        // cannot send two SMS or two bind requests.
        if (ClickThrottle.isFastDoubleClick(v))
            return;
        if (v == R.id.l2o) {
            //区号点击不做处理
        } else if (v == R.id.sue) {//获取验证码
            sendAuthCode();
        } else if (v == R.id.u3) {
            finish();
        } else if (v == R.id.sf2) {//手机号码
            onNextBindPhone();
        }
    }

    private void initPopWindow() {
        // A pick stores the code as a string, e.g. state code 852 gives areaNo "852", label "+852"
        // and a 10-character limit. Clearing the phone field fires its watcher, which disables the
        // next button.
        codePopupWindow = new CountryCodePopup.Builder(this, new CountryCodePopup.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(UserAreaNo areaNoBean) {
                areaNo = areaNoBean.getStateCode() + "";
                constraintPhoneLength(areaNo);
                tvCountry.setText(areaNoBean.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");
                clearEditTextContent();
            }
        }).setCancelTextColor(ContextCompat.getColor(this, R.color.grey_99))
                .setConfirmTextColor(ContextCompat.getColor(this, R.color.color_cb9a66))
                .setConfirmText(getString(R.string.lu))
                .setCancelText(getString(R.string.lr))
                .setCancelable(false)
                .build();
    }


    //限制手机号码长度
    private void constraintPhoneLength(String code) {
        // setFilters replaces every filter on the field, and the limits count all displayed
        // characters, including any spaces the formatter adds. "63" falls through to the same 13
        // as "86", and any unlisted code gets 22.
        switch (code) {
            case CODE_HK:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_Cam:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_MALA:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case CODE_PH:
            case CODE_DEFAULT://大陆手机号
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            default:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    private void clearEditTextContent() {
        cetAuthCode.setText("");
    }

    private void onNextBindPhone() {

        // 判断手机格式是否正确
        String phoneStr = cetInputPhone.getText().toString().replace(" ", "");
        // Checks run in order: number valid, code non-empty, code format, network. The loading
        // dialog opens only when all pass, so the observer's hideDialogLoading has one to close.
        if (!PhoneUtil.isValidPhone(areaNo, phoneStr)) {
            cetInputPhone.setTextColor(Color.parseColor("#e8546d"));
            showToastMsgShort(getString(R.string.zjq));
            return;
        }

        String authCode = cetAuthCode.getText().toString();
        if (TextUtils.isEmpty(authCode.trim())) {
            showToastMsgShort(AppUtils.getString2(R.string.zqt));
        } else {
            if (PhoneUtil.isValidAuthCode(authCode)) {

                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(getString(R.string.z7));
                    return;
                }
                showDialogLoading(getString(R.string.zj1));
                //验证码登录
                mPresenter.sendLoginByAuthCode(phoneStr, authCode, areaNo, thirdLoginData);

            } else {
                showToastMsgShort(AppUtils.getString2(R.string.zb8));
                // An ill-formed code is cleared so the user types it again rather than editing it.
                cetAuthCode.setText("");
            }
        }
    }

    private void sendAuthCode() {
        // Network is checked before the number, so offline taps neither store phoneStr nor colour
        // the field.
        if (!NetworkUtils.isNetworkAvailable()) {
            showToastMsgLong(AppUtils.getString2(R.string.zbj));
            return;
        }

        String phoneStr = cetInputPhone.getText().toString().replace(" ", "");
        this.phoneStr = phoneStr;
        //判断手机号码是否合法
        if (PhoneUtil.isValidPhone(areaNo, phoneStr)) {
            // With the helper present the SMS waits for a passed check; otherwise it is sent and
            // the countdown starts at once.
            if (geeUtils != null) {
                geeUtils.show();
            } else {
                mPresenter.sendAuthCode(this.phoneStr, areaNo);
                userLoginUtils.startCountdown(getAuthCode, cetInputPhone, getResources());
            }
        } else {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            showToastMsgShort(getString(R.string.zjq));
        }
    }

    /**
     * 控制登陆按钮可用
     */
    private void enableLoginBtn() {
        // Next is enabled only when both trimmed fields are non-empty; a phone of only spaces
        // keeps it disabled.
        if (TextUtils.isEmpty(cetInputPhone.getText().toString().trim()) || TextUtils.isEmpty(cetAuthCode.getText().toString().trim())) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);
        }
    }

    private void setButtonEnabled() {
        String phone = cetInputPhone.getText().toString().trim();
        // Does nothing while the phone field is empty. Otherwise a null tag or any tag other than
        // "1" enables get-code, and "1" disables it.
        if (StringFormatUtils.isNullOrEmptyStr(phone)) {
            return;
        }
        if (getAuthCode.getTag() == null) {
            setAuthCodeState(true);
        } else {
            if (getAuthCode.getTag() == "1") {
                setAuthCodeState(false);
            } else {
                setAuthCodeState(true);
            }
        }
    }

    //true表示不是倒计时
    private void setAuthCodeState(boolean resent) {
        // true gives the enabled, highlighted look; false gives the greyed, disabled look, as
        // during a countdown.
        if (resent) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(ContextCompat.getColor(this, R.color.color_49b7fe));
            getAuthCode.setBackgroundResource(R.drawable.lm1);
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(ContextCompat.getColor(this, R.color.skin_a0a0a0));
            getAuthCode.setBackgroundResource(R.drawable.lmq);
        }
    }
}
