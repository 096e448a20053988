/*
 * Lets the user move a purse balance to one of three destinations chosen by bindType: the purse
 * itself, Alipay or a bank card. The intent extras fix bindType and account, and initView lays out
 * the screen for that type. initData asks WdConsumerPurseVM for the purse, and its LiveData fills
 * purseData. The amount and auth-code watchers enable the submit button. Submit validates the
 * amount, stores it in hundredths in wdMoney, and opens either the password dialog or the
 * set-password prompt. A correct password sends getWdData, whose result refreshes the screen,
 * posts an event and navigates away.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.AnimationEditText;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.PurseData;
import com.talvitia.sports.user.data.WdData;
import com.talvitia.sports.user.ui.account.activity.vm.WdConsumerPurseVM;
import com.talvitia.sports.user.widget.PasswordDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import geetest.GeeTestUtils;

import span.SpanUtils;

import java.util.Objects;

import typeface.TypefaceUtils;

import login.UserLoginUtils;

import resource.Resource;

public class BaBActivity extends SystemBarActivity {

    private LinearLayout llAuthLayout;
    private WdConsumerPurseVM mPresenter;
    private MessageDialog unPassWordDialog;
    private PasswordDialog passwordDialog;
    private CommonEditText editAuthCode;
    private AnimationEditText editMoney;
    /**
     * tvMoney shows the available balance, and tvHasMoney shows the single-transfer cap built in
     * bindPurseData.
     */
    private TextView tvMoney, tvHasMoney, tvLine, tvSubmit, tvHint, tvPhone, tvAccount, tvGetAuthCode;
    /**
     * authCode and wdMoney are captured when submit is clicked and read later by the password
     * listener, so they must be set before getWdData runs.
     */
    private String authCode, wdMoney, account;
    /**
     * Stays 0 (IS_PURSE) when no extra is given, so the screen falls back to the purse layout with
     * no auth-code step.
     */
    private int bindType = 0;
    public static final int IS_PURSE = 0, IS_ALIPAY = 1, IS_BANK = 2;
    private PurseData purseData;
    private RelativeLayout rlAccount;
    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholder;

    /**
     * The upper bound on one request; submit enforces it and bindPurseData displays it.
     */
    private int wdMaxMoney = 10000;

    private UserLoginUtils userLoginUtils;
    /**
     * Created once in initView and released in onDestroy.
     */
    private GeeTestUtils geeUtils;

    @Override
    public int getLayoutId() {
        return R.layout.zd0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WdConsumerPurseVM.class);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            bindType = getIntent().getIntExtra("bindType", 0);
            account = getIntent().getStringExtra("account");
        }
    }

    @Override
    protected void initView() {
        // The null check keeps a second verifier from being built if initView runs again.
        if (geeUtils == null) {
            geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
                // The SMS code is requested only after verification passes; the reply arrives
                // through sendAuthCodeResult.
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString2(R.string.zli));
                    mPresenter.sendAuthCode(UserSession.getPhoneNum(), UserSession.getAreaCode());
                }

                // Nothing is shown on failure; no loading dialog is open here, because it is only
                // shown in onSuccess.
                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
        commonTitleBar = findViewById(R.id.lf);
        placeholder = findViewById(R.id.l9);

        tvMoney = findViewById(R.id.s7q);
        tvHasMoney = findViewById(R.id.s7s);
        tvLine = findViewById(R.id.sq7);
        tvSubmit = findViewById(R.id.s74);
        editMoney = findViewById(R.id.s78);
        editMoney.setInputTypeFace(TypefaceUtils.getTypeface());
        tvHint = findViewById(R.id.s7m);
        rlAccount = findViewById(R.id.s7p);
        tvAccount = findViewById(R.id.s7t);
        // Only bank accounts use the custom typeface; other types get the default (null).
        tvAccount.setTypeface(bindType == IS_BANK ? TypefaceUtils.getTypeface() : null);
        llAuthLayout = findViewById(R.id.s7e);
        editAuthCode = findViewById(R.id.sy3);
        tvPhone = findViewById(R.id.syk);
        tvGetAuthCode = findViewById(R.id.s7a);

        unPassWordDialog = new MessageDialog(mContext, "", AppUtils.getString2(R.string.z13), true);
        passwordDialog = new PasswordDialog(mContext);

        // Must run after the findViewById calls above, because showWdType writes to
        // commonTitleBar, rlAccount, llAuthLayout, tvHint, tvAccount and tvPhone.
        showWdType();

        ((TextView)findViewById(R.id.mj)).setText("可"+AppConstants.COIN_NAME+"球钻数量");
        ((TextView)findViewById(R.id.z3w)).setText(AppConstants.COIN_NAME+"球钻");
        ((TextView)findViewById(R.id.s70)).setText("全部"+AppConstants.COIN_NAME);
        // Runs after showWdType, so this text replaces the Alipay or bank hint that showWdType
        // set, for every bindType.
        tvHint.setText(AppConstants.COIN_NAME+"到消费钱包无个税");
        editMoney.setHint("请输入"+AppConstants.COIN_NAME+"球钻数量");
    }

    @Override
    protected void initData() {
        // The page loading is hidden by the purseData observer, whatever the result.
        showPageLoading();
        mPresenter.getConsumerPurse();
    }

    /**
     * Always empties the amount field; the left amount and the auth code are only reset when
     * resultData is non-null.
     */
    private void clearAndRefreshData(WdData resultData) {
        editMoney.setText("");
        if (resultData == null)
            return;
        tvMoney.setText(resultData.getLeftAmount());
        if (!TextUtils.isEmpty(editAuthCode.getText())) {
            editAuthCode.setText("");
        }
    }

    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.Companion.getInstance();

        // A successful send starts the resend countdown on tvGetAuthCode; a failure shows the
        // server message, or a fallback string if it is empty.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String pojo) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString2(R.string.zlz));
                authCodeTime();
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlq) : msg);
            }
        });

        // The try block keeps an exception in the success path from escaping the observer; it is
        // only printed.
        mPresenter.wdData.observe(this, new Observer<Resource<WdData>>() {
            @Override
            public void onChanged(Resource<WdData> result) {
                hideDialogLoading();
                try {
                    if (result.isSuccess()) {
                        showToastMsgShort(AppConstants.COIN_NAME + "申请已提交");
                        clearAndRefreshData(result.getData());
                        // Listeners on this event-bus key get the new WdData so they can refresh.
                        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).post(result.getData());
                        FollowingFeedActivity.goActivity(BaBActivity.this, 67108864);
                    } else {
                        showToastMsgShort(TextUtils.isEmpty(result.getMessage()) ? AppConstants.COIN_NAME + "申请失败" : result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Three outcomes: success with data binds it, failure shows the error page, and success
        // with null data shows the empty page.
        mPresenter.purseData.observe(this, new Observer<Resource<PurseData>>() {
            @Override
            public void onChanged(Resource<PurseData> result) {
                hidePageLoading();
                if (result.isSuccess() && result.getData() != null) {
                    bindPurseData(result.getData());
                } else if (!result.isSuccess()) {
                    showPageError(result.getMessage());
                } else {
                    showPageEmpty(AppUtils.getString2(R.string.zlm));
                }
            }
        });

        // Fills the field with the full balance and moves the cursor to its end; it reads
        // purseData, which is set in bindPurseData.
        findViewById(R.id.s70).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMoney.setText(purseData.getBalance());
                editMoney.setSelection(purseData.getBalance().length());
            }
        });

        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String content) {
                // Action 2 from the title bar closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        // The underline stays in the focused color after focus is lost if an amount is present,
        // and only reverts when the field is empty.
        editMoney.setOnEditTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tvLine.setBackgroundColor(-1856398);
                } else {
                    tvLine.setBackgroundColor(TextUtils.isEmpty(editMoney.getText()) ? -1710614 : -1856398);
                }
            }
        });

        editMoney.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                enableSubmit();
            }

            // Keeps at most two decimals. For "12.345", posDot is 2, and 6-2-1=3 is more than 2,
            // so the character at index 5 is deleted, giving "12.34". Each pass removes one
            // character; the edit fires the watcher again until the limit holds.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                }

                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        // Any change to the code re-checks the submit button, the same as an amount change.
        editAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The checks run in order: zero, below the purse threshold, above wdMaxMoney, above the
        // balance. The first one that fails shows a toast and stops.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strMoney = editMoney.getText();
                Objects.requireNonNull(strMoney);
                double wdMoney = ParseUtils.parseDouble(strMoney);
                if (wdMoney == 0) {
                    showToastMsgShort("无效" + AppConstants.COIN_NAME + "球钻");
                    return;
                } else if (wdMoney < ParseUtils.parseDouble(purseData.getWdThreshold())) {
                    showToastMsgShort("最低"+AppConstants.COIN_NAME+"球钻:" + purseData.getWdThreshold());
                    return;
                }
                if (ParseUtils.parseDouble(strMoney) > wdMaxMoney) {
                    showToastMsgShort("超过最大" + AppConstants.COIN_NAME + "金额");
                    return;
                }
                if (ParseUtils.parseDouble(strMoney) > ParseUtils.parseDouble(purseData.getBalance())) {
                    showToastMsgShort("超过最大" + AppConstants.COIN_NAME + "金额");
                    return;
                }

                authCode = editAuthCode.getText().toString();
                // The amount is sent in hundredths as a string. For "12.34", 12.34*100 may come
                // out as 1233.9999…, and Math.round brings it to 1234, giving "1234".
                BaBActivity.this.wdMoney = (int) Math.round(ParseUtils.parseDouble(strMoney) * 100) + "";
                // If the stored password is empty or the literal "null", the user is prompted to
                // set one instead of entering it.
                if ("null".equals(purseData.getPassword()) || TextUtils.isEmpty(purseData.getPassword())) {
                    unPassWordDialog.show();
                    unPassWordDialog.setConfirmText(AppUtils.getString2(R.string.zj2));
                } else {
                    passwordDialog.show();
                }
            }
        });
        passwordDialog.setPasswordListener(new PasswordDialog.PasswordListener() {

            @Override
            public void onPasswordInput(String password) {
                if (purseData == null) {
                    return;
                }
                // The input is encrypted before clearInput so it can be compared with the
                // encrypted value held in purseData.
                String encryptedPassword = ParseUtils.encryptAes(password);
                passwordDialog.clearInput();
                if (TextUtils.isEmpty(password)) {
                    showToastMsgShort(AppUtils.getString2(R.string.zbz));
                    return;
                }
                // A wrong password closes the dialog, so the user has to submit again to retry.
                if (!purseData.getPassword().equals(encryptedPassword)) {
                    showToastMsgShort(AppUtils.getString2(R.string.z19));
                    passwordDialog.dismiss();
                    return;
                }
                passwordDialog.dismiss();
                showDialogLoading();
                // Sends the values captured at submit time, together with the encrypted password,
                // the bindType and the account from the intent.
                mPresenter.getWdData(bindType, encryptedPassword, wdMoney, account, authCode);
            }

            // Cancelling the password dialog also opens PlayDetailActivity, the same screen the
            // set-password prompt opens.
            @Override
            public void onCancel() {
                PlayDetailActivity.goActivity(BaBActivity.this);
                passwordDialog.dismiss();
            }
        });

        unPassWordDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {

            @Override
            public void onConfirm() {
                PlayDetailActivity.goActivity(BaBActivity.this);
                unPassWordDialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });

        // The listener only calls sendAuthCode; the code's checks decide whether verification
        // starts.
        tvGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAuthCode();
            }
        });

    }

    /**
     * 发送验证码
     */
    private void sendAuthCode() {
        // Checks network, phone number and area code in that order, stopping at the first that
        // fails. When a verifier exists, the code is sent from its onSuccess callback; otherwise
        // it is sent here directly.
        if (!NetworkUtils.isNetworkAvailable()) {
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
     * 控制是否展示信息
     */
    private void showWdType() {
        // The title is picked three ways: purse, bank, or anything else, which covers Alipay.
        commonTitleBar.setCenterTitle(AppUtils.getString2(bindType == IS_PURSE ? R.string.z1k : bindType == IS_BANK ? R.string.z1s : R.string.z10));
        rlAccount.setVisibility(bindType == IS_PURSE ? View.GONE : View.VISIBLE);
        llAuthLayout.setVisibility(bindType == IS_PURSE ? View.GONE : View.VISIBLE);
        // rlAccount is visible only for Alipay and bank, so the account and phone texts are only
        // filled for those types.
        if (rlAccount.getVisibility() == View.VISIBLE) {
            tvHint.setText(bindType == IS_ALIPAY ? AppConstants.COIN_NAME+"到支付宝，平台代缴20%个税" : AppConstants.COIN_NAME+"到银行卡，平台代缴20%个税");
            tvAccount.setText(bindType == IS_ALIPAY ? AppConstants.COIN_NAME+"到支付宝，平台代缴20%个税" : AppConstants.COIN_NAME+"到银行卡，平台代缴20%个税");

            StringBuilder stringBuilder = new StringBuilder();
            if (bindType == IS_BANK) {
                stringBuilder.append(AppUtils.getString2(R.string.z1o));
                stringBuilder.append(StringFormatUtils.maskWithSpacing(account, true, 4, 4, 4));
            } else {
                stringBuilder.append(AppUtils.getString2(R.string.zlb));
                stringBuilder.append(StringFormatUtils.maskEmail(account));
            }

            tvAccount.setText(stringBuilder.toString());
            String strPhone = AppUtils.getString2(R.string.zlv) + StringFormatUtils.maskUserAccount(UserSession.getPhoneNum());
            tvPhone.setText(strPhone);
        }
    }

    /**
     * The purse type only needs a positive amount. Alipay and bank also need an auth code of
     * exactly 6 characters.
     */
    private void enableSubmit() {

        boolean checkNum = ParseUtils.parseDouble(editMoney.getText().toString()) > 0 ? true : false;
        boolean checkMobileCode = editAuthCode.getText().length() == 6 ? true : false;

        // 钱包 则不需要判断验证码
        tvSubmit.setEnabled(bindType == IS_PURSE ? checkNum : (checkNum && checkMobileCode ? true : false));
    }

    /**
     * 绑定钱包数据
     */
    private void bindPurseData(PurseData result) {
        // Stores the purse for later reads by the "all" button, the submit checks and the password
        // comparison.
        purseData = result;
        String strMoney = result.getBalance();
        tvMoney.setText(strMoney);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The cap comes from wdMaxMoney rather than from the server data.
        stringBuilder.append("单笔最大"+AppConstants.COIN_NAME+"球钻为").append(SpanUtils.colorText(String.valueOf(wdMaxMoney), -1856398));
        tvHasMoney.setText(stringBuilder);
    }

    /**
     * Hands tvGetAuthCode to the shared login helper, which runs the resend countdown on it.
     */
    public void authCodeTime() {
        userLoginUtils.startAuthCodeTimer(tvGetAuthCode, null, getResources(), false);
    }

    /**
     * The extra keys "bindType" and "account" must match the ones read in getIntentData.
     */
    public static void goActivity(Activity activity, int bindType, String account) {
        Intent intent = new Intent(activity, BaBActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("account", account);
        activity.startActivity(intent);
    }


    /**
     * Forwards orientation changes to the verifier so it can adjust its own UI.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横竖屏切换
        if (null != geeUtils) {
            geeUtils.onConfigChanged(newConfig);
        }
    }


    /**
     * Releases the verifier created in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != geeUtils) {
            geeUtils.release();
        }
    }

    /**
     * Left empty because every click is handled by a listener set in bindEvent.
     */
    @Override
    protected void processClick(View view) {

    }

}
