/*
 * Binds a bank card to the user's account. The user picks a bank from a dialog, enters the card
 * number, holder name and ID number, and enters an SMS code sent to the phone number stored in
 * UserSession. Taps and text changes lead to calls on BindBankCardVM, and its LiveData results
 * come back to observers registered in bindEvent. Those observers update the bank cache, start the
 * code countdown, or finish the screen. bindEvent uses views and the dialog set up in initView and
 * mPresenter from initVM, so both must have run before it.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.context.AppHolder;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValidationUtils;
import com.talvitia.sports.baselib.widget.AnimationEditText;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.BankCardUtils;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WdAccountReqBody;
import com.talvitia.sports.user.ui.account.activity.vm.BindBankCardVM;
import com.talvitia.sports.user.widget.BankListDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import geetest.GeeTestUtils;

import java.util.ArrayList;
import java.util.List;

import typeface.TypefaceUtils;

import login.UserLoginUtils;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 设置银行
 */
public class UAttActivity extends SystemBarActivity {

    private CommonEditText editAuthCode;
    private BindBankCardVM mPresenter;

    private TextView tvSendPhone;
    private TextView tvGetAuthCode;

    private UserLoginUtils userLoginUtils;

    private CommonTitleBar commonTitleBar;

    private TextView tvBankCard;
    /**
     * Card number, holder name and ID number inputs, in that order; all three feed enableSubmit
     * and the submit checks.
     */
    private AnimationEditText editRankNumber, editCardUserName, editUserCard;
    private TextView tvSubmit;

    private BankListDialog bankListDialog;
    /**
     * Cache of bank names for the picker, filled by the bankList observer; an empty list means
     * nothing usable has loaded yet.
     */
    private List<String> bankList=new ArrayList<>();
    private GeeTestUtils geeUtils;
    /**
     * Set when the user taps the bank picker before the list has loaded, so the bankList observer
     * opens the dialog once the data arrives, then clears it.
     */
    private boolean isDialogClick=false;
    /**
     * Read from the "fromWallet" extra in initData; decides whether a successful bind also opens
     * FansListActivity.
     */
    private boolean fromWallet=false;

