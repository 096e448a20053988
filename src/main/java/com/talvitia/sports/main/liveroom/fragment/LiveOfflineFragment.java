/*
 * Runs the offline overlay of a live room, together with a banner that announces the anchor's next
 * scheduled match. Live status arrives from an event bus keyed by the room's UUID, and is also
 * read directly from the LiveRoomProvider that BaseLiveActivity.providerMap holds by weak
 * reference. The offline overlay shows the recommended anchors, or a default view when there are
 * none. When the next match loads, a repeating task slides a banner in every 15 minutes, for as
 * long as the room is not live and the viewer has not dismissed it for that anchor and match.
 * Dismissal is saved in MmkvStore under the key anchorId_matchId.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.baselib.data.live.data.entity.NextNoticeMatch;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.activity.BaseLiveActivity;
import com.talvitia.sports.main.liveroom.activity.LiveRoomProvider;
import com.talvitia.sports.main.ui.adapter.LiveRecommendAnchorAdapter;
import com.talvitia.sports.main.vm.LiveOfflineVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import resource.Resource;
import util.BundleUtils;
import navigation.LiveNavigator;

public class LiveOfflineFragment extends BaseRefreshFragment {
    private ViewGroup layoutOffline;
    private ViewGroup layoutDefaultOffline;
    private ViewGroup layoutRecommendOffline;
    private ViewGroup layoutNexLiveParent;

    private ViewGroup layoutNextLiveTip;
    private FrameLayout layoutNextLive;
    private TextView tvNextLiveSwitch;

    private LiveRoomParams params;
    private TextView tvOfflineTip;
    private RecyclerView recyclerView;
    private LiveRecommendAnchorAdapter adapter;
    private LiveOfflineVM mPresenter;
    private String matchId;

    /**
     * Every next-match post goes through this handler, so removeCallbacks on it cancels the whole
     * cycle.
     */
    private Handler mHandler = new LifecycleHandler(this);

    /**
     * Each run shows the banner and reschedules itself after 15 * 60 * 1000 = 900000 ms. If the
     * banner is dismissed or the room is live, it switches back to the default offline view and
     * does not reschedule, so the cycle stops until new next-match data arrives.
     */
    private final Runnable nexMatchRunnable = new Runnable() {
        @Override
        public void run() {
            if (enableShowNextLive() && !isLiving()) {
                layoutNextLive.setVisibility(View.VISIBLE);
                layoutRecommendOffline.setVisibility(View.VISIBLE);
                layoutDefaultOffline.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                starAnimation();
                mHandler.postDelayed(this, 15 * 60 * 1000);
            } else {
                layoutNextLive.setVisibility(View.GONE);
                layoutRecommendOffline.setVisibility(View.GONE);
                layoutDefaultOffline.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    };


    private List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendLive() {
        // There is no provider when the map has no entry for this room or the weak reference has
        // been cleared. In that case the method returns null, and onLiveStateChanged treats null
        // like an empty list.
        WeakReference<LiveRoomProvider> reference = BaseLiveActivity.providerMap.get(params.getLiveUUID());
        LiveRoomProvider provider = reference != null ? reference.get() : null;
        if (provider != null) {
            return provider.getRecommendAnchors();
        }
        return null;
    }


    private void initNextLiveView(NextNoticeMatch match) {
        // Fills two views. One is the compact tip, where team names are truncated to 7. The other
        // is the sliding banner, which shows the full names and the team logos.
        TextView tvNextLiveNameOff = layoutNextLiveTip.findViewById(R.id.z4s);
        TextView tvNextLiveTimeOff = layoutNextLiveTip.findViewById(R.id.z40);
        TextView tvNextLiveVsOff = layoutNextLiveTip.findViewById(R.id.z4h);

        tvNextLiveNameOff.setText("下一场直播 : " + match.getTournamentName());
        // The match time is parsed from text to a long before formatting, and both views share the
        // formatted result.
        String nextLiveTime = DateUtils2.TimeFormat.formatTime(ParseUtils.parseLong(match.getMatchTime()));
        tvNextLiveTimeOff.setText(nextLiveTime);
        String home = TextTruncateUtils.truncate(match.getHostTeamName(), 7);
        String guest = TextTruncateUtils.truncate(match.getGuestTeamName(), 7);
        tvNextLiveVsOff.setText(home + " vs " + guest);

        TextView tvNextLiveName = layoutNextLive.findViewById(R.id.z4s);
        TextView tvNextLiveTime = layoutNextLive.findViewById(R.id.z40);
        TextView tvNextLiveHome = layoutNextLive.findViewById(R.id.z44);
        TextView tvNextLiveGuest = layoutNextLive.findViewById(R.id.z45);
        ImageView ivNextLiveHome = layoutNextLive.findViewById(R.id.z4a);
        ImageView ivNextLiveGuest = layoutNextLive.findViewById(R.id.z4c);

        tvNextLiveName.setText("下一场直播 丨 " + match.getTournamentName());
        tvNextLiveTime.setText(nextLiveTime);
        tvNextLiveHome.setText(match.getHostTeamName());
        tvNextLiveGuest.setText(match.getGuestTeamName());
        ImageLoader.loadWithoutTransition(mContext, match.getHostTeamLogo(), ivNextLiveHome);
        ImageLoader.loadWithoutTransition(mContext, match.getGuestTeamLogo(), ivNextLiveGuest);
    }

    /**
     * Returns false when no provider is reachable, so a room without a provider counts as not
     * live.
     */
    private boolean isLiving(){
        WeakReference<LiveRoomProvider> reference = BaseLiveActivity.providerMap.get(params.getLiveUUID());
        LiveRoomProvider provider = reference != null ? reference.get() : null;
        if (provider != null) {
            return provider.isAvailable();
        }
        return false;
    }

    public static LiveOfflineFragment newInstance(LiveRoomParams params) {
        LiveOfflineFragment fragment = new LiveOfflineFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    private void onLiveStateChanged(boolean available) {
        // When the room is not live, the overlay is shown. Recommended anchors replace the
        // adapter's data when any exist; otherwise the default offline view takes their place.
        if (!available) {
            layoutOffline.setVisibility(View.VISIBLE);
            List<LiveDetailEntityV4.RecommendAnchorBean> listData = getRecommendLive();
            if (listData == null || listData.isEmpty()) {
                layoutRecommendOffline.setVisibility(View.GONE);
                layoutDefaultOffline.setVisibility(View.VISIBLE);
            } else {
                adapter.setNewData(listData);
                layoutRecommendOffline.setVisibility(View.VISIBLE);
                layoutDefaultOffline.setVisibility(View.GONE);
            }
        } else {
            // When the room is live, only the outer overlay is hidden, and the inner layouts keep
            // their last visibility.
            layoutOffline.setVisibility(View.GONE);
        }
    }

    /**
     * Plays three steps in order. The banner enters from one screen width to the left in 500 ms,
     * holds for 5000 ms as a 0-to-0 animation, and leaves to the left in 500 ms. That makes 6 s of
     * each 900 s cycle.
     */
    private void starAnimation() {
        int screenWidth = DisplayUtils.getScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(layoutNextLive, "translationX", -screenWidth, 0); // 从左侧进入
        animator1.setDuration(500); // 动画时长 0.5秒

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(layoutNextLive, "translationX", 0, 0); // 停留
        animator2.setDuration(5000); // 停留时长

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(layoutNextLive, "translationX", 0, -screenWidth); // 移出屏幕
        animator3.setDuration(500); // 动画时长 0.5秒

        animatorSet.playSequentially(animator1, animator2, animator3); // 按顺序执行动画
        animatorSet.start(); // 开始动画
    }

    @Override
    protected void bindEvent() {
        // The key is built from the room UUID, so only status events for this room reach
        // onLiveStateChanged.
        LiveEventBus.get("KEY__LIVE_STATUS__" + params.getLiveUUID(), Boolean.class)
                .observe(LiveOfflineFragment.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean available) {
                        onLiveStateChanged(available);
                    }
                });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opening the tapped anchor's room needs only that anchor's id.
            LiveDetailEntityV4.RecommendAnchorBean data = ((LiveDetailEntityV4.RecommendAnchorBean) adapter.getData().get(position));
            LiveNavigator.openLive(getActivity(), new LiveParams(data.getAnchorId()));
        });

        mPresenter.nextMatchData2.observe(LiveOfflineFragment.this, new Observer<Resource<NextNoticeMatch>>() {
            @Override
            public void onChanged(Resource<NextNoticeMatch> resource) {
                // The match id must be set before the runnable is posted, because
                // enableShowNextLive builds its key from it.
                if (resource.isSuccess() && resource.getData() != null) {
                    NextNoticeMatch match = resource.getData();
                    matchId = match.getMatchId();
                    initNextLiveView(match);
                    layoutNextLiveTip.setVisibility(View.VISIBLE);
                    tvOfflineTip.setVisibility(View.GONE);
                    // The pending run is removed before posting again, so repeated results never
                    // run two 15-minute cycles at once.
                    mHandler.removeCallbacks(nexMatchRunnable);
                    mHandler.post(nexMatchRunnable);
                } else {
                    tvOfflineTip.setVisibility(View.VISIBLE);
                    layoutNextLiveTip.setVisibility(View.GONE);
                }
            }
        });

        // Sticky observation delivers the latest tab value even if it was posted before this
        // fragment subscribed. Only the "聊天" tab shows the banner parent. INVISIBLE rather than
        // GONE keeps its space in the layout.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class).observeSticky(LiveOfflineFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if ("聊天".equals(s)) {
                    layoutNexLiveParent.setVisibility(View.VISIBLE);
                } else {
                    layoutNexLiveParent.setVisibility(View.INVISIBLE);
                }
            }
        });

        tvNextLiveSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal hides the banner now, stores false for this anchor and match so later
                // runs skip it, and cancels the pending run.
                layoutNextLive.setVisibility(View.GONE);
                setNextMatchViewGone();
                mHandler.removeCallbacks(nexMatchRunnable);
            }
        });
    }

    @Override
    protected void initData() {
        // The next-match result is delivered through nextMatchData2, which bindEvent observes.
        mPresenter.getNextNoticeMatch(params.getAnchorId());
        //主动触发一次
        onLiveStateChanged(isLiving());
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveOfflineVM.class);
        // If the arguments are missing or hold no LiveRoomParams, an empty instance is used
        // instead, so later calls on params do not hit null.
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        layoutOffline = findViewById(R.id.zbx);
        ViewGroup.LayoutParams layoutParams = layoutOffline.getLayoutParams();
        // The overlay takes the video's height so it covers only the player area.
        layoutParams.height = params.getVideoHeight();
        layoutOffline.setLayoutParams(layoutParams);

        layoutNexLiveParent = findViewById(R.id.z12);

        layoutRecommendOffline = findViewById(R.id.zby);
        layoutDefaultOffline = findViewById(R.id.zbv);

        layoutNextLive = findView(R.id.z1j);
        tvNextLiveSwitch = findView(R.id.z4d);

        tvOfflineTip = findView(R.id.zb7);
        layoutNextLiveTip = findView(R.id.zbg);

        recyclerView = findViewById(R.id.p5);
        // 创建 LinearLayoutManager，设置水平方向滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // 创建适配器并设置给 RecyclerView
        adapter = new LiveRecommendAnchorAdapter(new ArrayList<LiveDetailEntityV4.RecommendAnchorBean>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a queued run from touching views after they are destroyed.
        if (mHandler != null && nexMatchRunnable != null) {
            // 取消Runnable的任务
            mHandler.removeCallbacks(nexMatchRunnable);
        }
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mp;
    }


    /**
     * Defaults to true, so a match shows until it is dismissed. For example, anchor "a1" and match
     * "m9" give the key "a1_m9". If no match has loaded yet, matchId is null and the key ends in
     * "_null".
     */
    private boolean enableShowNextLive() {
        return MmkvStore.getBooleanOrDefault(
                params.getAnchorId() + "_" + matchId, true);
    }

    /**
     * Writes false under the same anchorId_matchId key that enableShowNextLive reads.
     */
    private void setNextMatchViewGone() {
        MmkvStore.putBoolean(
                params.getAnchorId() + "_" + matchId, false);
    }
}
