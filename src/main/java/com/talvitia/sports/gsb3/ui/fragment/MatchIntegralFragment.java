/*
 * Shows a tournament's MatchIntegral entries in a RecyclerView, and a knockout-style grid of
 * promotion matches for one game and tournament. Refreshing asks the view model for the entry list
 * and the stages, and the stage result builds a row of tabs. Selecting a tab (the first is
 * selected automatically) requests that stage's promotion data. The observer for that data groups
 * matches by sequenceType and sorts them, then places each group through AddView/setXY with
 * absolute margins in container_jjt, sizes the container and paints connector lines onto a bitmap
 * used as its background. Two buttons switch between the two panels.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.ZoomLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.talvitia.sports.gsb3.model.MatchIntegral;
import com.talvitia.sports.gsb3.model.MatchIntegralData;
import com.talvitia.sports.gsb3.model.MatchIntegralPromotion;
import com.talvitia.sports.gsb3.model.MatchIntegralStage;
import com.talvitia.sports.gsb3.ui.adapter.MatchIntegralAdapter;
import com.talvitia.sports.gsb3.vm.MatchIntegralVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route.MatchRouter;

import skin.ColorUtils2;

import app.config2.TextHelper;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * The view fields are looked up in initView, and gameId, tournamentId and isDetailActivity are
 * read from the arguments in getIntentData; the observers and listeners below assume both have
 * already run.
 */
public class MatchIntegralFragment extends BaseRefreshESportsFragment {



    private TextView tv_integral;
    private TextView tv_rank;
    private LinearLayout btn1;
    private LinearLayout btn2;

    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private MatchIntegralAdapter adapter;

    /**
     * Set from the "isDetailActivity" argument, and true when the bundle lacks that key.
     */
    boolean isDetailActivity;

    String tournamentId;

    /**
     * Game id from the "typeName" argument; it is compared with MatchEnum.CS.code to pick the
     * adapter mode and the CS-only placement fallback in setXY.
     */
    int gameId;

    private MatchIntegralVM matchIntegralVM;
    /**
     * Placeholder for the stage and grid area; it is hidden on each stage or promotion result and
     * switched to an empty state when the result is null.
     */
    private PlaceholderView pv_placeholder_sub;
    /**
     * Receives the absolutely positioned match cards; AddView fills it, the promotion observer
     * sets its size, and drawLine replaces its background with the line bitmap.
     */
    private FrameLayout container_jjt;

    @Override
    protected int getLayoutId() {
        return R.layout.j0;
    }

    @Override
    protected void initVM() {
        matchIntegralVM = getViewModel(MatchIntegralVM.class);
    }

