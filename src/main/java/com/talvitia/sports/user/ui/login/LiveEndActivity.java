/*
 * Runs a phone login screen with two tabs, one for a one-time code and one for a password, plus
 * sign-in through outside accounts via AuthProvider. Clicks go to processClick, which calls
 * sendAuthCode or sendLogin. These check the input against the chosen areaNo and call
 * UserLoginPresenter, sometimes after a verification challenge run by geeUtils. Results come back
 * through LiveData that bindEvent observes. A successful login goes to setUserInfo, which opens
 * LiveSummaryActivity for a first registration or calls loadingData, whose result reaches
 * loginSuccess to save the session, broadcast on LiveEventBus and close the screen. bindEvent
 * dereferences mPresenter and the views, so initVM and initView must have run before it.
 */
package com.talvitia.sports.user.ui.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.UserAreaNo;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.baselib.widget.LoginPasswordEditTextWithoutLightLine;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.gsb1.data.LoginParams;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.ThirdLoginData;
import com.talvitia.sports.user.ui.account.activity.LiveSummaryActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import auth.AuthCallback;
import auth.AuthProvider;
import auth.AuthResult;
import app.config.ApiClient;
import app.config.DomainManager;
import app.config.WebPageUrls;
import app.log.Logger;
import channel.ChannelConfig;
import countrycode.CountryCodePopup;
import geetest.GeeTestUtils;
import app.checkedlistener.ListenerHooks;
import inputfilter.LengthInputFilter;
import com.talvitia.sports.common.utils.ClickThrottle;
import login.UserLoginUtils;
import skin.ColorUtils2;
import resource.Resource;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 登录注册
 */
@Route(path = "/USER/LoginRegisterActivity")
public class LiveEndActivity extends SystemBarActivity {

    /**
     * Area-code keys for constraintPhoneLength's switch. Final fields with literal values are
     * constant expressions, which lets them serve as case labels.
     */
    private final String CODE_PH = "63";
    private final String CODE_Cam = "855";
    private final String CODE_MALA = "60";
    private final String CODE_HK = "852";

    private ImageView ivPassBack;
    private TextView tvAreaCode;
    private SlidingTabLayout tbLogin;

    private LinearLayout llVerifyCode;
    private RelativeLayout ryPassword;
    private CommonEditText cetInputPhone, cetAuthCode, cetInvitation;
    private TextView tvCountry, getAuthCode;
    private TextView tv_error;
    private LoginPasswordEditTextWithoutLightLine etPass;
    private CardView crPassword;
    private TextView tvForgetPassword;
    private Button btLogin;
    private CheckBox rbRead;
    private TextView tvTermsService;
    private TextView tvTermsPrivate;

    private CountryCodePopup codePopupWindow = null;

    /**
     * Starting value of areaNo, so the phone checks use this code until areaNo is changed. It is
     * also one of the switch labels in constraintPhoneLength.
     */
    public static final String CODE_DEFAULT = "86";
    private UserLoginPresenter mPresenter;

    /**
     * True while tab 1 (password) is shown, false for tab 0 (code). It picks the field that
     * enableLoginBtn checks and the branch that sendLogin takes, and setButtonEnabled ignores
     * input while it is true.
     */
    private boolean isLoginByPass;
    private String areaNo = CODE_DEFAULT;

    /**
     * Number with spaces removed, taken when a button is pressed. The verification callback and
     * loginByPass read it later, so edits made during the challenge are not sent.
     */
    private String phoneStr;
    private String passStr;

    /**
     * Read from the launching intent's "params" extra and null when it is absent or of another
     * type. Only the code-login request and its retry pass it on.
     */
    private LoginParams params;

    //第三方登录
    private ImageView ivHuawei;
    private ImageView ivWechat;
    private ImageView ivQQ;
    private ImageView ivSina;

    /**
     * Kept as a field so onActivityResult and the event-bus observer can return results to the
     * provider that started the flow. Each toAuth call replaces it.
     */
    private AuthProvider authProvider;

    private UserLoginUtils userLoginUtils;

    private GeeTestUtils geeUtils;

    /**
     * Backs the tap on the agreement row, which flips this flag and copies it to rbRead.
     * clearEditTextContent sets it false, and sendLogin sets it from the box.
     */
    private boolean isChecked = true;
    /**
     * Set from the "appointment" intent extra. When true, loginSuccess posts one extra event.
     */
    private boolean appointment = false;

