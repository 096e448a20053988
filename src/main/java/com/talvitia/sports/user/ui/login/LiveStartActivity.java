/*
 * Runs a two-step password recovery screen: the user first proves ownership of a phone number with
 * an SMS code, then sets a new password. A send-code click validates the number and, when a
 * GeeTest verifier exists, waits for its success callback before asking the presenter to send the
 * code and starting the countdown on getAuthCode. Submitting the code calls mPresenter.checkCode;
 * its success stores the token and phone in UserSession, sets isReset and swaps layouts. The reset
 * submit validates both password fields and calls resetFindNewPass; its success saves the user,
 * posts a login event and finishes. bindEvent dereferences views and mPresenter, so initView and
 * initVM must have run before it.
 */
package com.talvitia.sports.user.ui.login;

import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import countrycode.CountryCodePopup;
import geetest.GeeTestUtils;
import inputfilter.LengthInputFilter;
import skin.ColorUtils2;
import com.talvitia.sports.baselib.utils.ToastUtils;
import com.talvitia.sports.common.utils.ClickThrottle;
import login.UserLoginUtils;

/**
 * The activity has two phases driven by isReset: false shows lySubmit (phone plus code), true
 * shows lyReset (new password twice). The shared fields areaNo, phoneStr and the countdown in
 * userLoginUtils carry data between the phases.
 */
public class LiveStartActivity extends com.talvitia.sports.common.base.SystemBarActivity {
  /**
   * Acts as the send-code button; its enabled state, colors and label are changed by
   * setAuthCodeState, setViewState, onFailed and the countdown in userLoginUtils.
   */
  private android.widget.TextView getAuthCode;

  private UserFindPassPresenter mPresenter;
  /**
   * These five codes are the case labels in constraintPhoneLength; they must stay final with
   * literal initializers to remain constant expressions usable in a switch.
   */
  private final java.lang.String CODE_DEFAULT = "86";
  private final java.lang.String CODE_PH = "63";
  private final java.lang.String CODE_Cam = "855";
  private final java.lang.String CODE_MALA = "60";
  private final java.lang.String CODE_HK = "852";

  private android.widget.TextView tv_error;
  private android.widget.TextView tv_error2;
  private android.widget.TextView tvCountry;
  private android.widget.TextView tvAreaCode;
  private android.widget.TextView tvLoginPhone;

  private com.talvitia.sports.baselib.widget.CommonEditText cetInputPhone;
  private com.talvitia.sports.baselib.widget.CommonEditText cetAuthCode;

  private com.talvitia.sports.baselib.widget.CommonEditText etPass;
  private com.talvitia.sports.baselib.widget.CommonEditText etAffirmNewPassword;
  private android.widget.TextView tvTitle;
  private android.widget.TextView tvForgetPassword;
  private android.widget.Button btSubmitForget, btSubmitReset;

  private android.widget.LinearLayout lySubmit, lyReset;
  private android.widget.ImageView ivPassBack;

  /**
   * Set to true only in checkCodeOnSuccess and back to false only by the back icon in
   * processClick; setViewState reads it to pick the layout and back icon.
   */
  private boolean isReset = false;

  /**
   * Cached by sendAuthCode so the asynchronous GeeTest onSuccess callback sends the same
   * space-stripped number that was validated.
   */
  private java.lang.String phoneStr;
  private UserLoginUtils userLoginUtils;

  private android.view.LayoutInflater inflater;
  /**
   * Starts equal to CODE_DEFAULT and is replaced only by a popup selection; it is passed to every
   * phone validation and presenter call.
   */
  String areaNo = "86";
  private CountryCodePopup codePopupWindow = null;
  private GeeTestUtils geeUtils;

  private void checkState() {
    int length1 = etPass.getText().length();
    int length2 = etAffirmNewPassword.getText().length();
  }

  /**
   * Clears the code and both password fields but keeps the phone number, so returning from the
   * reset step leaves the number ready for a new code.
   */
  private void clearEditTextContent() {

    cetAuthCode.setText("");
    etPass.setText("");
    etAffirmNewPassword.setText("");
  }

