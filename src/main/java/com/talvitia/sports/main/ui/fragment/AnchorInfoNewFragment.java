/*
 * Shows an anchor's profile page: a header with avatar, nickname, level badge, signature and
 * notice, a follow toggle, and two tab pages in a ViewPager. initVM copies the arguments into the
 * ViewModel, initView wires the views and tabs, initData requests the live detail, and bindEvent
 * observes the results and user actions. Pull-to-refresh is coordinated with the tab pages through
 * LiveEventBus channels whose keys end in this fragment's hashCode(), the same value handed to
 * each tab as its parent hash code. The follow state lives only in layoutFollow's selected flag,
 * which is updated from the detail response and from global FollowState events.
 */
package com.talvitia.sports.main.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntity;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragmentAdapter;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ClickThrottle;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.AnchorInfoNewVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.gate.FeatureGate;

import java.util.Arrays;
import java.util.List;

public class AnchorInfoNewFragment extends BaseRefreshFragment {
    private ImageView ivAvatar;
    private TextView tvNickName, tvFansCount;
    private ViewGroup layoutFollow;

    private SmartRefreshLayout smartRefreshLayout;

    private ViewPager viewPager;
    private ViewGroup layoutTabParent;
    private SlidingTabLayout tabLayout;
    private BaseFragmentAdapter fragmentAdapter;

    private TextView tvAbout, tvSign;
    private ImageView ivLevel;

    private String userId, anchorId;

    /**
     * Set and cleared by the load-more start and end events for locations 0, 1 and 2; while any is
     * true, onRefreshData ends the refresh at once instead of reloading.
     */
    private boolean isLoadingMore0, isLoadingMore1, isLoadingMore2;

    private AnchorInfoNewVM mPresenter;
    private String headImageUrl;

    /**
     * Builds both tab pages through ARouter; each gets the anchor id, user id, its tab index and
     * this fragment's hashCode(), so the tab's events match the channel keys used in bindEvent.
     */
    private List<Fragment> getTabFragments() {
        AnchorZoneParams reviewParams = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(userId)
                .setIndex(0)
                .setParentHashCode(hashCode());
        AnchorZoneParams reserveParams = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(userId)
                .setIndex(1)
                .setParentHashCode(hashCode());
        // List order is page order: the record page is position 0 and the reservation page is
        // position 1, matching the two titles passed to the tab layout in initView.
        return add((Fragment) ARouter.getInstance().build("/LIVEzone/AnchorRecordFragment")
                        .withSerializable("params", reviewParams)
                        .navigation(),
                (Fragment) ARouter.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                        .withSerializable("params", reserveParams)
                        .navigation());
    }