    @Override
    protected void bindVM() {
        // On a non-empty list the adapter contents are replaced rather than appended, so repeated
        // refreshes do not duplicate rows; a null or empty list shows the page's empty state.
        matchIntegralVM.getMatchListResult.observe(this, new LiveDataObserver<List<MatchIntegral>>() {
            @Override
            public void onSuccess(List<MatchIntegral> data) {
                stopRefresh();
                hidePageLoading();
                if (data != null && !data.isEmpty()) {
                    adapter.getData().clear();
                    adapter.addData(data);
                } else {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                stopRefresh();
                hidePageLoading();
                if (getTag() instanceof Boolean && (boolean) getTag() == false)
                    showPageError(NetworkErrorUtils.valueOrNetworkError(message)); //加载自己排除网络错误的显示
            }
        });

        // Rebuilds one tab per stage inside R.id.zfr; the container is cleared first so that each
        // refresh starts from an empty row.
        matchIntegralVM.getMatchListStageResult.observe(this, result -> {
            stopRefresh();
            pv_placeholder_sub.hide();
            if (result == null) {
                pv_placeholder_sub.showEmpty("暂无数据");
                return;
            }
            LinearLayout linearLayout = findView(R.id.zfr);
            HorizontalScrollView scrollView = findView(R.id.zfk);

            linearLayout.removeAllViews();

            if (result.getData() != null && !result.getData().isEmpty()) {

                // With only one stage the scroll strip is hidden because there is nothing to
                // choose, but that stage is still selected and loaded below.
                if (result.getData().size() <= 1) {
                    scrollView.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < result.getData().size(); i++) {
                    TextView button = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            AppUtils.getDimensionPixelOffset2(R.dimen.dp_24)
                    );
                    layoutParams.setMarginStart(AppUtils.getDimensionPixelOffset2(R.dimen.dp_8));

                    button.setLayoutParams(layoutParams);

                    button.setPadding(
                            AppUtils.getDimensionPixelOffset2(R.dimen.dp_8),
                            AppUtils.getDimensionPixelOffset2(R.dimen.dp_2),
                            AppUtils.getDimensionPixelOffset2(R.dimen.dp_8),
                            AppUtils.getDimensionPixelOffset2(R.dimen.dp_2)
                    );

                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getDimensionPixelOffset2(R.dimen.sp_12));
                    MatchIntegralStage data = result.getData().get(i);

                    // The Chinese name is preferred and the English name is the fallback. For
                    // example, name "Final" with an empty part name gives "Final", and with part
                    // "A" gives "Final-A".
                    String nameZh = TextUtils.isEmpty(data.getNameZh()) ? data.getNameEn() : data.getNameZh();
                    String partNameZh = TextUtils.isEmpty(data.getPartNameZh()) ? data.getPartNameEn() : data.getPartNameZh();

                    String text = nameZh +
                            (TextUtils.isEmpty(partNameZh) ? "" : "-" + partNameZh);

                    button.setText(text);
                    button.setSingleLine(true);
                    // The tag carries the stage so that setTitleSub can read its id and partId;
                    // setTitleSub ignores children without a stage tag.
                    button.setTag(result.getData().get(i));
                    button.setGravity(Gravity.CENTER);
                    linearLayout.addView(button);

                    // This is an effectively final copy of the loop index, so the click lambda can
                    // capture the position.
                    int index = i;
                    button.setOnClickListener(v -> {
                        setTitleSub(index);
                    });
                }

                // Selecting the first tab here triggers the first promotion request, because
                // setTitleSub calls getPromote for the chosen stage.
                if (result.getData().size() > 0) {
                    setTitleSub(0);
                }
            } else {
                pv_placeholder_sub.showEmpty("暂无数据");
            }
        });

