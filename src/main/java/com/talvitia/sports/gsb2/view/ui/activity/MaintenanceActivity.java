/*
 * Shows a two-tab screen that lets a logged-in user pick matches for publishing, with each tab
 * backed by the same fragment class configured for a different sport type. The edit button drives
 * the flow through materialStatus: the view model's materialUserData LiveData fills that status
 * from getMaterialState. A status of 1 turns on selection in both fragments. Other known statuses
 * re-request the state or open ChannelListActivity. isAutoPublish lets a state reply click the
 * edit button again on its own, so publishing can resume after a login or permission check. A
 * FinishMatchEvent closes the screen.
 */
package com.talvitia.sports.gsb2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.binding.Navigator;
import app.log.Logger;
import app.util.FinishMatchEventBus;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.ScoreInfoTabLayout;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb2.model.entity.FinishMatchEvent;
import com.talvitia.sports.gsb2.model.entity.MaterialMatchSelectParams;
import com.talvitia.sports.gsb2.model.vm.MaterialMatchSelectVM;
import com.talvitia.sports.gsb2.view.ui.fragemnt.MaterialBaseSelectFragment;
import com.talvitia.sports.gsb2.view.ui.fragemnt.MaterialFootBallSelectFragment;
import com.talvitia.sports.gsb2.view.widget.MatchSelectTipDialog;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import skin.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceActivity extends SystemBarActivity {


    private MaterialMatchSelectVM mPresenter;


    private CommonTitleBar titleBar;


    private ImageView shEdit;


    private ScoreInfoTabLayout xTabLayout;

    private ViewPager viewPager;


    private LinearLayout layout_sort_by;

    private boolean enableSelect;

    /**
     * Starts at -2, which stays in place until a materialUserData reply overwrites it. onResume
     * skips its request while the value is still -2, leaving the first request to initData.
     */
    private int materialStatus = -2;

    private static final String KEY_MATERIAL_PUBLISH_TIP = "KEY_MATERIAL_PUBLISH_TIP";

    /**
     * Set from the launch intent's params in initVM and by every edit-button click that does not
     * return early. While true, a status reply of 1 triggers shEdit.performClick().
     */
    private boolean isAutoPublish = false;

    private void showTip() {
        MatchSelectTipDialog dialog = new MatchSelectTipDialog(this);
        dialog.show();
    }

    /**
     * Tab 1 maps to the second fragment and every other tab index maps to the first. This order
     * must match the order in which initView adds fragments to the adapter.
     */
    private MaterialBaseSelectFragment getCurrentFragment() {
        if (xTabLayout.getCurrentTab() == 1) {
            return basketBallSelectFragment;
        }
        return footBallSelectFragment;
    }

    /**
     * A null activity makes this a no-op. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
     * instance of this activity to the front of its task instead of stacking a new one.
     */
    public static void start(Activity activity, MaterialMatchSelectParams params) {
        if (activity != null) {
            Intent intent = new Intent(activity, MaintenanceActivity.class);
            intent.putExtra("params", params);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    /**
     * Both slots hold MaterialFootBallSelectFragment. They differ only in the MaterialParams index
     * and sport type given in initView.
     */
    private MaterialFootBallSelectFragment footBallSelectFragment;
    private MaterialFootBallSelectFragment basketBallSelectFragment;

    @Override
    protected void bindEvent() {
        titleBar.setListener((view, action, extra) -> {
            // The title bar reports actions as integer codes, and only action 2 closes the screen.
            if (action == 2) {
                finish();
            }
        });
        layout_sort_by.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                getCurrentFragment().onFilterButtonClick();
            }
        });


        shEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged out: open login and set isAutoPublish. The reply to the re-request made
                // on KEY_UserLoginSuccess can then click this button again.
                if (Navigator.isLoggedIn()) {
                    Logger.info("0xMaterial/publish", "materialStatus=" + materialStatus);
                    // Status -1 or -2 only asks for the state again and returns before
                    // isAutoPublish is set. An automatic re-click therefore happens only if
                    // isAutoPublish was already true.
                    if (materialStatus == -1 || materialStatus == -2) {
                        // 判断当前登录用户有无权限
                        mPresenter.getMaterialState(getLoginUserId());
                        return;
                    } else if (materialStatus == 1) {
                        shEdit.setVisibility(View.GONE);
                        enableSelect = true;
                        footBallSelectFragment.setAdapterEnableSelect();
                        basketBallSelectFragment.setAdapterEnableSelect();
                        // The key is per user: prefix plus uid. The tip dialog therefore shows
                        // once per account, and the stored true flag suppresses it afterwards.
                        String key = KEY_MATERIAL_PUBLISH_TIP + getLoginUserId();
                        boolean isShow = MmkvStore.getBooleanOrDefault(key, false);
                        if (!isShow) {
                            showTip();
                            MmkvStore.putBoolean(key, true);
                        }
                    } else {
                        // Any status other than -2, -1 or 1 sends the user to ChannelListActivity
                        // instead of enabling selection.
                        ChannelListActivity.launch(MaintenanceActivity.this);
                    }
                } else {
                    Navigator.navigateToLogin(MaintenanceActivity.this);
                }
                isAutoPublish = true;
            }
        });
        TouchVibrationManager.INSTANCE.attachFeedback(shEdit);

        // 当页切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    footBallSelectFragment.setUserVisibleHint(true);
                    basketBallSelectFragment.setUserVisibleHint(false);
                } else if (position == 1) {
                    footBallSelectFragment.setUserVisibleHint(false);
                    basketBallSelectFragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(@Nullable UserInfo user) {
                        // A fresh login re-queries permission for the new user id. Together with
                        // isAutoPublish, this resumes a publish attempt started while logged out.
                        mPresenter.getMaterialState(getLoginUserId());
                    }
                });
        mPresenter.materialUserData.observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(@Nullable Resource<Integer> response) {
                // Every reply overwrites materialStatus. Only status 1 with isAutoPublish set
                // replays the edit click, which then takes the status-1 branch.
                materialStatus = response.getData();
                if (materialStatus == 1 && isAutoPublish) {
                    shEdit.performClick();
                }
            }
        });
        FinishMatchEventBus.observe(this, (FinishMatchEvent matchEvent) -> {
            if (matchEvent != null && matchEvent.isFinishMatch()) {
                finish();
            }
        });


        // The key includes this instance's hashCode, so only events addressed to this activity
        // arrive. point.x is a page index, and the event is ignored unless it matches the page
        // currently shown.
        LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + hashCode(), Point.class)
                .observe(this, new Observer<Point>() {
                    @Override
                    public void onChanged(@Nullable Point point) {
                        if (point != null && point.x == viewPager.getCurrentItem()) {
                            updateFilterButton(point.y);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Skipped when logged out or when permission is already known to be 1.
        if (UserSession.isLoggedIn() && materialStatus != 1) {
            mPresenter.getMaterialState(getLoginUserId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.kn;
    }

    @Override
    public void initVM() {
        Intent intent = getIntent();
        if (intent != null) {
            Object params = intent.getSerializableExtra("params");
            if (params instanceof MaterialMatchSelectParams) {
                isAutoPublish = ((MaterialMatchSelectParams) params).isPublish();
            }
        }

        mPresenter = getViewModel(MaterialMatchSelectVM.class);

    }


    @Override
    protected void processClick(View view) {

    }


    @Override
    protected void initView() {
        titleBar = findTypedView(R.id.lja);
        shEdit = findViewById(R.id.ljd);
        xTabLayout = findView(R.id.zeh);
        viewPager = findView(R.id.zek);

        layout_sort_by = findView(R.id.lj4);

        List<Fragment> fragments = new ArrayList<>();

        // Index 0 with sport type "1" and index 1 with sport type "2" pair with the title order
        // below and with the tab positions used by getCurrentFragment and onPageSelected.
        MaterialParams params0 = new MaterialParams();
        params0.setIndex(0);
        params0.setSportType("1");

        MaterialParams params1 = new MaterialParams();
        params1.setIndex(1);
        params1.setSportType("2");

        footBallSelectFragment = MaterialFootBallSelectFragment.newInstance(params0);
        basketBallSelectFragment = MaterialFootBallSelectFragment.newInstance(params1);

        fragments.add(footBallSelectFragment);
        fragments.add(basketBallSelectFragment);

        //标签集合
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.ta));
        titles.add(getString(R.string.t4));

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);
        xTabLayout.setViewPager(viewPager);
        // Marks tab 0 as selected explicitly so the tab layout's state matches setCurrentItem(0).
        xTabLayout.onPageSelected(0);

        xTabLayout.setGradientIndicatorDrawable(ColorUtils2.getDrawable(this, R.drawable.zbm));
        xTabLayout.setUnSelectIndicatorDrawable(ColorUtils2.getDrawable(this, R.drawable.z9p));
        TouchVibrationManager.INSTANCE.attachFeedback(xTabLayout);
    }

    private void updateFilterButton(int filter) {
    }


    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks permission on every resume unless it is already 1 or still the initial -2.
        if (materialStatus != 1 && materialStatus != -2) {
            // 判断当前登录用户有无权限
            mPresenter.getMaterialState(getLoginUserId());
        }
    }

    /**
     * Public entry that reruns initData, printing and swallowing any exception it throws.
     */
    public void refreshStatus() {
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the uid as a string, or an empty string when there is no session user or no uid.
     */
    private String getLoginUserId() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return userInfo.getUid() + "";
        }
        return "";
    }

    /**
     * Reports the flag that the status-1 edit click sets. No shown code sets it back to false.
     */
    public boolean enableSelect() {
        return enableSelect;
    }
}