    /**
     * True only when userId is non-empty and equals the logged-in uid rendered as a string; any
     * exception while reading the session yields false.
     */
    private boolean isSelf() {
        try {
            if (!TextUtils.isEmpty(userId) && String.valueOf(UserSession.getUid2()).equals(userId)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The room id is stored under the "anchorId" key; userId goes in with putSerializable, and
     * initVM reads it back with getString, which works because the value is a String.
     */
    public static AnchorInfoNewFragment newInstance(String userId, String roomId) {
        AnchorInfoNewFragment anchorInfoFragment = new AnchorInfoNewFragment();
        Bundle args = new Bundle();
        args.putString("anchorId", roomId);
        args.putSerializable("userId", userId);
        anchorInfoFragment.setArguments(args);
        return anchorInfoFragment;
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Only 1 selects and 0 deselects the follow button; any other value leaves the current state
     * as it is.
     */
    private void refreshAttentionState(int state) {
        if (1 == state) {//0-off 1-on
            layoutFollow.setSelected(true);
        } else if (state == 0) {
            layoutFollow.setSelected(false);
        }
    }

    /**
     * Does nothing if the response has no anchor bean, so the header keeps its previous values.
     */
    private void showDetailInfo(LiveDetailEntityV4 response) {
        LiveDetailEntityV4.AnchorDetailBean anchor = response.getAnchorDetail();
        if (anchor != null) {
            String userId = anchor.getUserId();
            if (String.valueOf(UserSession.getUid2()).equals(userId)) {
                // INVISIBLE rather than GONE keeps the button's space in the layout when the
                // anchor is the logged-in user.
                layoutFollow.setVisibility(View.INVISIBLE);
            } else {
                layoutFollow.setVisibility(View.VISIBLE);
            }
            headImageUrl = anchor.getHeadImageUrl();
            // An empty URL skips loading, so any image already shown stays in place.
            if (!TextUtils.isEmpty(headImageUrl)) {
                ImageLoader.loadWithPlaceholder(getContext(), headImageUrl, ivAvatar, R.mipmap.lh);
            }
            String nickname = anchor.getNickname();
            tvNickName.setText(nickname);
            String profile = anchor.getProfile();
            tvSign.setText(TextUtils.isEmpty(profile) ? "暂无简介" : profile);
            int attentionState = ParseUtils.parseInt(anchor.getFansType());
            refreshAttentionState(attentionState);
            String levelImg = anchor.getLevelImg();
            ImageLoader.loadImage(getContext(), levelImg, ivLevel);
            // The notice comes from the response itself, not the anchor bean, but it is only set
            // when the anchor bean exists.
            if (TextUtils.isEmpty(response.getSystemDesc())) {
                tvAbout.setText("暂无主播公告");
            } else {
                tvAbout.setText(response.getSystemDesc());
            }
        }
    }

    @Override
    protected void bindEvent() {
        // Any refresh-end event from a tab stops the spinner, whatever location it carries.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer location) {
                getSmartRefreshLayout().finishRefresh();
            }
        });

        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer location) {
                // Null locations are ignored, as are values outside 0 to 2.
                if (location == null) {
                    return;
                }
                if (location == 0) {
                    isLoadingMore0 = true;
                } else if (location == 1) {
                    isLoadingMore1 = true;
                } else if (location == 2) {
                    isLoadingMore2 = true;
                }
            }
        });

        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer location) {
                if (location == null) {
                    return;
                }
                if (location == 0) {
                    isLoadingMore0 = false;
                } else if (location == 1) {
                    isLoadingMore1 = false;
                } else if (location == 2) {
                    isLoadingMore2 = false;
                }
            }
        });

        // A null success body shows the empty placeholder; any failure shows the error
        // placeholder.
        mPresenter.getLiveDetail().observe(this, new LiveDataObserver<LiveDetailEntityV4>() {
            @Override
            public void onSuccess(@Nullable LiveDetailEntityV4 response) {
                if (response != null) {
                    showDetailInfo(response);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int code, @NonNull String message) {
                showPageError("");
            }
        });

        layoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastDoubleClick(v.getId())) {
                    return;
                }
                TouchVibrationManager.INSTANCE.vibrate();
                if (UserSession.isLoggedIn()) {
                    long attentionUserId = UserSession.getUid2();
                    // Disabled until the add or delete observer re-enables it on success or
                    // failure, so a second request cannot start while one is pending.
                    layoutFollow.setEnabled(false);
                    // Selected means the user already follows the anchor, so a click unfollows;
                    // otherwise it follows.
                    if (layoutFollow.isSelected()) {
                        // The first argument is the viewer's uid turned into a string; the second
                        // is the anchor's user id from the arguments.
                        mPresenter.deleteAttention("" + attentionUserId, userId);
                    } else {
                        mPresenter.addAttention("" + attentionUserId, userId);
                    }
                } else {
                    // Logged-out users are sent to the login screen with request code 3000 instead
                    // of sending a request.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), 3000);
                }
            }
        });

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastDoubleClick(v.getId())) {
                    return;
                }
                // The avatar opens the user page only when both feature gates are on; otherwise
                // the click does nothing.
                if (FeatureGate.isPrimaryEnabled() && FeatureGate.isPlatformEnabled()) {
                    ARouter.getInstance().build("/USER/MatFActivity")
                            .withString("userId", userId)
                            .withInt("type", 4)
                            .navigation(getActivity(), 0);
                }
            }
        });

        mPresenter.getAttentionAdd().observe(this, new LiveDataObserver<LiveDetailEntity>() {
            @Override
            public void onSuccess(@Nullable LiveDetailEntity response) {
                // Success does not set the button directly; it posts a global follow event, and
                // the FollowState observer below updates this button along with any other
                // listeners.
                FollowState.postFollowChangeEvent(true, userId);
                layoutFollow.setEnabled(true);
            }

            @Override
            public void onFailed(int code, @NonNull String message) {
                showToastMsgShort(message);
                layoutFollow.setEnabled(true);
            }
        });

        mPresenter.getAttentionDelete().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, @NonNull String message) {
                showToastMsgShort(message);
                layoutFollow.setEnabled(true);
            }

            @Override
            public void onSuccess(@Nullable String response) {
                FollowState.postFollowChangeEvent(false, userId);
                layoutFollow.setEnabled(true);
            }
        });

        // Only events for this anchor's userId change the button, and only when the state differs
        // from what is shown.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState state) {
                if (state == null) {
                    return;
                }
                if (state.getUserId().equals(userId)) {
                    if (state.isFollow() != layoutFollow.isSelected()) {
                        layoutFollow.setSelected(state.isFollow());
                    }
                }
            }
        });
    }

    /**
     * Lazy loading is on, so the data load is deferred until the base class decides to run it;
     * onLazyLoadBefore is where layoutFollow is looked up.
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r7;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return super.getPlaceholderView();
    }

    /**
     * Missing arguments are replaced by an empty bundle, so both ids default to "" rather than
     * null before they reach the ViewModel.
     */
    @Override
    public void initVM() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        userId = arguments.getString("userId", "");
        anchorId = arguments.getString("anchorId", "");
        mPresenter = getViewModel(AnchorInfoNewVM.class);
        mPresenter.setAnchorId(anchorId);
        mPresenter.setAnchorUserId(userId);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        viewPager = (ViewPager) findView(R.id.sb);
        ivAvatar = (ImageView) findViewById(R.id.zjc);
        tvNickName = (TextView) findViewById(R.id.zm0);
        tvFansCount = (TextView) findViewById(R.id.zsx);
        layoutFollow.setSelected(false);
        tvAbout = (TextView) findViewById(R.id.zax);
        tvSign = (TextView) findViewById(R.id.zaw);
        ivLevel = (ImageView) findViewById(R.id.zag);
        layoutTabParent = (ViewGroup) findViewById(R.id.zav);
        tabLayout = (SlidingTabLayout) findViewById(R.id.z2r);

        initRefreshView();
        // Load-more is off on this layout; the tab pages report their own load-more through the
        // event channels instead.
        enableLoadMore(false);
        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getTabFragments());
        viewPager.setAdapter(fragmentAdapter);
        // With the limit equal to the page count (2), neither tab page is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        tabLayout.setViewPager(viewPager, add("直播回放", "直播预告"));
        // Opens on the first tab, the record page.
        viewPager.setCurrentItem(0);

        // Adds touch vibration feedback to the tab layout.
        TouchVibrationManager.INSTANCE.attachFeedback(tabLayout);
    }

    @Override
    protected void initData() {
        // Only the header detail is loaded here; the tab pages load their own lists.
        mPresenter.loadLiveDetail();
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
    }

    @Override
    protected void onLazyLoadBefore() {
        super.onLazyLoadBefore();
        // layoutFollow is looked up here, before the lazy load, rather than in initView with the
        // other views.
        layoutFollow = (ViewGroup) findViewById(R.id.t8);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Skips reloading while any tab is loading more, ending the refresh immediately.
        if (isLoadingMore0 || isLoadingMore1 || isLoadingMore2) {
            getSmartRefreshLayout().finishRefresh();
        } else {
            // Posts -1 on this fragment's refresh-start channel for the tabs, then reloads the
            // header detail; the tabs' refresh-end events stop the spinner.
            LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + hashCode(), Integer.class).post(-1);
            mPresenter.loadLiveDetail();
        }
    }

    /**
     * Wraps the varargs array with Arrays.asList, giving a fixed-size list backed by that array:
     * elements can be replaced but not added or removed.
     */
    private <T> List<T> add(T... ts) {
        return Arrays.asList(ts);
    }
}
