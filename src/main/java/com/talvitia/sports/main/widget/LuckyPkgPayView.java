/*
 * Shows a lucky package price and the user's balance, and turns button taps into numeric action
 * codes for a LuckyPkgController.LuckyPkgActionListener. The constructor inflates the layout and
 * wires the clicks. setData then stores the params and balance, recomputes whether the balance
 * covers the price, redraws the texts and makes the view visible. The pay button's behaviour
 * depends on the flag stored by the last successful setData call.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.main.R;

import activities.register.LuckyPkgController;

/**
 * 红包支付选择
 */
public class LuckyPkgPayView extends RelativeLayout {
    private TextView priceView;
    private TextView balanceView;
    private TextView payButton;
    private TextView rechargeButton;

    private Context context;
    private long price;
    private long balance;
    /**
     * Only setData sets this, so it stays false until then; the pay button therefore sends action
     * 7 and never sends action 6 with null params.
     */
    private boolean hasEnoughBalance;
    private LuckyPkgParams params;

    private LuckyPkgController.LuckyPkgActionListener listener;

    public LuckyPkgPayView(Context context) {
        this(context, null);
    }

    public LuckyPkgPayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPkgPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindClickListeners();
    }

    public void setOnViewClickListener(LuckyPkgController.LuckyPkgActionListener listener) {
        this.listener = listener;
    }

    private void bindClickListeners() {
        rechargeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on either button are ignored.
                if (listener != null)
                    listener.onAction(5);
            }
        });
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasEnoughBalance) {
                    if (listener != null)
                        listener.onActionWithParams(6, params);
                } else {
                    if (listener != null)
                        listener.onAction(7);
                }
            }
        });
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.d7, this, true);
        priceView = (TextView) findViewById(R.id.zsd);
        balanceView = (TextView) findViewById(R.id.zsh);
        payButton = (TextView) findViewById(R.id.zs3);
        rechargeButton = (TextView) findViewById(R.id.zsk);
        // This runs before any setData call, so the view first shows a price of 0 and the
        // insufficient-balance text with a zero balance.
        refreshViews();
    }

    public void setData(LuckyPkgParams params, long balance) {
        // A null params leaves all earlier state, texts and visibility unchanged.
        if (params == null) return;
        this.price = params.getMount();
        this.balance = balance;
        // The balance is compared with the price multiplied by 100. For a price of 5 the balance
        // must be at least 500, so 499 gives false and 500 gives true.
        this.hasEnoughBalance = balance >= price * 100;
        this.params = params;
        refreshViews();
        setVisibility(VISIBLE);
    }

    private void refreshViews() {
        priceView.setText(price + "球钻");
        if (hasEnoughBalance) {
            balanceView.setText("余额: " + NumberFormatUtils.formatAmount(balance + "") + "球钻");
            balanceView.setTextColor(Color.parseColor("#a2a2a2"));
            payButton.setText("确认支付");
        } else {
            balanceView.setText("余额不足(余额" + NumberFormatUtils.formatAmount(balance + "") + "球钻)");
            balanceView.setTextColor(Color.parseColor("#f5001e"));
            payButton.setText("去充值");
        }
    }
}
