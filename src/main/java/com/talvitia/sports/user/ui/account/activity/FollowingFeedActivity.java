/*
 * Withdrawal hub that shows the balance and two method entries, bank card and Alipay. initData
 * sets count to 3 and fires four requests. The purse, Alipay and bank responses each call
 * showPurseData, and only when all three have arrived is loading hidden and the balance, error or
 * empty page shown. The identity response only changes the hint text. The hasBank and hasAliPay
 * flags decide whether tapping an entry opens the bound-account list or a binding screen.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.PurseData;
import com.talvitia.sports.user.data.WdData;
import com.talvitia.sports.user.ui.account.activity.vm.WdVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import resource.Resource;

/**
 * des 提现 已经绑定的支付宝和银行卡
 */
@Route(path = "/USER/FollowingFeedActivity")
public class FollowingFeedActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;

    private TextView tvHint;
    private TextView tvMoney;

    private PlaceholderView placeholder;

    private WdVM mPresenter;

    /**
     * Number of counted responses still awaited. initData sets it to 3, and each call to
     * showPurseData decrements it.
     */
    private int count = 0;

    /**
     * Holds the latest purse response so showPurseData can judge it after the other two responses
     * arrive.
     */
    private Resource<PurseData> purseDataResult = new Resource<>();

    /**
     * Each flag only changes on a successful, non-null response; a failed response keeps its
     * previous value.
     */
    private boolean hasAliPay = false;
    private boolean hasBank = false;

    public static void goActivity(Activity currentContext) {
        currentContext.startActivity(new Intent(currentContext, FollowingFeedActivity.class));
    }

    /**
     * Trace: count 3 drops to 2, 1, then 0 as the responses arrive, and only the zero step decides
     * the page. Success with data shows the balance, failure shows the error page with its
     * message, and success without data shows the empty page.
     */
    private void showPurseData() {
        count--;

        if (count == 0) {
            hidePageLoading();
            if (purseDataResult.isSuccess() && purseDataResult.getData() != null) {
                bindPurseData(purseDataResult.getData());
            } else if (!purseDataResult.isSuccess()) {
                showPageError(purseDataResult.getMessage());
            } else {
                showPageEmpty(AppUtils.getString2(R.string.zlm));
            }
        }
    }

    @Override
    protected void bindEvent() {
        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).observe(this, new Observer<WdData>() {
            @Override
            public void onChanged(WdData wdData) {
                // A refresh event writes the remaining amount straight into the balance text,
                // outside the counted load.
                tvMoney.setText(wdData.getLeftAmount());
            }
        });

        findViewById(R.id.s75).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BaBActivity with type 0 and an empty account.
                BaBActivity.goActivity(FollowingFeedActivity.this, 0, "");
            }
        });

        findViewById(R.id.s7d).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a bank card already bound, this opens the bank account list; otherwise it
                // opens UAttActivity with true.
                if (hasBank) {
                    FansListActivity.start(FollowingFeedActivity.this, FansListActivity.BANK_TYPE_BANK);
                } else {
                    UAttActivity.goActivity(FollowingFeedActivity.this, true);
                }
            }
        });

        findViewById(R.id.s7h).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Alipay bound, this opens the Alipay account list; otherwise it opens
                // IComActivity with true.
                if (hasAliPay) {
                    FansListActivity.start(FollowingFeedActivity.this, FansListActivity.BANK_TYPE_ALI_PAY);
                } else {
                    IComActivity.start(FollowingFeedActivity.this, true);
                }
            }
        });

        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        mPresenter.userIdentity.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                // True picks the first hint string and false the second; both are built around
                // AppConstants.WITHDRAW_TEXT.
                tvHint.setText(booleanResource.getData() ? ("可" + AppConstants.WITHDRAW_TEXT + "球钻数量") : ("可" + AppConstants.WITHDRAW_TEXT + "现金数量"));
            }
        });

        mPresenter.purseData.observe(this, new Observer<Resource<PurseData>>() {
            @Override
            public void onChanged(Resource<PurseData> purseDataResource) {
                // Only stores the result; whether it is shown depends on count reaching zero.
                purseDataResult = purseDataResource;
                showPurseData();
            }
        });

        mPresenter.hasAliPayData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                if (booleanResource.isSuccess() && booleanResource.getData() != null) {
                    hasAliPay = booleanResource.getData();
                }
                showPurseData();
            }
        });

        mPresenter.hasBankData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                if (booleanResource.isSuccess() && booleanResource.getData() != null) {
                    hasBank = booleanResource.getData();
                }
                showPurseData();
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets count to 3 and repeats all four requests.
                initData();
            }
        });

        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {//支付宝
                // After a new Alipay binding, only the Alipay list is requested again. Its
                // response updates hasAliPay and pushes count below zero, so the page state is not
                // redrawn.
                mPresenter.getAliPayList();
            }
        });

        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {//银行卡
                // After a new bank binding, the bank list is requested again. As with Alipay, its
                // response updates hasBank but leaves the page state as it is.
                mPresenter.getBankList();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        showPageLoading();
        // Four requests are sent but count is 3, because the identity observer never calls
        // showPurseData.
        count = 3;

        mPresenter.getAliPayList();
        mPresenter.getBankList();
        mPresenter.getUserMoney();
        mPresenter.getUserIdentity();
    }

    @Override
    protected void initView() {
        titleBar = (CommonTitleBar) findViewById(R.id.lf);

        tvHint = (TextView) findViewById(R.id.s7m);
        tvMoney = (TextView) findViewById(R.id.sfd);

        // R.id.s7d is the bank entry, tied to hasBank. It shares the label and icon child ids
        // R.id.szo and R.id.szu with the Alipay entry R.id.s7h.
        LinearLayout llBudget = findViewById(R.id.s7d);
        ((TextView) llBudget.findViewById(R.id.szo)).setText(AppUtils.getString2(R.string.z1s));
        ((ImageView) llBudget.findViewById(R.id.szu)).setBackgroundResource(R.drawable.zit);

        LinearLayout llBonus = findViewById(R.id.s7h);
        ((TextView) llBonus.findViewById(R.id.szo)).setText(AppUtils.getString2(R.string.z10));
        ((ImageView) llBonus.findViewById(R.id.szu)).setBackgroundResource(R.drawable.zie);

        placeholder = (PlaceholderView) findViewById(R.id.l9);

        ((TextView) findViewById(R.id.s7c)).setText(AppConstants.WITHDRAW_TEXT + "方式");
        // Default hint shown until the identity response replaces it.
        tvHint.setText("可" + AppConstants.WITHDRAW_TEXT + "球钻数量");
    }

    @Override
    public int getLayoutId() {
        return R.layout.zde;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WdVM.class);
    }

    private void bindPurseData(PurseData purseData) {
        // The balance is shown only through showPurseData, once all counted responses are in.
        tvMoney.setText(purseData.getBalance());
    }

    /**
     * Adds the given intent flags before starting; any exception from startActivity is printed and
     * ignored.
     */
    public static void goActivity(Activity currentContext, int startupActivityFlags) {
        try {
            Intent intent = new Intent(currentContext, FollowingFeedActivity.class);
            intent.addFlags(startupActivityFlags);
            currentContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
