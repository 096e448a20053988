/*
 * Shows a circle's home page. initView binds the selector, the sort toggle, and the header and
 * bottom views. initData reads the circle id from the intent, starts the detail and frozen-status
 * requests, and then wires the listeners through bindEvent. When the detail arrives, the header is
 * filled and a single CircleDetailFragment is placed in the ViewPager. Sort changes, tab
 * reselection and app bar states reach that fragment over LiveEventBus, so it reloads, scrolls or
 * toggles pull-to-refresh without a reference to this activity.
 */
package com.talvitia.sports.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.circle.CircleRepository;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvitia.sports.circle.model.entity.CircleHotItemBean;
import com.talvitia.sports.circle.model.entity.CircleSortBean;
import com.talvitia.sports.circle.ui.widget.AppBarStateChangeListener;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;
import com.talvitia.sports.gsb1.ui.community.view.SFootBSActivity;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.ResultCallback;
import http.HttpCallback;

import app.binding.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子主页
 */
public class AccSetPwActivity extends BaseActivity {

    /**
     * Starts as an empty bean and is replaced by the detail response; until then refreshData and
     * the post button read fields of this empty bean.
     */
    private CircleHotItemBean circleBean = new CircleHotItemBean();

    private ImageView ivCircleBg;
    private CommonTitleBar commonTitleBar;

    private ImageView ivCircleLogo;
    private TextView tvCircleName;
    private TextView tvCircleDesc;

    private AppBarLayout appBarLayout;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private TextView tvTitle;
    private Toolbar toolbar;
    private Selector selector;
    private LinearLayout llSort;
    private TextView tvSort;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private ImageView shPost;
    /**
     * Both flags mirror the UI. recommendStatus follows the selector position (0 gives "0", any
     * other gives "1"), and sort follows the llSort toggle ("1" unselected, "0" selected). Both go
     * into every CircleSortBean this activity builds.
     */
    private String recommendStatus = "0";
    private String sort = "1";