    /**
     * A launch value of 1 makes a successful login that is not third-party post
     * KEY_INTENT_H5_ACTIVITIES before the screen closes.
     */
    private int intentChannel = 0;
    /**
     * Set true once verifyData succeeds, so that the intentChannel event in the login-success
     * observer is skipped for third-party logins.
     */
    private boolean isThirdLogin = false;
    //是否走极验验证
    private boolean isLoginByPassGee = false;

    /**
     * The no-argument Handler binds to the creating thread's Looper. The delayed blocks in
     * loginSuccess and setUserInfo run on it, and onDestroy clears them.
     */
    Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.z5m;
    }

    /**
     * Wires every click target to processClick, adds watchers and focus borders to the three
     * inputs, and subscribes to bus events and presenter results. The observers are bound to this
     * activity as lifecycle owner.
     */
    @Override
    protected void bindEvent() {
        // The countdown helper comes from a holder's getInstance instead of being built here.
        // startCountdown and resetCountdown both act on this one object.
        userLoginUtils = UserLoginUtils.AuthCodeTimerHolder.getInstance();
        AppResources.INSTANCE.expandTouchArea(ivPassBack);
        tvCountry.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
        ivPassBack.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        btLogin.setOnClickListener(this);

        tvTermsService.setOnClickListener(this);
        tvTermsPrivate.setOnClickListener(this);

        ivHuawei.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivSina.setOnClickListener(this);

        // The get-code button starts enabled. setButtonEnabled and onGetCodeFail switch it later.
        setAuthCodeState(true);

        // The row toggles isChecked and pushes it to the checkbox, so the two agree only while
        // every change goes through isChecked.
        findView(R.id.zs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = !isChecked;
                rbRead.setChecked(isChecked);
            }
        });

        // Runs on every edit of the phone field. It reformats the text, shows or clears the number
        // error, and refreshes the login button.
        cetInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PhoneUtil.formatPhoneInput(cetInputPhone, s, start, before);
                // Spaces are stripped before both checks. The number is judged only once it
                // reaches the full length for areaNo, so a partly typed number stays in the normal
                // colour with no error shown.
                if (PhoneUtil.isPhoneLengthComplete(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                    if (!PhoneUtil.isValidPhone(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                        cetInputPhone.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ff5d5d));
                        tv_error.setText(AppUtils.getString2(R.string.zjw));
                    } else {
                        cetInputPhone.setTextColor(ColorUtils2.getColor(mContext, R.color.color_303744));
                        tv_error.setText("");
                    }
                } else {
                    cetInputPhone.setTextColor(ColorUtils2.getColor(mContext, R.color.color_303744));
                    tv_error.setText("");
                }
                enableLoginBtn();
            }
        });

        //控制输入框边框颜色
        cetInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus border is drawn on a wrapper view. Background 0 removes it when focus
                // leaves; the code and password fields do the same with their own wrappers.
                findViewById(R.id.l2u).setBackgroundResource(hasFocus ? R.drawable.lm1 : 0);
            }
        });

        cetAuthCode.setTextColor(ColorUtils2.getColor(mContext, R.color.color_303744));
        // Codes are capped at six characters. sendLogin still checks the format with
        // isValidAuthCode.
        cetAuthCode.setFilters(new InputFilter[]{new LengthInputFilter(6)});
        cetAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonEnabled();
                enableLoginBtn();
            }
        });

        cetAuthCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                findViewById(R.id.swn).setBackgroundResource(hasFocus ? R.drawable.lm1 : 0);
            }
        });

        etPass.setTextColor(ColorUtils2.getColor(mContext, R.color.color_303744));
        etPass.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonEnabled();
                enableLoginBtn();
            }
        });
        // Together with sendLogin's minimum of 6, the password field accepts 6 to 12 characters.
        etPass.setFilters(new InputFilter[]{new LengthInputFilter(12)});
        etPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                findViewById(R.id.swz).setBackgroundResource(hasFocus ? R.drawable.lm1 : 0);
            }
        });

        // A true value on this key closes the screen; false is ignored.
        LiveEventBus.get("LOGIN_FINISH", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });
        // Any login success on this key closes the screen, including the one loginSuccess posts
        // itself. For example, intentChannel 1 with a code login posts the H5 event first, while a
        // third-party login skips it.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (intentChannel == 1 && !isThirdLogin) {
                    LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).post(true);
                }
                finish();
            }
        });

        // Results for auth type 7 come over the event bus instead of onActivityResult. They go
        // only to a live provider of that type, so an event with no provider, or with a provider
        // of another type, is dropped.
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                if (authProvider != null && authProvider.getAuthType() == 7) {
                    authProvider.handleResult(intent);
                }
            }
        });

        // Outcome of verifyAuth from toAuth. The loading dialog shown by toAuth is hidden first in
        // both cases.
        mPresenter.verifyData.observe(this, new Observer<Resource<ThirdLoginData>>() {
            @Override
            public void onChanged(Resource<ThirdLoginData> data) {
                hideDialogLoading();
                if (data.isSuccess()) {
                    ThirdLoginData thirdLoginData = data.getData();
                    isThirdLogin = true;
                    UmengUtil.clickEvent1(mContext, "AJ_login", AppUtils.getString2(R.string.zq0), AppUtils.getString2(R.string.zqe), 200);
                    // A bound account signs in through bindThirdAccount, whose observer leads to
                    // setUserInfo. An unbound one opens RegIWebActivity with the same data.
                    if (thirdLoginData.isIsBind()) {
                        mPresenter.bindThirdAccount(thirdLoginData);
                    } else {
                        //绑定界面
                        RegIWebActivity.toActivity(LiveEndActivity.this, thirdLoginData);
                    }
                } else {
                    showToastMsgShort(AppUtils.getString2(R.string.zqa));
                    UmengUtil.clickEvent1(mContext, "AJ_login", AppUtils.getString2(R.string.zq0), AppUtils.getString2(R.string.zqa), -100);
                }
            }
        });

        // A failed code request clears the code field, resets the countdown through onGetCodeFail,
        // and shows the server message or a fixed network text when that message is empty.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String message) {
                onGetCodeFail();
                ToastUtils.show(TextUtils.isEmpty(message) ? "网络开了小差,连接失败~" : message);
            }

            @Override
            public void onSuccess(String msg) {
                ToastUtils.show("验证码发送成功！");
            }
        });

        // Null data is ignored. The token is stored only when it is non-empty, then setUserInfo
        // continues the flow.
        mPresenter.sendLoginByAuthCodeResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getToken())) {
                        UserSession.setToken(data.getToken());
                    }
                    setUserInfo(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A closing screen skips the error UI, but the analytics event at the end still
                // fires.
                if (isFinishing()) return;
                // The failed request's inputs are read back from the observer's tag map, so
                // showLoginError can resend the same phone, code, area and params. A tag that is
                // not a map skips the error UI, and a bad cast is caught and logged.
                if (getTag() instanceof Map) {
                    try {
                        Map map = (Map) getTag();
                        String phone = (String) map.get("KEY_PHONE_NUM");
                        String authCode = (String) map.get("KEY_PASSWORD");
                        String areaNo = (String) map.get("KEY_AREA_NO");
                        LoginParams loginParams = (LoginParams) map.get("KEY_LOGIN_PARAMS");
                        msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zl5) : msg;
                        showLoginError(1, phone, authCode, areaNo, loginParams, code, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UmengUtil.clickEvent1(LiveEndActivity.this.getContext(), "AJ_login", AppUtils.getString2(R.string.zq4), msg, code);
            }
        });

        // Null data is dropped. On a live screen the full setUserInfo path runs.
        mPresenter.sendLoginByPassResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data == null) return;
                // If the screen is already finishing, the user is still saved and the success
                // broadcast sent, so a login that completes during closing is kept.
                if (!isFinishing()) {
                    setUserInfo(data);
                    UmengUtil.clickEvent1(LiveEndActivity.this.getContext(), "AJ_login", AppUtils.getString2(R.string.zqc), AppUtils.getString2(R.string.zqe), 200);
                } else {
                    UserSession.saveUserInfo(data);
                    LiveEventBus.get("KEY_UserLoginSuccess").post(data);//登录成功
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Same handling as the code-login failure, but read from the password keys with
                // type 0 and no LoginParams.
                if (isFinishing()) return;
                if (getTag() instanceof Map) {
                    try {
                        Map map = (Map) getTag();
                        String username = (String) map.get("KEY_USERNAME");
                        String authCode = (String) map.get("KEY_PASSWORD");
                        String areaNo = (String) map.get("KEY_AREA_NO");
                        msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zl5) : msg;
                        showLoginError(0, username, authCode, areaNo, null, code, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UmengUtil.clickEvent1(LiveEndActivity.this.getContext(), "AJ_login", AppUtils.getString2(R.string.zqc), msg, code);
            }
        });

        // Last step of a normal login. Success goes to loginSuccess; failure shows the message,
        // hides loading and closes the screen without a saved session.
        mPresenter.loadingDataResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show(message);
                hideDialogLoading();
                finish();
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    loginSuccess(data);
                }
            }
        });

        // Success mirrors the code-login path: store a non-empty token, then setUserInfo. Failure
        // only shows a toast and logs.
        mPresenter.bindThirdAccountResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (!TextUtils.isEmpty(data.getToken())) {
                    UserSession.setToken(data.getToken());
                }
                Logger.info("0xAuth/hw", AppUtils.getString2(R.string.zqe));
                setUserInfo(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
                Logger.info("0xAuth/hw", AppUtils.getString2(R.string.zqa));
            }
        });
        ListenerHooks.wrapClickListener(getAuthCode);
        ListenerHooks.wrapClickListener(btLogin);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent, which turns off the H5 event.
            intentChannel = intent.getIntExtra("GO_USER_LOGIN_CHANNEL", 0);
        }
    }

    @Override
    protected void initImmersionBar() {
        // A loaded skin gets light status-bar icons and a fixed navigation colour. Otherwise the
        // bar uses dark icons and the colour from getNavigationBarColor.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).navigationBarColor(com.talvitia.sports.baselib.R.color.color_181920).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(getNavigationBarColor()).init();
        }
    }

    @Override
    public void initVM() {
        // Must run before bindEvent, which observes this presenter's LiveData.
        mPresenter = getViewModel(UserLoginPresenter.class);
        Intent intent = getIntent();
        if (intent != null) {
            // Anything other than a LoginParams leaves params null.
            Serializable parameters = intent.getSerializableExtra("params");
            if (parameters instanceof LoginParams) {
                params = (LoginParams) parameters;
            }
        }
    }

    /**
     * Creates the verification helper once, binds views, builds the tabs, shows one
     * channel-specific icon, and reads the appointment flag.
     */
    @Override
    protected void initView() {
        if (geeUtils == null) {
            geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
                @Override
                public void onSuccess() {
                    // isLoginByPassGee tells the two callers apart: true means sendLogin started
                    // the challenge for a password login; false means sendAuthCode did. The flag
                    // is cleared before loginByPass so a later code request is not sent as a
                    // login.
                    if (isLoginByPassGee) {
                        isLoginByPassGee = false;
                        //验证成功后发送登录请求
                        loginByPass();
                    } else {
                        mPresenter.sendAuthCode(phoneStr, areaNo);
                        userLoginUtils.startCountdown(getAuthCode, cetInputPhone, getResources());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    isLoginByPassGee = false;
                }
            });
        }

        // Page-view analytics event for this screen.
        UmengUtil.pageEvent(mContext, "", -1, "login");

        ivPassBack = findViewById(R.id.sw4);
        tvAreaCode = findViewById(R.id.l2n);
        tbLogin = findViewById(R.id.swu);

        llVerifyCode = findViewById(R.id.swo);
        ryPassword = findViewById(R.id.swz);
        crPassword = findView(R.id.swi);
        cetInputPhone = findViewById(R.id.l2f);
        cetAuthCode = findViewById(R.id.l2z);
        cetInvitation = findViewById(R.id.swf);
        tvCountry = findViewById(R.id.z50);
        getAuthCode = findViewById(R.id.sue); // 获取验证码
        etPass = findViewById(R.id.swh);
        tvForgetPassword = findViewById(R.id.sww);
        btLogin = findViewById(R.id.sw9);

        tvTermsService = findViewById(R.id.swy);
        tvTermsPrivate = findViewById(R.id.sw7);

        rbRead = findViewById(R.id.z0);
        tv_error = findViewById(R.id.snv);

        initTabLayout();

        LinearLayout llThirdParty = findViewById(R.id.swg);
        ivQQ = llThirdParty.findViewById(R.id.syf);
        ivWechat = llThirdParty.findViewById(R.id.syi);
        ivSina = llThirdParty.findViewById(R.id.syz);
        ivHuawei = llThirdParty.findViewById(R.id.syw);

        // Channel "F1" makes one more sign-in icon visible; other channels keep the layout's
        // default visibility.
        if (AppUtils.getChannel().equals("F1")) {
            ivHuawei.setVisibility(View.VISIBLE);
        }

        // Tells other bus listeners that the login screen has opened.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).post(true);

        Intent intent = getIntent();
        if (intent != null) {
            appointment = intent.getBooleanExtra("appointment", false);
        }
    }

    private void initPopWindow() {
        codePopupWindow = new CountryCodePopup.Builder(this, new CountryCodePopup.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(UserAreaNo area) {
                areaNo = area.getStateCode() + "";
                constraintPhoneLength(areaNo);
                tvCountry.setText(area.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");//切换区域清除手机号码
                clearEditTextContent();
            }
        })
                .setCancelTextColor(ContextCompat.getColor(this, R.color.grey_99))
                .setConfirmTextColor(ContextCompat.getColor(this, R.color.color_cb9a66))
                .setConfirmText(getString(R.string.lu))
                .setCancelText(getString(R.string.lr))
                .setCancelable(false)
                .build();
    }

    /**
     * Tab 0 shows the code input and tab 1 the password card, matching isLoginByPass.
     */
    private void initTabLayout() {
        String[] title = new String[]{AppUtils.getString2(R.string.z2l), AppUtils.getString2(R.string.zqc)};
        tbLogin.setTitles(title);
        // Select and reselect act the same, except that reselect also vibrates. Both clear the
        // inputs and untick the agreement box, so the user must tick it again after switching.
        tbLogin.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                clearEditTextContent();
                if (position == 0) {
                    // 验证码登录界面
                    isLoginByPass = false;
                    llVerifyCode.setVisibility(View.VISIBLE);
                    crPassword.setVisibility(View.GONE);
                } else if (position == 1) {
                    isLoginByPass = true;
                    llVerifyCode.setVisibility(View.GONE);
                    crPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
                TouchVibrationManager.instance.vibrate();
                clearEditTextContent();
                if (position == 0) {
                    // 验证码登录界面
                    isLoginByPass = false;
                    llVerifyCode.setVisibility(View.VISIBLE);
                    crPassword.setVisibility(View.GONE);
                } else if (position == 1) {
                    isLoginByPass = true;
                    llVerifyCode.setVisibility(View.GONE);
                    crPassword.setVisibility(View.VISIBLE);
                }
            }
        });
        TouchVibrationManager.instance.attachFeedback(tbLogin);
    }

    /**
     * Clears the error, code and password and unticks the agreement. The phone number and areaNo
     * are kept.
     */
    private void clearEditTextContent() {
        tv_error.setText("");
        cetAuthCode.setText("");
        etPass.setText("");
        rbRead.setChecked(false);
        isChecked = false;
    }

    /**
     * Final success step: saves the user, clears the expired-session flag, and broadcasts the
     * login and the avatar.
     */
    public void loginSuccess(UserInfo userInfo) {
        // Stamps the area code chosen here onto the saved user.
        userInfo.setAreaNo(areaNo);

        UserSession.saveUserInfo(userInfo);
        UserSession.setSessionExpired(false);
        LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);//登录成功
        LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());//刷新头像

        if (appointment) {
            LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).post(new Intent());
        }

        // This activity's own KEY_UserLoginSuccess observer may already have called finish. The
        // block waits 2000 ms and acts only if the screen is not yet finishing; onDestroy removes
        // it if the screen is destroyed first.
        mHandler.postDelayed(() -> {
            if (!isFinishing()) {
                hideDialogLoading();
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10087 passes the third-party result to the provider, even when data is null. 1122 with
        // RESULT_OK needs a UserInfo under "bind_data_return", which goes to setUserInfo. 1100
        // with RESULT_OK just closes the screen.
        if (requestCode == 10087) {//第三方登录授权回调
            if (authProvider != null) {
                authProvider.handleResult(data);
            }
        } else if (requestCode == 1122 && resultCode == RESULT_OK) {
            if (data == null)
                return;
            Parcelable parcelableExtra = data.getParcelableExtra("bind_data_return");
            if (parcelableExtra instanceof UserInfo) {
                setUserInfo((UserInfo) parcelableExtra);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1100) {//  直接关闭登录
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the verification view can adjust.
        if (geeUtils != null) {
            geeUtils.onConfigChanged(newConfig);//配置变化时通知极验
        }
    }

    /**
     * 有输入框状态发生变化, 主要设置登陆按钮的状态
     */
    private void enableLoginBtn() {
        // Example: on the password tab, phone "123 4567" with an empty password disables the
        // button. Whitespace-only input counts as empty.
        if (isLoginByPass) {
            if (TextUtils.isEmpty(cetInputPhone.getText().toString().trim()) || TextUtils.isEmpty(etPass.getText().toString().trim())) {
                btLogin.setEnabled(false);
            } else {
                btLogin.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(cetInputPhone.getText().toString().trim()) || TextUtils.isEmpty(cetAuthCode.getText().toString().trim())) {
                btLogin.setEnabled(false);
            } else {
                btLogin.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The tab listener is dropped before teardown. Removing every Handler message stops the
        // delayed blocks in loginSuccess and setUserInfo from running on a destroyed screen.
        tbLogin.setOnTabSelectListener(null);
        super.onDestroy();
        mPresenter = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    /**
     * Resets the code UI after a failed send: the field is emptied, the label restored and the
     * countdown stopped.
     */
    public void onGetCodeFail() {
        cetAuthCode.setText("");
        // The button is re-enabled only if a phone number is present; otherwise its current state
        // stays.
        if (!StringFormatUtils.isNullOrEmptyStr(cetInputPhone.getText().toString().trim())) {
            setAuthCodeState(true);
        }
        getAuthCode.setText(getString(R.string.z2c));
        userLoginUtils.resetCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posts only when the screen is really closing, not when it merely goes to the background.
        if (isFinishing()) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        }
    }

    @Override
    protected void processClick(View view) {
        int viewId = view.getId();
        // Throttled per view id, so fast repeat taps on one button do nothing.
        if (ClickThrottle.isFastDoubleClick(viewId)) {
            return;
        }
        // The area-code views are registered but do nothing here. Each sign-in icon maps to a
        // fixed type id (7 to 10) passed to toAuth.
        if (viewId == R.id.sw4) {
            onBackPressed();
        } else if (viewId == R.id.l2n || viewId == R.id.z50) {
            // 区号点击不做处理
        } else if (viewId == R.id.sue) {
            sendAuthCode();
        } else if (viewId == R.id.swy) {// 服务条款
            jumpToTermsService();
        } else if (viewId == R.id.sw7) {// 隐私协议
            jumpToTermsPrivate();
        } else if (viewId == R.id.sw9) {// 登陆
            TouchVibrationManager.instance.vibrate();
            sendLogin();
        } else if (viewId == R.id.sww) {// 忘记密码
            startActivity(new Intent(this, LiveStartActivity.class));
        } else if (viewId == R.id.syf) {// qq
            toAuth(8);
        } else if (viewId == R.id.syw) {// hw
            toAuth(9);
        } else if (viewId == R.id.syz) {// sina
            toAuth(10);
        } else if (viewId == R.id.syi) {
            toAuth(7);//微信
        }

    }

    /**
     * Example: areaNo "86" with input "123 4567 8901" gives phoneStr "12345678901", which must
     * pass isValidPhone. With geeUtils present, the code is sent only from the challenge success
     * callback.
     */
    private void sendAuthCode() {
        TouchVibrationManager.instance.vibrate();
        if (!NetworkUtils.isNetworkAvailable()) {
            showToastMsgLong(AppUtils.getString2(R.string.zbj));
            return;
        }
        tv_error.setText("");
        // Spaces from the live formatting are removed before validation and sending.
        phoneStr = cetInputPhone.getText().toString().replace(" ", ""); //去掉号码空格
        //校验
        if (!PhoneUtil.isValidPhone(areaNo, phoneStr)) {
            //#ff5d5d
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.zjq));
            return;
        }
        // When geeUtils exists, isLoginByPassGee stays false, so the callback sends the code and
        // starts the countdown.
        if (geeUtils != null) {
            geeUtils.startVerify();//开始极验验证
        } else {
            mPresenter.sendAuthCode(phoneStr, areaNo);
            userLoginUtils.startCountdown(getAuthCode, cetInputPhone, getResources());
        }
    }

    /**
     * Checks run in a fixed order: agreement box, phone number, then the fields of the active tab,
     * then the network. Each failure stops the method with a toast or an error line.
     */
    private void sendLogin() {
        String inputAuthCode;

        tv_error.setText("");
        // Nothing is sent until the agreement box is ticked.
        if (!rbRead.isChecked()) {
            ToastUtils.show(AppUtils.getString2(R.string.zq3));
            isChecked = false;
            return;
        }
        isChecked = true;
        phoneStr = cetInputPhone.getText().toString().replace(" ", ""); //去掉号码空格
        if (!PhoneUtil.isValidPhone(areaNo, phoneStr)) {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.zjq));
            return;
        }
        // Password rule: non-empty, at least 6 characters and accepted by isValidPassword. The
        // field caps it at 12.
        if (isLoginByPass) {
            passStr = etPass.getText().toString();
            if (TextUtils.isEmpty(passStr) || passStr.length() < 6 || !PhoneUtil.isValidPassword(passStr)) {
                tv_error.setText(getString(R.string.zjp));
                return;
            }
            if (isChecked) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(getString(R.string.z7));
                    return;
                }
                if (geeUtils != null) {
                    isLoginByPassGee = true;
                    geeUtils.startVerify();//开始极验验证
                } else {
                    loginByPass();
                }
            }
        } else {
            // The code must be non-blank and pass isValidAuthCode, otherwise the field is cleared.
            // The invitation is optional, but if present it must be 4 to 10 characters: "abc"
            // fails, while an empty field passes.
            inputAuthCode = cetAuthCode.getText().toString();
            if (TextUtils.isEmpty(inputAuthCode.trim())) {
                tv_error.setText(AppUtils.getString2(R.string.zqt));
                return;
            } else if (!PhoneUtil.isValidAuthCode(inputAuthCode)) {
                tv_error.setText(AppUtils.getString2(R.string.zb8));
                cetAuthCode.setText("");
                return;
            } else if (!TextUtils.isEmpty(cetInvitation.getText().toString()) && (cetInvitation.getText().length() < 4 || cetInvitation.getText().length() > 10)) {
                tv_error.setText(AppUtils.getString2(R.string.zqk));
                return;
            }
            if (isChecked) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(getString(R.string.z7));
                    return;
                }
                showDialogLoading(getString(R.string.zj1));
                // The invitation text is sent even when empty.
                mPresenter.sendLoginByAuthCode(phoneStr, inputAuthCode, areaNo, params, cetInvitation.getText().toString());
            }
        }
    }

    /**
     * Sends the phoneStr and passStr captured by sendLogin.
     */
    private void loginByPass() {
        showDialogLoading(getString(R.string.zj1));
        mPresenter.sendLoginByPass(phoneStr, passStr, areaNo);
    }

    private void jumpToTermsService() {
        WebActivity.start(mContext, WebPageUrls.getUserAgreementUrl(), AppUtils.getString2(R.string.zqd), true, 0);
    }

    private void jumpToTermsPrivate() {
        WebActivity.start(mContext, WebPageUrls.getPrivacyPolicyUrl(), AppUtils.getString2(R.string.zqh), true, 0);
    }

    /**
     * true: enabled and highlighted; false: disabled and greyed.
     */
    private void setAuthCodeState(boolean state) {
        if (state) {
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
     * Does nothing on the password tab or when the phone field is blank, so the button's state
     * stays as it was.
     */
    private void setButtonEnabled() {
        if (StringFormatUtils.isNullOrEmptyStr(cetInputPhone.getText().toString().trim())
                || isLoginByPass) {
            return;
        }
        // A tag of "1" disables the button; no tag or any other tag enables it.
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

    /**
     * The limit counts every character in the field, including any spaces the formatter inserts,
     * and applies to the areaNo passed in.
     */
    private void constraintPhoneLength(String areaNo) {
        switch (areaNo) {
            case CODE_DEFAULT://中国
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_PH://菲律宾
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_Cam://柬埔寨
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_MALA://马来西亚
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case CODE_HK://香港
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default:
                // Any code not listed allows 22 characters.
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * Starts an outside sign-in of the given type, with the loading dialog shown until a callback
     * or verifyData hides it.
     */
    private void toAuth(int type) {
        showDialogLoading(getString(R.string.zj1));
        // A new provider replaces the previous one, so later results reach only this flow.
        authProvider = new AuthProvider(LiveEndActivity.this, type, new AuthCallback() {
            @Override
            public void onSuccess(int type, AuthResult result) {
                // The dialog stays up on success; the verifyData observer hides it.
                mPresenter.verifyAuth(result, type);
            }

            @Override
            public void onError(int type, int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zq5) : msg);
            }

            @Override
            public void onCancel(int type) {
                hideDialogLoading();
            }
        });
        authProvider.start();
    }

    /**
     * Shared end point of the code, password, bind and third-party logins. It saves the user and
     * uploads the agent code first.
     */
    public void setUserInfo(UserInfo userInfo) {
        UserSession.saveUserInfo(userInfo);
        mPresenter.upAgentCode();//上传推广邀请码
        // An IsRes of "1" means a first registration: report the channel, then open the summary
        // screen after 1000 ms. Any other value, null included, runs loadingData, whose success
        // reaches loginSuccess.
        if (userInfo.getIsRes() != null && userInfo.getIsRes().equals("1")) {
            //第一次注册
            ChannelConfig.reportChannel(this, DomainManager.getInstance().getBaseUrl(), ApiClient.getHeadMap(), ApiClient.getAppChannelValue());

            cetAuthCode.setText("");
            // The loading dialog is hidden only if the screen is still open, but the analytics
            // events and the summary screen run either way.
            mHandler.postDelayed(() -> {
                if (!isFinishing()) {
                    hideDialogLoading();
                }
                UmengUtil.registerEvent(mContext);
                UmengUtil.clickEvent1(mContext, "AJ_register", AppUtils.getString2(R.string.z22), AppUtils.getString2(R.string.zqr), 200);
                LiveSummaryActivity.startActivity(LiveEndActivity.this, userInfo, areaNo);
            }, 1000);

            // A stored channel number, if present, is sent with the new uid.
            String code = MmkvStore.getString("SP_CHANNEL_NUM");
            if (!TextUtils.isEmpty(code)) {
                mPresenter.postChannelNum(code, String.valueOf(userInfo.getUid()));
            }
        } else {
            //不是第一次注册
            UmengUtil.clickEvent1(mContext, "AJ_login", AppUtils.getString2(R.string.zq4), AppUtils.getString2(R.string.zqe), 200);
            // The dialog shown here stays up until loadingDataResult hides it.
            showDialogLoading(AppUtils.getString2(R.string.zla));
            mPresenter.loadingData();
        }
    }

    /**
     * type 0 is a password login and type 1 a code login. The login inputs arrive as arguments so
     * the request can be resent unchanged.
     */
    protected void showLoginError(int type, String numberOrUsername, String passwordOrCode, String areaNo, LoginParams params, int code, String msg) {
        String errorMessage = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlt) : msg;

        hideDialogLoading();
        // Only this server code gets the confirm dialog. Confirm resends the same request with the
        // extra true flag; cancel just dismisses.
        if (code == 132007) {
            final MessageDialog messageDialog = new MessageDialog(LiveEndActivity.this, "", AppUtils.getString2(R.string.zqu));
            messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                    }
                    // Each retry shows the loading dialog again because it was hidden above.
                    if (type == 0) {//密码登陆
                        showDialogLoading(getString(R.string.zj1));
                        mPresenter.sendLoginByPass(numberOrUsername, passwordOrCode, areaNo, true);
                    } else if (type == 1) {//验证码登录
                        showDialogLoading(getString(R.string.zj1));
                        mPresenter.sendLoginByAuthCode(numberOrUsername, passwordOrCode, areaNo, params, true, cetInvitation.getText().toString());
                    }
                }

                @Override
                public void cancel() {
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                    }
                }
            });
            messageDialog.show();
            messageDialog.setConfirmText(AppUtils.getString2(R.string.zqo));
            messageDialog.setCancelText(AppUtils.getString2(R.string.zqn));
        } else {
            // Any other code empties both secret fields and shows the message inline, or a fixed
            // text when the message is empty.
            cetAuthCode.setText("");
            etPass.setText("");
            tv_error.setText(errorMessage);
        }
    }

    /**
     * Left empty: all setup happens in initVM, initView and bindEvent.
     */
    @Override
    protected void initData() {
    }
}
