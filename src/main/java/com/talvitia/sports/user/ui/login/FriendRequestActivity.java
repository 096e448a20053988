/*
 * Runs a two-step phone sign-up screen. In the first step the user enters a phone number and an
 * SMS code; in the second, a nickname and a password. Both steps share one layout, and isSubmit
 * decides which panel setRegisterState shows. Clicks validate input locally and then call
 * UserRegisterPresenter, whose LiveData results bindEvent routes to the success and failure
 * handlers. The first step's success stores registTk and the cleaned phone number for the second
 * step to send back. The final success saves the user to UserSession, posts bus events and leaves
 * the screen.
 */
package com.talvitia.sports.user.ui.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitia.sports.baselib.data.UserAreaNo;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UserTk;
import com.talvitia.sports.user.ui.account.activity.PostDetailActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import countrycode.CountryCodePopup;
import inputfilter.LengthInputFilter;
import inputfilter.NicknameFilter;
import com.talvitia.sports.common.utils.ClickThrottle;
import login.UserLoginUtils;
import com.talvitia.sports.baselib.utils.ToastUtils;
import skin.ColorUtils2;

/**
 * The view fields are assigned in initView; registTk and phoneNumber stay null until the first
 * step succeeds, and sendSubmit reads them.
 */
public class FriendRequestActivity extends SystemBarActivity {

    /**
     * These country codes are the case labels in constraintPhoneLength's switch, so they must stay
     * final with literal values: switch labels need compile-time constants.
     */
    private final String CODE_DEFAULT = "86";   // 默认的国家区号 中国
    private final String CODE_PH = "63";        // 国家区号 菲律宾
    private final String CODE_Cam = "855";     // 国家区号 柬埔寨
    private final String CODE_MALA = "60";      // 国家区号 马来西亚
    private final String CODE_HK = "852";       // 中国，香港特别行政区


    /**
     * Obtained in initVM; bindEvent observes its result LiveData, so initVM must run before
     * bindEvent.
     */
    private UserRegisterPresenter mPresenter;
    private Button btRegister, btSubmit;
    private TextView tvAreaCode, tvCountry, getAuthCode, tvLoginPhone, tvForgetPassword, tvTermsService,tvTitle;
    /**
     * tv_error shows errors for the phone/code step, tv_error2 for the nickname/password step, and
     * tv_no_check the notice that the terms box is unticked.
     */
    private TextView tv_error, tv_error2, tv_no_check;
    private LinearLayout lyRegister, lySubmit, llServer;
    private CommonEditText cetInputPhone, cetInputNick, cetAuthCode, etPass;
    private ImageView ivPassBack;
    private CheckBox rbRead;
    private PopupWindow popupWindow = null;
    /**
     * Built once by initPopWindow and kept for the life of the screen.
     */
    private CountryCodePopup codePopupWindow = null;
    private LayoutInflater inflater;

    /**
     * The dialling code without the plus sign, kept as text. It is passed to every PhoneUtil check
     * and to the presenter, and is replaced when a country is picked.
     */
    private String areaNo = "86"; //默认的国家区号 中国
    /**
     * A shared instance from AuthCodeTimerHolder, used by sendAuthCode to start the code-button
     * countdown.
     */
    private UserLoginUtils userLoginUtils;
    private String registTk, phoneNumber, password;
    /**
     * False while the phone/code panel shows, true while the nickname/password panel shows.
     */
    private boolean isSubmit;
    /**
     * Mirrors the terms checkbox; sendRegister sends its request only while this is true.
     */
    private boolean isChecked = true;

