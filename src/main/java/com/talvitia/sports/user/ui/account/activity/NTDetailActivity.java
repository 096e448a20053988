/*
 * Shows two tabs, a subscription list and a purchase list, each a fragment built through an
 * ARouter route. Both fragments get the same MaterialParams, which carries the user id read from
 * the intent. getIntentData reads the id, initView binds the title bar, tab layout and pager, and
 * initData builds the pager. initData relies on user_id having been read already.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;

import java.util.ArrayList;
import java.util.List;

public class NTDetailActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewpager;
    /**
     * Read from the "user_id" extra, with 0 when it is absent, and passed to both fragments as a
     * string.
     */
    private long user_id;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        user_id = getIntent().getLongExtra("user_id", 0);
    }

    @Override
    protected void initData() {
        List<String> mTitles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();

        mTitles.add("订阅");
        mTitles.add("购买");

        MaterialParams materialParams = new MaterialParams();
        materialParams.setUserId(String.valueOf(user_id));
        // Each route's navigation result is cast to Fragment; both fragments share the one
        // MaterialParams object.
        Fragment materialSubscribeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialSubscribeFragment")
                .withSerializable("params", materialParams).navigation();
        Fragment materialConsumeFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialConsumeFragment")
                .withSerializable("params", materialParams).navigation();
        mFragments.add(materialSubscribeFragment);
        mFragments.add(materialConsumeFragment);
        // Fragments and titles are matched by index, so both lists must keep the same order.
        CommonFragmentStateAdapter commonFragmentStateAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(commonFragmentStateAdapter);
        // The limit equals the page count, so the neighbouring page is kept alive instead of being
        // torn down on swipe.
        viewpager.setOffscreenPageLimit(mFragments.size());
        xTabLayout.setViewPager(viewpager, mTitles);
        // Adds touch vibration feedback to the tab layout.
        TouchVibrationManager.INSTANCE.attachFeedback(xTabLayout);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        xTabLayout = findViewById(R.id.zeh);
        viewpager = findViewById(R.id.t0);
        intTabAndFragment();
    }

    private void intTabAndFragment() {
    }

    @Override
    protected void bindEvent() {
        // Title bar actions 1 and 2 both close the screen.
        commonTitleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            } else if ((action == 1)) {
                finish();
            }
        });
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ze1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