        // Builds the grid for the selected stage. Groups are placed in the order 1, 2, 0, each
        // below the previous one, and lines are drawn only after the container has been sized.
        matchIntegralVM.getMatchListPromotionResult.observe(this, result -> {
            stopRefresh();
            pv_placeholder_sub.hide();
            if (result == null) {
                pv_placeholder_sub.showEmpty("暂无数据");
                return;
            }

            // Old cards are removed here, but the old line background stays until drawLine runs
            // again. A null data object or an empty pvpList leaves the container empty with its
            // previous size and background.
            container_jjt.removeAllViews();

            MatchIntegralData data = result.getData();
            if (data == null) return;
            // Buckets pvpList by sequenceType. The lists hold the same promotion objects as
            // pvpList, so positions set on a group member are visible when setXY looks matches up
            // in pvpList.
            Map<Integer, List<MatchIntegralPromotion>> map = new HashMap<>();
            List<MatchIntegralPromotion> pvpList = data.getPvpList();
            List<List<Object>> pvpLineList = data.getPvpLineList();
            if (pvpList != null && !pvpList.isEmpty()) {
                List<MatchIntegralPromotion> integralPromotions;
                MatchIntegralPromotion promotion;
                for (int i = 0; i < pvpList.size(); i++) {
                    promotion = pvpList.get(i);
                    if (!map.containsKey(promotion.getSequenceType())) {
                        List<MatchIntegralPromotion> list = new ArrayList<>();
                        list.add(promotion);
                        map.put(promotion.getSequenceType(), list);
                    } else {
                        map.get(promotion.getSequenceType()).add(promotion);
                    }
                }

                for (int key : map.keySet()) {
                    // Sorts each group by column and then by row. For example, (col 1, row 2),
                    // (col 2, row 1), (col 1, row 1) becomes (1,1), (1,2), (2,1). setXY places
                    // cards in this order, so earlier columns already have coordinates when later
                    // columns average them.
                    Collections.sort(map.get(key), (o1, o2) -> {
                        if (o1.getColumnNum() < o2.getColumnNum()) {
                            return -1;
                        } else if (o1.getColumnNum() > o2.getColumnNum()) {
                            return 1;
                        } else {
                            if (o1.getRowNum() < o2.getRowNum()) {
                                return -1;
                            } else if (o1.getRowNum() > o2.getRowNum()) {
                                return 1;
                            }
                        }
                        return 0;
                    });
                }

                // 添加 sequenceType 为 1 的那组框
                integralPromotions = map.get(1);
                // Group 1 starts 8dp from the top. AddView returns the lowest card bottom (Y +
                // 56dp), which becomes the base for the next group; if group 1 is absent the base
                // stays 8dp.
                int top1 = DensityUtils.dp2px(8);
                if (integralPromotions != null && integralPromotions.size() > 0) {
                    top1 = AddView(integralPromotions, pvpList, pvpLineList, top1);
                }

                // 添加 sequenceType 为 2 的那组框

                List<MatchIntegralPromotion> integralPromotions_2;
                int top2;
                integralPromotions_2 = map.get(2);
                if (integralPromotions_2 != null && integralPromotions_2.size() > 0) {
                    // Group 2 starts 28dp below the bottom of group 1.
                    top2 = AddView(map.get(2), pvpList, pvpLineList, top1 + DensityUtils.dp2px(28));
                } else {
                    top2 = top1;
                }

                //添加 sequenceType 为 0 的 中心 单独的 的那个框
                List<MatchIntegralPromotion> integralPromotions_0;
                int top0;
                integralPromotions_0 = map.get(0); // 其他几行都排完之后 再接着排 0 的框
                if (integralPromotions_0 != null && integralPromotions_0.size() > 0) {
                    // Group 0 is placed with a top of 8dp, and its returned bottom is added to
                    // top2 rather than replacing it. For example, top2 = 900 and a group-0 bottom
                    // of 400 give top0 = 1300, which drives the container height.
                    top0 = top2 + AddView(map.get(0), pvpList, pvpLineList, DensityUtils.dp2px(8));
                } else {
                    top0 = top2;

                }


                //根据当前 子项的位置 设置 根布局的宽高

                int maxWidth = 0;
                // The container width comes from the largest X in pvpList plus 120dp, and is never
                // less than the screen width. Matches whose sequenceType is not 0, 1 or 2 still
                // count here even though they get no card.
                for (int i = 0; i < data.getPvpList().size(); i++) {
                    if (maxWidth < data.getPvpList().get(i).getX()) {
                        maxWidth = data.getPvpList().get(i).getX();
                    }
                }
                maxWidth = maxWidth + DensityUtils.dp2px(120);

                if (maxWidth < DisplayUtils.getScreenWidth(getContext())) {
                    maxWidth = DisplayUtils.getScreenWidth(getContext());
                }

                // The size must be set before drawLine, which creates its bitmap from exactly
                // these layout-param width and height values.
                FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(maxWidth + AppUtils.getDimensionPixelOffset2(R.dimen.dp_100),
                        top0 + AppUtils.getDimensionPixelOffset2(R.dimen.dp_200));
                container_jjt.setLayoutParams(rlp);


                // Lines are drawn only for groups 1, 2 and 0, in that order; matches with any
                // other sequenceType get neither a card nor lines.
                List<MatchIntegralPromotion> completeList = new ArrayList<>();

                if (integralPromotions != null) {
                    completeList.addAll(integralPromotions);
                }

                if (integralPromotions_2 != null) {
                    completeList.addAll(integralPromotions_2);
                }

                if (integralPromotions_0 != null) {
                    completeList.addAll(integralPromotions_0);
                }
                drawLine(completeList);
            }
        });
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void initData() {
        // The screen starts on the second button's panel: changeBtn(false) shows R.id.zf3 and
        // hides R.id.zfh.
        showPageLoading();
        onRefreshData();
        enableLoadMore(false);
        changeBtn(false);

    }


