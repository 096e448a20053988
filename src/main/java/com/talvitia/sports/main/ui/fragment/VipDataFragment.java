/*
 * Shows the perks and prices of one VIP tier and lets the user buy or renew it. The tier comes in
 * as a VipData in the fragment arguments, while the host pushes the buyer's state in through
 * setUserVipInfo, which needs initView to have run because it writes to views. A submit click runs
 * openAction, which compares tier ranks and either warns, blocks or moves on to tryPay. tryPay
 * checks the balances and shows a confirm dialog whose confirm calls mPresenter.openVip. The
 * openResponse observer set in bindEvent then shows a success dialog or a toast and asks the host
 * activity to refresh the user's info.
 */
package com.talvitia.sports.main.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.live.UserVipInfo;
import com.talvitia.sports.baselib.data.live.data.entity.VipData;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.dialog.TipDialog;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.RoundShapeView;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.activity.VipHomeActivity;
import com.talvitia.sports.main.vm.VipDataVM;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.List;

import app.route.MatchRouter;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class VipDataFragment extends BaseFragment {

    private ImageView ivPic;
    private TextView tvMount;
    private TextView tvDiscount;
    private ImageView ivNoble;
    private TextView tvNoble;
    private TextView tvTalk;
    private TextView tvSeat;
    private LinearLayout llTalkColor;
    private TextView tvBroadcast;
    private LinearLayout llHorn;
    private TextView tvHorn;
    private TextView tvOpenPrice;
    private TextView tvRenewPrice;
    private TextView tvMasonryLeft;
    private TextView tvOpenAnchor;
    private TextView tvSubmit;
    private ImageView ivMount;

    /**
     * One square size-by-size layout with a left margin of the same size, built in initView and
     * reused for every colour dot added to llTalkColor.
     */
    private LinearLayout.LayoutParams params;

    private VipData vipData;
    /**
     * Starts as an empty object so getters called before setUserVipInfo do not hit null.
     * setUserVipInfo replaces it only with a non-null value.
     */
    private UserVipInfo user = new UserVipInfo();
    /**
     * Set in initVM and read in bindEvent and on pay confirm, so initVM must run before bindEvent.
     */
    private VipDataVM mPresenter;

    /**
     * Turns a balance in hundredths into a two-decimal string. For example, "12345" becomes 123.45
     * and is formatted as "123.45". If parsing or formatting throws, the raw input string is
     * returned unchanged.
     */
    private String getMasonryStr(String balance) {
        String strBanlance = balance;
        try {
            // balance is stored in hundredths
            double value = ParseUtils.parseDouble(balance) / 100.0;
            strBanlance = StringFormatUtils.formatDoubleTwoDecimals(String.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strBanlance;
    }

    /**
     * Stores the tier under the "config" key, the same key initData reads back.
     */
    public static VipDataFragment newInstance(VipData vipData) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("config", vipData);

        VipDataFragment mFragment = new VipDataFragment();
        mFragment.setArguments(mBundle);

        return mFragment;
    }

    /**
     * Rank check before paying. Only a current, unexpired VIP is compared. A tier with a smaller
     * sorted value than the user's only shows a blocking notice. A larger one goes through two
     * warnings before tryPay. An equal one is a renewal and goes straight to tryPay. Users who are
     * not VIP, or whose VIP has expired, skip the comparison.
     */
    private void openAction() {
        // 自己是vip
        if (user.isVip() && isVipValidity()) {
            int sUser = ParseUtils.parseInt(user.getSorted());
            int sConfig = ParseUtils.parseInt(vipData.getSorted());
            if (sConfig < sUser) showPayLowerWarn();
            else if (sConfig > sUser) showPayHigherWarn1();
            else tryPay();
        }
        // 非自己vip
        else {
            tryPay();
        }
    }

    /**
     * Asks the host to reload the user's VIP state after a purchase. This only happens when the
     * host is a VipHomeActivity, and any exception is only printed.
     */
    private void refreshUserVipInfo() {
        try {
            FragmentActivity mActivity = getActivity();
            if (mActivity instanceof VipHomeActivity) {
                VipHomeActivity mVipActivity = (VipHomeActivity) mActivity;
                mVipActivity.refreshUserVipInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the app config hides recharge, shows a one-button notice with the given text, or a
     * default insufficient-balance text if it is empty. Otherwise it opens the recharge dialog,
     * whose confirm leads to the wallet.
     */
    private void showNotEnoughDialog(String content) {
        if (!AppConfigManager.instance.isShowRecharge()) {
            MessageDialog dialog = new MessageDialog(getContext(), "", TextUtils.isEmpty(content) ? "球钻余额不足" : content, true);
            dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
        } else {
            showRechargeDialog("立即充值", content);
        }
    }

    /**
     * The price and verb use the same renew-and-valid test as tryPay, so the amount shown matches
     * the one that was checked against the balances.
     */
    private void showPayDialog() {
        if (isDestroy()) return;

        StringBuilder builder = new StringBuilder();
        builder.append("确定支付")
                .append(isRenew() && isVipValidity() ? vipData.getRenewalPrice() : vipData.getFirstPrice())
                .append("球钻")
                .append(isRenew() && isVipValidity() ? "续费" : "开通")
                .append("\n")
                .append(vipData.getName())
                .append("贵族");


        MessageDialog dialog = new MessageDialog(getActivity(), "", builder.toString());
        dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) dialog.dismiss();

                // Checked again at confirm time, because the dialog can outlive changes to these
                // fields.
                if (user == null || vipData == null) {
                    ToastUtils.show("网络出了小差，连接失败~");
                    return;
                }

                mPresenter.openVip(user.getAnchorId(), user.getChatId(), vipData.getId());
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    /**
     * First of two confirmations for moving to a tier with a larger sorted value. The text says
     * the current tier will be lost. Confirming opens the second warning, and only confirming that
     * one reaches tryPay.
     */
    private void showPayHigherWarn1() {
        if (isDestroy()) return;

        String curName = user.getName();
        String dstName = vipData.getName();
        String content = "您已拥有" + curName + "贵族身份,开通" + dstName + "贵族将失去" + curName + "身份,确定要继续开通吗？";

        MessageDialog dialog = new MessageDialog(getActivity(), "", content);
        dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) dialog.dismiss();
                showPayHigherWarn2();
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    private void showPayHigherWarn2() {
        if (isDestroy()) return;

        String dstName = vipData.getName();
        String content = "确定需要开通" + dstName + "贵族吗？将会给您带来损失哦！";

        MessageDialog dialog = new MessageDialog(getActivity(), "", content);
        dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) dialog.dismiss();
                tryPay();
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    /**
     * Informational only: both buttons just dismiss, so no payment path continues from here.
     */
    private void showPayLowerWarn() {
        if (isDestroy()) return;

        String curName = user.getName();
        String dstName = vipData.getName();
        String content = "您已拥有" + curName + "贵族身份，等" + curName + "贵族身份到期才能开通贵族" + dstName;

        MessageDialog dialog = new MessageDialog(getActivity(), "", content, true);
        dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    /**
     * Runs before refreshUserVipInfo is requested, so the renewal or first-purchase wording is
     * based on the user info held before this purchase.
     */
    private void showPaySuccessDialog() {
        if (isDestroy()) return;

        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append("恭喜您")
                .append("\n")
                .append(vipData.getName())
                .append("贵族")
                .append(isRenew() && isVipValidity() ? "续费成功" : "开通成功！");
        TipDialog dialog = new TipDialog(getActivity(), mBuilder.toString());

        dialog.setCallback(new TipDialog.TipListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showRechargeDialog(String title, String content) {
        if (isDestroy()) return;

        MessageDialog dialog = new MessageDialog(getActivity(), title, content);
        dialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) dialog.dismiss();
                MatchRouter.openWallet(getActivity());
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    /**
     * Every dialog method checks this first, so nothing is shown once the activity is gone or
     * finishing.
     */
    private boolean isDestroy() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Equal sorted values mean the tier is the user's current one. Renewal pricing also needs
     * isVipValidity, so an expired user of the same tier pays the first price again.
     */
    private boolean isRenew() {
        return ParseUtils.parseInt(user.getSorted()) == ParseUtils.parseInt(vipData.getSorted());
    }

    /**
     * True only when the expiry time is strictly after the current time.
     */
    private boolean isVipValidity() {
        long expireTime = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", user.getExpireDate());
        long nowTime = System.currentTimeMillis();
        return expireTime > nowTime;
    }

    /**
     * Balances are held in hundredths, so prices are multiplied by 100 before comparing. For
     * example, a first price of "30" becomes 3000. A balance of 2500 then gets the go-to-recharge
     * message. A balance of 5000 with a top-up balance of 2000 gets the message that the
     * non-recharge amount is only for gifts. Only when both balances reach the price does the
     * confirm dialog appear.
     */
    private void tryPay() {
        long balance = ParseUtils.parseLong(user.getBalance());
        long topUpBalance = ParseUtils.parseLong(user.getTopUpBalance());
        long firstPrice = ParseUtils.parseLong(vipData.getFirstPrice()) * 100;
        long renewalPrice = ParseUtils.parseLong(vipData.getRenewalPrice()) * 100;
        if (isRenew() && isVipValidity()) {
            if (balance >= renewalPrice) {
                if (topUpBalance >= renewalPrice) showPayDialog();
                else showNotEnoughDialog("充值球钻不足,非充值球钻仅能赠送礼物");
            } else showNotEnoughDialog("球钻余额不足,请前往充值");
        } else {
            if (balance >= firstPrice) {
                if (topUpBalance >= firstPrice) showPayDialog();
                else showNotEnoughDialog("充值球钻不足,非充值球钻仅能赠送礼物");
            } else showNotEnoughDialog("球钻余额不足,请前往充值");
        }
    }
    /**
     * Fills the static tier details once, from initData. llTalkColor is never cleared here, so a
     * second call would duplicate the dots.
     */
    private void updateUIByData() {
        ImageLoader.loadResource(ivPic.getContext(), vipData.getPicResId(), ivPic, R.drawable.kt);
        ImageLoader.loadAnimation(ivMount.getContext(), vipData.getAnimationUrl(), ivMount, R.drawable.kt);
        tvMount.setText(vipData.getMount());
        tvDiscount.setText(vipData.getDiscount());
        tvNoble.setText(vipData.getNoble());
        tvTalk.setText(vipData.getTalk());
        List<String> colors = vipData.getColorList();
        if (colors != null && !colors.isEmpty()) {
            // The try wraps the whole loop. An unparseable colour string stops the loop, so dots
            // added before it stay and the later ones are skipped.
            try {
                for (String color : colors) {
                    RoundShapeView roundView = new RoundShapeView(getActivity());
                    roundView.setColor(Color.parseColor(color));
                    roundView.setLayoutParams(params);
                    llTalkColor.addView(roundView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvSeat.setText(vipData.getSeat());
        tvBroadcast.setText(vipData.getBroadCast());
        llHorn.setVisibility(vipData.isHorn() ? View.VISIBLE : View.GONE);
        // The horn row is hidden and its text emptied when the tier has no horn perk.
        tvHorn.setText(vipData.isHorn() ? vipData.getTrumpetNum() + "个免费发送广告弹幕\n范围：所有直播间" : "");
        String strOpenPrice = "开通" + vipData.getName() + "：" + vipData.getFirstPrice() + "球钻/月";
        tvOpenPrice.setText(strOpenPrice);
        String strRenewPrice = "续费" + vipData.getName() + "：" + vipData.getRenewalPrice() + "球钻/月";
        tvRenewPrice.setText(strRenewPrice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m3;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        // Lifecycle-bound to this fragment. A null result, or a failure with an empty message,
        // falls back to the default network-error toast.
        mPresenter.openResponse.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                String defaultMsg = "网络出了小差，连接失败~";
                if (result != null) {
                    if (result.isSuccess()) {
                        showPaySuccessDialog();

                        refreshUserVipInfo();
                    } else {
                        String msg = result.getMessage();
                        ToastUtils.show(TextUtils.isEmpty(msg) ? defaultMsg : msg);
                    }
                } else {
                    ToastUtils.show(defaultMsg);
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAction();
            }
        });
        // Adds touch feedback to the same submit view that starts the purchase flow.
        TouchVibrationManager.instance.attachFeedback(tvSubmit);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the key written by newInstance. A missing bundle or a value of another type
            // leaves vipData null, which shows the empty page and skips updateUIByData.
            Object serializable = arguments.get("config");
            if (serializable instanceof VipData) {
                vipData = (VipData) serializable;
            }
        }

        if (vipData != null) {
            hidePageLoading();

            updateUIByData();
        } else {
            showPageEmpty("");
        }
    }

    /**
     * Can be called repeatedly as the host's user info changes. A null info keeps the previous
     * user but still refreshes the labels. The button label and the visibility of the first-price
     * line follow the same renew-and-valid test that tryPay uses.
     */
    public void setUserVipInfo(UserVipInfo info) {
        if (info != null) {
            this.user = info;
        }
        String mLeftTips = "球钻余额：" + getMasonryStr(user.getBalance());
        tvMasonryLeft.setText(mLeftTips);
        String mAnchorName = "由主播“" + user.getAnchorName() + "”为你开通";
        tvOpenAnchor.setText(mAnchorName);

        tvSubmit.setText(isRenew() && isVipValidity()?"续费":"立即开通");
        tvOpenPrice.setVisibility(isRenew() && isVipValidity()?View.GONE:View.VISIBLE);
    }

    /**
     * Must complete before bindEvent, which subscribes to this view model's openResponse.
     */
    @Override
    protected void initVM() {
        super.initVM();

        mPresenter = getViewModel(VipDataVM.class);
    }
    @Override
    protected void initView() {
        ivPic = (ImageView) findView(R.id.zq8);
        ivMount = (ImageView) findView(R.id.zqs);
        tvMount = (TextView) findView(R.id.zq0);
        tvDiscount = (TextView) findView(R.id.zqe);
        ivNoble = (ImageView) findView(R.id.zqa);
        tvNoble = (TextView) findView(R.id.zq4);
        tvTalk = (TextView) findView(R.id.zqc);
        tvSeat = (TextView) findView(R.id.zqd);
        llTalkColor = (LinearLayout) findView(R.id.zq5);
        // The dp_4 dimension is used both as the width and height of each colour dot and as the
        // gap before it.
        int colorSize = (int) getResources().getDimension(R.dimen.dp_4);
        params = new LinearLayout.LayoutParams(colorSize, colorSize);
        params.leftMargin = colorSize;

        tvBroadcast = (TextView) findView(R.id.zqh);
        llHorn = (LinearLayout) findView(R.id.zq3);
        tvHorn = (TextView) findView(R.id.zqk);
        tvOpenPrice = (TextView) findView(R.id.zqr);
        tvRenewPrice = (TextView) findView(R.id.zqu);
        tvMasonryLeft = (TextView) findView(R.id.zqo);
        tvOpenAnchor = (TextView) findView(R.id.zqn);
        tvSubmit = (TextView) findView(R.id.zqf);
    }
}
