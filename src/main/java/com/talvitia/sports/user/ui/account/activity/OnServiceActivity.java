/*
 * Lets the signed-in user replace the account's mobile number. initData shows the current number
 * masked, and the user then picks an area code from CountryCodePopup, types a new number and
 * requests an SMS code, passing a GeeTest check when geeUtils exists. Submitting sends the number,
 * the code and the areaNo field to verifyMobile. On success, fresh user info is fetched, the
 * cached UserSession record gets the new number and area, an UpdateUserInfo event is posted and
 * the screen closes. areaNo drives every validation and request, and mobile is stored before the
 * captcha so its callback sends to the same number.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talvitia.sports.baselib.data.UserAreaNo;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.SuperTextView;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import app.user.UserApi;
import geetest.GeeTestUtils;
import http.HttpCallback;
import login.UserLoginUtils;
import countrycode.CountryCodePopup;
import skin.ColorUtils2;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class OnServiceActivity extends SystemBarActivity {
    /**
     * Area codes without the plus sign, matched in constraintPhoneLength to choose a length cap
     * for the number field.
     */
    private final String CODE_DEFAULT = "86";
    private final String CODE_PH = "63";
    private final String CODE_Cam = "855";
    private final String CODE_MALA = "60";
    private final String CODE_HK = "852";

    /**
     * Extra keys read back in onActivityResult for request 1001; the country key's text is spelled
     * as it stands, so a sender must use this field rather than retype the string.
     */
    public static String AREA_CODE = "AREA_CODE";
    public static String AREA_COUNTRY = "AREA_COUNTTRY";

    private CommonTitleBar commonTitleBar;
    private CommonEditText cetPhoneNumber;
    private CommonEditText cetAuthCode;
    private Button btSend;
    private TextView getAuthCode;

    private TextView tvAreaCode;
    private TextView tvCountry;
    private SuperTextView stvPhone;
    private LinearLayout lyAreaCode;
    private String mobile = "";
    private String code = "";
    /**
     * The unmasked number from the launching UserInfo; sendAuthCode refuses to request a code when
     * the typed number equals it, and it stays null when no extra was passed.
     */
    private String initMobile;

    private UserLoginUtils userLoginUtils = new UserLoginUtils();
    private UserApi userHttpApi = new UserApi();
    private GeeTestUtils geeUtils;
    private CountryCodePopup codePopupWindow = null;

    /**
     * The current area code without a plus sign, read by every phone check and sent with both
     * requests; it starts equal to CODE_DEFAULT and is replaced by the popup or onActivityResult.
     */
    private String areaNo = "86";
    private String mCountry;

    /**
     * The UserInfo travels under the key "info", which initData reads back to show the current
     * number.
     */
    public static void startActivity(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, OnServiceActivity.class);
        intent.putExtra("info", userInfo);
        activity.startActivity(intent);
    }

    /**
     * Replaces any input filters on the number field with one length cap chosen by area code: 13
     * for 86 and 63, 10 for 855 and 852, 12 for 60 and 22 for anything else, so picking 852 limits
     * the field to 10 characters.
     */
    private void constraintPhoneLength(String areaCode) {
        switch (areaCode) {
            case CODE_PH:
            case CODE_DEFAULT:
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_Cam:
            case CODE_HK:
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_MALA:
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * Keeps indices 0 to 2 and from 7 on, so "13812345678" becomes "138****5678" and a 7-character
     * "1234567" becomes "123****"; null, empty or inputs of 6 characters or fewer come back
     * unchanged.
     */
    public String addHidePhoneNumber(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 6) {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < phoneNum.length(); i++) {
                char ch = phoneNum.charAt(i);
                if (i < 3 || i > 6) {
                    result.append(ch);
                } else {
                    result.append('*'); // 用星号（*）隐藏第4到第7位字符
                }
            }
            phoneNum = result.toString();
        }
        return phoneNum;
    }

    @Override
    protected void bindEvent() {
        // Both buttons route through processClick, which tells them apart by view id.
        btSend.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        cetPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Full validation runs when the field loses focus, with spaces stripped and the
                // current areaNo; an invalid number is recoloured and a toast shown, while
                // regaining focus restores the normal colour.
                if (!hasFocus) {
                    boolean isMobile = PhoneUtil.isValidPhone(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""));
                    if (!isMobile) {
                        cetPhoneNumber.setTextColor(getResources().getColor(R.color.colo_ffc501));
                        ToastUtils.showToast(OnServiceActivity.this, AppUtils.getString2(R.string.zjw), 3);
                        return;
                    }
                } else {
                    cetPhoneNumber.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_464646));
                }
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title bar actions 1 and 2 both close the screen.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        // Without the extra, the masked-number row stays empty and initMobile stays null.
        if (userInfo != null) {
            String phone = ValueUtils.nonNullString(userInfo.getMobile());
            // A local that shadows the areaNo field, so building the display prefix never changes
            // the area code used for validation and requests.
            String areaNo = ValueUtils.nonNullString(userInfo.getAreaNo());
            // A plus is added only when absent, so "86" and "+86" both show as "+86"; with mobile
            // "13812345678" the row reads "+86 138****5678".
            if (!TextUtils.isEmpty(areaNo) && !areaNo.contains("+")) {
                areaNo = "+" + areaNo;
            }
            String pNo = areaNo + " " + addHidePhoneNumber(phone);
            stvPhone.setRightString(pNo);
            initMobile = userInfo.getMobile();
        }
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.su4);
        getAuthCode = findViewById(R.id.sue);
        commonTitleBar = findViewById(R.id.lf);
        stvPhone = findViewById(R.id.suk);
        cetPhoneNumber = findViewById(R.id.sur);
        cetAuthCode = findViewById(R.id.l2z);
        lyAreaCode = findViewById(R.id.l2o);
        tvAreaCode = findViewById(R.id.l2n);
        tvCountry = findViewById(R.id.z50);

        // Each edit first goes through PhoneUtil.restrictPhoneInput, then the stripped text is
        // checked: partially valid but not fully valid for areaNo turns it red with a toast, any
        // other case sets the normal colour, and the button state is refreshed last.
        cetPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PhoneUtil.restrictPhoneInput(cetPhoneNumber, s, start, before);
                boolean isPhonePartialValid = PhoneUtil.isPhonePartialValid(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""));
                if (isPhonePartialValid) {
                    boolean isMobile = PhoneUtil.isValidPhone(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""));
                    if (!isMobile) {
                        cetPhoneNumber.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        ToastUtils.showToast(AppUtils.getString2(R.string.zjw));
                    } else {
                        cetPhoneNumber.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_464646));
                    }
                } else {
                    cetPhoneNumber.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_464646));
                }
                enableSureBtn();
            }
        });

        // Only whether the code is present matters here, so the send button's state is recomputed
        // on every change.
        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSureBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 区号选择回调
        initPopWindow();
        // Created once; when the captcha passes, the countdown starts and the code goes to the
        // mobile field that sendAuthCode() set before show(). A failed captcha starts neither.
        if (geeUtils == null) {
            geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
                @Override
                public void onSuccess() {
                    userLoginUtils.startCountdown(getAuthCode, cetPhoneNumber, getResources());
                    sendAuthCode(mobile);
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the area code and country returned for request 1001; a null result intent throws
        // before any field changes, is only logged and leaves the previous area in place.
        if (requestCode == 1001) {
            try {
                ArrayList<Integer> areaCode = data.getIntegerArrayListExtra(AREA_CODE);
                mCountry = data.getStringExtra(AREA_COUNTRY);
                areaNo = String.valueOf(areaCode);
                tvAreaCode.setText("+" + areaNo);
                tvCountry.setText(mCountry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only when the captcha helper was created.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The captcha helper is released together with the screen.
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    @Override
    protected void processClick(View v) {
        // sue requests an SMS code and su4 submits number and code; each vibrates before its
        // checks run.
        if (v.getId() == R.id.sue) {
            // 获取验证码
            TouchVibrationManager.INSTANCE.vibrate();
            sendAuthCode();
        } else if (v.getId() == R.id.su4) {
            TouchVibrationManager.INSTANCE.vibrate();
            sendUserMobile();
        }
    }

    private void initPopWindow() {
        // Picking an area sets areaNo, applies its length cap and updates both labels, then clears
        // the number so digits typed for the old area are not judged by the new rules; the clear
        // also fires the text watcher, which disables the send button.
        codePopupWindow = new CountryCodePopup.Builder(this, new CountryCodePopup.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(UserAreaNo countryCode) {
                areaNo = countryCode.getStateCode() + "";
                constraintPhoneLength(areaNo);
                tvCountry.setText(countryCode.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetPhoneNumber.setText("");
            }
        })
                .setCancelTextColor(ContextCompat.getColor(this, R.color.grey_99))
                .setConfirmTextColor(ContextCompat.getColor(this, R.color.color_ff3683FF))
                .setConfirmText(getString(R.string.lu))
                .setCancelText(getString(R.string.lr))
                .setCancelable(false)
                .build();
    }

    /**
     * Checks run in order (empty number, number equal to the current one, then format for areaNo),
     * each stopping with its own toast. mobile is stored in the field first because the captcha
     * callback sends to it later.
     */
    private void sendAuthCode() {
        mobile = cetPhoneNumber.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(AppUtils.getString2(R.string.zl6));
            return;
        } else if (mobile.equals(initMobile)) {
            ToastUtils.showToast(AppUtils.getString2(R.string.zlx));
            return;
        }

        String phone = cetPhoneNumber.getText().toString().replace(" ", "");
        if (!PhoneUtil.isValidPhone(areaNo, phone)) {
            ToastUtils.showToast(getString(R.string.zjq));
            return;
        }

        // With the captcha helper the countdown and request wait for its onSuccess; without it
        // both start at once.
        if (geeUtils != null) {
            geeUtils.show();
        } else {
            userLoginUtils.startCountdown(getAuthCode, cetPhoneNumber, getResources());
            sendAuthCode(mobile);
        }
    }

    /**
     * Validates the empty number, then the code format, then the number format for areaNo, showing
     * the first failure in a dialog before anything is sent; mobile kept in the field is what
     * sendUserMobileSuccess later caches.
     */
    private void sendUserMobile() {
        mobile = cetPhoneNumber.getText().toString().replace(" ", "");
        code = cetAuthCode.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            userLoginUtils.showDialog(getLayoutInflater(), AppUtils.getString2(R.string.zjw), R.mipmap.p);
            return;
        } else if (!PhoneUtil.isValidAuthCode(code)) {
            userLoginUtils.showDialog(getLayoutInflater(), AppUtils.getString2(R.string.z2d), R.mipmap.p);
            return;
        } else if (!PhoneUtil.isValidPhone(areaNo, mobile)) {
            userLoginUtils.showDialog(getLayoutInflater(), getString(R.string.zjq), R.mipmap.p);
            return;
        }
        sendUserMobile(mobile, code);
    }

    private void setAuthCodeState(boolean enable) {
        if (enable) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(ColorUtils2.getColor(this, R.color.colo_ffc501));
            getAuthCode.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.lm1));
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(ColorUtils2.getColor(this, R.color.skin_a0a0a0));
            getAuthCode.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.lmq));
        }
    }

    /**
     * 设置确定按钮的使能
     */
    private void enableSureBtn() {
        // Uses the raw text, spaces included, and tests only for emptiness, leaving format checks
        // to submit; a disabled button is drawn at half opacity.
        String phone = cetPhoneNumber.getText().toString();
        String authCode = cetAuthCode.getText().toString();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
            btSend.setEnabled(false);
            btSend.setAlpha(0.5f);
        } else {
            btSend.setEnabled(true);
            btSend.setAlpha(1.0f);
        }
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0x;
    }

    /**
     * The area sent is the areaNo field, not a parameter, so it must still match the area used
     * during validation. Callbacks are ignored once the activity is finishing, and success moves
     * on to loadingData.
     */
    public void sendUserMobile(String mobile, String code) {
        this.userHttpApi.verifyMobile(mobile, code, areaNo, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String d) {
                if (!isFinishing()) {
                    loadingData();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!isFinishing()) {
                    sendUserMobileFailed(message);
                }
            }
        });
    }

    public void sendAuthCode(String mobile) {
        // On failure the server message is shown, or a default text when it is empty, and the
        // countdown is reset so a new code can be requested.
        this.userHttpApi.sendSmsCode(mobile, areaNo, "3", new HttpCallback<String>(this) {
            public void onSuccess(String t) {
                showToastMsgShort(AppUtils.getString2(R.string.zlz));
            }

            public void onFailed(int code, String message) {
                showToastMsgShort(TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.zlq) : message);
                userLoginUtils.resetCountdown();
            }

        });
    }

    public void loadingData() {
        // Runs after verification; its result supplies the area code written to the cache, and on
        // failure the screen closes after showing the message.
        this.userHttpApi.getCurrentUserInfo(new HttpCallback<UserInfo>(this) {
            public void onSuccess(UserInfo userInfo) {
                sendUserMobileSuccess(userInfo);
            }

            public void onFailed(int code, String message) {
                ToastUtils.showToast(message);
                hideDialogLoading();
                finish();
            }
        });
    }


    public void sendUserMobileFailed(String message) {
        UserLoginUtils.AuthCodeTimerHolder.getInstance().showDialog(getLayouInflater(), message, R.mipmap.p);
    }

    /**
     * The cache changes only when a local record exists, taking the typed number and the server's
     * area code; the event is posted and the screen closed either way.
     */
    public void sendUserMobileSuccess(UserInfo userInfo) {
        showToastMsgShort(getString(R.string.z27));

        //更新缓存
        UserInfo localUserInfo = UserSession.getUserInfo();
        if (localUserInfo != null) {
            localUserInfo.setMobile(mobile);
            localUserInfo.setAreaNo(userInfo.getAreaNo());
            UserSession.saveUserInfo(localUserInfo);
        }
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(2, mobile, "", "", "", ""));
        finish();
    }
}
