/*
 * Shows one anchor ranking, chosen by loadType. The view model's rankList result is split into the
 * first three entries, shown in three fixed podium slots, and the remaining entries, shown as
 * adapter rows. Follow taps go through followAction, which may open the live room, do nothing, or
 * ask the view model to follow. FollowState events come back through refreshDAta, which updates
 * the matching entry's fansType and redraws only that slot or row. bindEvent uses rankAdapter from
 * initView and mPresenter from initVM, so both must run before it.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.ClickThrottle;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.AnchorRankAttentionView;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.activity.LoginNavigator;
import com.talvitia.sports.main.ui.adapter.AnchorBaseRankAdapter;
import com.talvitia.sports.main.vm.AnchorRankRechargeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConfigApi;

import app.gate.FeatureGate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import navigation.LiveNavigator;

public class LiveRankAnchorDataFragment extends BaseRefreshFragment {
    /**
     * The ranking period passed unchanged to getAnchorRank; in initData 2 and 3 get a weekly or
     * monthly refresh countdown, and 0 hides the countdown row.
     */
    private int loadType;
    private SmartRefreshLayout smartLayout;
    private PlaceholderView placeholder;


    private LinearLayout llRefreshTime;
    private TextView tvRefresh;

    private TextView tvUserName01;
    private TextView tvExNumber01;
    private ImageView ivHeader01;
    private ImageView ivLevel01;
    private AnchorRankAttentionView attentionView01;

    private TextView tvUserName02;
    private TextView tvExNumber02;
    private ImageView ivHeader02;
    private ImageView ivLevel02;
    private AnchorRankAttentionView attentionView02;

    private TextView tvUserName03;
    private TextView tvExNumber03;
    private ImageView ivHeader03;
    private ImageView ivLevel03;
    private AnchorRankAttentionView attentionView03;

    private AnchorBaseRankAdapter rankAdapter;
    /**
     * Entries for podium slots 01, 02 and 03, by index 0, 1 and 2; it is cleared on empty or error
     * results, so the slot click handlers skip their work.
     */
    private List<AnchorRankBean> mRankTopList = new ArrayList<>();
    /**
     * Entries from the fourth place onward; the row handlers and refreshDAta use adapter positions
     * directly as indices into this list.
     */
    private List<AnchorRankBean> mRankBottomList = new ArrayList<>();

    private AnchorRankRechargeVM mPresenter;

    /**
     * loadType goes into the arguments bundle, so it is restored with the fragment; getIntentData
     * reads it back and uses 0 if it is absent.
     */
    public static LiveRankAnchorDataFragment newInstance(int loadType) {
        Bundle bundle = new Bundle();
        bundle.putInt("loadType", loadType);
        LiveRankAnchorDataFragment fragment = new LiveRankAnchorDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            this.loadType = getArguments().getInt("loadType", 0);
        }
    }

    @Override
    protected void bindEvent() {
        // Each podium container opens the profile of its slot's entry; the isEmpty check makes
        // taps do nothing while the slots hold placeholders.
        findViewById(R.id.ll_rank_anchor_top_01).setOnClickListener(v -> {
            if (!mRankTopList.isEmpty() && mRankTopList.get(0) != null) {
                goPersonalActivity(mRankTopList.get(0));
            }
        });

        findViewById(R.id.ll_rank_anchor_top_02).setOnClickListener(v -> {
            if (!mRankTopList.isEmpty() && mRankTopList.get(1) != null) {
                goPersonalActivity(mRankTopList.get(1));
            }
        });

        findViewById(R.id.ll_rank_anchor_top_03).setOnClickListener(v -> {
            if (!mRankTopList.isEmpty() && mRankTopList.get(2) != null) {
                goPersonalActivity(mRankTopList.get(2));
            }
        });

        // A row tap maps the adapter position straight to mRankBottomList.
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mRankBottomList.get(position) != null) {
                goPersonalActivity(mRankBottomList.get(position));
            }
        });

        // Only the follow control inside a row triggers followAction; taps on other child views
        // are ignored.
        rankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.layout_attention == view.getId()) {
                if (!mRankBottomList.isEmpty() && mRankBottomList.get(position) != null) {
                    followAction(mRankBottomList.get(position));
                }
            }
        });

        // Follow-state events update the fansType of a matching entry on this page; null events
        // are dropped.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState state) {
                if (state == null) {
                    return;
                }
                refreshDAta(state);
            }
        });

        //网络错误，点击刷新
        placeholder.setPageErrorRetryListener(v -> initData());

        //观察个播主播榜
        mPresenter.rankList.observe(this, data -> {
            // The refresh spinner and loading page are dismissed on both success and failure, and
            // the rows are cleared before the result is applied, so a failed reload leaves no
            // stale rows.
            smartLayout.finishRefresh();
            hidePageLoading();
            rankAdapter.setNewData(null);
            if (data.isSuccess()) {
                // A null payload counts as empty: the podium gets placeholder entries and the
                // empty page is shown.
                if (data.getData() == null) {//数据为空
                    initEmptyData();
                } else {
                    // The first three entries go to the podium and the rest to the rows; for 10
                    // entries, indices 0-2 fill slots 01-03 and indices 3-9 become rows 0-6.
                    List<AnchorRankBean> listDatas = data.getData();
                    mRankTopList.clear();
                    mRankTopList.addAll(listDatas.subList(0, 3));
                    mRankBottomList.clear();
                    mRankBottomList.addAll(listDatas.subList(3, listDatas.size()));
                    setRank01Data(mRankTopList.get(0));
                    setRank02Data(mRankTopList.get(1));
                    setRank03Data(mRankTopList.get(2));
                    rankAdapter.setNewData(mRankBottomList);
                }
            } else {
                //网络出错
                initErrorData();
            }
        });

        //关注
        attentionView01.setOnClickListener(v -> {
            // Repeat taps that come fast on the same view id are dropped before any follow action.
            if (ClickThrottle.isFastDoubleClick(v.getId())) {
                return;
            }
            // An empty podium list passes null, which followAction ignores for a logged-in user; a
            // logged-out user is still sent to login.
            followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(0));
        });

        attentionView02.setOnClickListener(v -> {
            if (ClickThrottle.isFastDoubleClick(v.getId())) {
                return;
            }
            followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(1));
        });

        attentionView03.setOnClickListener(v -> {
            if (ClickThrottle.isFastDoubleClick(v.getId())) {
                return;
            }
            followAction(mRankTopList.isEmpty() ? null : mRankTopList.get(2));
        });

        //加载
        smartLayout.setOnRefreshListener(refreshLayout -> mPresenter.getAnchorRank(loadType));
    }

    /**
     * The checks run in this order: a logged-out user goes to login; a null entry or the user's
     * own entry does nothing; isShow "1" opens that anchor's live room; fansType "1" (followed)
     * does nothing; otherwise the view model follows the userId.
     */
    protected void followAction(AnchorRankBean anchor) {
        if (UserSession.isLoggedIn()) {
            if (anchor == null) {
                return;
            }
            if (mPresenter.isSelf(anchor.getUserId())) {
                return;
            }

            // This check comes before the followed check, so a live anchor's control opens the
            // room whether or not the user follows that anchor.
            if (anchor.getIsShow().equals("1")) {
                LiveParams param = new LiveParams();
                param.setAnchorId(anchor.getAnchorId());
                LiveNavigator.navigateToLive(getActivity(), param);
                return;
            }

            // A tap on a followed anchor is a no-op; this method has no unfollow path.
            if (anchor.getFansType().equals("1")) {
                return;
            }
            mPresenter.follow(anchor.getUserId());

        } else {
            LoginNavigator.navigateToLogin(getActivity());
        }
    }

    @Override
    protected void initView() {
        // getSmartRefreshLayout returns this field, so it would return null until this assignment.
        smartLayout = (SmartRefreshLayout) findView(R.id.refresh_view);
        initRefreshView();

        placeholder = (PlaceholderView) findView(R.id.page_holder);

        llRefreshTime = (LinearLayout) findViewById(R.id.ll_refresh_anchor_rank_view);
        tvRefresh = (TextView) findViewById(R.id.tv_time_anchor_rank_view);

        tvUserName01 = (TextView) findViewById(R.id.tv_anchor_name_top_01);
        tvExNumber01 = (TextView) findViewById(R.id.tv_anchor_money_top_01);
        ivHeader01 = (ImageView) findViewById(R.id.iv_anchor_icon_top_01);
        ivLevel01 = (ImageView) findViewById(R.id.iv_grade_anchor_top_01);
        attentionView01 = (AnchorRankAttentionView) findViewById(R.id.attention_anchor_rank_top_01);

        tvUserName02 = (TextView) findViewById(R.id.tv_anchor_name_top_02);
        tvExNumber02 = (TextView) findViewById(R.id.tv_anchor_money_top_02);
        ivHeader02 = (ImageView) findViewById(R.id.iv_anchor_icon_top_02);
        ivLevel02 = (ImageView) findViewById(R.id.iv_grade_anchor_top_02);
        attentionView02 = (AnchorRankAttentionView) findViewById(R.id.attention_anchor_rank_top_02);

        tvUserName03 = (TextView) findViewById(R.id.tv_anchor_name_top_03);
        tvExNumber03 = (TextView) findViewById(R.id.tv_anchor_money_top_03);
        ivHeader03 = (ImageView) findViewById(R.id.iv_anchor_icon_top_03);
        ivLevel03 = (ImageView) findViewById(R.id.iv_grade_anchor_top_03);
        attentionView03 = (AnchorRankAttentionView) findViewById(R.id.attention_anchor_rank_top_03);

        RecyclerView rankListView = (RecyclerView) findView(R.id.rv_common_rank_list);
        // The adapter is created here with no rows; bindEvent attaches listeners to it and so must
        // run after this method.
        rankListView.setAdapter(rankAdapter = new AnchorBaseRankAdapter(new ArrayList<>()));
    }

    @Override
    protected void initData() {
        // Requests the ranking, then sets the countdown row: loadType 0 makes it INVISIBLE, so it
        // keeps its space, while any other value shows it, with empty text unless loadType is 2 or
        // 3.
        showPageLoading();
        mPresenter.getAnchorRank(loadType);

        llRefreshTime.setVisibility(loadType == 0 ? View.INVISIBLE : View.VISIBLE);
        String timeText = "";
        if (loadType == 2){
            // The value from AppConfigApi.getTimeOffset() is passed to the countdown helper as the
            // current time in milliseconds.
            timeText = "距榜单刷新还有"+getWeek(AppConfigApi.getTimeOffset())+"！";
        } else if (loadType ==3) {
            timeText = "距榜单刷新还有"+getMonth(AppConfigApi.getTimeOffset())+"！";
        }
        tvRefresh.setText(timeText);
    }

    /**
     * Clearing both lists means the click handlers and refreshDAta find nothing. Each slot gets a
     * "-100" placeholder, which setRank0NData draws without a level icon or score and with the
     * follow control hidden.
     */
    private void initEmptyData() {
        mRankTopList.clear();
        mRankBottomList.clear();
        setRank01Data(new AnchorRankBean("虚位以待", "-100"));
        setRank02Data(new AnchorRankBean("虚位以待", "-100"));
        setRank03Data(new AnchorRankBean("虚位以待", "-100"));
        showPageEmpty("暂无数据");
    }

    /**
     * Same reset as initEmptyData, but it shows the error page, whose retry listener runs initData
     * again.
     */
    private void initErrorData() {
        mRankTopList.clear();
        mRankBottomList.clear();
        setRank01Data(new AnchorRankBean("虚位以待", "-100"));
        setRank02Data(new AnchorRankBean("虚位以待", "-100"));
        setRank03Data(new AnchorRankBean("虚位以待", "-100"));
        showPageError("网络出了小差，连接失败~");
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_rank_anchor_data;
    }

    @Override
    protected void processClick(View view) {

    }


    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorRankRechargeVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Sets the name's top margin: 2dp when the score line under it has text, 11dp for a
     * placeholder. The view's layout params must be LinearLayout ones for the cast to succeed.
     */
    private void setLayoutParams(TextView view, boolean isExNumberVisible){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DisplayUtils.dpToPx(isExNumberVisible ? 2.0F : 11.0F), 0, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the follow control's top/bottom margins: 9dp/10dp for a real entry, 3dp/5dp for a
     * placeholder, where the control is INVISIBLE but still takes up space.
     */
    private void setAttentionParams(View view, boolean isAttentionVisible){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DisplayUtils.dpToPx(isAttentionVisible ? 9.0F : 3.0F), 0, DisplayUtils.dpToPx(isAttentionVisible ? 10.0F : 5.0F));
        view.setLayoutParams(layoutParams);
    }

    /**
     * Draws slot 01; a null entry leaves the slot as it was. A real entry shows its level icon,
     * the score as "人气" plus the formatted experience, and a follow control whose mode is 0 when
     * isShow is "1", 1 when fansType is "1", and 2 otherwise.
     */
    private void setRank01Data(AnchorRankBean data) {
        if (data == null) {
            return;
        }
        tvUserName01.setText(data.getNickname());
        // anchorId 为 "-100" 表示空位占位数据
        boolean isShow = !data.getAnchorId().equals("-100");

        attentionView01.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        ivLevel01.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvExNumber01.setText(isShow ? "人气"+StringFormatUtils.formatWanCountLarge(data.getExperience()) : "");
        setLayoutParams(tvUserName01,isShow);
        setAttentionParams(attentionView01,isShow);

        ImageLoader.loadWithPlaceholder(mContext, data.getHeadImageUrl(), ivHeader01, R.drawable.ic_default_avatar);
        ImageLoader.loadImage(mContext, data.getLevelLogo(), ivLevel01);
        if (data.getIsShow().equals("1")) {
            attentionView01.setAttentionIsTop(0);
        } else {
            attentionView01.setAttentionIsTop(data.getFansType().equals("1") ? 1 :2);
        }
    }

    /**
     * Draws slot 02 with the same rules as setRank01Data.
     */
    private void setRank02Data(AnchorRankBean data) {
        if (data == null) {
            return;
        }
        tvUserName02.setText(data.getNickname());
        boolean isShow = !data.getAnchorId().equals("-100");

        attentionView02.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        ivLevel02.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvExNumber02.setText(isShow ? "人气"+StringFormatUtils.formatWanCountLarge(data.getExperience()) : "");
        setLayoutParams(tvUserName02,isShow);
        setAttentionParams(attentionView02,isShow);

        ImageLoader.loadWithPlaceholder(mContext, data.getHeadImageUrl(), ivHeader02, R.drawable.ic_default_avatar);
        ImageLoader.loadImage(mContext, data.getLevelLogo(), ivLevel02);

        if (data.getIsShow().equals("1")) {
            attentionView02.setAttentionIsTop(0);
        } else {
            attentionView02.setAttentionIsTop(data.getFansType().equals("1") ? 1 :2);
        }
    }

    /**
     * Draws slot 03 with the same rules as setRank01Data, except that the score text has a space
     * after "人气".
     */
    private void setRank03Data(AnchorRankBean data) {
        if (data == null) {
            return;
        }
        tvUserName03.setText(data.getNickname());
        boolean isShow = !data.getAnchorId().equals("-100");

        attentionView03.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        ivLevel03.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvExNumber03.setText(isShow ? "人气 "+StringFormatUtils.formatWanCountLarge(data.getExperience()) : "");

        setLayoutParams(tvUserName03,isShow);
        setAttentionParams(attentionView03,isShow);

        ImageLoader.loadWithPlaceholder(mContext, data.getHeadImageUrl(), ivHeader03, R.drawable.ic_default_avatar);
        ImageLoader.loadImage(mContext, data.getLevelLogo(), ivLevel03);

        if (data.getIsShow().equals("1")) {
            attentionView03.setAttentionIsTop(0);
        } else {
            attentionView03.setAttentionIsTop(data.getFansType().equals("1") ? 1 :2);
        }
    }

    /**
     * Opens the user-page route with the entry's userId (empty for null) and type 4, but only
     * while FeatureGate.isPrimaryEnabled() is true; otherwise the tap does nothing.
     */
    private void goPersonalActivity(AnchorRankBean anchor) {
        String userId = (anchor != null) ? anchor.getUserId() : "";
        if (!FeatureGate.isPrimaryEnabled()) {
            return;
        }
        ARouter.getInstance()
                .build("/USER/MatFActivity")
                .withString("userId", userId)
                .withInt("type", 4)
                .navigation();
    }

    /**
     * Sets fansType to "1" on follow and "0" otherwise on the first entry whose userId matches,
     * then redraws only that entry. A podium match redraws its slot and skips the row search. A
     * row match notifies the adapter at that index, or refreshes all rows if the adapter holds
     * fewer rows than the index. For example, the user at index 4 of the full ranking is row 1, so
     * notifyItemChanged(1) runs.
     */
    private void refreshDAta(FollowState state) {
        boolean isFind = false;
        for (int i = 0; i < mRankTopList.size(); i++) {
            if (!mRankTopList.get(i).getUserId().equals(state.getUserId())) {
                continue;
            }
            mRankTopList.get(i).setFansType(state.isFollow() ? "1" : "0");
            if (i == 0) {
                setRank01Data(mRankTopList.get(i));
            } else if (i == 1) {
                setRank02Data(mRankTopList.get(i));
            } else if (i == 2) {
                setRank03Data(mRankTopList.get(i));
            }
            isFind = true;
            break;
        }

        if (!isFind) {
            for (int i = 0; i < mRankBottomList.size(); i++) {
                if (mRankBottomList.get(i).getUserId().equals(state.getUserId())) {
                    mRankBottomList.get(i).setFansType(state.isFollow() ? "1" : "0");
                    if (rankAdapter.getData().size() > i) {
                        rankAdapter.notifyItemChanged(i);
                    } else {
                        rankAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns the time left until DateUtils.getWeekEndDate of the given instant, formatted by
     * DateUtils.formatDayHour. Dividing by 1000 gives whole seconds, so 90,000,500 ms left becomes
     * 90,000 seconds. Any exception returns the default "0天0小时".
     */
    public static String getWeek(long nowDatetimeMilliseconds) {
        String str = "0天0小时";
        try {
            Date nowDatetime = new Date();
            nowDatetime.setTime(nowDatetimeMilliseconds);
            Date nowWeek = DateUtils.getWeekEndDate(nowDatetime);
            long quot = nowWeek.getTime() - nowDatetimeMilliseconds;
            long parDay = quot / 1000;
            str = DateUtils.formatDayHour(parDay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Works like getWeek but counts down to DateUtils.getNextMonthStart of the given instant; any
     * exception returns "0天0小时".
     */
    public static String getMonth(long nowDatetimeMilliseconds) {
        String str = "0天0小时";
        try {
            Date nowDatetime = new Date();
            nowDatetime.setTime(nowDatetimeMilliseconds);
            Date nextMonth = DateUtils.getNextMonthStart(nowDatetime);
            long quot = nextMonth.getTime() - nowDatetimeMilliseconds;
            long parDay = quot / 1000;
            str = DateUtils.formatDayHour(parDay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }
}