    @Override
    protected void bindEvent() {
        // Comes from a holder rather than being created here; authCodeTime uses it to run the
        // resend countdown on tvGetAuthCode.
        userLoginUtils = UserLoginUtils.AuthCodeTimerHolder.getInstance();
        commonTitleBar.setListener((v, action, extra) -> {
            // Only title bar action 2 is handled, as back; other actions are ignored.
            if (action == 2) {
                backAction();
            }
        });
        mPresenter.wdAccountBindData.observe(this,new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> res) {
                // On success it shows a toast and posts an empty Intent on the
                // "KEY_WD_ACCOUNT_BANK_BIND_SUCCESS" bus key so subscribers can react. When opened
                // from the wallet it then starts FansListActivity with 2, and it always finishes
                // this screen. On failure the server message is shown and the form stays open for
                // retry.
                if(res.isSuccess()){
                    ToastUtils.showToast(AppUtils.getString2(R.string.zb2));
                    LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).post(new Intent());
                    //判断是否来自钱包绑定，跳转关注列表
                    if(fromWallet){
                        FansListActivity.start(mContext,2);
                    }
                    finish();
                }else{
                    showToastMsgShort(res.getMessage());
                }
            }
        });

        mPresenter.bankList.observe(this,new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> res) {
                // The cache is replaced only on a successful, non-empty result, so a failed or
                // empty reload keeps banks loaded earlier.
                if(res.isSuccess()&&!res.getData().isEmpty()){
                    bankList.clear();
                    bankList.addAll(res.getData());
                }
                // A pending tap still opens the dialog even if this load failed, and the flag is
                // cleared either way, so the picker is not reopened by later results.
                if(isDialogClick){
                    showBankListDialog();
                    isDialogClick=false;
                }
            }
        });
        findViewById(R.id.syg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty cache the tap triggers a fresh load with type 2 and defers the
                // dialog to the observer; otherwise the cached list opens at once.
                if(bankList.isEmpty()){
                    isDialogClick=true;
                    mPresenter.getRankCardList(2);
                }else{
                    showBankListDialog();
                }

            }
        });
        bankListDialog.setBankSelectListener(new BankListDialog.BankSelectListener() {
            @Override
            public void onBankSelected(String bankName) {
                tvBankCard.setText(bankName);
            }

            @Override
            public void onCancel() {

            }
        });

        // Each of the four input watchers re-evaluates enableSubmit on every change, so the button
        // state tracks the fields as the user types.
        editRankNumber.setTextWatcher(new TextWatcher() {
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
        editCardUserName.setTextWatcher(new TextWatcher() {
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
        // The code field is a CommonEditText and takes a standard listener; the other three use
        // AnimationEditText.setTextWatcher.
        editAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editUserCard.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.s71).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure with its own message. The bank
                // name is not part of enableSubmit, so an empty selection is caught only here.
                if(TextUtils.isEmpty(tvBankCard.getText())){
                    showToastMsgShort(AppUtils.getString2(R.string.zbs));
                    return;
                }
                // The enabled button only guarantees non-empty fields; card number, name and ID
                // format are validated here.
                if (!BankCardUtils.isValidBankCard(editRankNumber.getText())) {
                    showToastMsgShort(AppUtils.getString2(R.string.zb0));
                    return;
                }
                if(!ValidationUtils.isValidName(editCardUserName.getText())){
                    showToastMsgShort(AppUtils.getString2(R.string.zbp));
                    return;
                }
                if(!ValidationUtils.isValidIdCard(editUserCard.getText())){
                    ToastUtils.showToast(AppUtils.getString2(R.string.zbe));
                    return;
                }
                // The SMS code must be exactly 6 characters: "12345" or "1234567" are rejected.
                if(editAuthCode.getText().length()!=6){
                    showToastMsgShort(AppUtils.getString2(R.string.zb8));
                    return;
                }
                WdAccountReqBody reqBody=new WdAccountReqBody();
                // Bank type "2" is the same constant passed to getRankCardList when loading the
                // bank names.
                reqBody.setBankType("2");
                reqBody.setAccount(editRankNumber.getText());
                reqBody.setBankName(tvBankCard.getText().toString());
                reqBody.setName(editCardUserName.getText());
                reqBody.setIdCard(editUserCard.getText());
                reqBody.setCode(editAuthCode.getText().toString());
                mPresenter.bindRequest(reqBody);
            }
        });
        tvGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCodeAction();
            }
        });
        // The loading dialog shown before sendAuthCode is hidden on both paths. A failure with
        // empty info falls back to a default message, and only a success starts the countdown.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String info) {
                hideDialogLoading();
                String strTip = TextUtils.isEmpty(info) ? AppUtils.getString2(R.string.zlq) : info;
                showToastMsgShort(strTip);
            }

            @Override
            public void onSuccess(String result) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString2(R.string.zlz));
                authCodeTime();
            }
        });
    }

    private void enableSubmit(){
        // Enabled when all four text fields are non-empty; the bank selection is not checked here.
        boolean enable = !TextUtils.isEmpty(editAuthCode.getText())
                && !TextUtils.isEmpty(editUserCard.getText())
                && !TextUtils.isEmpty(editCardUserName.getText())
                && !TextUtils.isEmpty(editRankNumber.getText());
        tvSubmit.setEnabled(enable);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is missing.
            fromWallet = intent.getBooleanExtra("fromWallet",false);
        }
        // The stored phone number is masked before being shown next to the prefix text.
        String sendPhone = AppUtils.getString2(R.string.zlv) + StringFormatUtils.maskUserAccount( UserSession.getPhoneNum());
        tvSendPhone.setText(sendPhone);
        // Preloads the bank names so the picker usually opens without waiting.
        mPresenter.getRankCardList(2);
    }

    @Override
    protected void initView() {
        // 初始化极验验证
        if (geeUtils == null) {
            // Created once. A passed verification shows the loading dialog and sends the code to
            // the session's phone and area code, while a failed verification does nothing, so no
            // code is sent.
            geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString2(R.string.zli));
                    mPresenter.sendAuthCode(UserSession.getPhoneNum(), UserSession.getAreaCode());
                }

                @Override
                public void onFailed(int i, String s) {
                }
            });
        }
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        tvBankCard=(TextView)findViewById(R.id.syv);
        editRankNumber=(AnimationEditText)findViewById(R.id.s72);
        editRankNumber.setInputTypeFace(TypefaceUtils.getTypeface());
        editCardUserName=(AnimationEditText)findViewById(R.id.s7j);
        editUserCard =(AnimationEditText)findViewById(R.id.s7l);
        editAuthCode = (CommonEditText) findViewById(R.id.sy3);
        tvGetAuthCode = (TextView) findViewById(R.id.syr);
        tvSendPhone = (TextView) findViewById(R.id.s7b);
        tvSubmit=(TextView)findViewById(R.id.s71);
        // Created here with no listener; bindEvent attaches the selection listener afterwards.
        bankListDialog=new BankListDialog(mContext);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onBackPressed() {
        backAction();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes to the verification helper so its UI can adapt.
        if (geeUtils != null) geeUtils.updateConfiguration(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verification helper when the screen is destroyed.
        if (geeUtils != null) geeUtils.destroy();
    }

    private void backAction() {
        finish();
    }
    public void authCodeTime() {
        // Starts the resend countdown on the get-code button; it is called only after a successful
        // send.
        userLoginUtils.startAuthCodeTimer(tvGetAuthCode, null, getResources(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zds;
    }
    private void getCodeAction() {
        // 检查网络
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(AppHolder.getContext());
        if (!isNetworkAvailable) {
            showToastMsgShort(AppUtils.getString2(R.string.zbj));
            return;
        }

        // 检查手机号
        if (TextUtils.isEmpty(UserSession.getPhoneNum())) {
            showToastMsgShort(AppUtils.getString2(R.string.zbl));
            return;
        }

        // 检查区号
        if (TextUtils.isEmpty(UserSession.getAreaCode())) {
            showToastMsgShort(AppUtils.getString2(R.string.zbb));
            return;
        }

        // With a helper present, the code is sent only from its onSuccess after verification
        // passes. Without one, the code is sent directly behind a loading dialog.
        if (geeUtils != null) {
            geeUtils.startVerification();
        } else {
            showDialogLoading(AppUtils.getString2(R.string.zli));
            // 发送验证码
            mPresenter.sendAuthCode(UserSession.getPhoneNum(),UserSession.getAreaCode());
        }
    }
    @Override
    public void initVM() {
        mPresenter = getViewModel(BindBankCardVM.class);
    }

    /**
     * Starts this screen, passing whether it was opened from the wallet; initData reads the flag
     * back.
     */
    public static void goActivity(Activity fromActivity,boolean fromWallet ) {
        Intent intent = new Intent(fromActivity, UAttActivity.class);
        intent.putExtra("fromWallet",fromWallet);
        fromActivity.startActivity(intent);
    }
    /**
     * Opens the dialog and hands it the current cached list, which may be empty if the last load
     * failed.
     */
    private void showBankListDialog(){
        bankListDialog.show();
        bankListDialog.setBankList(bankList);
    }
}
