/*
 * Shows one match's odds detail as a row of type tabs, a bookmaker selector and a list of odds
 * records for the chosen bookmaker. The bookmaker lists are read from the static map under a key
 * built from the current odds type, and the selector is rebuilt from that list whenever the type
 * changes. load() asks IndexDetailVM for the selected bookmaker's records, and the observer set in
 * bindEvent() puts the answer into the adapter, dropping answers meant for another bookmaker. The
 * strategy chosen by match type decides the rows and the header, and a jump button scrolls to the
 * first record with a known type id.
 */
package com.talvitia.sports.gsb.ui.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.SmoothScrollLayoutManager;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.detail.adapter.IndexDetailAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.IndexDetailVM;
import com.talvitia.sports.gsb.ui.y.adapter.BBIndexDetailStrategy;
import com.talvitia.sports.gsb.ui.y.adapter.FBIndexDetailStrategy;
import com.talvitia.sports.gsb.ui.y.adapter.IndexDetailStrategy;
import com.talvitia.sports.gsb.ui.y.adapter.TBIndexDetailStrategy;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import app.helper.MatchIndexHelper;

import app.schedule.FootballScoreManager;

import event.RefreshRateEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class CreateShortVideoActivity extends BaseRefreshActivity {


    /**
     * 赔率详情列表
     */
    private IndexDetailAdapter adapter;
    /**
     * Header row whose texts come from the current strategy's getHeadTitle(); getStrategy(String)
     * replaces them on every tab switch.
     */
    private MultTextView<TableCell> multTextView;


    /**
     * Posts the delayed empty-page message in load().
     */
    LifecycleHandler handler = new LifecycleHandler(this);

    /**
     * 盘口列表
     */
    public static Map<String, List<MatchIndex>> map = new HashMap<>();


    /**
     * 赔率详情数据
     */
    private IndexDetailVM indexDetailVM;

    private boolean isSaveInstanceState;

    /**
     * 赔率参数
     */
    private IndexParams params;

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Bookmaker picker whose current index is used by load() and by the observer as a position
     * into getMatchList(), so setBookList() must rebuild it whenever the odds type changes.
     */
    private Selector selector;

    /**
     * 盘口策略
     */
    private IndexDetailStrategy strategy;

    /**
     * 赔率详情列表
     */
    private RecyclerView recyclerView;

    /**
     * Returns the bookmaker entry at a selector position, or null when the position is outside the
     * current list, for example -1, or 0 on an empty list.
     */
    private MatchIndex getCurrentMatchIndex(int position) {
        if (getMatchList() == null) {
            return null;
        }
        if (position < 0 || getMatchList().size() <= position) {
            return null;
        }

        return getMatchList().get(position);
    }


    /**
     * Picks the row strategy from the match type: 2 gives BBIndexDetailStrategy, 3 or 5
     * TBIndexDetailStrategy, and anything else, 1 included, FBIndexDetailStrategy, each built from
     * the current odds type and match time. It stores the strategy in the field and returns it,
     * and it touches neither the adapter nor the header, so initView() can call it before they
     * exist.
     */
    private IndexDetailStrategy getStrategy() {
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        }
        else if (params.getMatchType() == 5
                || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        }

        return strategy;
    }


    /**
     * Requests the records for the selected bookmaker from its match id, its book id and the query
     * type id for full or half time. With no valid selection it clears the list, and one second
     * later it hides the loading dialog and shows the empty page.
     */
    private void load() {
        MatchIndex currentMatchIndex = getCurrentMatchIndex(selector.getCurrentSelected());
        if (currentMatchIndex != null) {
            indexDetailVM.getIndexDetail(currentMatchIndex.getMatchId(), currentMatchIndex.getBookId(), currentMatchIndex.getTypeId4Query(params.isHalf()));
        } else {
            adapter.setNewData(new LinkedList<>());
            handler.postDelayed(() -> {
                hideDialogLoading();
                showPageEmpty("暂无数据");
            }, 1000);
        }
    }

    /**
     * Only params travels in the intent, because the bookmaker lists are read from the static map.
     * The FootballScoreManager timestamp is reset to 0 after the activity is started.
     */
    public static void start(Activity activity, IndexParams params, List<MatchIndex> matchlist) {
        Intent intent = new Intent(activity, CreateShortVideoActivity.class);
        intent.putExtra("params", params);
        activity.startActivity(intent);
        FootballScoreManager.getInstance().setTimestamp(0);
    }


    /**
     * 首个带图标条目的位置，-1 表示没有
     */
    int currentPosition = -1;
    /**
     * Jump button, hidden while there is no jump target or while the target row is on screen.
     */
    ImageView ivSaiqian;
    /**
     * Kept in a field so the jump button can start a smooth scroll on it.
     */
    SmoothScrollLayoutManager manager;

    /**
     * Wires the type tabs, the back view, the bookmaker selector, the retry action, the view-model
     * observer, the periodic refresh event and the jump button. It relies on initView() having
     * found the views and built the adapter, and on initVM() having set params.
     */
    @Override
    protected void bindEvent() {

        //切换指数类型
        LinearLayout tabContainer = findView(R.id.lr0);
        // The label arrays are indexed by tab position, so the container may hold at most four
        // tabs. Index 3 is the 角球 tab, which is shown only for match type 1.
        String[] labels1 = {AppConstants.FIRST_LABEL, AppConstants.SECOND_LABEL, AppConstants.THIRD_LABEL, "角球"}; // 足球
        String[] labels2 = {AppConstants.HANDICAP_LABEL, "胜负", "总分", ""}; // 篮球
        String[] labels5 = {AppConstants.HANDICAP_LABEL, "胜负", "总分", ""}; // 网球
        String[] defaultLabels = {AppConstants.HANDICAP_LABEL, "胜负", "总分", ""};

        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            tab.setSelected(false);

            // Tab i stands for type id i+1, except the fourth tab, which uses 9, so tabs 0..3 give
            // 1, 2, 3 and 9. A tab starts selected when MatchIndexHelper.isTypeGroup places the
            // current odds type in that tab's group.
            int typeId = i + 1;
            if (i == 3) {
                typeId = 9; // 角球的 Type ID 固定 9
            }

            if (MatchIndexHelper.isTypeGroup(params.getOdsType(), typeId)) {
                tab.setSelected(true);
            }

            // For every match type other than 1 the fourth tab is hidden.
            if (params.getMatchType() == 1) {
                tab.setText(labels1[i]);
            } else if (params.getMatchType() == 2) {
                tab.setText(labels2[i]);
                if (i == 3) tab.setVisibility(View.GONE);
            } else if (params.getMatchType() == 5) {
                tab.setText(labels5[i]);
                if (i == 3) tab.setVisibility(View.GONE);
            } else {
                tab.setText(defaultLabels[i]);
                if (i == 3) tab.setVisibility(View.GONE);
            }

            // Selection is exclusive: every tab is cleared before the tapped one is marked.
            tab.setOnClickListener(v -> {
                TouchVibrationManager.INSTANCE.vibrate();
                for (int j = 0; j < tabContainer.getChildCount(); j++) {
                    tabContainer.getChildAt(j).setSelected(false);
                }
                tab.setSelected(true);

                // The tab's tag, not its position, picks the type, and tags 0..3 map to 1, 2, 3
                // and 9 as in the setup loop. The stored odds type takes the getTypeIdString form
                // with true, the strategy the form with false. A tag outside 0..3 changes neither.
                String tag = tab.getTag().toString();
                int tagValue = Integer.parseInt(tag);

                if (tagValue == 0) {
                    params.setOdsType(MatchIndexHelper.getTypeIdString(1, params.isHalf(), true));
                    getStrategy(MatchIndexHelper.getTypeIdString(1, params.isHalf(), false));
                } else if (tagValue == 1) {
                    params.setOdsType(MatchIndexHelper.getTypeIdString(2, params.isHalf(), true));
                    getStrategy(MatchIndexHelper.getTypeIdString(2, params.isHalf(), false));
                } else if (tagValue == 2) {
                    params.setOdsType(MatchIndexHelper.getTypeIdString(3, params.isHalf(), true));
                    getStrategy(MatchIndexHelper.getTypeIdString(3, params.isHalf(), false));
                } else if (tagValue == 3) {
                    params.setOdsType(MatchIndexHelper.getTypeIdString(9, params.isHalf(), true));
                    getStrategy(MatchIndexHelper.getTypeIdString(9, params.isHalf(), false));
                }

                // The odds type must change first so that setBookList() and load() read the
                // bookmaker list of the new type.
                setBookList(false);
                showDialogLoading();
                load();
            });
        }

        findView(R.id.fr).setOnClickListener(v -> finish());
        // Any bookmaker pick reloads behind a loading dialog, and load() reads the new position
        // from the selector.
        selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showDialogLoading();
                load();
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading();
                load();
            }
        });
        // The loading indicators and the refresh animation end for every answer, before the
        // bookmaker check below.
        indexDetailVM.indexDetailData.observe(this, new Observer<Resource<List<MatchIndex>>>() {
            @Override
            public void onChanged(Resource<List<MatchIndex>> listResource) {

                hideDialogLoading();
                hidePageLoading();

                smartRefreshLayout.finishRefresh();
                // The tag carries the book id of the request. An answer is applied only when that
                // id equals the book id of the entry selected now, so a late answer for an earlier
                // bookmaker is dropped, as is any answer without a String tag.
                Object object = listResource.getTag();
                if (object != null && object instanceof String) {
                    String markId = (String) object;
                    MatchIndex matchIndex = getCurrentMatchIndex(selector.getCurrentSelected());
                    if (matchIndex != null) {
                        // 判断采集ID相同，说明是此次请求结果
                        if (matchIndex.getBookId().equals(markId)) {

                            if (listResource.isSuccess()) {

                                List<MatchIndex> matchIndices = listResource.getData();
                                // Reset before scanning, so an empty answer leaves no jump target.
                                currentPosition = -1;

                                if (matchIndices == null || matchIndices.isEmpty()) {
                                    // Empty data shows the empty page and returns before the
                                    // adapter is touched, so the previous rows stay in it.
                                    showPageEmpty(AppUtils.getString2(R.string.fa));
                                    return;
                                }
                                if (matchIndices.size() > 0) {
                                    // Only the first record whose numeric type id passes
                                    // MatchIndexHelper.isKnownTypeId is marked. It gets the icon,
                                    // the record before it gets setFisertJS(true), and its index
                                    // becomes the jump target. Example: with records 0 and 1
                                    // unknown and record 2 known, record 2 shows the icon, record
                                    // 1 is flagged and currentPosition is 2. If record 0 is known,
                                    // no earlier record exists to flag.
                                    for (int i = 0; i < matchIndices.size(); i++) {

                                        boolean isClassTypeId = MatchIndexHelper.isKnownTypeId(Integer.parseInt(matchIndices.get(i).getTypeId()));
                                        if (isClassTypeId) {
                                            matchIndices.get(i).setShowIcon(true);
                                            if (i > 0) {
                                                matchIndices.get(i - 1).setFisertJS(true);
                                            }
                                            currentPosition = i;

                                            break;
                                        }
                                    }
                                }
                                hidePageLoading();
                                // The flags are set on the records before they reach the adapter.
                                adapter.setNewData(matchIndices);

                            } else {
                                showPageEmpty(listResource.getMessage());
                            }

                        }
                    }
                }

            }
        });
        /**
         * 监听1分钟刷新让当前页面进行刷新
         */
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            // Reloads the selected bookmaker without showing the loading dialog, and ignores null
            // events.
            @Override
            public void onChanged(RefreshRateEvent event) {
                if (event == null) return;
                load();
            }
        });
        /**
         * 添加跳转到赛前
         */
        ivSaiqian.setOnClickListener(view -> {
            try {
                int finaltiaotuposition;
                finaltiaotuposition = currentPosition;

                // SNAP_TO_START makes the scroll stop with the target row aligned to the top of
                // the list, not merely scrolled into view.
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;// 从哪里开始滑动
                    }
                };

                // The target is the first record with a known type id, found by the observer.
                smoothScroller.setTargetPosition(finaltiaotuposition);


                manager.startSmoothScroll(smoothScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        //添加触觉反馈
        TouchVibrationManager.INSTANCE.attachFeedback(ivSaiqian);

        //滚动时控制跳转按钮的显示
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //分别对应着，静止、滚动一小段放手然后滑行、拖动滚动
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //没有可跳转的位置时隐藏
                if (currentPosition == -1) {
                    ivSaiqian.setVisibility(View.GONE);
                    return;
                }


                try {
                    // Example: with the target at 12, the button shows while rows 0..8 are visible
                    // and hides once rows 10..18 are. Visibility is worked out only on scroll
                    // events, so it stays as it is when new data arrives until the list moves.
                    int mFirstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int mLastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    //判断当前的item的显示位置是否包含滚球位置，如果包含说明就隐藏，如果不含就显示
                    if (currentPosition >= mFirstVisible && currentPosition <= mLastVisible) {
                        ivSaiqian.setVisibility(View.GONE);
                    } else {
                        ivSaiqian.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }


        });


    }

    /**
     * Returns the bookmaker list for the current odds type. When the map has no entry it returns a
     * new empty list, which is not stored in the map, so callers never get null.
     */
    List<MatchIndex> getMatchList() {
        // The key is the selected tab's type (the odds type, which a tab switch sets), its half-time
        // id mapped to the full-time one, padded with zeros on the left to three characters: "1"
        // and "013" give "001". Longer keys are kept as they are.
        String typeKey = MatchIndexHelper.normalizeTypeId(params.getOdsType());
        // 左侧补0到三位作为 map 的 key
        while (typeKey.length() < 3) {
            typeKey = "0" + typeKey;
        }
        List<MatchIndex> list = map.get(typeKey);
        return list == null ? new ArrayList<>() : list;
    }


    /**
     * 初始化VM
     */
    @Override
    public void initVM() {
        // params falls back to a new IndexParams when the intent carries none or carries another
        // type, so later code reads it without null checks. initView() and bindEvent() read
        // params, so this must run first.
        indexDetailVM = getViewModel(IndexDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable params = intent.getSerializableExtra("params");
            if (params != null && params instanceof IndexParams) {
                this.params = (IndexParams) params;
            }
        }
        if (this.params == null) {
            this.params = new IndexParams();
        }
    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findViewById(R.id.l9);
        smartRefreshLayout = findViewById(R.id.lz);
        ((TextView) findViewById(R.id.lrc)).setText(params.getHostName());
        ((TextView) findViewById(R.id.lr5)).setText(params.getGuestName());
        ivSaiqian = findView(R.id.lr3);
        ((TextView) findViewById(R.id.lre)).setText(AppConstants.FIRST_LABEL);
        ((TextView) findViewById(R.id.lra)).setText(AppConstants.OVER_UNDER_LABEL);
        ((TextView) findViewById(R.id.lr4)).setText(AppConstants.THIRD_LABEL);
        ivSaiqian = findView(R.id.lr3);
        selector = (Selector) findViewById(R.id.lrh);
        recyclerView = (RecyclerView) findViewById(R.id.p5);
        // Pull-to-refresh only, with no load-more, and onRefreshData() reloads the selected
        // bookmaker.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        initRefreshView();
        manager = new SmoothScrollLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //初始化adapter
        strategy = getStrategy();
        // The no-argument getStrategy() is used here because the overload writes to the adapter
        // and to multTextView, which do not exist yet.
        adapter = new IndexDetailAdapter(strategy);
        recyclerView.setAdapter(adapter);

        multTextView = findViewById(R.id.lrd);
        multTextView.setTexts(strategy.getHeadTitle());
        // Runs last, once the selector has been found, and preselects the entry whose name matches
        // the book name in params.
        setBookList(true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isSaveInstanceState = true;
    }

    /**
     * Rebuilds the selector from the current type's list. The preselected index is the last entry
     * whose book name equals the book name in params, or 0 when none matches: for names [A, B, A]
     * with A in params it is 2. With an empty list the selector is left cleared and nothing is
     * selected.
     */
    void setBookList(boolean needFirst) {
        selector.removeAllViews();

        if (getMatchList().isEmpty()) {
            return;
        }
        List<String> bookList = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < getMatchList().size(); i++) {
            MatchIndex matchIndex = getMatchList().get(i);
            if (matchIndex != null) {
                String bookName = matchIndex.getBookName();

                if (params != null && params.getBookName() != null) {
                    if (params.getBookName().equals(bookName)) {
                        pos = i;
                    }
                }

                bookList.add(bookName);
            }
        }
        selector.setItems(bookList);
        if (needFirst) {
            selector.setSelectItem(pos);
        } else {
            selector.setSelectItem2(pos);
        }
    }

    /**
     * Makes the same match-type choice as getStrategy(), but with the given type ids. It also
     * hands the strategy to the adapter and refreshes the header texts, so it may run only after
     * initView().
     */
    private IndexDetailStrategy getStrategy(String typeIds) {
        if (params.getMatchType() == 2) {
            strategy = new BBIndexDetailStrategy(this, typeIds, false, params.getMatchTime());
        }
        else if (params.getMatchType() == 5
                || params.getMatchType() == 3) {
            strategy = new TBIndexDetailStrategy(this, typeIds, false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, typeIds, false, params.getMatchTime());
        }

        adapter.setStrategy(strategy);
        multTextView.setTexts(strategy.getHeadTitle());
        return strategy;
    }


    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return findView(R.id.lf);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjd;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {
        // First load, for the bookmaker that setBookList(true) preselected.
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRefreshData() {
        // Reloads the same bookmaker, and the observer then ends the refresh animation.
        load();
    }

}
