/*
 * Shows one payment order and lets the user cancel it or pay it again through WeChat or Alipay.
 * The launch intent carries the order id and a paying flag; initData asks BallTkBuyVM for the
 * order, and the orderQuery observer hands the reply to showData, which stores it in orderEntity
 * and fills the views. The cancel and pay buttons read orderEntity, so they do nothing until a
 * query has succeeded. A successful payment updates the screen, posts on the KEY_WALLET_COUNT bus
 * and queries the order again. A support link in the footer opens either a web page or the in-app
 * service screen, depending on the channel info returned.
 */
package com.talvitia.sports.user.ui.tk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.ConfigData;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.manager.ResultCallback;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.BallTkStatus;
import com.talvitia.sports.user.data.OrderCloseEntity;
import com.talvitia.sports.user.data.OrderEntity;
import com.talvitia.sports.user.data.OrderPayParamsEntity;
import com.talvitia.sports.user.data.WRDetail;
import com.talvitia.sports.user.ui.account.OnlineServiceActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.user.UserApi;
import pay.AliPayParams;
import pay.PayCallback;
import pay.PayManager;
import pay.PayParams;
import pay.WxPayParams;
import span.SpanUtils;
import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.List;

/**
 * <pre>
 *     desc   :  交易记录详情
 *  </pre>
 */
public class ConversationListActivity extends BaseRefreshActivity {
    /**
     * MmkvStore key under which the qqList observer caches the first config value it receives;
     * being public, other classes can read the same entry.
     */
    public static final String WALLET_CONNECT_QQ = "WALLET_CONNECT_QQ";

    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;

    private ImageView ivTkLogo;
    private TextView tvTypeName;
    private TextView tvChangeAmount;
    private TextView tvPayStatus;
    private TextView tvPayMethod;
    private TextView tvCreateTime;
    private TextView tvOrderNum;

    private LinearLayout llOrderAction;
    private TextView tvCancelOrder;
    private TextView tvPayOrder;

    private TextView tvConnectQQ;

    private BallTkBuyVM mPresenter;
    /**
     * Order id taken from the launch intent; the first query, page-error retry and pull-to-refresh
     * all query with this value.
     */
    private String payOrderId;
    private String errorTip = "点击获取客服QQ";
    /**
     * Last order returned by a successful query; null until then, and every action that needs the
     * order checks for null first.
     */
    private OrderEntity orderEntity = null;
    /**
     * Read from the intent; when true, initData also sends payingOrder for the same id.
     */
    private boolean isPayingOrder = false;

    private UserApi userHttpApi = new UserApi();