  /**
   * 国家区号的 手机号码 字符长度限制
   */
  private void constraintPhoneLength(String stateCode, android.widget.EditText cet) {

    // Example: areaNo "855" installs a 10-character limit, while an unlisted code such as "1"
    // falls to the default of 22. setFilters replaces any filters already on the field, and the
    // limit counts the raw text, including any spaces that later get stripped before validation.
    switch (stateCode) {
      case CODE_DEFAULT:
        cetInputPhone.setFilters(
            new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(13)});
        break;
      case CODE_PH:
        cetInputPhone.setFilters(
            new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(13)});
        break;
      case CODE_Cam:
        cetInputPhone.setFilters(
            new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(10)});
        break;
      case CODE_MALA:
        cetInputPhone.setFilters(
            new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(12)});
        break;
      case CODE_HK:
        cetInputPhone.setFilters(
            new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(10)});
        break;
      default:
        cetInputPhone.setFilters(
            new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(22)});
        break;
    }
  }

  private void initPopWindow() {

    // On selection the phone field is cleared before the new limit is applied; a LengthFilter only
    // checks edits, so a longer number left over from the previous area would otherwise stay in
    // the field. The state code is turned into a String with + "" so it matches the switch keys.
    codePopupWindow =
        new CountryCodePopup.Builder(
                this,
                new CountryCodePopup.OnAreaSelectListener() {
                  @Override
                  public void onAreaSelected(com.talvitia.sports.baselib.data.UserAreaNo area) {

                    areaNo = area.getStateCode() + "";
                    tvCountry.setText(area.getZhName());
                    tvAreaCode.setText("+" + areaNo);
                    cetInputPhone.setText("");
                    tv_error.setText("");
                    constraintPhoneLength(areaNo, cetInputPhone);
                  }
                })
            .setCancelTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.grey_99))
            .setConfirmTextColor(
                androidx.core.content.ContextCompat.getColor(
                    this, R.color.color_ff3683FF))
            .setConfirmText(getString(R.string.lu))
            .setCancelText(getString(R.string.lr))
            .setCancelable(false)
            .build();
    codePopupWindow.setOnDismissListener(
        new android.widget.PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
          }
        });
  }

  /**
   * Checks run in a fixed order and each failure writes tv_error2 and returns: empty password,
   * password shorter than 6 or rejected by isValidPassword, the same two checks on the
   * confirmation, then equality. Example: "abc123" and "abc124" both pass the format checks but
   * differ, so the mismatch message is shown and no request is sent.
   */
  private void resetNewPass() {
    String areacode = areaNo;
    String password = etPass.getText().toString();
    // Clears the previous error so a successful pass does not leave a stale message.
    tv_error2.setText("");
    String confirmPassword = etAffirmNewPassword.getText().toString();
    if (android.text.TextUtils.isEmpty(password)) {
      tv_error2.setText(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.zq8));
      return;
    } else if (password.length() < 6
        || !com.talvitia.sports.common.utils.PhoneUtil.isValidPassword(password)) {
      tv_error2.setText(getString(R.string.zjp));
      return;
    }
    if (android.text.TextUtils.isEmpty(confirmPassword)) {
      tv_error2.setText(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.zqs));
      return;
    } else if (confirmPassword.length() < 6
        || !com.talvitia.sports.common.utils.PhoneUtil.isValidPassword(confirmPassword)) {
      tv_error2.setText(getString(R.string.zjp));
      return;
    }
    if (confirmPassword.equals(password)) {
      if (!com.talvitia.sports.common.utils.NetworkUtils.isNetworkConnected()) {
        ToastUtils.show(getString(R.string.z7));
        return;
      }
      // The loading dialog is hidden by onFailed or onLoadUserInfoSuccess when
      // resetFindNewPassResult delivers.
      showDialogLoading(getString(R.string.z2y));
      // Only the new password and areaNo go in this call; the token and phone number were written
      // to UserSession when the code was verified.
      mPresenter.resetFindNewPass(password, areacode);
    } else {
      tv_error2.setText(getString(R.string.zjm));
    }
  }

  /**
   * Spaces are stripped before validation, so a formatted "138 0013 8000" is checked as
   * "13800138000". With a verifier present, sending and the countdown are deferred to its
   * onSuccess callback; otherwise they happen at once.
   */
  private void sendAuthCode() {
    com.talvitia.sports.manager.TouchVibrationManager.instance.vibrate();
    tv_error.setText("");
    phoneStr = cetInputPhone.getText().toString().replace(" ", "");
    boolean isPhone =
        com.talvitia.sports.common.utils.PhoneUtil.isValidPhone(areaNo, phoneStr);
    if (isPhone) {
      if (!com.talvitia.sports.common.utils.NetworkUtils.isNetworkConnected()) {
        ToastUtils.show(getString(R.string.z7));
        return;
      }

      // geeUtils is assigned in initView, so the direct branch runs only if it is still null when
      // this is called.
      if (geeUtils != null) {
        geeUtils.startVerify();
      } else {
        mPresenter.sendAuthCode(phoneStr, areaNo);
        userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
      }
    } else {
      tv_error.setText(getString(R.string.zjq));
    }
  }

  /**
   * Keeps the button's enabled flag and its skin-aware text color and background in step, so the
   * enabled and disabled looks always match whether it can be tapped.
   */
  private void setAuthCodeState(boolean enabled) {
    if (enabled) {
      getAuthCode.setEnabled(true);
      getAuthCode.setTextColor(ColorUtils2.getColor(this,R.color.colo_ffc501));
      getAuthCode.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.lm1));
    } else {
      getAuthCode.setEnabled(false);
      getAuthCode.setTextColor(ColorUtils2.getColor(this,R.color.skin_a0a0a0));
      getAuthCode.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.lmq));
    }
  }

  /**
   * Runs on every change to the code field. An empty or blank phone disables the button. With no
   * tag it is enabled. When a tag is present, only a tag that is the same object as the literal
   * "1" leads to the disabled state, and any other tag enables it.
   */
  private void setRegButtonEnabled() {

    boolean canResetPw =
        !StringFormatUtils.isNullOrEmptyStr(cetInputPhone.getText().toString().trim());

    if (!canResetPw) {
      setAuthCodeState(false);
      return;
    }

    if (getAuthCode.getTag() == null) {
      setAuthCodeState(true);
      return;
    }

    if (getAuthCode.getTag() != "1") {
      setAuthCodeState(true);
      return;
    }
    setAuthCodeState(false);
  }

  /**
   * Used for both transitions, into and out of the reset step: besides swapping the layout and
   * back icon, it re-enables the send-code button, stops the countdown and restores the button's
   * default label.
   */
  private void setViewState() {
    ivPassBack.setImageDrawable(
        androidx.core.content.ContextCompat.getDrawable(
            this, isReset ? R.mipmap.z2 : R.mipmap.a));
    lySubmit.setVisibility(isReset ? android.view.View.GONE : android.view.View.VISIBLE);
    lyReset.setVisibility(isReset ? android.view.View.VISIBLE : android.view.View.GONE);
    setAuthCodeState(true);
    userLoginUtils.resetCountDown();
    getAuthCode.setText(R.string.z25);
  }

  @Override
  protected void bindEvent() {
    AppResources.INSTANCE.expandTouchArea(ivPassBack);
    ivPassBack.setOnClickListener(this);
    tvLoginPhone.setOnClickListener(this);
    tvAreaCode.setOnClickListener(this);
    tvCountry.setOnClickListener(this);
    getAuthCode.setOnClickListener(this);
    btSubmitForget.setOnClickListener(this);
    btSubmitReset.setOnClickListener(this);

    // Stored in the inflater field.
    inflater = getLayouInflater();

    // Each edit of the phone field is passed to formatPhoneInput, and the text color is reset from
    // the initial skin color set in initView.
    cetInputPhone.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            com.talvitia.sports.common.utils.PhoneUtil.formatPhoneInput(cetInputPhone, s, start, before);
            cetInputPhone.setTextColor(ColorUtils2.getColor(mContext,R.color.color_303744));
          }
        });
    // The button starts enabled even before a number is typed; setRegButtonEnabled only runs once
    // the code field changes.
    setAuthCodeState(true);
    cetAuthCode.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            setRegButtonEnabled();
            cetAuthCode.setTextColor(ColorUtils2.getColor(mContext,R.color.color_303744));
          }
        });

    // Together with the length check in processClick, this means the code must be exactly 6
    // characters: more cannot be typed and fewer are rejected.
    cetAuthCode.setFilters(
        new android.text.InputFilter[] {new LengthInputFilter(6)});

    etPass.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkState();
            etPass.setTextColor(ColorUtils2.getColor(mContext,R.color.color_303744));
          }
        });
    etAffirmNewPassword.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkState();
            etAffirmNewPassword.setTextColor(ColorUtils2.getColor(mContext,R.color.color_303744));
          }
        });

    // The filters cap passwords at 32 characters and resetNewPass rejects fewer than 6, giving an
    // accepted length range of 6 to 32.
    etPass.setFilters(
        new android.text.InputFilter[] {new LengthInputFilter(32)});
    etAffirmNewPassword.setFilters(
        new android.text.InputFilter[] {new LengthInputFilter(32)});

    // On failure an empty server message is replaced by a default string, shown as a toast, then
    // passed to onFailed, which also stops the countdown so the user can request again. Success
    // only shows a toast.
    mPresenter.sendAuthCodeResult.observe(
        this,
        new LiveDataObserver<String>() {
          @Override
          public void onFailed(int code, String message) {
            if (android.text.TextUtils.isEmpty(message)) {
              message = com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.zlq);
            }
            ToastUtils.show(message);
            LiveStartActivity.this.onFailed(message);
          }

          @Override
          public void onSuccess(String message) {
            ToastUtils.show(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.zlz));
          }
        });

    // A verified code moves the screen to the reset step; a rejection goes through onFailed.
    mPresenter.checkCodeResult.observe(
        this,
        new LiveDataObserver<com.talvitia.sports.baselib.data.UserInfo>() {
          @Override
          public void onSuccess(com.talvitia.sports.baselib.data.UserInfo bean) {
            checkCodeOnSuccess(bean);
          }

          @Override
          public void onFailed(int code, String message) {
            LiveStartActivity.this.onFailed(message);
          }
        });

    // A successful reset leads to onLoadUserInfoSuccess, which saves the user and closes the
    // screen.
    mPresenter.resetFindNewPassResult.observe(
        this,
        new LiveDataObserver<com.talvitia.sports.baselib.data.UserInfo>() {
          @Override
          public void onSuccess(com.talvitia.sports.baselib.data.UserInfo bean) {
            onResetSuccess(bean);
          }

          @Override
          public void onFailed(int code, String message) {
            LiveStartActivity.this.onFailed(message);
          }
        });
  }

  /**
   * The token comes from the response, but the phone is read again from the input field and
   * stripped of spaces. Setting isReset before setViewState is what makes it show the reset
   * layout.
   */
  public void checkCodeOnSuccess(com.talvitia.sports.baselib.data.UserInfo data) {
    UserSession.setToken(data.getTk());

    UserSession.setPhoneNum(cetInputPhone.getText().toString().replace(" ", ""));
    isReset = true;
    hideDialogLoading();
    setViewState();
  }

  /**
   * Picks between two system bar setups depending on whether a skin is currently loaded: one uses
   * a fixed color resource, the other uses getNavigationBarColor().
   */
  @Override
  protected void initImmersionBar() {
    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
      ImmersionBar.with(this).l0(false, 0.5f)
          .Q(com.talvitia.sports.baselib.R.color.color_181920).H();
    } else {
      ImmersionBar.with(this).k0(true).Q(getNavigationBarColor()).H();
    }
  }

  @Override
  protected void initView() {
    // The callback reads phoneStr, areaNo and the views only when verification finishes, so
    // building it before the views are bound is fine. A failed verification does nothing: no code
    // is sent and no countdown starts.
    geeUtils =
        new GeeTestUtils(
            this,
            new GeeTestUtils.GeeTestListener() {
              @Override
              public void onSuccess() {
                mPresenter.sendAuthCode(phoneStr, areaNo);
                userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
              }

              @Override
              public void onFailed(int code, String message) {
              }
            });

    ivPassBack = (android.widget.ImageView) findViewById(R.id.sw4);
    lySubmit = (android.widget.LinearLayout) findViewById(R.id.sw5);
    lyReset = (android.widget.LinearLayout) findViewById(R.id.sun);
    tvTitle = (android.widget.TextView) findViewById(R.id.yj);
    tvAreaCode = (android.widget.TextView) findViewById(R.id.l2n);
    tvCountry = (android.widget.TextView) findViewById(R.id.z50);
    tvLoginPhone = (android.widget.TextView) findViewById(R.id.swc);
    cetInputPhone = (com.talvitia.sports.baselib.widget.CommonEditText) findViewById(R.id.l2f);
    cetAuthCode = (com.talvitia.sports.baselib.widget.CommonEditText) findViewById(R.id.l2z);
    etPass = (com.talvitia.sports.baselib.widget.CommonEditText) findViewById(R.id.swh);
    etAffirmNewPassword =
        (com.talvitia.sports.baselib.widget.CommonEditText) findViewById(R.id.swk);
    getAuthCode = (android.widget.TextView) findViewById(R.id.sue);
    tvForgetPassword = (android.widget.TextView) findViewById(R.id.sww);
    btSubmitForget = (android.widget.Button) findViewById(R.id.swd);
    btSubmitReset = (android.widget.Button) findViewById(R.id.swr);
    // The countdown helper is obtained through the holder's getInstance rather than constructed
    // here.
    userLoginUtils = UserLoginUtils.AuthCodeTimerHolder.getInstance();

    tv_error = (android.widget.TextView) findViewById(R.id.snv);
    tv_error2 = (android.widget.TextView) findViewById(R.id.suz);
    // Called after the views are bound because the selection listener writes to tvCountry,
    // tvAreaCode, cetInputPhone and tv_error.
    initPopWindow();
    // Sets the initial skin-aware color; the text watchers in bindEvent switch each field to a
    // fixed color on its first edit.
    cetInputPhone.setTextColor(ColorUtils2.getColor(mContext,R.color.skin_new_text_2c2a29_e6ffffff));
    cetAuthCode.setTextColor(ColorUtils2.getColor(mContext,R.color.skin_new_text_2c2a29_e6ffffff));
    etPass.setTextColor(ColorUtils2.getColor(mContext,R.color.skin_new_text_2c2a29_e6ffffff));
    etAffirmNewPassword.setTextColor(ColorUtils2.getColor(mContext,R.color.skin_new_text_2c2a29_e6ffffff));
  }

  @Override
  public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Forwards configuration changes to the verifier so its UI can adapt.
    if (geeUtils != null) {
      geeUtils.onConfigurationChanged(newConfig);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the verifier together with the activity.
    if (geeUtils != null) {
      geeUtils.destroy();
    }
  }

  /**
   * Shared failure path for all three presenter results. It clears the code, hides the loading
   * dialog, re-enables the send button when a phone number is present, shows the message in
   * tv_error, and stops the countdown with a new label. This allows an immediate resend.
   */
  public void onFailed(String message) {
    cetAuthCode.setText("");
    hideDialogLoading();
    if (!StringFormatUtils.isNullOrEmptyStr(cetInputPhone.getText().toString().trim())) {
      setAuthCodeState(true);
    }
    if (!StringFormatUtils.isNullOrEmptyStr(message)) {

      tv_error.setText(message);
      if (message.contains(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.zb8))) {
        cetAuthCode.setText("");
      }
    }

    getAuthCode.setText(getString(R.string.z2c));
    userLoginUtils.resetCountDown();
  }

  /**
   * A null user skips saving and the login event, but the dialog is still hidden and the screen
   * still finishes.
   */
  public void onLoadUserInfoSuccess(com.talvitia.sports.baselib.data.UserInfo userInfo) {
    if (userInfo != null) {
      UserSession.saveUserInfo(userInfo);
      LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
    }

    hideDialogLoading();
    finish();
  }

  /**
   * Taps on the same view id that come too fast are dropped by ClickThrottle. The ids match the
   * views bound in initView: sw4 back icon, swc tvLoginPhone, l2n and z50 area code and country,
   * sue send-code button, swd code submit, swr reset submit.
   */
  @Override
  protected void processClick(android.view.View v) {
    int viewId = v.getId();
    if (ClickThrottle.isFastDoubleClick(viewId)) {
      return;
    }
    if (viewId == R.id.sw4) {
      // In the reset step, back returns to the code step instead of leaving the screen, and clears
      // the code and password fields.
      if (isReset) {
        isReset = false;
        setViewState();
        clearEditTextContent();
      } else {
        // Posts LOGIN_FINISH with true before leaving.
        LiveEventBus.get("LOGIN_FINISH").post(true);
        onBackPressed();
      }
    } else if (viewId == R.id.swc) {
      finish();
    } else if ((viewId == R.id.l2n) || (viewId == R.id.z50)) {
      // Area code and country views take no action here.
    } else if (viewId == R.id.sue) {
      sendAuthCode();
    } else if (viewId == R.id.swd) {
      TouchVibrationManager.instance.vibrate();
      tv_error.setText("");
      // The empty check trims the code but the length check does not. Example: "   " counts as
      // empty, while " 12345" is 6 characters long and is left to isValidAuthCode. A code of
      // "12345" fails the length check and the field is cleared.
      String phone = cetInputPhone.getText().toString().replace(" ", "");
      String code = cetAuthCode.getText().toString();

      boolean isPhone = com.talvitia.sports.common.utils.PhoneUtil.isValidPhone(areaNo, phone);
      if (!isPhone) {
        tv_error.setText(getString(R.string.zjq));

        return;
      } else if (android.text.TextUtils.isEmpty(code.trim())) {
        tv_error.setText(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.zqt));
        return;
      } else if (code.length() < 6) {
        tv_error.setText(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.z2d));
        cetAuthCode.setText("");
        return;
      } else if (!com.talvitia.sports.common.utils.PhoneUtil.isValidAuthCode(code)) {
        tv_error.setText(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.z2d));
        cetAuthCode.setText("");
        return;
      }

      // Network connectivity is checked only after local validation passes, so input errors are
      // reported even when offline.
      if (!com.talvitia.sports.common.utils.NetworkUtils.isNetworkConnected()) {
        ToastUtils.show(getString(R.string.z7));
        return;
      }

      showDialogLoading(getString(R.string.z2y));
      mPresenter.checkCode(phone, code, areaNo);
    } else if (viewId == R.id.swr) {
      TouchVibrationManager.instance.vibrate();
      resetNewPass();
    }
  }

  @Override
  public int getLayoutId() {
    // Layout whose view ids initView looks up.
    return R.layout.z5q;
  }

  @Override
  protected void initData() {
  }

  @Override
  public void initVM() {
    // Must run before bindEvent, which subscribes to this presenter's three result streams.
    mPresenter = getViewModel(UserFindPassPresenter.class);
  }

  /**
   * Reset success ends the same way as a loaded login: the user is saved, the event is posted and
   * the screen is closed.
   */
  public void onResetSuccess(com.talvitia.sports.baselib.data.UserInfo userInfo) {
    onLoadUserInfoSuccess(userInfo);
  }
}