    @Override
    protected void initView() {
        refreshLayout = findView(R.id.z5p);
        recyclerView = findView(R.id.z5t);
        placeholderView = findView(R.id.z58);
        pv_placeholder_sub = findView(R.id.zfp);
        btn1 = findView(R.id.zfc);
        btn2 = findView(R.id.zfd);
        tv_integral = findView(R.id.zf5);
        tv_rank = findView(R.id.zkj);
        container_jjt = (FrameLayout) findView(R.id.zfo);
        initRefreshLayout();
        initRecyclerView();


    }

    @Override
    protected void setListener() {
        // Retrying after a page error shows the loading state again and re-requests both the list
        // and the stages.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            onRefreshData();
        });

        // The zoom buttons act on the ZoomLayout R.id.zfu, which is looked up on each click.
        findView(R.id.zfn).setOnClickListener(v -> {
            ZoomLayout zl = findView(R.id.zfu);
            zl.zoomIn();
        });

        findView(R.id.zff).setOnClickListener(v -> {
            ZoomLayout zl = findView(R.id.zfu);
            zl.zoomOut();
        });

        // btn1 shows the R.id.zfh panel and btn2 shows R.id.zf3; both give haptic feedback first.
        findView(R.id.zfc).setOnClickListener(v -> {
            TouchVibrationManager.INSTANCE.vibrate();
            changeBtn(true);

        });

        findView(R.id.zfd).setOnClickListener(v -> {
            TouchVibrationManager.INSTANCE.vibrate();
            changeBtn(false);

        });
    }

    /**
     * true highlights btn1 and shows R.id.zfh while hiding R.id.zf3, and false does the reverse.
     * Exactly one button gets the s7 background and white text at a time.
     */
    private void changeBtn(boolean type) {
        if (type) {
            btn1.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.s7));
            btn2.setBackground(ColorUtils2.getDrawable(mContext, R.color.transparent));
            tv_integral.setTextColor(getResources().getColor(R.color.white));
            tv_rank.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
        } else {
            btn2.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.s7));
            btn1.setBackground(ColorUtils2.getDrawable(mContext, R.color.transparent));
            tv_rank.setTextColor(getResources().getColor(R.color.white));
            tv_integral.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
        }


        findView(R.id.zfh).setVisibility(type ? View.VISIBLE : View.GONE);
        findView(R.id.zf3).setVisibility(type ? View.GONE : View.VISIBLE);
    }

    private void initRecyclerView() {

        // The CS flag is captured once when the adapter is built, so gameId must already hold the
        // argument value at this point; otherwise it is 0.
        adapter = new MatchIntegralAdapter(getContext(), gameId == MatchEnum.CS.code);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Glide image requests pause while the list moves and resume only when scrolling stops,
        // which keeps loading off the scroll path.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getBaseActivity()).resumeRequests();

                } else {
                    Glide.with(getBaseActivity()).pauseRequests();
                }
            }
        });
    }

    /**
     * 接收参数
     */
    @Override
    protected void getIntentData() {
        // Without arguments the fields keep their defaults: a null tournamentId, a gameId of 0 and
        // an isDetailActivity of false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tournamentId = bundle.getString("tournamentId");
            gameId = bundle.getInt("typeName");
            isDetailActivity = bundle.getBoolean("isDetailActivity", true);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 刷新数据
     */
    @Override
    protected void onRefreshData() {
        refreshData();
    }

    /**
     * 可见状态时刷新数据
     */
    @Override
    protected void loadOnResume() {
        // Each call from the base class while visible repeats both requests, so stages are rebuilt
        // and the first tab is reselected.
        onRefreshData();
    }

    /**
     * The bundle keys written here must match the ones read in getIntentData; the game id travels
     * under "typeName".
     */
    public static MatchIntegralFragment newInstance(int type, String tournamentId, boolean isDetailActivity) {
        Bundle args = new Bundle();
        args.putInt("typeName", type);
        args.putString("tournamentId", tournamentId);
        args.putBoolean("isDetailActivity", isDetailActivity);
        MatchIntegralFragment fragment = new MatchIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Only the list and the stages are requested here; promotion data follows from setTitleSub
        // once the stage result arrives.
        matchIntegralVM.getMatchList(gameId, tournamentId);
        matchIntegralVM.getStage(gameId, tournamentId);
    }

    /**
     * 切换 子页面 标题
     *
     * @param position 标题下标
     */
    void setTitleSub(int position) {
        // Highlights the tab at the given position, greys all other tagged tabs, and requests
        // promotions for the chosen stage. A position outside the children highlights nothing and
        // sends no request.
        LinearLayout linearLayout = findView(R.id.zfr);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView textView = (TextView) linearLayout.getChildAt(i);
            MatchIntegralStage tag = (MatchIntegralStage) textView.getTag();
            if (tag != null) {
                if (i == position) {
                    textView.setTextColor(ColorUtils2.getColor(getContext(), R.color.color_7C380B));
                    textView.setBackgroundResource(R.drawable.wf);

                    matchIntegralVM.getPromote(gameId, tag.getId(), tournamentId, tag.getPartId());
                } else {
                    textView.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_9BA7BD_505B71));
                    textView.setBackgroundResource(R.drawable.wo);
                }
            }

        }

    }

    /**
     * Sets X and Y for every card in one group. A card is placed at the average position of its
     * source cards, moved right by the column gap times a third of the screen width. Sources are
     * found, in order, from explicit lines ending at this card's num, then from the nearest
     * earlier column whose winner plays in this card, then (for CS) from the previous column. With
     * no source at all, the card falls back to a row and column grid.
     */
    void setXY(List<MatchIntegralPromotion> integralPromotions, List<MatchIntegralPromotion> data, List<List<Object>> lines, int top1) {
        int screenWidth = DisplayUtils.getScreenWidth(getBaseActivity()); // 得到屏幕宽度
        // A third of the screen width is the horizontal pitch between columns and the basis for
        // the card width in AddView.
        int oneWidth = screenWidth / 3; //获取一个item的宽度
        for (int i = 0; i < integralPromotions.size(); i++) {
            MatchIntegralPromotion promotion = integralPromotions.get(i);
            List<int[]> linesList = new ArrayList<>();
            int p_num = promotion.getNum(); // 获取本身的 num
            int x = 0;        // 记录X坐标总值
            int y = 0;        // 记录Y坐标总值
            int h = 0;        // 根据列数差确定 格子x坐标偏移
            for (int k = 0; k < lines.size(); k++) { //得到所有的连接线 数据
                List<Object> lineObjs = lines.get(k);
                // Each line entry is read as [startNum, [endNum, ...]] with numbers held as
                // Double, and only the first end number is used. Any other shape throws a
                // ClassCastException.
                int start_num = ((Double) lineObjs.get(0)).intValue(); //开始num
                int end_num = ((Double) ((ArrayList) lineObjs.get(1)).get(0)).intValue(); //结束num
                MatchIntegralPromotion target_promotion = null;
                if (end_num == p_num) {
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getNum() == start_num) {
                            target_promotion = data.get(j);
                            break;
                        }
                    }
                }
                // Sources at 0 on either axis are treated as not yet placed and skipped. When
                // several sources match, h keeps the column difference of the last one.
                if (target_promotion != null && target_promotion.getX() != 0 && target_promotion.getY() != 0) {
                    linesList.add(new int[]{target_promotion.getX(), target_promotion.getY()});
                    x = x + target_promotion.getX();
                    y = y + target_promotion.getY();
                    h = promotion.getColumnNum() - target_promotion.getColumnNum();
                }


            }
            if (linesList.size() <= 0) {
                //此处 解决 没有连接线数据的格子 的定位
                int maxTime = 1;   // 第几次迭代
                int colnum = promotion.getColumnNum();
                List<MatchIntegralPromotion> targetIntegralPromotions = new ArrayList<>();   //获取最近的列 的数据
                while (true) {
                    // Walks left one column at a time until some column holds cards of the same
                    // sequenceType, or any type when this card's sequenceType is 0. For example, a
                    // card in column 4 with an empty column 3 and filled column 2 stops with
                    // maxTime 2. Column 1 never searches.
                    if (colnum == 1 || (colnum - maxTime) < 1) {
                        break;
                    }
                    for (MatchIntegralPromotion targetPromotion : data) {
                        if (targetPromotion.getColumnNum() == (colnum - maxTime) &&
                                (targetPromotion.getSequenceType() == promotion.getSequenceType() || promotion.getSequenceType() == 0) //偶然现象 会 存在 sequenceType = 0  的情况
                        ) {
                            targetIntegralPromotions.add(targetPromotion);
                        }
                    }
                    if (targetIntegralPromotions.size() > 0) {   //已找到 返回上一次 数据
                        break;
                    } else {
                        maxTime++;
                    }

                }

                for (MatchIntegralPromotion targetPromotion : targetIntegralPromotions) {
                    if (targetPromotion.getSequenceType() != promotion.getSequenceType() && promotion.getSequenceType() != 0) { // 上下连接 要 对应 sequenceType
                        continue;
                    }
                    // The winner is the home team when its score is higher; ties and lower scores
                    // pick the away team.
                    String winner = targetPromotion.getHomeTeamScore() > targetPromotion.getAwayTeamScore() ?
                            targetPromotion.getHomeTeamName() : targetPromotion.getAwayTeamName();
                    // 找到上一个阶段 队 分数 大的那一组队员 和 当前数据队名相对应的 才进行连线
                    if ((!TextUtils.isEmpty(winner) && (winner.equals(promotion.getHomeTeamName()) || winner.equals(promotion.getAwayTeamName()))) || promotion.getSequenceType() == 0) {
                        h = promotion.getColumnNum() - targetPromotion.getColumnNum();
                        linesList.add(new int[]{targetPromotion.getX(), targetPromotion.getY()});
                        x = x + targetPromotion.getX();
                        y = y + targetPromotion.getY();
                    }

                }

                // For CS, a card with no source and a missing team name is linked to every card in
                // the immediately preceding column of its own group.
                if (MatchEnum.CS.code == gameId && linesList.size() == 0 && (TextUtils.isEmpty(promotion.getHomeTeamName()) || TextUtils.isEmpty(promotion.getAwayTeamName()))) {
                    /*特殊处理
                      没有连线且队名不全时 以前一列的所有格子作为连线起点 */
                    int columnNum = promotion.getColumnNum(); //确定列 找排除 自身 的最近一列
                    List<MatchIntegralPromotion> nearMatchIntegralPromotions = new ArrayList<>();
                    for (int k = 0; k < integralPromotions.size(); k++) {
                        if (integralPromotions.get(k).getColumnNum() + 1 == columnNum) {
                            nearMatchIntegralPromotions.add(integralPromotions.get(k));
                        }
                    }
                    for (int t = 0; t < nearMatchIntegralPromotions.size(); t++) {
                        h = promotion.getColumnNum() - nearMatchIntegralPromotions.get(t).getColumnNum();
                        linesList.add(new int[]{nearMatchIntegralPromotions.get(t).getX(), nearMatchIntegralPromotions.get(t).getY()});
                        x = x + nearMatchIntegralPromotions.get(t).getX();
                        y = y + nearMatchIntegralPromotions.get(t).getY();
                    }
                }

                //计算  渲染
                if (linesList.size() > 0) {
                    // Integer averaging: sources at (100,200) and (100,400) with h = 1 and
                    // oneWidth = 360 give X = 100 + 360 = 460 and Y = 300.
                    promotion.setX(x / linesList.size() + h * oneWidth);
                    promotion.setY(y / linesList.size());
                    promotion.setForm(linesList);
                } else {
                    //没有可参照的格子时 按行列定位
                    promotion.setX(AppUtils.getDimensionPixelOffset2(R.dimen.dp_10) + (promotion.getColumnNum() - 1) * oneWidth);
                    promotion.setY(top1 + AppUtils.getDimensionPixelOffset2(R.dimen.dp_40) + AppUtils.getDimensionPixelOffset2(R.dimen.dp_96) * (promotion.getRowNum() - integralPromotions.get(0).getRowNum()));
                }

            } else {
                //计算  渲染
                promotion.setX(x / linesList.size() + h * oneWidth);
                promotion.setY(y / linesList.size());
                promotion.setForm(linesList);
            }
        }
    }

    /**
     * Positions the group with setXY, then inflates one card per match with left and top margins
     * equal to its X and Y. It returns the largest Y + 56dp, which callers use as the group's
     * bottom.
     */
    int AddView(List<MatchIntegralPromotion> integralPromotions, List<MatchIntegralPromotion> data, List<List<Object>> lines, int top1) {

        setXY(integralPromotions, data, lines, top1);

        int screenWidth = DisplayUtils.getScreenWidth(getBaseActivity()); // 得到屏幕宽度
        int oneWidth = screenWidth / 3; //获取一个item的宽度

        int maxY = 0;
        for (int i = 0; i < integralPromotions.size(); i++) {
            MatchIntegralPromotion promotion = integralPromotions.get(i);

            // 下面是布局
            RelativeLayout rlContainer = (RelativeLayout) View.inflate(getContext(), R.layout.ja, null);
            RelativeLayout rl = rlContainer.findViewById(R.id.yp);
            TextView homeTeam = rlContainer.findViewById(R.id.zfw);
            TextView awayTeam = rlContainer.findViewById(R.id.zfy);
            TextView homeTeamScore = rlContainer.findViewById(R.id.zf9);
            TextView awayTeamScore = rlContainer.findViewById(R.id.zf7);
            TextView subscience = rlContainer.findViewById(R.id.zfg);
            TextView txt_rightTeam2 = rlContainer.findViewById(R.id.zfv);
            ImageLoader.loadPlaceholderBy(getBaseActivity(), promotion.getHomeTeamLogo(), rlContainer.findViewById(R.id.zfz));
            ImageLoader.loadPlaceholderBy(getBaseActivity(), promotion.getAwayTeamLogo(), rlContainer.findViewById(R.id.zfx));
            homeTeam.setText(promotion.getHomeTeamName());
            awayTeam.setText(promotion.getAwayTeamName());
            homeTeamScore.setText(String.valueOf(promotion.getHomeTeamScore()));
            awayTeamScore.setText(String.valueOf(promotion.getAwayTeamScore()));
            // The higher-scoring side gets the highlight colour and selected state. The promotion
            // name appears on the home side when home wins or on a 0–0 tie, and on the away side
            // when away wins; other ties show no name and no highlight.
            if (promotion.getHomeTeamScore() > promotion.getAwayTeamScore()) {
                if (!TextUtils.isEmpty(promotion.getPromotionName())) {
                    subscience.setVisibility(View.VISIBLE);
                    subscience.setText(promotion.getPromotionName());
                }
                awayTeamScore.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                homeTeamScore.setTextColor(AppUtils.getColor2(R.color.color_f26161));
                rlContainer.findViewById(R.id.zfi).setSelected(false);
                rlContainer.findViewById(R.id.zf6).setSelected(true);
            } else {
                if (promotion.getHomeTeamScore() < promotion.getAwayTeamScore()) {
                    txt_rightTeam2.setVisibility(TextUtils.isEmpty(promotion.getPromotionName()) ? View.GONE : View.VISIBLE);
                    txt_rightTeam2.setText(promotion.getPromotionName());
                    homeTeamScore.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                    awayTeamScore.setTextColor(AppUtils.getColor2(R.color.color_f26161));
                    rlContainer.findViewById(R.id.zfi).setSelected(true);
                    rlContainer.findViewById(R.id.zf6).setSelected(false);
                } else {
                    if (promotion.getHomeTeamScore() == 0) {
                        if (!TextUtils.isEmpty(promotion.getPromotionName())) {
                            subscience.setVisibility(View.VISIBLE);
                            subscience.setText(promotion.getPromotionName());
                        }
                    }
                    awayTeamScore.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                    homeTeamScore.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_20242D_ccFFFFFF));
                    rlContainer.findViewById(R.id.zfi).setSelected(false);
                    rlContainer.findViewById(R.id.zf6).setSelected(false);
                }
            }
            // Match time is shown formatted to the minute, and an empty value clears the label.
            if (!TextHelper.isNullOrEmpty(promotion.getMatchTime())) {
                TextView tv = rlContainer.findViewById(R.id.zi2);
                tv.setText(DateUtils.formatToMinute(promotion.getMatchTime()));

            } else {
                TextView tv = rlContainer.findViewById(R.id.zi2);
                tv.setText("");
            }


            // A matchId of 0 makes the card inert instead of opening a match detail page.
            rlContainer.setOnClickListener(v -> {
                if (promotion.getMatchId() == 0) {
                    return;
                }
                MatchRouter.openMatchDetail(getBaseActivity(), gameId, String.valueOf(promotion.getMatchId()), "", false);
            });

            // The card width is one column pitch minus 20dp, which leaves a gap between adjacent
            // columns.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(oneWidth - DensityUtils.dp2px(20), RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.setMargins(promotion.getX(), promotion.getY(), DensityUtils.dp2px(10), DensityUtils.dp2px(10));

            rlContainer.setLayoutParams(rlp);
            container_jjt.addView(rlContainer);

            //布局 状态
            if (!TextUtils.isEmpty(promotion.getRoundNameZh())) {

                LinearLayout llStatusContainer = (LinearLayout) View.inflate(getContext(), R.layout.j4, null);
                TextView discription = llStatusContainer.findViewById(R.id.zij);
                discription.setText(promotion.getRoundNameZh());

                LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(oneWidth - DensityUtils.dp2px(20), DensityUtils.dp2px(24));
                lllp.setMargins(promotion.getX(), top1, DensityUtils.dp2px(10), DensityUtils.dp2px(10));

                llStatusContainer.setLayoutParams(lllp);
                container_jjt.addView(llStatusContainer);
            }
            if (maxY < promotion.getY() + DensityUtils.dp2px(56)) {
                maxY = promotion.getY() + DensityUtils.dp2px(56);
            }
        }
        return maxY;
    }


    /**
     * draw canvasLine
     *
     * @param completeList
     */

    void drawLine(List<MatchIntegralPromotion> completeList) {
        // Paints all connectors into a bitmap the size of the container's layout params and uses
        // it as the background, so the lines sit behind the cards. The params must have explicit
        // pixel sizes, because a negative width or height makes createBitmap fail.
        container_jjt.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(container_jjt.getLayoutParams().width, container_jjt.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        //画笔
        Paint mPaint = new Paint();
        //颜色
        mPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_b3b3b3_3d4158));
        //取消锯齿（消除图像边缘的凹凸的影响）
        mPaint.setAntiAlias(true);
        // 设置画笔线帽类型 均 圆角
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // 设置画笔 粗细 1
        mPaint.setStrokeWidth(1);
        for (MatchIntegralPromotion promotion : completeList) {
            // A card gets lines only if it has a team id or its hasLine flag set, and a non-empty
            // list of source positions from setXY.
            if ((promotion.getAwayTeamId() != 0 || promotion.getHomeTeamId() != 0 || promotion.isHasLine())) {
                if (promotion.getForm() == null || !(promotion.getForm().size() > 0)) {
                    continue;
                }
                for (int i = 0; i < promotion.getForm().size(); i++) {
                    //开始XY 位置
                    int startX = DensityUtils.dp2px(100) + promotion.getForm().get(i)[0];
                    int startY = DensityUtils.dp2px(28) + promotion.getForm().get(i)[1] + AppUtils.getDimensionPixelOffset2(R.dimen.dp_8);

                    int stopX = DensityUtils.dp2px(-5) + promotion.getX() + 10;
                    int stopY = DensityUtils.dp2px(28) + promotion.getY() + AppUtils.getDimensionPixelOffset2(R.dimen.dp_8);
                    // Equal heights give one straight segment; otherwise an elbow bends at the
                    // horizontal midpoint. For example, start (400,300) and stop (700,500) give
                    // (400,300)→(550,300), (550,300)→(550,500) and (550,500)→(700,500).
                    if (startY == stopY) {
                        canvas.drawLine(startX, startY, stopX, stopY, mPaint);

                    } else {
                        int midlX = startX + (stopX - startX) / 2;
                        canvas.drawLine(startX, startY, midlX, startY, mPaint); //前半段 平行线
                        canvas.drawLine(midlX, startY, midlX, stopY, mPaint); //中间 拐弯 垂直线
                        canvas.drawLine(midlX, stopY, stopX, stopY, mPaint); //末尾 平行线

                    }
                }
            }

        }
        // The bitmap is wrapped with the system Resources, and setting it as the background
        // replaces whatever lines the previous stage drew.
        BitmapDrawable bit = new BitmapDrawable(Resources.getSystem(), bitmap);
        container_jjt.setBackground(bit);

    }
}