    @Override
    protected void bindEvent() {
        AppResources.INSTANCE.expandTouchArea(ivPassBack);
        ivPassBack.setOnClickListener(this);
        if (tvLoginPhone != null) {
            tvLoginPhone.setOnClickListener(this);
        }
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        btRegister.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        tvTermsService.setOnClickListener(this);

        inflater = getLayouInflater();
        // Ticking the box hides the notice; unticking only clears the flag, and the notice appears
        // on the next register or submit press.
        rbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_no_check.setVisibility(View.GONE);
                    FriendRequestActivity.this.isChecked = true;
                } else {
                    FriendRequestActivity.this.isChecked = false;

                }
            }
        });

        // The code button starts enabled before any number is typed; setRegButtonEnabled revises
        // this whenever the code field changes.
        setAuthCodeState(true);

        cetInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PhoneUtil.formatPhoneInput(cetInputPhone, s, start, before);
                // Spaces are stripped before checking, so any spacing added by formatPhoneInput
                // does not count toward length or validity. The number turns red only once it
                // reaches the length for areaNo, so partial input is never flagged while typing.
                if (PhoneUtil.isPhoneLengthReached(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                    if (!PhoneUtil.isValidPhone(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                        cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        tv_error.setText(AppUtils.getString(R.string.zjw));
                    } else {
                        cetInputPhone.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                        tv_error.setText("");
                    }
                } else {
                    cetInputPhone.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                    tv_error.setText("");
                }
                // Re-evaluated on every phone edit because the register button needs both the
                // phone and the code.
                enableLoginBtn();
            }
        });

        cetAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the code also refreshes the code button state from the phone field and
                // the button tag.
                setRegButtonEnabled();
                enableLoginBtn();

            }
        });
        // setFilters replaces any earlier filters, so the code field accepts at most 6 characters.
        cetAuthCode.setFilters(new InputFilter[]{new LengthInputFilter(6)});

        cetInputNick.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubButtonEnabled();
            }
        });
        cetInputNick.setFilters(new InputFilter[]{new NicknameFilter()});

        etPass.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubButtonEnabled();
            }
        });
        // Caps the password at 12 characters; sendSubmit requires at least 6, so accepted lengths
        // run from 6 to 12.
        etPass.setFilters(new InputFilter[]{new LengthInputFilter(12)});


        // On failure the code is cleared and the code button may be re-enabled, then the server
        // message is shown, or a fallback string if it is empty. On success only a toast is shown,
        // because the countdown already started in sendAuthCode.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String msg) {
                onGetCodeFail();
                ToastUtils.show(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.zlq) : msg);
            }

            @Override
            public void onSuccess(String phone) {
                ToastUtils.show(AppUtils.getString(R.string.zlz));
            }
        });

        // Result of the phone/code step; success switches to the nickname/password panel and
        // failure stays on the phone/code panel.
        mPresenter.registerUserFirstStepResult.observe(this, new LiveDataObserver<UserTk>() {
            @Override
            public void onSuccess(UserTk value) {
                onRegisterSuccess(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                onRegisterFail(msg);
            }
        });

        // onSubmitSuccess saves the user, posts the events and calls onBackPressed; after that the
        // loading dialog is shown and loadingData is requested.
        mPresenter.submitUserResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {
                onSubmitSuccess(value);
                showDialogLoading(AppUtils.getString(R.string.zla));
                mPresenter.loadingData();
            }

            @Override
            public void onFailed(int code, String msg) {
                onSubmitFail(msg);
            }
        });
        // The reloaded user goes through the same handlers, so onSubmitSuccess runs a second time
        // with the refreshed data.
        mPresenter.loadingDataResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {
                onSubmitSuccess(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                onSubmitFail(msg);
            }
        });
    }

    @Override
    protected void initView() {
        // These ids must match the ones processClick tests against, since the shared click
        // listener dispatches on the view id.
        ivPassBack = findViewById(R.id.sw4);
        lyRegister = findViewById(R.id.swv);
        lySubmit = findViewById(R.id.sw5);
        tvTitle = findViewById(R.id.yj);
        tvAreaCode = findViewById(R.id.l2n);
        tvCountry = findViewById(R.id.z50);
        tvLoginPhone = findViewById(R.id.swc);
        cetInputPhone = findViewById(R.id.l2f);
        cetInputNick = findViewById(R.id.s9j);
        cetAuthCode = findViewById(R.id.l2z);
        etPass = findViewById(R.id.swh);
        getAuthCode = findViewById(R.id.sue);
        tvForgetPassword = findViewById(R.id.sww);
        btRegister = findViewById(R.id.s92);
        btSubmit = findViewById(R.id.sfn);
        tvTermsService = findViewById(R.id.swy);
        rbRead = findViewById(R.id.z0);
        llServer = findViewById(R.id.swx);
        userLoginUtils = UserLoginUtils.AuthCodeTimerHolder.getInstance();
        tv_error = findViewById(R.id.snv);
        tv_error2 = findViewById(R.id.suz);
        tv_no_check = findViewById(R.id.s9b);

        // Built last so that the selection callback works on views that are already assigned.
        initPopWindow();
    }


    @Override
    public void onBackPressed() {
        // The back icon, the swc link and a successful submit all leave the screen through this
        // method.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initData() {
    }

    private void setSubButtonEnabled() {
        String name = cetInputNick.getText().toString().trim();
        String password = etPass.getText().toString().trim();

    }

    private void initPopWindow() {
        // Picking a country stores its code, resizes the phone field, updates both labels and
        // clears the number. Clearing the number fires the phone watcher, which resets the colour
        // and disables the register button.
        codePopupWindow = new CountryCodePopup.Builder(this, new CountryCodePopup.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(UserAreaNo item) {
                areaNo = "" + item.getStateCode();
                 constraintPhoneLength(areaNo,cetInputPhone);
                tvCountry.setText(item.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");
                tv_error.setText("");
                tv_error2.setText("");
                rbRead.setChecked(true);

            }
        }).setCancelTextColor(ContextCompat.getColor(this, R.color.grey_99))
                .setConfirmTextColor(ContextCompat.getColor(this, R.color.color_ff3683FF))
                .setConfirmText(getString(R.string.lu))
                .setCancelText(getString(R.string.lr))
                .setCancelable(false)
                .build();
    }

    /**
     * 限制手机号的长度
     *
     * @param areaNo 国家号
     */
    private void constraintPhoneLength( String areaNo,EditText cetInputPhone) {
        // Replaces all filters on the phone field with a single maximum length, counted over the
        // raw field text including any spaces. For example, "855" gets 10 characters, "60" gets
        // 12, and any code not listed gets 22.
        switch (areaNo) {
            case CODE_DEFAULT:
            case CODE_PH:
                this.cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;

            case CODE_Cam:
            case CODE_HK:
                this.cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;

            case CODE_MALA:
                this.cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;

            default:
                this.cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }


    @Override
    protected void processClick(View view) {
        int id = view.getId();
        // Repeated clicks on the same view in quick succession are dropped before any branch runs.
        if (ClickThrottle.isFastDoubleClick(id)) return;
        // On the nickname/password panel the back icon clears every field and returns to the
        // phone/code panel; on the phone/code panel it leaves the screen.
        if (id == R.id.sw4) {
            if (isSubmit) {
                clearEditTextContent();
                isSubmit = false;
                setRegisterState();
            } else {
                onBackPressed();
            }
        } else if (id == R.id.swc) {
            // Opens LiveEndActivity and then leaves this screen.
            startActivity(new Intent(this, LiveEndActivity.class));
            tvTitle.setText(getString(R.string.z2e));
            onBackPressed();
            isSubmit = false;
        } else if (id == R.id.l2n || id == R.id.z50) {
            // 区号和国家的点击不做处理
        } else if (id == R.id.sue) {
            sendAuthCode();
        } else if (id == R.id.s92) {
            sendRegister();
        } else if (id == R.id.sfn) {
            sendSubmit();
        } else if (id == R.id.swy) {
            jumpToTermsService();
        }
    }

    /**
     * Shows exactly one of the two panels according to isSubmit, hides the terms row and the swc
     * link on the submit panel, and swaps the title and back icon. Call it after changing
     * isSubmit.
     */
    private void setRegisterState() {
        lyRegister.setVisibility(isSubmit ? View.GONE : View.VISIBLE);
        lySubmit.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
        llServer.setVisibility(isSubmit ? View.GONE : View.VISIBLE);
        tvTitle.setText(getString(isSubmit ? R.string.z2a : R.string.z2e));
        ivPassBack.setImageDrawable(ContextCompat.getDrawable(this, isSubmit ? R.mipmap.z2 : R.mipmap.a));
        tvLoginPhone.setVisibility(isSubmit ? View.GONE : View.VISIBLE);
        // Re-enables the code button, undoing the disabled state left by clearEditTextContent.
        setAuthCodeState(true);
    }

    /**
     * Forces the submit-panel layout whatever isSubmit holds; only the back icon still follows
     * isSubmit.
     */
    private void setRegisterState1() {
        lyRegister.setVisibility(View.GONE);
        lySubmit.setVisibility(View.VISIBLE);
        llServer.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.z2a));
        ivPassBack.setImageDrawable(ContextCompat.getDrawable(this, isSubmit ? R.mipmap.z2 : R.mipmap.a));
        tvLoginPhone.setVisibility(View.GONE);
        getAuthCode.setText(R.string.z25);
    }

    /**
     * 发送验证码
     */
    private void sendAuthCode() {
        tv_error.setText("");//先清除内容
        // Without a connection, a toast is shown and nothing else happens.
        if (!NetworkUtils.isConnected()) {
            showToastMsgLong("暂无网络");
            return;
        }


        String phone = cetInputPhone.getText().toString().replace(" ", "");
        // Only a number valid for areaNo starts the countdown and the request. The countdown
        // starts before the server replies; on failure, onGetCodeFail re-enables the button if the
        // phone field is not empty.
        if (PhoneUtil.isValidPhone(areaNo, phone)) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(getString(R.string.z7));
                return;
            }

            userLoginUtils.startAuthCodeTimer(getAuthCode, cetInputPhone, getResources());
            mPresenter.sendAuthCode(phone, areaNo);
        } else {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.zjq));
        }
    }

    /**
     * 注册
     */
    private void sendRegister() {
        tv_error.setText("");
        // An unticked box shows the notice, but validation still runs so field errors appear as
        // well; only the request itself waits on isChecked.
        if (!rbRead.isChecked()) {
            tv_no_check.setVisibility(View.VISIBLE);
            isChecked = false;
        }

        String phone = cetInputPhone.getText().toString().replace(" ", "");
        String authCode = cetAuthCode.getText().toString();

        if (!PhoneUtil.isValidPhone(areaNo, phone)) {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.zjq));
            return;
        }

        // The checks run in a fixed order: phone validity, empty code, then code format. Only the
        // first failure is shown in tv_error.
        if (TextUtils.isEmpty(authCode.trim())) {
            tv_error.setText("请输入验证码");
            return;
        }

        if (!PhoneUtil.isValidAuthCode(authCode)) {
            tv_error.setText(getString(R.string.z2d));
            // An invalid code is cleared, and the watcher then disables the register button.
            cetAuthCode.setText("");
            return;
        }

        if (!PhoneUtil.isValidPhone(areaNo, phone)) {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.zjq));
            return;
        }



        if (isChecked) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(getString(R.string.z7));
                return;
            }
            showDialogLoading(getString(R.string.z2y));
            // The reply arrives through registerUserFirstStepResult and goes to onRegisterSuccess
            // or onRegisterFail.
            mPresenter.registerUserFirstStep(phone, authCode, areaNo);
        }
    }

    /**
     * 提交注册
     */
    private void sendSubmit() {
        tv_error2.setText("");
        // Spaces are removed anywhere in the nickname, but the password is only trimmed at the
        // ends. A nickname of only spaces becomes empty and is rejected.
        String nickname = cetInputNick.getText().toString().replace(" ", "");
        String password = etPass.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            tv_error2.setText("昵称为空，请重新输入");
            cetInputNick.setText("");
            return;
        }

        // The trimmed password must have at least 6 characters and pass isValidPassword. For
        // example, "abc12" (5 characters) is rejected, while a valid 6 to 12 character password is
        // sent together with the phoneNumber and registTk stored by the first step.
        if (TextUtils.isEmpty(password) || !(password.length() >= 6) || !PhoneUtil.isValidPassword(password)) {
            tv_error2.setText(getString(R.string.zjp));
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(getString(R.string.z7));
                return;
            }
            showDialogLoading(getString(R.string.z2y));
            mPresenter.submitUser(phoneNumber, password, registTk, nickname);
        }
        // The terms notice is shown here too, but it does not stop the submit request above.
        if (!rbRead.isChecked()) {
            tv_no_check.setVisibility(View.VISIBLE);
        }

    }

    public void onGetCodeFail() {
        // Clears the code but keeps the phone number, so the user can request a new code at once.
        cetAuthCode.setText("");
        if (!StringFormatUtils.isNullOrEmptyStr(cetInputPhone.getText().toString().trim())) {
            setAuthCodeState(true);
        }
    }

    public void onRegisterFail(String msg) {
        hideDialogLoading();
        // The phone number is kept and the server message, if any, is shown in tv_error; the code
        // is cleared so it must be entered again.
        if (!StringFormatUtils.isNullOrEmptyStr(msg)) {
            tv_error.setText(msg);
        }
        cetAuthCode.setText("");
    }

    public void onRegisterSuccess(UserTk value) {
        registTk = value.getRegistTk();
        hideDialogLoading();
        // The phone is read again from the field with spaces removed; sendSubmit sends this value
        // in the second step.
        phoneNumber = cetInputPhone.getText().toString().replace(" ", "");
        isSubmit = true;
        setRegisterState();
    }

    public void onSubmitFail(String msg) {
        hideDialogLoading();
        ToastUtils.show(msg);
    }

    /**
     * Runs after submitUser and again after loadingData. A null user skips saving, but
     * KEY_UserLoginSuccess is still posted, carrying null.
     */
    public void onSubmitSuccess(UserInfo userInfo) {
        password = etPass.getText().toString().trim();
        hideDialogLoading();
        if (userInfo != null) {
            // The dialling code chosen on this screen is copied into the user before it is saved
            // to the session.
            userInfo.setAreaNo(areaNo);
            UserSession.saveUserInfo(userInfo);
            LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());
        }

        LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        onBackPressed();
    }

    private void jumpToTermsService() {
        PostDetailActivity.startActivity(this, 0);
    }

    /**
     * true enables the code button with the highlight colour; false disables it and uses skin
     * colours and background.
     */
    private void setAuthCodeState(boolean boo) {
        if (boo) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(ContextCompat.getColor(this, R.color.colo_ffc501));
            getAuthCode.setBackgroundResource(R.drawable.lm1);
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(ColorUtils2.getColor(this, R.color.skin_a0a0a0));
            getAuthCode.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.lmq));
        }
    }

    private void enableLoginBtn() {
        // The register button is enabled only when both the phone and the code fields are
        // non-empty after trimming.
        if (!TextUtils.isEmpty(cetInputPhone.getText().toString().trim())
                && !TextUtils.isEmpty(cetAuthCode.getText().toString().trim())) {
            btRegister.setEnabled(true);
        } else {
            btRegister.setEnabled(false);
        }
    }

    /**
     * Sets R.mipmap.z2 or R.mipmap.q as the right-hand drawable of textView, depending on isOpen.
     */
    private void setDrawableOfCode(TextView textView, boolean isOpen) {
        Drawable drawableRight;
        if (isOpen) {
            drawableRight = getResources().getDrawable(R.mipmap.z2);
        } else {
            drawableRight = getResources().getDrawable(R.mipmap.q);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    }

    /**
     * Drives the code button, not the register button. With a non-empty phone, a null tag enables
     * it, a tag of "1" disables it and any other tag enables it. An empty phone always disables
     * it.
     */
    private void setRegButtonEnabled() {
        String un = cetInputPhone.getText().toString().trim();
        if (!StringFormatUtils.isNullOrEmptyStr(un)) {
            if (getAuthCode.getTag() == null) {
                setAuthCodeState(true);
            } else {
                if (getAuthCode.getTag() == "1") {
                    setAuthCodeState(false);
                } else {
                    setAuthCodeState(true);
                }
            }
        } else {
            setAuthCodeState(false);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .i0(getStatusBarColor())
                .l0(true, 0.2f)
                .Q(getNavigationBarColor())
                .H();
    }

    @Override
    public int getLayoutId() {
        return R.layout.z5p;
    }

    @Override
    public void initVM() {
        // Must run before bindEvent, which observes this presenter's LiveData.
        mPresenter = getViewModel(UserRegisterPresenter.class);
    }



    /**
     * 清除输入框中的内容
     */
    private void clearEditTextContent() {
        // Clearing the phone and code fields fires their watchers, which disable the register and
        // code buttons; setRegisterState then re-enables the code button.
        cetInputPhone.setText("");
        cetAuthCode.setText("");
        cetInputNick.setText("");
        etPass.setText("");
        rbRead.setChecked(true);
        tv_error.setText("");
        tv_error2.setText("");
        rbRead.setChecked(true);
    }
}
