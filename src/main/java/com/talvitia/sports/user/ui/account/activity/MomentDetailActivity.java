/*
 * Runs the wallet recharge screen, using WalletVM for the data and the order. The view model
 * supplies the payment channels and the current balance, and the user picks a preset amount or
 * types a custom one. A submit first asks the view model whether payment is switched on, then runs
 * toPay to check the amount and ask for an order. The order result goes either to the WeChat or
 * Alipay SDK through PayManager or to a web payment page in AliBActivity. The listeners share
 * currentSpend (the selected channel), payMoney (the amount string) and isCustomMoney, so changing
 * one path affects the others.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.adapter.WalletMoneyTabAdapter;
import com.talvitia.sports.user.adapter.WalletTabAdapter;
import com.talvitia.sports.user.data.RechargeEntity;
import com.talvitia.sports.user.data.WalTabList;
import com.talvitia.sports.user.data.WalletMoneyList;
import com.talvitia.sports.user.ui.account.activity.vm.WalletVM;
import com.talvitia.sports.user.ui.tk.ConversationListActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;
import app.config.WebPageUrls;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

import pay.AliPayParams;
import pay.PayCallback;
import pay.PayManager;
import pay.PayParams;
import pay.WxPayParams;

@Route(path = "/USER/WalletActivity")
public class MomentDetailActivity extends SystemBarActivity {
    /**
     * Intent extra keys written by start and read back in initView.
     */
    public static final String UID = "uid";
    public static final String MOUNT = "mount";
    private CommonTitleBar mTitleBar;
    private TextView mTkCount;
    private WalletVM mPresenter;
    /**
     * The selected channel, which stays null until the first non-empty tab list arrives; toPay and
     * the order observer do nothing while it is null.
     */
    private WalTabList currentSpend;
    private TextView mPayService;
    private Button mSubmit;
    private long uid;
    private double mount;
    private RecyclerView rvWallet;
    private List<WalTabList> tabList = new ArrayList<>();
    private WalletTabAdapter tabAdapter = new WalletTabAdapter(tabList);
    private EditText etMoney;
    /**
     * The amount string sent with the order. It comes from a preset, from the typed text, or is
     * cleared when the custom box is touched.
     */
    private String payMoney = "";
    private int currentTab = 0;
    private List<WalletMoneyList> moneyLists = new ArrayList<>();
    private WalletMoneyTabAdapter moneyTabAdapter = new WalletMoneyTabAdapter(moneyLists);
    private TextView tvShowHint;
    /**
     * Set when the user touches the amount box and cleared when a preset is picked; only when it
     * is set does toPay check the amount against the channel's min/max.
     */
    private boolean isCustomMoney = false;

    /**
     * The amount extra is the balance as the account screen holds it and is shown as it is, to two
     * decimals. The uid extra is stored but not read again here.
     */
    public static void start(Context context, long uid, double mount) {
        Intent starter = new Intent(context, MomentDetailActivity.class);
        starter.putExtra(UID, uid);
        starter.putExtra(MOUNT, mount);
        context.startActivity(starter);
    }

    @Override
    protected void bindEvent() {

        // Any post on this bus key while the screen is alive fetches the balance again, and the
        // result arrives through the amountData observer.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, s -> mPresenter.getCurrentAmount());

        // Switching channel moves the selection flag from the old tab to the new one, then
        // rebuilds the presets, the custom box and its hint from the new channel.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabList.get(currentTab).setSelect(false);
            currentTab = position;
            tabList.get(currentTab).setSelect(true);
            currentSpend = tabList.get(currentTab);
            adapter.notifyDataSetChanged();
            reSetMoneyList();
        });
        // Only a successful, non-empty list replaces the tabs, and its first entry becomes the
        // selection. A failure or an empty list leaves the old tabs and currentSpend as they were.
        mPresenter.tabList.observe(this, it -> {
            if (it.isSuccess() && it.getData() != null && it.getData().size() > 0) {
                currentTab = 0;
                tabList.clear();
                tabList.addAll(it.getData());
                currentSpend = tabList.get(currentTab);
                tabList.get(currentTab).setSelect(true);
                tabAdapter.setNewData(this.tabList);
                reSetMoneyList();
            }
        });

        mPresenter.amountData.observe(this, v -> {
            try {
                if (v.isSuccess()) {
                    // Replaces the balance taken from the intent extra with the server's value,
                    // shown to two decimals.
                    mTkCount.setText(StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(v.getData().getBalance())));
                    boolean isEmpty = TextUtils.isEmpty(v.getData().getDescription());
                    // The hint is hidden when the description is empty; otherwise splitTxt puts
                    // each sentence on its own line.
                    tvShowHint.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    String showTxt = splitTxt(v.getData().getDescription());
                    tvShowHint.setText(showTxt);
                }
            } catch (Exception e) {
            }
        });
        mPresenter.liveData.observe(this, v -> {
            // The loading dialog shown by toPay is closed whatever the result.
            hideDialogLoading();
            if (v.isSuccess()) {
                RechargeEntity payEntity = v.getData();
                if (currentSpend == null) {
                    return;
                }
                // These two channels pay through the native SDK using the entity's payParams;
                // every other channel opens a web payment page with a URL.
                if (currentSpend.getChannelId().equals("WX_APP") || currentSpend.getChannelId().equals("ALIPAY_MOBILE")) {
                    toThirdPay(payEntity);
                } else {
                    if (v.getData() == null || v.getData().getData() == null) {
                        return;
                    }
                    String pay_url = v.getData().getData().getPay_url();
                    // The four KJ channels read the pay_url field, and all other web channels read
                    // payUrl.
                    String payUrl = (currentSpend.getChannelId().equals("KJ_H5") || currentSpend.getChannelId().equals("KJ_ALIPAY_WAPH5")
                            || currentSpend.getChannelId().equals("KJ_WX_MINI") || currentSpend.getChannelId().equals("KJ_KJZFXD")) ? pay_url : v.getData().getData().getPayUrl();
                    AliBActivity.goWalletActivity(this, payUrl, payMoney, payEntity.getPayOrderId());
                }
            } else {
                String s = v.getMessage();
                // The server message is shown, or a fallback string when the message is empty.
                ToastUtils.showToast(TextUtils.isEmpty(s) ? AppUtils.getString2(R.string.zl8) : s);
            }
        });

        mPayService.setOnClickListener(v -> WebActivity.start(mContext, WebPageUrls.getRechargeAgreementUrl(), "星途充值服务协议", true, 0));
        moneyTabAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Tapping the preset that is already selected changes nothing.
            if (moneyLists.get(i).isSelect()) {
                return;
            }
            for (WalletMoneyList it : moneyLists) {
                it.setSelect(false);
            }

            if (moneyLists.size() > i) {
                moneyLists.get(i).setSelect(true);
                //点击换成其他数值后，设置为未自定义
                isCustomMoney = false;
                payMoney = moneyLists.get(i).getMoney();
            }
            // Clearing the box fires onTextChanged with "", which fails to parse and leaves the
            // preset amount in payMoney.
            etMoney.setText("");
            etMoney.clearFocus();
            baseQuickAdapter.notifyDataSetChanged();
        });

        // Touching the amount box clears every preset and payMoney and switches to custom mode. It
        // returns false so the touch still reaches the EditText for focus and the keyboard.
        etMoney.setOnTouchListener((view, motionEvent) -> {
            if (moneyTabAdapter.getData().size() > 0) {
                for (WalletMoneyList it : moneyTabAdapter.getData()) {
                    it.setSelect(false);
                }
                moneyTabAdapter.notifyDataSetChanged();
            }
            payMoney = "";

            isCustomMoney = true;
            return false;
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                String newNumber = s.toString();
                try {
                    // Text that is empty or not a whole number throws here and leaves payMoney
                    // unchanged.
                    int newEditTextNumber = Integer.parseInt(s.toString());
                    if (newEditTextNumber > currentSpend.getMaxAmount()) {
                        // Only text with more digits than the max loses its last digit. With a max
                        // of 5000, "50001" becomes "5000", while "6000" is kept, gets the toast,
                        // and is rejected later by the range check in toPay.
                        if (newNumber.length() > String.valueOf(currentSpend.getMaxAmount()).length()) {
                            newNumber = s.subSequence(0, s.length() - 1).toString();
                            etMoney.setText(newNumber);
                            // Moves the cursor to the end of the shortened text.
                            etMoney.setSelection(s.length() - 1);
                        }
                        ToastUtils.showToast(AppUtils.getString2(R.string.z11) + currentSpend.getMaxAmount());
                    }
                    payMoney = newNumber;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTitleBar.setListener((view, action, extra) -> {
            // Action 2 closes the screen and action 3 opens TeSerActivity.
            if (action == 2) {
                finish();
            } else if (action == 3) {
                TeSerActivity.goActivity(MomentDetailActivity.this, true, 0);
            }
        });
        mSubmit.setOnClickListener(v -> {
            TouchVibrationManager.INSTANCE.vibrate();
            // Taps within 1500 ms of the last accepted tap are ignored, though the vibration still
            // plays. currentTime starts at 0, so the first tap always passes.
            if ((System.currentTimeMillis() - currentTime) < 1500) {
                return;
            }
            currentTime = System.currentTimeMillis();
            // The submit does not pay directly; the payswitchdata observer below decides whether
            // toPay runs.
            mPresenter.getPaySwitch();
        });

        mPresenter.payswitchdata.observe(this, v -> {
            if (v.getData()) {
                toPay();
            } else {
                ToastUtils.showToast(R.string.zqf);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the balance and the channel list, which arrive through the observers set in
        // bindEvent.
        mPresenter.getCurrentAmount();
        mPresenter.getWalletList();
    }

    @Override
    protected void initView() {
        uid = getIntent().getLongExtra(UID, 0);
        // The amount extra defaults to 0 and is shown until the server balance arrives.
        mount = getIntent().getDoubleExtra(MOUNT, 0);
        mTitleBar = findViewById(R.id.lf);
        mTkCount = findViewById(R.id.sfd);
        mPayService = findViewById(R.id.sfu);
        mSubmit = findViewById(R.id.sfn);
        rvWallet = findView(R.id.sfh);
        rvWallet.setAdapter(tabAdapter);
        tvShowHint = findViewById(R.id.sfr);
        String amont = StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(mount));
        mTkCount.setText(amont);

        RecyclerView rc = findViewById(R.id.sf3);
        rc.setAdapter(moneyTabAdapter);
        etMoney = findViewById(R.id.sfk);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // channelType stays 0 until toThirdPay runs, and the channel is released only when
        // PayManager returns one for it.
        if (PayManager.getChannel(channelType) != null) {
            PayManager.getChannel(channelType).onDestroy();
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return mTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ze3;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WalletVM.class);
    }

    /**
     * Needs a non-null currentSpend. The first preset becomes payMoney, or payMoney is cleared
     * when the channel has no presets. The custom box shows only when isCustomize is 1, with a
     * hint such as "（10-5000）" after the prefix.
     */
    private void reSetMoneyList() {
        moneyLists.clear();
        if (currentSpend.replayMoneyList() != null && currentSpend.replayMoneyList().size() > 0) {
            moneyLists.addAll(currentSpend.replayMoneyList());
            payMoney = moneyLists.get(0).getMoney();
        } else {
            payMoney = "";
        }
        moneyTabAdapter.notifyDataSetChanged();
        etMoney.setVisibility((currentSpend.getIsCustomize() == 1) ? View.VISIBLE : View.GONE);
        int min = currentSpend.getMinAmount();
        int max = currentSpend.getMaxAmount();
        etMoney.setHint(AppConstants.AMOUNT_HINT_PREFIX + "（" + min + "-" + max + "）");
        etMoney.setText("");
    }

    private String splitTxt(String txt) {

        // "A。B。" becomes "A。\nB。\n". The second replace collapses doubled breaks, so a source
        // "。\n" that turned into "。\n\n" goes back to "。\n".
        return txt.replace("。", "。\n").replace("\n\n", "\n");
    }

    private long currentTime;

    /**
     * The checks run in order: empty custom amount, empty amount, zero, custom amount out of
     * range, then missing channel id. The first check that fails shows its toast and stops.
     */
    private void toPay() {
        String payMoney = this.payMoney;
        if (currentSpend == null) {
            return;
        }

        //自定义金额且为空，弹提示
        if (currentSpend.getIsCustomize() == 1 && TextUtils.isEmpty(payMoney)) {
            ToastUtils.showToast(AppConstants.AMOUNT_INVALID_MSG);
            return;
        }

        if (TextUtils.isEmpty(payMoney)) {
            ToastUtils.showToast(AppUtils.getString2(R.string.z1m));
            return;
        }

        // A non-numeric payMoney would throw here; the text watcher only ever stores strings that
        // parsed as integers.
        double amount = Double.parseDouble(payMoney);
        if (amount == 0) {
            //金额不能为0
            ToastUtils.showToast(AppConstants.ZERO_AMOUNT_MSG);
            return;
        }

        //用户自定义金额且 大于最大或 小于最小，弹提示
        if (isCustomMoney && currentSpend.getIsCustomize() == 1 &&
                (Double.parseDouble(payMoney) > currentSpend.getMaxAmount() || Double.parseDouble(payMoney) < currentSpend.getMinAmount())) {
            ToastUtils.showToast(AppConstants.AMOUNT_INVALID_MSG);
            return;
        }

        if (currentSpend == null || TextUtils.isEmpty(currentSpend.getChannelId())) {
            ToastUtils.showToast(AppUtils.getString2(R.string.z1t));
            return;
        }
        showDialogLoading(AppUtils.getString2(R.string.z18));

        // The amount is checked as a double but sent as an int through ParseUtils.parseInt; the
        // result comes back through the liveData observer.
        mPresenter.produceOrder(currentSpend.getChannelId(), ParseUtils.parseInt(payMoney), AppConstants.DEFAULT_ORDER_PARAM, AppConstants.DEFAULT_ORDER_PARAM);
    }

    /**
     * Records the channel used for the last SDK payment so that onDestroy can release it.
     */
    private int channelType;

    /**
     * 调起第三方支付
     */
    private void toThirdPay(RechargeEntity entity) {
        PayParams params;
        if (currentSpend.getChannelId().equals("WX_APP")) {
            WxPayParams payParams = new WxPayParams();
            RechargeEntity.PayParamsBean bean = null;
            try {
                // A JSON parse failure leaves bean null, and it is replaced by an empty bean whose
                // fields are unset; the package value is always the fixed "Sign=WXPay".
                bean = new Gson().fromJson(entity.getPayParams(), new TypeToken<RechargeEntity.PayParamsBean>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean == null) {
                bean = new RechargeEntity.PayParamsBean();
            }
            payParams.setSign(bean.getSign());
            payParams.setAppId(bean.getAppId());
            payParams.setTimeStamp(bean.getTimeStamp());
            payParams.setPartnerId(bean.getPartnerId());
            payParams.setPackageValue("Sign=WXPay");
            payParams.setNonceStr(bean.getNonceStr());
            payParams.setPrepayId(bean.getPrepayId());

            params = payParams;
        } else {
            AliPayParams aliPayParams = new AliPayParams();
            // For Alipay, the payParams string is passed unchanged as the order info.
            aliPayParams.setOrderInfo(entity.getPayParams());

            params = aliPayParams;
        }

        // 1 为微信渠道，3 为支付宝渠道
        channelType = currentSpend.getChannelId().equals("WX_APP") ? 1 : 3;
        PayManager.getChannel(channelType).pay(MomentDetailActivity.this, params, new PayCallback() {
            @Override
            public void onResult(int type, int code, String msg) {
                // Only code -110 on the WeChat channel shows the not-installed toast. Every other
                // result opens ConversationListActivity with the order id and false, and
                // onPayError passes true instead.
                if (code == -110 && type == 1) {
                    showToastMsgShort("未安装微信");
                } else {
                    ConversationListActivity.lunch(MomentDetailActivity.this, entity.getPayOrderId(), false);
                }
            }

            @Override
            public void onPayError(int type) {
                ConversationListActivity.lunch(MomentDetailActivity.this, entity.getPayOrderId(), true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