    /**
     * The extra keys "payOrderId" and "isPayingOrder" must match the ones read in initData, or the
     * screen opens with a null id and the flag false.
     */
    public static void lunch(Context context, String payOrderId, boolean isPayingOrder) {
        Intent intent = new Intent(context, ConversationListActivity.class);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("isPayingOrder", isPayingOrder);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Relies on mPresenter having been assigned in initVM; with no intent the order is never
        // queried and only the contact list is requested.
        Intent args = getIntent();
        if (args != null) {
            payOrderId = args.getStringExtra("payOrderId");
            isPayingOrder = args.getBooleanExtra("isPayingOrder", false);

            // The loading page stays up until the orderQuery observer hides it on either success
            // or failure.
            showPageLoading();
            mPresenter.queryPayOrder(payOrderId);
            if (isPayingOrder) {
                mPresenter.payingOrder(payOrderId);
            }
        }
        // Runs even without an intent, so the contact value can be cached whether or not an order
        // is shown.
        mPresenter.getWalletQQ();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(BallTkBuyVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        smartRefreshLayout = findViewById(R.id.lz);
        placeholder = findViewById(R.id.l9);

        // The refresh view is set up before enableRefresh and enableLoadMore are called:
        // pull-to-refresh re-queries the order, and load-more is turned off since there is only
        // one record.
        initRefreshView();

        enableRefresh(true);
        enableLoadMore(false);

        ivTkLogo = findViewById(R.id.soe);
        tvTypeName = findViewById(R.id.soa);
        tvChangeAmount = findViewById(R.id.so4);
        tvPayStatus = findViewById(R.id.soc);
        tvPayMethod = findViewById(R.id.so5);
        tvCreateTime = findViewById(R.id.sod);
        tvOrderNum = findViewById(R.id.soh);

        llOrderAction = findViewById(R.id.so3);
        tvCancelOrder = findViewById(R.id.sok);
        tvPayOrder = findViewById(R.id.sor);

        tvConnectQQ = findViewById(R.id.sou);
        // Builds the footer: a 14dp icon, fixed text, then a blue "在线客服" span that starts
        // getEchatUrl when tapped.
        SpannableStringBuilder ssb0 = new SpannableStringBuilder();
        Drawable level1Drawable = getResources().getDrawable(R.drawable.zf5);
        int dp14Px = (int) getResources().getDimension(R.dimen.dp_14);
        level1Drawable.setBounds(0, 0, dp14Px, dp14Px);
        ssb0.append(SpanUtils.createImageSpan(" ", level1Drawable));
        ssb0.append("充值有问题，请联系");
        SpannableString str10 = SpanUtils.createColorText("在线客服", Color.parseColor("#2679F4"));
        int finalColor = Color.parseColor("#2679F4");
        // Overriding updateDrawState keeps the span in its own blue with no underline instead of
        // the default link style; the span covers the whole of str10.
        str10.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                if (textPaint != null) {
                    textPaint.setColor(finalColor);
                    textPaint.setUnderlineText(false);
                }
            }

            @Override
            public void onClick(@NonNull View view) {
                getEchatUrl();
            }
        }, 0, str10.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb0.append(str10);
        tvConnectQQ.setText(ssb0);
        // Without LinkMovementMethod the TextView does not send touches to the ClickableSpan, so
        // the link would not respond.
        tvConnectQQ.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void bindEvent() {
        // Action code 2 does the same as onBackPressed: it posts an empty string on
        // KEY_WALLET_COUNT, sets RESULT_OK and finishes.
        commonTitleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //震动反馈
                TouchVibrationManager.instance.vibrate();
                showCancelDialog();
            }
        });
        tvPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //震动反馈
                TouchVibrationManager.instance.vibrate();
                // Pay reuses the stored order; before the first successful query, or if it has no
                // result body, the tap does nothing after the vibration.
                if (orderEntity != null) {
                    OrderEntity.ResultBean result = orderEntity.getResult();
                    if (result != null) {
                        payWallet(result);
                    }
                }
            }
        });

        // Retry shows the loading page again and re-queries with the intent's id; the orderQuery
        // observer then clears the page state.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                mPresenter.queryPayOrder(payOrderId);
            }
        });

        //获取钱包详情
        mPresenter.walletDetail.observe(this, new LiveDataObserver<WRDetail>() {
            @Override
            public void onSuccess(WRDetail result) {

            }

            @Override
            public void onFailed(int error, String msg) {

            }
        });

        //查询订单信息
        mPresenter.orderQuery.observe(this, new LiveDataObserver<OrderEntity>() {
            // Both branches hide the loading page and stop the refresh animation first, so a
            // pull-to-refresh also ends here; a null body shows the empty page rather than stale
            // data.
            @Override
            public void onSuccess(OrderEntity result) {
                hidePageLoading();
                stopRefresh();
                if (result != null) {
                    showData(result);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int error, String msg) {
                hidePageLoading();
                stopRefresh();
                showPageError("");
            }
        });

        //关闭订单
        mPresenter.orderClose.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            // Only retCode "SUCCESS" counts as closed; any other code shows retMsg, or "取消失败" if
            // retMsg is empty, and a null body shows the same default.
            @Override
            public void onSuccess(OrderCloseEntity result) {
                hideDialogLoading();
                if (result != null) {
                    if ("SUCCESS".equals(result.getRetCode())) {
                        cancelOrderSuccess();
                    } else {
                        String msg = "取消失败";
                        if (!TextUtils.isEmpty(result.getRetMsg())) {
                            msg = result.getRetMsg();
                        }
                        ToastUtils.show(msg);
                    }
                } else {
                    ToastUtils.show("取消失败");
                }
            }

            @Override
            public void onFailed(int error, String msg) {
                // The dialog spinner started in showCancelDialog is hidden on failure too, and the
                // failure message is shown as is.
                hideDialogLoading();
                ToastUtils.show(msg);
            }
        });

        //支付中
        mPresenter.orderPaying.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity result) {

            }

            @Override
            public void onFailed(int error, String msg) {

            }
        });

        //充值业务联系qq列表
        mPresenter.qqList.observe(this, new LiveDataObserver<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> result) {
                // Only the first entry is used, and only when its value is non-empty; otherwise
                // any value cached earlier under WALLET_CONNECT_QQ is kept.
                if (result != null && !result.isEmpty() && result.get(0) != null) {
                    if (!TextUtils.isEmpty(result.get(0).value)) {
                        MmkvStore.putString(WALLET_CONNECT_QQ, result.get(0).value);
                    }
                }
            }

            @Override
            public void onFailed(int error, String msg) {

            }
        });

    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void onRefreshData() {
        // Re-queries with the intent's id; the result arrives through the same orderQuery observer
        // as the first load.
        mPresenter.queryPayOrder(payOrderId);
    }

    private void showData(OrderEntity result) {
        // Stored before the null check on the result body, so the buttons later see this reply
        // even when it has no body.
        orderEntity = result;
        OrderEntity.ResultBean resultBean = result.getResult();
        if (resultBean != null) {
            //LOGO
            ImageLoader.loadWithPlaceholder(mContext, resultBean.getQpLogo(), ivTkLogo, R.drawable.zy0);
            tvTypeName.setText(resultBean.getBody());

            // The amount is read as hundredths: "1250" gives fee 1250, the absolute value divided
            // by 100 gives 12.5, which is formatted to two decimals and shown as "+12.50". Any
            // amount that is not above zero, zero included, gets a minus sign.
            double fee = ParseUtils.parseDouble(resultBean.getAmount());
            String formatFee = StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(Math.abs(fee) / 100));

            if (fee > 0) {
                tvChangeAmount.setText("+" + formatFee);
            } else {
                tvChangeAmount.setText("-" + formatFee);
            }

            // The status string is parsed to an int and mapped through BallTkStatus; its getStatus
            // value then decides, together with the channel, whether the action row is shown.
            BallTkStatus ballTkStatus = BallTkStatus.getStatus(ParseUtils.parseInt(resultBean.getStatus()));
            tvPayStatus.setText(ballTkStatus.getText());

            String channelId = resultBean.getChannelId();
            tvPayMethod.setText(getPayment(channelId));
            String dateStr = DateUtils.formatTimestamp(ParseUtils.parseLong(resultBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
            tvCreateTime.setText(dateStr);
            tvOrderNum.setText(resultBean.getPayOrderId());

            //订单操作
            if ("WX_APP".equals(channelId)) {
                llOrderAction.setVisibility(ballTkStatus.getStatus() == 0 ? View.VISIBLE : View.GONE);
            } else if ("ALIPAY_MOBILE".equals(channelId)) {
                llOrderAction.setVisibility(1 == ballTkStatus.getStatus() ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * Maps the two channel ids that payWallet supports to display names; any other id, null
     * included, gives an empty string, so the method field stays blank.
     */
    private String getPayment(String channelId) {
        if ("WX_APP".equals(channelId)) {
            return "微信支付";
        }
        if ("ALIPAY_MOBILE".equals(channelId)) {
            return "支付宝支付";
        }
        return "";
    }

    /**
     * 取消订单成功
     */
    private void cancelOrderSuccess() {
        // Updates the screen directly instead of querying again: sets the status text to "关闭",
        // hides both buttons and shows a toast.
        tvPayStatus.setText("关闭");
        llOrderAction.setVisibility(View.GONE);
        ToastUtils.show("取消成功");
    }

    private void showCancelDialog() {
        MessageDialog dialog = new MessageDialog(ConversationListActivity.this, "", "是否确定取消订单？");
        dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Closes using the id inside the loaded order rather than the intent's id; if no
                // order has loaded, the dialog just closes and no request is sent.
                if (orderEntity != null) {
                    OrderEntity.ResultBean result = orderEntity.getResult();
                    if (result != null) {
                        String payOrderId = result.getPayOrderId();
                        // The spinner shown here is hidden by either branch of the orderClose
                        // observer.
                        showDialogLoading();
                        mPresenter.closeOrder(payOrderId);
                    }
                }
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    /**
     * 进行钱包支付
     */
    private void payWallet(OrderEntity.ResultBean result) {
        // Picks a payer type and builds its parameters from the channel: 1 for WX_APP and 3 for
        // ALIPAY_MOBILE. params stays null for an unknown channel, for WX_APP with an empty
        // param1, or when the parsed JSON has no payParams object.
        PayParams params = null;
        int payType = 1;

        String channelId = result.getChannelId();
        if ("WX_APP".equals(channelId) && !TextUtils.isEmpty(result.getParam1())) {
            //微信支付
            payType = 1;
            String param1 = result.getParam1();
            // For WeChat, param1 holds a JSON string whose payParams object is copied field by
            // field into WxPayParams; Gson throws if the string is not valid JSON, and that is not
            // caught here.
            OrderPayParamsEntity newBean = new Gson().fromJson(param1, OrderPayParamsEntity.class);
            if (newBean != null && newBean.getPayParams() != null) {
                OrderPayParamsEntity.PayParamsBean payParams = newBean.getPayParams();

                WxPayParams wxPayParams = new WxPayParams();
                wxPayParams.setSign(payParams.getSign());
                wxPayParams.setAppId(payParams.getAppId());
                wxPayParams.setTimeStamp(payParams.getTimeStamp());
                wxPayParams.setPartnerId(payParams.getPartnerId());
                wxPayParams.setPackageValue(payParams.getPackageValue());
                wxPayParams.setNonceStr(payParams.getNonceStr());
                wxPayParams.setPrepayId(payParams.getPrepayId());

                params = wxPayParams;
            }

        } else if ("ALIPAY_MOBILE".equals(channelId)) {
            //支付宝支付
            payType = 3;
            // For Alipay, param1 is passed as the order info string without checking whether it is
            // empty.
            params = new AliPayParams();
            ((AliPayParams) params).setOrderInfo(result.getParam1());
        }

        // Reaching here with null params means no payer is started; the user only sees the
        // contact-support toast.
        if (params == null) {
            showToastMsgShort("支付渠道出错,请联系客服~");
            return;
        }

        // A failed or interrupted payment does not change the screen; it opens showPayDialog so
        // the user can confirm a payment made outside the app.
        PayManager.getPayer(payType).pay(this, params, new PayCallback() {
            @Override
            public void onFailure(int type, int code, String message) {
                showPayDialog();
            }

            @Override
            public void onSuccess(int type) {
                showPaySuccess();
            }
        });
    }

    private void showPayDialog() {
        // Confirming "已完成支付" closes the screen without querying the order first; cancel only
        // closes the dialog and leaves the order as shown.
        MessageDialog dialog = new MessageDialog(ConversationListActivity.this, "确认支付", "如果已支付成功，请点击“已完成支付”");
        dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("已完成支付");
    }

    private void showPaySuccess() {
        // Sets the status text to "成功" and hides the actions at once, then sends payingOrder and
        // queryPayOrder for the loaded order, so showData later replaces this text with the
        // server's status.
        tvPayStatus.setText("成功");
        llOrderAction.setVisibility(View.GONE);
        // The same bus event is sent when leaving the screen, so anything listening on
        // KEY_WALLET_COUNT updates after a payment even before the user goes back.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");

        if (orderEntity != null) {
            OrderEntity.ResultBean result = orderEntity.getResult();
            if (result != null) {
                String payOrderId = result.getPayOrderId();
                mPresenter.payingOrder(payOrderId);
                mPresenter.queryPayOrder(payOrderId);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zel;
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    private SpannableStringBuilder getConnectQQ() {
        int dp12Px = (int) getResources().getDimension(R.dimen.dp_12);
        int dp14Px = (int) getResources().getDimension(R.dimen.dp_14);
        String memberQq = MmkvStore.getString(WALLET_CONNECT_QQ);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        Drawable level1Drawable = getResources().getDrawable(R.drawable.zf5);
        level1Drawable.setBounds(0, 0, dp14Px, dp14Px);
        spannableStringBuilder.append(SpanUtils.createImageSpan(" ", level1Drawable));

        spannableStringBuilder.append("充值有问题，请联系客服");

        Drawable level2Drawable = getResources().getDrawable(R.drawable.zn2);
        level2Drawable.setBounds(0, 0, dp12Px, dp14Px);
        spannableStringBuilder.append(SpanUtils.createImageSpan(" ", level2Drawable));

        if (TextUtils.isEmpty(memberQq)) {
            int finalColor = Color.parseColor("#5191ec");
            SpannableString errorTipString = SpanUtils.createColorText(errorTip, finalColor);
            errorTipString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    if (textPaint != null) {
                        textPaint.setColor(finalColor);
                        textPaint.setUnderlineText(false);
                    }
                }

                @Override
                public void onClick(@NonNull View view) {
                    mPresenter.getWalletQQ();
                }

            }, 0, errorTipString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(errorTipString);
        } else {
            int finalcolor2 = Color.parseColor("#5191ec");
            SpannableString tipString2 = SpanUtils.createColorText(memberQq, finalcolor2);
            spannableStringBuilder.append(tipString2);
        }
        return spannableStringBuilder;
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK and posts the wallet event, whether or not anything
        // changed on this screen.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void getEchatUrl() {
        // Opens the web page only when the callback gives a non-empty url and status 1; any other
        // status, a missing url, or the onResult path opens OnlineServiceActivity.
        AppConfigManager.instance.loadChannelInfo(new ResultCallback() {

            @Override
            public void onStatusResult(@Nullable String url, @Nullable Integer status) {

                if (!StringFormatUtils.isNullOrEmpty(url) && status != null && status == 1) {
                    // The page title comes from the string resource, and the remaining flags are
                    // passed to WebActivity.start as they are.
                    WebActivity.start(getContext(), url, AppUtils.getString2(R.string.zbh), true, false, 1);
                } else {
                    OnlineServiceActivity.Companion.start(getContext());
                }
            }

            @Override
            public void onResult(@Nullable Integer requestCode, @Nullable String code) {
                // This callback ignores requestCode and code and always falls back to the in-app
                // service screen.
                OnlineServiceActivity.Companion.start(getContext());
            }
        });
    }

}
