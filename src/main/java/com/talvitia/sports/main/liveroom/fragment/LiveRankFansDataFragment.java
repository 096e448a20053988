/*
 * Shows one fans leaderboard: the first three entries go to fixed podium slots and the rest go to
 * a RecyclerView list. initData asks AnchorRankFansVM for the rank type in loadType, and the
 * rankList observer splits the result into mRankTopList and mRankBottomList before rendering. When
 * the data is null or the request fails, the podium gets three placeholder beans and the page
 * shows an empty or error state. Follow buttons and taps on rows share the same beans, so a
 * FollowState event updates fansType in place and redraws only the affected slot or row. Pull to
 * refresh and error retry both request the same rank type again.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.talvitia.sports.main.liveroom.vm.AnchorRankFansVM;
import com.talvitia.sports.main.ui.adapter.FansBaseRankAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.config.AppConfigApi;

import app.gate.FeatureGate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import navigation.LiveNavigator;

public class LiveRankFansDataFragment extends BaseRefreshFragment {
    // 加载类型
    private int loadType;
    // presenter管理类
    private AnchorRankFansVM mPresenter;
    // 加载
    private PlaceholderView placeholder;
    // 刷新
    private SmartRefreshLayout smartLayout;
    // 用户名1
    private TextView tvUserName01;
    // 扩展内容1
    private TextView tvExNumber01;
    // 头像1
    private ImageView ivHeader01;
    //  关注布局01
    private AnchorRankAttentionView attentionView01;
    // 用户名2
    private TextView tvUserName02;
    // 扩展内容2
    private TextView tvExNumber02;
    // 头像2
    private ImageView ivHeader02;
    //  关注布局02
    private AnchorRankAttentionView attentionView02;
    // 用户名3
    private TextView tvUserName03;
    // 扩展内容3
    private TextView tvExNumber03;
    //  头像3
    private ImageView ivHeader03;
    //  关注布局03
    private AnchorRankAttentionView attentionView03;

    // 刷新时间
    private LinearLayout llRefreshTime;
    // 刷新文本
    private TextView tvRefresh;

    /**
     * The first three ranked entries, in rank order; index 0, 1 and 2 map to podium slots 01, 02
     * and 03, and the click handlers read them by those indexes.
     */
    private List<AnchorRankBean> mRankTopList = new ArrayList<>();
    /**
     * Entries from the fourth rank onward; the list index equals the adapter position, which
     * refreshDAta and the item click handlers rely on.
     */
    private List<AnchorRankBean> mRankBottomList = new ArrayList<>();

    /**
     * Created in initView with an empty list, so bindEvent and refreshDAta need initView to have
     * run first.
     */
    private FansBaseRankAdapter rankAdapter;

    /**
     * 月榜刷新时间
     */
    public static String getMonth(long nowTime) {
        // Counts whole seconds from nowTime to the start of the next month and hands them to
        // DateUtils.formatDayHour; if the next month begins 2 days and 3 hours later, 183600 is
        // passed. On any exception the preset "0天0小时" is returned instead.
        String time = "0天0小时";
        try {
            Date curDate = new Date();
            curDate.setTime(nowTime);
            Date date = DateUtils.getNextMonthStart(curDate);
            long second = (date.getTime() - nowTime) / 1000; //转换为秒;
            time = DateUtils.formatDayHour(second);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 周榜刷新时间
     */
    public static String getWeek(long nowTime) {
        // Same as getMonth, but counts down to DateUtils.getWeekEndDate. The result falls back to
        // "0天0小时" if the date helpers throw.
        String time = "0天0小时";
        try {
            Date curDate = new Date();
            curDate.setTime(nowTime);
            Date date = DateUtils.getWeekEndDate(curDate);
            long second = (date.getTime() - nowTime) / 1000; //转换为秒;
            time = DateUtils.formatDayHour(second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    private void goPersonalActivity(AnchorRankBean anchorRankBean) {
        // A null bean still navigates, but with an empty userId.
        String userId = "";
        if (anchorRankBean != null) {
            userId = anchorRankBean.getUserId();
        }

        // When the feature gate is off, tapping a profile does nothing.
        if (!FeatureGate.isPrimaryEnabled()) {
            return;
        }

        // 跳转个人主页
        ARouter.getInstance()
                .build("/USER/MatFActivity")
                .withString("userId", userId)
                .withInt("type", 1)
                .navigation();
    }

    /**
     * 初始化 系统预设值
     */
    private void initEmptyData() {
        // Fills all three podium slots with beans whose anchorId is "-100", so setRankNNData hides
        // their follow controls and clears the amount text. This is used when the request succeeds
        // but returns no data.
        AnchorRankBean rankBean1 = new AnchorRankBean("虚位以待", "-100");
        setRank01Data(rankBean1);

        AnchorRankBean rankBean2 = new AnchorRankBean("虚位以待", "-100");
        setRank02Data(rankBean2);

        AnchorRankBean rankBean3 = new AnchorRankBean("虚位以待", "-100");
        setRank03Data(rankBean3);

        showPageEmpty("暂无数据");
    }

    private void initErrorData() {
        // The same podium placeholders as initEmptyData, but it shows the error page, whose retry
        // listener calls initData.
        AnchorRankBean rankBean1 = new AnchorRankBean("虚位以待", "-100");
        setRank01Data(rankBean1);

        AnchorRankBean rankBean2 = new AnchorRankBean("虚位以待", "-100");
        setRank02Data(rankBean2);

        AnchorRankBean rankBean3 = new AnchorRankBean("虚位以待", "-100");
        setRank03Data(rankBean3);

        showPageError("网络出了小差，连接失败~");
    }

    /**
     * Stores the rank type in the arguments, and getIntentData reads it back. LiveRankFansFragment
     * passes 2 for the week board, 3 for the month board and 0 for the overall board.
     */
    public static LiveRankFansDataFragment newInstance(int loadType) {
        Bundle args = new Bundle();
        args.putInt("loadType", loadType);

        LiveRankFansDataFragment fragment = new LiveRankFansDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshDAta(FollowState event) {
        // Looks for the user first among the podium entries, stopping at the first match. It sets
        // fansType to "1" or "0" and redraws just that slot.
        boolean is1 = false;
        for (int i = 0; i < mRankTopList.size(); i++) {
            if (mRankTopList.get(i).getUserId().equals(event.getUserId())) {
                mRankTopList.get(i).setFansType(event.isFollow() ? "1" : "0");
                if (i == 0) {
                    setRank01Data(mRankTopList.get(i));
                } else if (i == 1) {
                    setRank02Data(mRankTopList.get(i));
                } else if (i == 2) {
                    setRank03Data(mRankTopList.get(i));
                }
                is1 = true;
                break;
            }
        }
        // Only searched when no podium entry matched. A follow event for the user at bottom index
        // 4 sets that bean's fansType and refreshes adapter row 4.
        if (!is1) {
            for (int i = 0; i < mRankBottomList.size(); i++) {
                if (mRankBottomList.get(i).getUserId().equals(event.getUserId())) {
                    mRankBottomList.get(i).setFansType(event.isFollow() ? "1" : "0");
                    // If the adapter holds fewer rows than the index, it falls back to a full
                    // refresh.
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
     * 关注控件的上下margin
     */
    private void setAttentionParams(View tv, boolean isAnchor) {
        // The view's layout params are cast to LinearLayout.LayoutParams, so its parent must be a
        // LinearLayout. A real entry gets 9dp above and 10dp below, and a placeholder gets 3dp and
        // 5dp.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        linearParams.setMargins(0,
                DisplayUtils.dpToPx(isAnchor ? 9.0F : 3.0F),
                0,
                DisplayUtils.dpToPx(isAnchor ? 10.0F : 5.0F));// 通过自定义坐标来放置你的控件
        tv.setLayoutParams(linearParams);
    }

    private void setLayoutParams(TextView tv, boolean isAnchor) {
        // Only the top margin changes: 2dp for a real entry and 11dp for a placeholder, with the
        // other margins set to zero.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        linearParams.setMargins(0,
                DisplayUtils.dpToPx(isAnchor ? 2.0F : 11.0F),
                0,
                0);// 通过自定义坐标来放置你的控件
        tv.setLayoutParams(linearParams);
    }

    private void setRank01Data(AnchorRankBean anchorRankBean) {
        // Draws podium slot one. The anchorId "-100" marks a placeholder bean, which gets no
        // amount text.
        if (anchorRankBean == null) {
            return;
        }

        tvUserName01.setText(anchorRankBean.getNickname());
        // -100：系统预设
        boolean isAnchor = !anchorRankBean.getAnchorId().equals("-100");
        // INVISIBLE rather than GONE keeps the follow control's space, so the slot layout does not
        // shift for placeholders.
        if (isAnchor) {
            attentionView01.setVisibility(View.VISIBLE);
        } else {
            attentionView01.setVisibility(View.INVISIBLE);
        }

        // 壕气值
        String price = StringFormatUtils.centsToYuanSimple(anchorRankBean.getPrice());
        // The price is converted from cents to yuan first, then shortened by formatWanCountLarge.
        tvExNumber01.setText(isAnchor ? "壕气 " + StringFormatUtils.formatWanCountLarge(price) : "");

        setLayoutParams(tvUserName01, isAnchor);
        setAttentionParams(attentionView01, isAnchor);
        ImageLoader.loadWithPlaceholder(mContext, anchorRankBean.getHeadImageUrl(), ivHeader01, R.drawable.zc2);

        // The attention view gets state 0 when isShow is "1", state 1 when fansType is "1", and
        // state 2 otherwise. followAction branches on the same two fields in the same order.
        if (anchorRankBean.getIsShow().equals("1")) {
            attentionView01.setAttentionIsTop(0);
        } else {
            int state = anchorRankBean.getFansType().equals("1") ? 1 : 2;
            attentionView01.setAttentionIsTop(state);
        }
    }

    private void setRank02Data(AnchorRankBean anchorRankBean) {
        // Same steps as setRank01Data, applied to the views of slot two.
        if (anchorRankBean == null) {
            return;
        }

        tvUserName02.setText(anchorRankBean.getNickname());

        // -100：系统预设
        boolean isAnchor = !anchorRankBean.getAnchorId().equals("-100");
        if (isAnchor) {
            attentionView02.setVisibility(View.VISIBLE);
        } else {
            attentionView02.setVisibility(View.INVISIBLE);
        }

        // 壕气值
        String price = StringFormatUtils.centsToYuanSimple(anchorRankBean.getPrice());
        tvExNumber02.setText(isAnchor ? "壕气 " + StringFormatUtils.formatWanCountLarge(price) : "");

        setLayoutParams(tvUserName02, isAnchor);
        setAttentionParams(attentionView02, isAnchor);
        ImageLoader.loadWithPlaceholder(mContext, anchorRankBean.getHeadImageUrl(), ivHeader02, R.drawable.zc2);

        if (anchorRankBean.getIsShow().equals("1")) {
            attentionView02.setAttentionIsTop(0);
        } else {
            int state = anchorRankBean.getFansType().equals("1") ? 1 : 2;
            attentionView02.setAttentionIsTop(state);
        }
    }

    private void setRank03Data(AnchorRankBean anchorRankBean) {
        // Same steps as setRank01Data, applied to the views of slot three.
        if (anchorRankBean == null) {
            return;
        }

        tvUserName03.setText(anchorRankBean.getNickname());

        // -100：系统预设
        boolean isAnchor = !anchorRankBean.getAnchorId().equals("-100");
        if (isAnchor) {
            attentionView03.setVisibility(View.VISIBLE);
        } else {
            attentionView03.setVisibility(View.INVISIBLE);
        }

        // 壕气值
        String price = StringFormatUtils.centsToYuanSimple(anchorRankBean.getPrice());
        tvExNumber03.setText(isAnchor ? "壕气 " + StringFormatUtils.formatWanCountLarge(price) : "");

        setLayoutParams(tvUserName03, isAnchor);
        setAttentionParams(attentionView03, isAnchor);
        ImageLoader.loadWithPlaceholder(mContext, anchorRankBean.getHeadImageUrl(), ivHeader03, R.drawable.zc2);

        if (anchorRankBean.getIsShow().equals("1")) {
            attentionView03.setAttentionIsTop(0);
        } else {
            int state = anchorRankBean.getFansType().equals("1") ? 1 : 2;
            attentionView03.setAttentionIsTop(state);
        }
    }

    /**
     * Wires the podium and list clicks, the follow event, the retry and refresh actions, and the
     * rankList observer. Every handler reads the two rank lists, so they always act on the latest
     * loaded result.
     */
    @Override
    protected void bindEvent() {
        // 点击跳转用户个人主页
        findViewById(R.id.z8o).setOnClickListener(v -> {
            // The isEmpty check skips the tap while no data is loaded; after initEmptyData or
            // initErrorData the lists stay empty.
            if (!mRankTopList.isEmpty() && mRankTopList.get(0) != null) {
                goPersonalActivity(mRankTopList.get(0));
            }
        });

        findViewById(R.id.z8d).setOnClickListener(v -> {
            if (!mRankTopList.isEmpty() && mRankTopList.get(1) != null) {
                goPersonalActivity(mRankTopList.get(1));
            }
        });

        findViewById(R.id.z89).setOnClickListener(v -> {
            if (!mRankTopList.isEmpty() && mRankTopList.get(2) != null) {
                goPersonalActivity(mRankTopList.get(2));
            }
        });

        // 点击跳转用户个人主页
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tapped row's position indexes mRankBottomList directly, because that list is what
            // the adapter was given.
            if (mRankBottomList != null && mRankBottomList.get(position) != null) {
                goPersonalActivity(mRankBottomList.get(position));
            }
        });

        rankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the child view with id z06 triggers a follow action.
            if (R.id.z06 == view.getId() && !mRankBottomList.isEmpty()) {
                //关注订阅
                followAction(mRankBottomList.get(position));
            }
        });

        // Registered with this fragment as owner, so follow changes made elsewhere are reflected
        // here.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState != null) {
                    refreshDAta(followState);
                }
            }
        });

        // Retry runs the whole initData, which also recomputes the refresh-countdown text.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        // 粉丝排行榜
        mPresenter.rankList.observe(this, resource -> {
            // Every result first ends the refresh animation and the loading state, then clears the
            // adapter and both lists. This way a failed reload leaves no stale rows behind.
            smartLayout.finishRefresh();
            hidePageLoading();
            rankAdapter.setNewData(null);
            mRankTopList.clear();
            mRankBottomList.clear();

            if (resource.isSuccess()) {
                // 数据正常
                if (resource.getData() != null) {
                    List<AnchorRankBean> rankList = resource.getData();
                    mRankTopList.clear();
                    // Ranks 1 to 3 go to the podium and the rest go to the list; a result of 10
                    // entries gives 3 podium entries and 7 rows.
                    mRankTopList.addAll(rankList.subList(0, 3));

                    mRankBottomList.clear();
                    mRankBottomList.addAll(rankList.subList(3, rankList.size()));

                    // 刷新亮点
                    setRank01Data(mRankTopList.get(0));
                    setRank02Data(mRankTopList.get(1));
                    setRank03Data(mRankTopList.get(2));
                    rankAdapter.setNewData(mRankBottomList);
                } else {
                    // 系统预设
                    initEmptyData();
                }
            } else {
                // 显示预设值 没有数据
                initErrorData();
            }
        });

        attentionView01.setOnClickListener(v -> {
            // Taps that ClickThrottle treats as a fast double click on this view id are ignored.
            if (ClickThrottle.isFastDoubleClick(v.getId())) {
                return;
            }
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

        // 刷新
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh reloads the same rank type without showing the loading page.
                mPresenter.getFansRank(loadType);
            }
        });
    }

    /**
     * Without a login it only opens the login screen. For a logged-in user it ignores null beans
     * and the user's own entry. It opens the anchor's live room when isShow is "1", does nothing
     * if fansType is already "1", and otherwise asks the view model to follow.
     */
    protected void followAction(AnchorRankBean anchorRankBean) {
        if (UserSession.isLoggedIn()) {
            if (anchorRankBean == null) {
                return;
            }

            // 判断是否是自己
            if (mPresenter.isSelf(anchorRankBean.getUserId())) {
                return;
            }

            // isShow为1时，点击跳转
            if (anchorRankBean.getIsShow().equals("1")) {
                // 跳转直播间
                LiveParams liveParams = new LiveParams();
                // Only the anchorId is set on the live-room parameters.
                liveParams.setAnchorId(anchorRankBean.getAnchorId());
                LiveNavigator.startLiveRoom(getActivity(), liveParams);
                return;
            }

            // 已关注，不做处理
            if (anchorRankBean.getFansType().equals("1")) {
                return;
            }

            // 关注
            mPresenter.follow(anchorRankBean.getUserId());
        } else {
            LoginNavigator.navigateToLogin(getActivity());
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        if (getArguments() != null) {
            // Falls back to 0, the overall board, when the argument is missing.
            loadType = getArguments().getInt("loadType", 0);
        }
    }

    @Override
    protected void initData() {
        // Starts the request first; the rankList observer hides the loading page when the result
        // arrives.
        showPageLoading();
        mPresenter.getFansRank(loadType);

        // The overall board (0) hides the countdown row but keeps its space, because it uses
        // INVISIBLE.
        llRefreshTime.setVisibility(loadType == 0 ? View.INVISIBLE : View.VISIBLE);
        String refreshText = "";
        if (loadType == 2) {
            // Type 2 counts down to the week end and type 3 to the next month; any other type gets
            // empty text. Both pass AppConfigApi.getTimeOffset() as the time value.
            refreshText = "距榜单刷新还有" + getWeek(AppConfigApi.getTimeOffset()) + "！";
        } else if (loadType == 3) {
            refreshText = "距榜单刷新还有" + getMonth(AppConfigApi.getTimeOffset()) + "！";
        }
        tvRefresh.setText(refreshText);
    }

    @Override
    protected void initView() {
        // Looks up the refresh layout, placeholder, countdown row and the three podium slots, and
        // creates the list adapter.
        smartLayout = (SmartRefreshLayout) findView(R.id.lz);
        initRefreshView();

        placeholder = (PlaceholderView) findView(R.id.l9);

        llRefreshTime = (LinearLayout) findViewById(R.id.z8c);
        tvRefresh = (TextView) findViewById(R.id.z85);

        //------------------------------------------------------------------------------------------
        // 第一名
        tvUserName01 = (TextView) findViewById(R.id.z8f);
        tvExNumber01 = (TextView) findViewById(R.id.z8z);
        ivHeader01 = (ImageView) findViewById(R.id.z8n);
        attentionView01 = (AnchorRankAttentionView) findViewById(R.id.z8w);

        //------------------------------------------------------------------------------------------
        // 第二名
        //------------------------------------------------------------------------------------------
        tvUserName02 = (TextView) findViewById(R.id.z83);
        tvExNumber02 = (TextView) findViewById(R.id.z8r);
        ivHeader02 = (ImageView) findViewById(R.id.z8h);
        attentionView02 = (AnchorRankAttentionView) findViewById(R.id.z8u);

        //------------------------------------------------------------------------------------------
        // 第三名
        //------------------------------------------------------------------------------------------

        tvUserName03 = (TextView) findViewById(R.id.z8x);
        tvExNumber03 = (TextView) findViewById(R.id.z87);
        ivHeader03 = (ImageView) findViewById(R.id.z86);
        attentionView03 = (AnchorRankAttentionView) findViewById(R.id.z8g);

        RecyclerView recyclerView = (RecyclerView) findView(R.id.z1s);
        // The adapter starts with an empty list and is filled later by setNewData in the rankList
        // observer.
        recyclerView.setAdapter(rankAdapter = new FansBaseRankAdapter(new ArrayList<>()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.gh;
    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartLayout;
    }

    @Override
    public void initVM() {
        // Must run before initData and bindEvent, which both call mPresenter.
        mPresenter = getViewModel(AnchorRankFansVM.class);
    }
}
