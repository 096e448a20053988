/*
 * Screen that binds a withdrawal account: it collects an account, a holder name and an SMS code,
 * and submits them through AliPayBindVM as a request with bank type "1". bindEvent uses views that
 * initView looks up, so it relies on running after initView. Requesting a code first checks the
 * network, the session phone and the area code, then runs GeeTest; the verifier's success callback
 * sends the code request. A successful code response starts the countdown on the code button. A
 * successful bind posts a success event, opens FansListActivity with 1 when launched from the
 * wallet, and closes the screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.context.AppHolder;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.AnimationEditText;
import com.talvitia.sports.baselib.widget.CommonEditText;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.PhoneUtil;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WdAccountReqBody;
import com.talvitia.sports.user.ui.account.activity.vm.AliPayBindVM;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import geetest.GeeTestUtils;

import login.UserLoginUtils;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 绑定阿里账户
 */
public class IComActivity extends SystemBarActivity {

    private TextView tvCode;
    private AnimationEditText etAccount;
    private AnimationEditText etName;
    private CommonEditText etCode;
    private Button btnBind;

    private AliPayBindVM mPresenter;
    private TextView tvPhone;
    private UserLoginUtils userLoginUtils;
    private CommonTitleBar commonTitleBar;

    /**
     * Opens the screen with fromWallet set to false.
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * Precondition: context must be an Activity, because it is cast before startActivity is
     * called; any other Context throws ClassCastException.
     */
    public static void start(Context context, boolean fromWallet) {
        Intent intent = new Intent(context, IComActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AliPayBindVM.class);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).Q(getNavigationBarColor()).H();
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((view, type, content) -> {
            // Only title bar control type 2 is handled, and it closes the screen; every other type
            // is ignored.
            if (type == 2) {
                backAction();
            }
        });

        etAccount.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each of the three inputs re-checks the bind button's enabled state on every text
                // change.
                control();
            }
        });

        etName.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                control();
            }
        });

        // etCode is a CommonEditText and registers its watcher with addTextChangedListener, while
        // the two AnimationEditText fields use setTextWatcher.
        etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                control();
            }
        });

        tvCode.setOnClickListener(v -> getCodeAction());

        btnBind.setOnClickListener(v -> bindAction());

        // The loading dialog is hidden for every result; a null resource gets the generic failure
        // toast.
        mPresenter.wdAccountBindData.observe(this, resource -> {
            hideDialogLoading();
            if (resource != null) {
                if (resource.isSuccess()) {
                    ToastUtils.show(AppUtils.getString2(R.string.zb2));
                    // The posted Intent carries no data, so listeners react only to the event key.
                    LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).post(new Intent());
                    // fromWallet is read from the launch intent in initData.
                    if (fromWallet) {
                        FansListActivity.start(this, 1);
                    }
                    finish();
                } else {
                    ToastUtils.show(resource.getMessage());
                }
            } else {
                ToastUtils.show(AppUtils.getString2(R.string.zlq));
            }
        });

        mPresenter.getCodeData.observe(this, resource -> {
            if (resource != null) {
                if (resource.isSuccess()) {
                    ToastUtils.show(AppUtils.getString2(R.string.zlz));
                    // The countdown runs on the holder obtained in initView and disables resending
                    // on tvCode while it runs.
                    userLoginUtils.startCountDown(tvCode, etCode, getResources(), false);
                } else {
                    ToastUtils.show(resource.getMessage());
                }
            } else {
                ToastUtils.show(AppUtils.getString2(R.string.zlq));
            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves fromWallet false, the same as its initial value.
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
    }

    @Override
    protected void initView() {
        // The null check makes sure the verifier is built only once.
        if (geeUtils == null) {
            geeUtils = new GeeTestUtils(this, new GeeTestUtils.GeeTestListener() {
                @Override
                public void onSuccess() {
                    getCodeRequest();
                }

                // A failed verification does nothing: no code is requested and no message is
                // shown.
                @Override
                public void onFailed(int i, String s) {

                }
            });

        }
        userLoginUtils = UserLoginUtils.AuthCodeTimerHolder.getInstance();
        commonTitleBar = (CommonTitleBar) findView(R.id.sug);
        etAccount = (AnimationEditText) findView(R.id.so2);
        etName = (AnimationEditText) findView(R.id.sol);
        etCode = (CommonEditText) findView(R.id.so1);
        tvCode = (TextView) findView(R.id.som);
        btnBind = (Button) findView(R.id.sop);
        tvPhone = (TextView) findView(R.id.soq);

        String phone = UserSession.getPhoneNum();
        // The masked phone line appears only when the session holds a phone number; otherwise
        // tvPhone keeps its layout text.
        if (!TextUtils.isEmpty(phone)) {
            String text = AppUtils.getString2(R.string.zlv) + StringFormatUtils.replaceMiddle(phone, "*", 3, 2);
            tvPhone.setText(text);
        }
    }

    private void control() {
        String account = etAccount.getText().toString();
        String name = etName.getText().toString();
        String code = etCode.getText().toString();

        // The button is enabled only when all three fields are non-empty; format checks wait until
        // bindAction.
        btnBind.setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(code));
    }

    private void getCodeAction() {
        // The checks run in order (network, phone, area code), and the first one that fails shows
        // its toast and stops.
        if (!NetworkUtils.isConnected(AppHolder.getContext())) {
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
        // Without a verifier, the code is requested directly and GeeTest is skipped.
        if (geeUtils != null) {
            geeUtils.startVerify();
        } else {
            getCodeRequest();
        }
    }

    private boolean fromWallet = false;

    private GeeTestUtils geeUtils;

    private void bindAction() {
        String account = etAccount.getText().toString();
        String name = etName.getText().toString();
        String code = etCode.getText().toString();

        WdAccountReqBody body = new WdAccountReqBody();
        // The body is built before validation, so any early return throws it away without sending
        // anything.
        body.setBankType("1");

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(AppUtils.getString2(R.string.zb1));
            return;
        }

        // An account that fails PhoneUtil.isValidAccount is rejected before the name is checked.
        if (!PhoneUtil.isValidAccount(account)) {
            ToastUtils.show(AppUtils.getString2(R.string.zbq));
            return;
        }
        body.setAccount(account);

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(AppUtils.getString2(R.string.zbm));
            return;
        }
        // Names longer than 15 chars are rejected. For example, a 16-character name shows the zbp
        // toast and nothing is sent.
        if (name.length() > 15) {
            ToastUtils.show(AppUtils.getString2(R.string.zbp));
            return;
        }
        body.setName(name);

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(AppUtils.getString2(R.string.zbt));
            return;
        }
        if (!PhoneUtil.isValidCode(code)) {
            showToastMsgShort(AppUtils.getString2(R.string.zb8));
            return;
        }
        body.setCode(code);

        // The result comes back through the wdAccountBindData observer registered in bindEvent.
        mPresenter.bindRequest(body);
    }


    private void getCodeRequest() {
        // Phone and area code are read from the session when this runs, which is after
        // verification succeeds.
        mPresenter.getCode(UserSession.getPhoneNum(), UserSession.getAreaCode());
    }

    private void backAction() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0g;
    }

    @Override
    public void onBackPressed() {
        backAction();
        super.onBackPressed();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are passed on so the verifier can adjust its own UI.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verifier after the base class has handled destruction.
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }
}