    /**
     * Backs the ViewPager adapter; addCircleFragment appends to it.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    /**
     * Set from checkFrozenStatus. It stays false until that call succeeds, and a failure leaves it
     * unchanged, so posting is then allowed.
     */
    private boolean hasFrozen = false;


    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.kt;
    }

    /**
     * 获取圈子信息
     */
    private void getCircleInfo(long id) {
        // The detail and frozen-status requests run independently and neither waits for the other,
        // so hasFrozen may still be false when the header appears.
        CircleRepository api = new CircleRepository();
        api.requestCircleDetail(id, new HttpCallback<CircleHotItemBean>(this) {
            @Override
            public void onSuccess(CircleHotItemBean data) {
                // The header and the fragment are only built after a successful detail response;
                // on failure only a toast appears and the pager gets no adapter.
                circleBean = data;
                initCircleData();
                addCircleFragment();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                showToastMsgShort(errMsg);
            }
        });

        CommunityApi communityApi = new CommunityApi();
        communityApi.checkFrozenStatus(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hasFrozen = data;
            }
            @Override
            public void onFailed(int errCode, String errMsg) {}
        });
    }


    private void initTopLayout() {
        ivCircleBg = (ImageView) findViewById(R.id.zvb);
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        ivCircleLogo = (ImageView) findViewById(R.id.tc);
        tvCircleName = (TextView) findViewById(R.id.t5);
        tvCircleDesc = (TextView) findViewById(R.id.zvq);
    }

    private void initBottomLayout() {
        // Inflated with a null parent and then added to bottomLayout; initCircleData later makes
        // shPost visible.
        View view2 = LayoutInflater.from(this).inflate(R.layout.fi, null);

        shPost = view2.findViewById(R.id.ljd);

        bottomLayout.addView(view2);
    }

    private void initCircleData() {
        ImageLoader.loadWithPlaceholder(this,circleBean.backgroundMap, ivCircleBg, R.drawable.z8t);

        ImageLoader.loadWithPlaceholder(this, circleBean.icon, ivCircleLogo, R.drawable.zax);
        tvCircleName.setText(circleBean.circleName);

        tvTitle.setText(circleBean.circleName);
        // Fake bold on the paint bolds the collapsed title without changing its typeface.
        tvTitle.getPaint().setFakeBoldText(true);

        tvCircleDesc.setText(circleBean.circleBriefIntroduction);

        // Revealed here, once circleBean holds the detail response that the post button reads.
        shPost.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the circle id under "circle_id", the key initData reads back.
     */
    public static void launch(Context context, long id) {
        Intent starter = new Intent(context, AccSetPwActivity.class);
        starter.putExtra("circle_id", id);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra yields -1L, which is still sent to getCircleInfo.
            long circleId = getIntent().getLongExtra("circle_id", -1L);
            getCircleInfo(circleId);
        }
        // bindEvent runs even without an intent and dereferences views found in initView, so
        // initView must have run first.
        bindEvent();
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.ad).setOnClickListener(v -> finish());
        commonTitleBar.setListener((v, action, extra) -> finish());

        llSort.setOnClickListener(view -> {
            // The selected state is toggled first and sort is derived from it: selected gives "0",
            // unselected gives "1". refreshData then updates the label and broadcasts the change.
            llSort.setSelected(!llSort.isSelected());
            if (llSort.isSelected()) {
                sort = "0";
            } else {
                sort = "1";
            }
            refreshData();
        });

        // Position 0 maps recommendStatus to "0"; any other position maps it to "1".
        selector.setOnItemClickListener(position -> {
            if (position == 0) {
                recommendStatus = "0";
            } else {
                recommendStatus = "1";
            }
            refreshData();
        });

        // Tapping the already selected tab posts its position; CircleDetailFragment then scrolls
        // to the top and auto-refreshes if it is visible.
        selector.setOnItemReClickListener(position -> {
            LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).post(position);
        });


        // 发帖
        shPost.setOnClickListener(view -> {
            // Without a user session the login screen opens. With one, hasFrozen decides between
            // opening the post composer for this circle and showing a toast.
            if (UserSession.getUserInfo() == null) {
                Navigator.startLogin(this);
            } else {
                if (!hasFrozen) {
                    SFootBSActivity.start(this, circleBean.id, circleBean.circleName, circleBean.icon);
                } else {
                    showToastMsgShort(getString(R.string.ds));
                }
            }
        });
        TouchVibrationManager.INSTANCE.attachFeedback(shPost);

        // Fetched once and reapplied to the toolbar on every offset change.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

            // The threshold is half the top layout height: with a 400px header, any offset at or
            // below -200 takes the first branch.
            if (verticalOffset <= -topLayout.getHeight() / 2) {
                collapsingToolbarLayout.setTitle(" ");
            } else {
                collapsingToolbarLayout.setTitle(" ");
            }
            toolbar.setLayoutParams(params);
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED hides the toolbar with status bar mode 1, COLLAPSED shows it with mode
                // 0, and any other state hides it with mode 1. Only the two end states are posted,
                // so the fragment's pull-to-refresh switch changes only at those states.
                if (state == State.EXPANDED) {
                    toolbar.setVisibility(View.GONE);
                    commonTitleBar.setStatusBarMode(1);
                    LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", State.class).post(State.EXPANDED);
                } else if (state == State.COLLAPSED) {
                    toolbar.setVisibility(View.VISIBLE);
                    commonTitleBar.setStatusBarMode(0);
                    LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", State.class).post(State.COLLAPSED);
                } else {
                    toolbar.setVisibility(View.GONE);
                    commonTitleBar.setStatusBarMode(1);
                }
            }
        });

        setSupportActionBar(toolbar);
    }


    @Override
    protected void initView() {
        selector = (Selector) findViewById(R.id.zvm);
        tvSort = (TextView) findViewById(R.id.zvt);
        llSort = (LinearLayout) findViewById(R.id.zvp);

        List<String> items = new ArrayList<>();
        items.add(getString(R.string.dp));
        items.add(getString(R.string.dt));
        selector.setItems(items);
        // Matches the initial recommendStatus of "0".
        selector.setSelectItemNoAction(0);

        // This is the same label refreshData shows for sort "1", the starting value.
        tvSort.setText(getString(R.string.d8));


        tvTitle = (TextView) findViewById(R.id.yj);
        topLayout = (LinearLayout) findViewById(R.id.li);
        bottomLayout = (LinearLayout) findViewById(R.id.zv8);

        // bottomLayout must be found above, because initBottomLayout adds the post button into it.
        initTopLayout();
        initBottomLayout();
        appBarLayout = (AppBarLayout) findViewById(R.id.e4);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.zl3);
        toolbar = (Toolbar) findViewById(R.id.uf);

        //选择震动反馈
        TouchVibrationManager.INSTANCE.attachFeedback(selector);
    }

    /**
     * Updates the sort label and posts a CircleSortBean carrying the circle id and the current
     * flags; CircleDetailFragment copies it and reloads.
     */
    private void refreshData() {
        if ("1".equals(sort)) {
            tvSort.setText(getString(R.string.d8));
        } else {
            tvSort.setText(getString(R.string.d0));
        }
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class).post(new CircleSortBean(circleBean.id, recommendStatus, sort));
    }

    /**
     * 添加圈子fragment
     */
    private void addCircleFragment() {
        ViewPager viewPager=findViewById(R.id.sb);
        ArrayList<String> titles=new ArrayList<>();
        // One empty title pairs with the single fragment.
        titles.add("");
        // The fragment starts with the current flags, so a filter or sort chosen before the detail
        // arrived is kept.
        fragments.add(CircleDetailFragment.newInstance(new CircleSortBean(circleBean.id, recommendStatus, sort)));
        BaseFragmentStateAdapter fragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(fragmentStateAdapter);
        // An offscreen limit equal to the fragment count keeps every page alive.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

}
