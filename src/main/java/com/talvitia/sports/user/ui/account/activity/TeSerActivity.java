/*
 * Shows a two-tab screen, a recharge page and a spend page, in a view pager tied to a sliding tab
 * strip. goActivity packs the starting tab and a back-mode flag into the intent. getIntentData
 * reads them back, initView looks up the views, initData builds the tabs and bindEvent wires the
 * buttons. initData and bindEvent use the view fields, so they depend on initView having run
 * first. The top-right button is shown only when the app config allows recharge and the first tab
 * is selected.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.manager.AppConfigManager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.widget.RechargeFragment;
import com.talvitia.sports.user.widget.SpendFragment;

import java.util.ArrayList;
import java.util.List;

import app.route.MatchRouter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.talvitia.sports.utils.ScreenUtils;

@Route(path = "/USER/TeSerActivity")
public class TeSerActivity extends SystemBarActivity {
    /**
     * Tab to open on start, read from the "indexType" extra. 0 is the recharge tab and 1 the spend
     * tab, matching the order in which initData fills titles and fragments.
     */
    private int indexType;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * When true, the top-right button closes this screen instead of opening the wallet.
     */
    private boolean chargeBack;

    private ImageView ivBack;
    private ImageView ivRecharge;
    private SlidingTabLayout tabAttention;
    private NoScrollViewPager vpAttention;

    /**
     * Starts this screen with the two extras that getIntentData reads. For example,
     * goActivity(ctx, false, 1) opens on the spend tab with the button routing to the wallet.
     */
    public static void goActivity(Context context, boolean chargeBack, int indexType) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, TeSerActivity.class);
        mIntent.putExtra("indexType", indexType);
        mIntent.putExtra("chargeBack", chargeBack);
        context.startActivity(mIntent);
    }

    @Override
    protected void bindEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the flag the wallet is opened on top of this screen; with it the screen
                // just finishes, returning to whatever started it.
                if (!chargeBack) {
                    MatchRouter.openWallet(TeSerActivity.this);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Missing extras fall back to tab 0 and chargeBack false.
        if (getIntent() != null) {
            indexType = getIntent().getIntExtra("indexType", 0);
            chargeBack = getIntent().getBooleanExtra("chargeBack", false);
        }
    }

    @Override
    protected void initData() {
        // Titles and fragments must stay in the same order and count, since the tab strip labels
        // pager pages by index.
        titles.add("充值");
        titles.add("消费");
        fragments.add(new RechargeFragment());
        fragments.add(SpendFragment.newInstance(1));
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpAttention.setAdapter(adapter);
        tabAttention.setViewPager(vpAttention, titles);
        // Selects the caller's requested tab; the visibility check below reads the current tab
        // back after this call.
        tabAttention.setCurrentTab(indexType);
        // Narrows the visibility set in initView now that the start tab is known: even with
        // recharge enabled, starting on tab 1 hides the button.
        ivRecharge.setVisibility(AppConfigManager.instance.isShowRecharge() && tabAttention.getCurrentTab() == 0 ? View.VISIBLE : View.GONE);
        tabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TouchVibrationManager.instance.vibrate();
                // Same rule on every tab change: the button is visible only if recharge is enabled
                // and position is 0, otherwise gone.
                ivRecharge.setVisibility(AppConfigManager.instance.isShowRecharge() ? position == 0 ? View.VISIBLE : View.GONE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initView() {
        // 状态栏占位高度
        View statusBar = findView(R.id.t);
        // The placeholder view's height is set to the system-reported status bar height so the
        // content below starts under the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(layoutParams);
        ivBack = findViewById(R.id.s9r);
        ivRecharge = findViewById(R.id.sy5);
        tabAttention = findViewById(R.id.sno);
        vpAttention = findViewById(R.id.s9u);
        // Initial visibility comes from config alone; initData then narrows it by the selected
        // tab.
        ivRecharge.setVisibility(AppConfigManager.instance.isShowRecharge() ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.zdb;
    }

    @Override
    protected void processClick(View view) {

    }
}
