/*
 * Shows the user's noble (VIP) status and one tab per tier that VipHomeVM loads. initData passes
 * an optional VipHomeParam from the "param" extra to the view model, shows the loading page and
 * requests the tier config. bindEvent observes two LiveData. liveVipConfig builds the tabs and
 * pages. liveUserVipData refreshes the status text, pushes user info into the pages and reselects
 * the tab. Both paths read the view model's current user info and param. Leaving the screen always
 * sets RESULT_OK.
 */
package com.talvitia.sports.main.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.live.UserVipInfo;
import com.talvitia.sports.baselib.data.live.data.entity.VipData;
import com.talvitia.sports.baselib.data.live.data.entity.VipHomeParam;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.fragment.VipDataFragment;
import com.talvitia.sports.main.vm.VipHomeVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;

import resource.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.talvitia.sports.utils.ScreenUtils;

public class VipHomeActivity extends SystemBarActivity {

    private RelativeLayout rlBack;
    private TextView tvVipState, tvVipTime;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholder;

    /**
     * titles and fragments are parallel lists: entry i of each describes the same tier. setCurTab
     * maps a title index directly to a tab.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private VipHomeVM mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.rc;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initVM() {
        super.initVM();

        // The view model must exist before initData and bindEvent, which both use it.
        mPresenter = getViewModel(VipHomeVM.class);
        mPresenter.setOwner(this);
    }

    @Override
    protected void initView() {
        // The spacer view is sized to the real status bar height. Its colour is dark when a skin
        // is loaded and white otherwise.
        View statusBarView = findView(R.id.t);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams mParams = statusBarView.getLayoutParams();
        mParams.height = statusBarHeight;
        statusBarView.setLayoutParams(mParams);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            statusBarView.setBackgroundResource(R.color.color_181920);
        } else {
            statusBarView.setBackgroundResource(R.color.color_FFFFFF);
        }
        rlBack = findViewById(R.id.zjb);
        tvVipState = (TextView) findView(R.id.zj1);
        tvVipTime = (TextView) findView(R.id.zjq);
        tabLayout = (SlidingTabLayout) findView(R.id.z2r);
        viewPager = (ViewPager) findView(R.id.sb);
        placeholder = (PlaceholderView) findView(R.id.l9);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            Serializable serializable = intent.getSerializableExtra("param");
            // Only a VipHomeParam is passed on. A missing extra or one of another type leaves the
            // param unset, and setCurTab then falls back to the user's tier.
            if (serializable instanceof VipHomeParam)
                mPresenter.setParam((VipHomeParam) serializable);
        }

        showPageLoading();
        mPresenter.loadNobilityConfig();
    }

    @Override
    protected void bindEvent() {
        rlBack.setOnClickListener(view -> backAction());
        // Retry runs initData again, so it shows the loading page and requests the config anew.
        placeholder.setPageErrorRetryListener(view -> initData());
        mPresenter.liveVipConfig.observe(this, result -> {
            hidePageLoading();
            // A failed load shows the error page, an empty tier list shows the empty page, and
            // only then are the pages built.
            if (result == null || !result.isSuccess()) {
                showPageError("");
                return;
            }
            if (result.getData() == null || result.getData().isEmpty()) {
                showPageEmpty("");
                return;
            }
            showVipState();
            for (VipData entity : result.getData()) {
                titles.add(entity.getName());
                fragments.add(VipDataFragment.newInstance(entity));
            }
            if (titles.isEmpty() || fragments.isEmpty()) {
                showPageEmpty("");
                return;
            }
            BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // Keeps every tier page alive off screen, so switching tabs never recreates them.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Tabs share the screen width equally; for example, 1080 px and 4 tiers give 270 px
            // per tab.
            float tabWidth = DisplayUtils.getScreenWidth(getContext()) * 1.0f / titles.size();
            tabLayout.setTabWidth(tabWidth);
            tabLayout.setViewPager(viewPager, titles);
            TouchVibrationManager.INSTANCE.attachFeedback(tabLayout);
            // The user info and tab are applied right after building, from whatever the view model
            // holds at that moment.
            freshFragmentUserVipInfo();
            setCurTab();
        });
        mPresenter.liveUserVipData.observe(this, new Observer<Resource<UserVipInfo>>() {
            @Override
            public void onChanged(Resource<UserVipInfo> result) {
                // Only successful results update the screen; failures leave the previous state on
                // screen.
                if (result != null && result.isSuccess()) {
                    showVipState();
                    freshFragmentUserVipInfo();
                    setCurTab();
                }
            }
        });
    }

    private void showVipState() {
        UserVipInfo info = mPresenter.getUserVipInfo();
        // The user counts as noble only when isVip is true and the expiry time is still in the
        // future.
        if (info != null && info.isVip() && isVipValidity(info)) {
            String content = "您的贵族身份为：" + info.getName();
            tvVipState.setText(content);
            String time = info.getExpireDate();
            // The expiry is shown as "yyyy/MM/dd" when it parses as "yyyy-MM-dd HH:mm:ss".
            // Otherwise the raw string is shown unchanged.
            Date expireDate = DateUtils.parseDateOrNull(time, "yyyy-MM-dd HH:mm:ss");
            if (null != expireDate) {
                String dateStr = DateUtils.formatDateWith(expireDate, "yyyy/MM/dd");
                if (!TextUtils.isEmpty(dateStr)) {
                    time = dateStr;
                }
            }
            String expire = "截止日期：" + time;
            tvVipTime.setText(expire);
            tvVipTime.setVisibility(View.VISIBLE);
        } else {
            tvVipState.setText("成为贵族，万众瞩目");
            tvVipTime.setVisibility(View.GONE);
        }
    }

    private boolean isVipValidity(UserVipInfo info) {
        return DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", info.getExpireDate()) > System.currentTimeMillis();
    }

    private void freshFragmentUserVipInfo() {
        // Any exception while pushing info to the pages is printed and swallowed.
        try {
            UserVipInfo info = mPresenter.getUserVipInfo();
            if (info == null)
                return;
            if (fragments == null || fragments.isEmpty())
                return;
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof VipDataFragment)
                    ((VipDataFragment) fragment).setUserVipInfo(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshUserVipInfo() {
        // Delegates to the view model. The screen changes only when liveUserVipData emits a
        // successful result.
        mPresenter.refreshUserVipInfo();
    }

    /**
     * The tab name from the param comes first, then the user's tier name, and it must match a
     * title exactly. With no match, the last tab is chosen; for example, titles [A, B, C] and the
     * name "X" give index 2. With no titles, the index is -1 and nothing is selected.
     */
    private void setCurTab() {
        String vipName = "";
        if (mPresenter.getParam() != null)
            vipName = mPresenter.getParam().getTabName();
        if (TextUtils.isEmpty(vipName)) {
            UserVipInfo info = mPresenter.getUserVipInfo();
            if (info != null)
                vipName = info.getName();
        }
        int index = -1;
        if (!TextUtils.isEmpty(vipName))
            index = titles.indexOf(vipName);
        if (index == -1)
            index = titles.size() - 1;
        if (index < 0)
            return;
        tabLayout.setCurrentTab(index);
    }

    private void backAction() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * backAction sets the result and finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        backAction();
        super.onBackPressed();
    }

    public static void lunch(LifecycleOwner source, int requestCode, VipHomeParam param) {
        if (source == null) {
            return;
        }
        // Only a Fragment source starts the screen, so the result returns to that fragment. Any
        // other LifecycleOwner does nothing.
        if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            Intent intent = new Intent(fragment.getActivity(), VipHomeActivity.class);
            intent.putExtra("param", param);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
