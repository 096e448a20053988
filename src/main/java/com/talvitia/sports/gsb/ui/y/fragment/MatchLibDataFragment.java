/*
 * Shows a season's statistics as a ranked table that the user can sort, split into a fixed left
 * list and a scrollable right list that scroll together. initVM must run first, because it assigns
 * vm and registers observers on vm.tabData and vm.listData. initData then reads the season from
 * the host activity and requests the tabs and the update-time extension. When the tabs arrive, the
 * tab bar is rebuilt and ChangePage requests the list for the selected tab; when the list arrives,
 * setData builds a header row plus data rows and sorts them by the chosen column. The
 * all/home/away buttons and season-select bus events change the request parameters and call
 * ChangePage again, while the fields position (selected tab) and index (sort column) are shared by
 * every step.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.api.data.MatchLibData;
import com.talvitia.sports.baselib.api.data.MatchLibDataTab;
import com.talvitia.sports.baselib.api.data.MatchLibDataTab2;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.locktableview2.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb.ui.y.adapter.DataTabIndicatorAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchDataLeftAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchDataRightAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibDataVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import skin.ColorUtils2;

/**
 * 战绩库数据
 */

public class MatchLibDataFragment extends BaseRefreshIntervalFragment   {


    /**
     * Three buttons work as a single-choice filter (parameter 1, 2 or 3 in vm.setParams);
     * updateBtnSelectStatus keeps their selected state and text colour in step.
     */
    private Button btn_all;
    private Button btn_host_place;
    private Button btn_away_place;
    /**
     * Scroll hint shown only when the current tab has more than five columns; onResume animates it
     * once.
     */
    private ImageView iv_animation_view;

    private RecyclerView tabLayout;

    private PlaceholderView placeholderView;
    private LinearLayout mContentView;
    /**
     * Stat names of the tabs in server order, cleared and refilled on every tab response, so an
     * index here equals a tab position.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Taken from WActivity in initData and replaced by season-select events; every filter click
     * passes it back to vm.setParams.
     */
    private String seasonId;
    /**
     * Hidden while either list is being dragged and shown again when the finger lifts (see
     * bindEvent).
     */
    private LinearLayout liner_zhuge;
    private MatchLibDataVM vm;
    DataTabIndicatorAdapter dataTabIndicatorAdapter;


    /**
     * Builds the fragment with the given sport type stored in its arguments under
     * "MATCH_LIB_SPORT_TYPE".
     */
    public static Fragment newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", state);
        Fragment mFragment = new MatchLibDataFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8i;
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.sag);
        placeholderView = findViewById(R.id.l9);
        mContentView = findViewById(R.id.s4j);
        btn_all = findViewById(R.id.s81);
        // Starts highlighted to match the default filter 1 ("all") that initData sets.
        btn_all.setSelected(true);
        btn_all.setTextColor(Color.parseColor("#4C3B00"));

        btn_host_place = findViewById(R.id.s8q);
        btn_away_place = findViewById(R.id.s8m);

        // Both lists later receive the same row list from setData, so row n on the left lines up
        // with row n on the right.
        rvDataLeft = findView(R.id.s4l);
        rvDataRight = findView(R.id.s4b);
        matchDataLeftAdapter = new MatchDataLeftAdapter();
        rvDataLeft.setAdapter(matchDataLeftAdapter);
        iv_animation_view = findView(R.id.ssr);


        // Header taps in the right list report a sort type and a column; the column becomes index
        // and setData re-sorts the rows by it.
        matchDataRightAdapter = new MatchDataRightAdapter((sortType, columnIndex) -> {
            index = columnIndex;
            setData(sortType);
            return null;
        });
        rvDataRight.setAdapter(matchDataRightAdapter);
        // Each listener forwards scrolling only while its own list is not idle, that is, while it
        // is being moved. The scrollBy it causes on the other list fires that list's onScrolled
        // while it is idle, so the movement is not echoed back in a loop.
        rvDataLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rvDataLeft.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvDataRight.scrollBy(dx, dy);
                }
            }
        });
        rvDataRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rvDataRight.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvDataLeft.scrollBy(dx, dy);
                }
            }
        });
        liner_zhuge = findView(R.id.ses);
    }

    RecyclerView rvDataLeft;
    MatchDataLeftAdapter matchDataLeftAdapter;
    RecyclerView rvDataRight;
    MatchDataRightAdapter matchDataRightAdapter;

    @Override
    protected void initData() {
        // Only under WActivity are the season and the "all" filter set; otherwise the requests
        // below go out with whatever parameters vm already holds.
        if (getActivity() != null && getActivity() instanceof WActivity) {
            seasonId = ((WActivity) getActivity()).getSeasonId();
            vm.setParams(seasonId, 1);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
        }
        //加载弹窗
        showDialogLoading();
        // The tab response drives ChangePage; the extension supplies the update time used in
        // getBottomWord.
        vm.getTab(1);
        vm.getExtend();

    }


    @Override
    public void initVM() {
        // vm must be assigned here before initData or bindEvent run, since both dereference it.
        vm = getViewModel(MatchLibDataVM.class);
        // A new tab list always resets the selection to the first tab, rebuilds the tab bar and
        // loads that tab's rows.
        vm.tabData.observe(this, resource -> {
            hideDialogLoading();
            titles.clear();
            for (int i = 0; i < resource.getData().size(); i++) {
                resource.getData().get(i);
                titles.add(resource.getData().get(i).getStatName());
            }
            position = 0;
            createTabAdapter(titles);
            ChangePage();
        });
        // Every fresh list is shown sorted descending (2) by index, which ChangePage has reset to
        // column 0.
        vm.listData.observe(this, resource -> {
            hideDialogLoading();
            setData(2);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view tag serves as a one-time flag: once the delayed runnable sets it to "1", later
        // resumes skip the animation. The animator slides the hint 300px over 2000 ms, and a
        // repeat count of 2 gives three passes in total.
        if (iv_animation_view != null && iv_animation_view.getTag() == null) {
            iv_animation_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_animation_view.setTag("1");
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(iv_animation_view, "translationX", 0f, 300f);
                    translationX.setDuration(2000);
                    translationX.setRepeatCount(2);
                    translationX.start();
                }
            }, 1000);
        }
    }

    /**
     * Rebuilds both adapters from the cached LiveData values, so both tabData and listData must
     * already hold data. sortType 2 sorts descending, 3 sorts ascending, and any other value (1 =
     * unsorted state) keeps the current order.
     */
    void setData(int sortType) {
        //原始数据
        List<MatchLibData> libData = vm.listData.getValue().getData();
        //标签数据
        List<MatchLibDataTab> tab = vm.tabData.getValue().getData();

        // The bottom text view R.id.s41 is hidden when either the rows or the tabs are empty.
        if (libData.size() == 0 || tab.size() == 0) {
            findView(R.id.s41).setVisibility(View.GONE);
        } else {
            findView(R.id.s41).setVisibility(View.VISIBLE);
        }

        // More than five stat columns do not fit, so the sideways hint is shown.
        if (tab.get(position).getColumnName().size() > 5) {
            iv_animation_view.setVisibility(View.VISIBLE);
        } else {
            iv_animation_view.setVisibility(View.INVISIBLE);
        }

        //创建空数据
        List<MatchLibData> matchLibData = new LinkedList<>();
        //第一行：标题栏没有实际数据，给个固定数据
        MatchLibData tempMatchLibData = new MatchLibData();
        // Item type 1 marks the header row. Its cells carry the column names, and only the column
        // at index gets the requested sort state; every other column gets state 1.
        tempMatchLibData.setItemType(1);
        List<MatchLibDataTab2> tab2s = new LinkedList<>();
        for (int j = 0; j < tab.get(position).getColumnName().size(); j++) {
            MatchLibDataTab2 dataTab2 = new MatchLibDataTab2();
            dataTab2.setStatName(tab.get(position).getColumnName().get(j));
            if (index == j) {
                dataTab2.setState(sortType);
            } else {
                dataTab2.setState(1);
            }
            tab2s.add(dataTab2);
        }
        tempMatchLibData.setList(tab2s);

        //其他行
        for (int h = 0; h < libData.size(); h++) {
            try {
                libData.get(h).setItemType(2);
                String number = libData.get(h).getTotal().get(index);
                if (!TextUtils.isEmpty(number) && !number.equals("-")) {
                    if (number.contains(":")) {
                        Float aFloat1 = Float.parseFloat(number.split(":")[0]);
                        Float aFloat2 = Float.parseFloat(number.split(":")[1]);
                        float number2 = aFloat1 + aFloat2;
                        libData.get(h).setOrder(number2);
                    } else {
                        Float aFloat = Float.parseFloat(number);
                        libData.get(h).setOrder(aFloat);
                    }

                } else {
                    libData.get(h).setOrder(-0f);
                    libData.get(h).getTotal().set(index, "-");
                }


            } catch (Exception e) {
                e.printStackTrace();
                libData.get(h).setOrder(-0f);
            }
        }

        // Collections.sort is stable, so rows with equal keys keep their current relative order.
        // Example: keys 4.0, -0, 2.5 become 4.0, 2.5, -0 under type 2 and -0, 2.5, 4.0 under type
        // 3.
        if (sortType == 2) {
            Collections.sort(libData, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                } else {
                    return 0;
                }
            });
        } else if (sortType == 3) {
            Collections.sort(libData, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }


        // The header must be first because the adapters read item type 1 as the title row; the
        // data rows follow in sorted order.
        matchLibData.add(tempMatchLibData);
        matchLibData.addAll(libData);


        matchDataLeftAdapter.setNewData(matchLibData);
        // Both adapters share one list instance, which keeps the left and right rows aligned.
        matchDataRightAdapter.setNewData(matchLibData);

        // A size below 2 means only the header row exists, so the empty page is shown instead.
        if (matchLibData.size() < 2) {
            showPageEmpty("暂无数据");
        } else {
            hidePage();
        }

    }



    /**
     * Expects at least one title, because the first bean is marked selected. A new adapter and
     * layout manager are created on each call, so tab state resets with each tab response. A tap
     * vibrates, moves the highlight, stores the tapped index in position and reloads the list
     * through ChangePage.
     */
    private void createTabAdapter(List<String> data) {
        List<DataTabIndicatorAdapter.IndicatorBean> beans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            beans.add(new DataTabIndicatorAdapter.IndicatorBean(data.get(i), false));
        }
        beans.get(0).isSelect = true;
        final DataTabIndicatorAdapter adapter = new DataTabIndicatorAdapter();

        tabLayout.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tabLayout.setAdapter(adapter);
        adapter.setNewData(beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                TouchVibrationManager.instance.vibrate();
                ((DataTabIndicatorAdapter) baseQuickAdapter).select(position);
                MatchLibDataFragment.this.position = position;
                ChangePage();
            }
        });
    }

    /**
     * Builds a TableCell grid: a 100dp "球队" cell followed by one header cell per column name, then
     * one row per team with the rank and name first. It pads the column list and each row's totals
     * with a single empty entry when there are fewer than five, so 3 columns become 4 and not 5,
     * and it changes the lists held by vm directly.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showContent() {
        try {
            List<List<TableCell>> rows = new ArrayList<>();
            List<TableCell> headerRow = new ArrayList<>();
            TableCell teamCell = new TableCell("  球队", " ");
            teamCell.setBgColorRes(R.color.color_f6f7f9);
            teamCell.setGravity(Gravity.CENTER);
            teamCell.setWidth(AppUtils.getDimen(R.dimen.dp_100));
            headerRow.add(teamCell);
            List<String> columnName = vm.tabData.getValue().getData().get(position).getColumnName();
            if (columnName.size() < 5) {
                columnName.add("");
            }
            if (columnName.size() > 5) {
                iv_animation_view.setVisibility(View.VISIBLE);
            } else {
                iv_animation_view.setVisibility(View.INVISIBLE);
            }
            for (String name : columnName) {
                headerRow.add(new TableCell(name, Integer.valueOf(R.color.color_f6f7f9)));
            }
            rows.add(headerRow);
            List<MatchLibData> libData = vm.listData.getValue().getData();
            if (libData != null && !libData.isEmpty()) {
                for (MatchLibData data : libData) {
                    if (data != null) {
                        List<TableCell> row = new ArrayList<>();
                        String rank;
                        // Single-digit ranks get a trailing space, so 7 becomes "7 " while 12
                        // stays "12".
                        if (data.getRank() < 10) {
                            rank = data.getRank() + " ";
                        } else {
                            rank = data.getRank() + "";
                        }
                        TableCell nameCell = new TableCell(rank, data.getName());
                        nameCell.setBgColorRes(R.color.color_fffbfbfb);
                        nameCell.setWidth(AppUtils.getDimen(R.dimen.dp_100));
                        row.add(nameCell);
                        if (data.getTotal().size() < 5) {
                            data.getTotal().add("");
                        }
                        Iterator<String> iterator = data.getTotal().iterator();
                        int column = 0;
                        while (iterator.hasNext()) {
                            String value = iterator.next();
                            if (column == 1) {
                                row.add(new TableCell(value, Integer.valueOf(R.color.color_ffffff)));
                            } else {
                                row.add(new TableCell(value, Integer.valueOf(R.color.color_ffffff)));
                            }
                            column++;
                        }
                        rows.add(row);
                    }
                }
            }
            // Content is shown only when at least one data row follows the header; otherwise the
            // placeholder's parent is made visible with the empty message.
            if (!rows.isEmpty() && rows.size() != 1) {
                placeholderView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
            } else {
                showPageEmpty("暂无数据");
                ((LinearLayout) placeholderView.getParent()).setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while building the grid is only logged with the exception message, and
            // the views stay as they were.
            Log.d("数据页报错信息", e.getMessage());
        }
    }

    /**
     * Index of the selected tab. It is set by the tab observer (0) and by tab taps, and setData
     * uses it to read the column names.
     */
    int position = 0;

    /**
     * Sort column inside each row's totals list. Header taps set it and ChangePage resets it to 0.
     */
    int index = 0;

    LifecycleHandler handler = new LifecycleHandler(this);


    /**
     * Resets the sort column, then requests the list with code position + 3, so tab 0 requests 3
     * and tab 2 requests 5. The bottom text is updated immediately, using extension data if it has
     * already arrived.
     */
    void ChangePage() {
        index = 0;
        showDialogLoading();
        vm.getList(position + 1 + 2);
        String word = getBottomWord(position);
        ((TextView) findView(R.id.s41)).setText(word);
    }


    /**
     * Uses the server update time when the extension has data (new Date treats it as epoch
     * milliseconds), or the current time otherwise. With "riskFlag" true (the default), a
     * five-entry array starting at BOTTOM_WORD_2 is used, so type 0 gives BOTTOM_WORD_2 plus the
     * time. With the flag false, seven entries starting at BOTTOM_WORD_0 are used. A type outside
     * the chosen array returns "".
     */
    String getBottomWord(int type) {
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = df2.format(new Date());
        if (vm.extend.getValue() != null && vm.extend.getValue().getData() != null) {
            time = df2.format(new Date(vm.extend.getValue().getData().getDataUpdateTime()));
        }

        if (MmkvStore.getBooleanOrDefault("riskFlag", true)) {
            String[] word = {AppConstants.BOTTOM_WORD_2, AppConstants.BOTTOM_WORD_3, AppConstants.BOTTOM_WORD_4, AppConstants.BOTTOM_WORD_5, AppConstants.BOTTOM_WORD_6};
            if (type == 0) {
                return word[0] + time;
            } else if (type == 1) {
                return word[1] + time;
            } else if (type == 2) {
                return word[2] + time;
            } else if (type == 3) {
                return word[3] + time;
            } else if (type == 4) {
                return word[4] + time;
            }
        } else {
            String[] word = {AppConstants.BOTTOM_WORD_0, AppConstants.BOTTOM_WORD_1, AppConstants.BOTTOM_WORD_2, AppConstants.BOTTOM_WORD_3, AppConstants.BOTTOM_WORD_4, AppConstants.BOTTOM_WORD_5, AppConstants.BOTTOM_WORD_6};
            if (type == 0) {
                return word[0] + time;
            } else if (type == 1) {
                return word[1] + time;
            } else if (type == 2) {
                return word[2] + time;
            } else if (type == 3) {
                return word[3] + time;
            } else if (type == 4) {
                return word[4] + time;
            } else if (type == 5) {
                return word[5] + time;
            } else if (type == 6) {
                return word[6] + time;
            }
        }





        return "";
    }


    @Override
    protected void processClick(View v) {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void bindEvent() {

        // Returning false leaves the event to the RecyclerView, so scrolling still works. The
        // listener only hides liner_zhuge on move and restores it on up.
        rvDataLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        liner_zhuge.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP:
                        liner_zhuge.setVisibility(View.VISIBLE);
                        break;
                }

                return false;
            }
        });
        rvDataRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        liner_zhuge.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP:
                        liner_zhuge.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });
        // Retry reruns initData, which also resets the filter to "all" when the host is WActivity
        // and reloads the tabs.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogLoading();
                initData();
            }
        });
        // Each filter button sets its parameter (1 all, 2 home, 3 away) with the current season,
        // highlights itself using the football code and reloads the current tab.
        // DebouncedClickListener delivers clicks through onMultiClick.
        btn_all.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onMultiClick(View view) {
                TouchVibrationManager.instance.vibrate();
                vm.setParams(seasonId, 1);
                updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
                ChangePage();
            }

        });

        btn_host_place.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onMultiClick(View view) {
                TouchVibrationManager.instance.vibrate();
                vm.setParams(seasonId, 2);
                updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_HOST.code);
                ChangePage();
            }

        });

        btn_away_place.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onMultiClick(View view) {
                TouchVibrationManager.instance.vibrate();
                vm.setParams(seasonId, 3);
                updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_AWAY.code);
                ChangePage();
            }

        });
        // A season chosen elsewhere arrives on this bus key. Events that are null or have an empty
        // id are ignored. Otherwise the season is replaced and the current tab reloaded, keeping
        // the current filter.
        LiveEventBus
                .get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, data -> {
                    Log.d("打印赛季选择器消息分发", "收到消息12");
                    if (data != null && !TextUtils.isEmpty(data.getSeasonId())) {
                        this.seasonId = data.getSeasonId();
                        vm.setSeasonId(seasonId);
                        ChangePage();
                    }
                });
    }

    /**
     * Each button counts as selected for either the football or the basketball code of its filter.
     * The selected button gets #4C3B00 text and the others get the skin colour skin_a0a0a0.
     */
    private void updateBtnSelectStatus(int selectedCode) {
        btn_all.setSelected(selectedCode == MatchEnum.MATCH_FOOTBALL_ALL.code || selectedCode == MatchEnum.MATCH_BASKETBALL_ALL.code);
        btn_all.setTextColor(selectedCode == MatchEnum.MATCH_FOOTBALL_ALL.code || selectedCode == MatchEnum.MATCH_BASKETBALL_ALL.code ? Color.parseColor("#4C3B00") : ColorUtils2.getColor(getContext(), R.color.skin_a0a0a0));
        btn_host_place.setSelected(selectedCode == MatchEnum.MATCH_FOOTBALL_HOST.code || selectedCode == MatchEnum.MATCH_BASKETBALL_HOST.code);
        btn_host_place.setTextColor(selectedCode == MatchEnum.MATCH_FOOTBALL_HOST.code || selectedCode == MatchEnum.MATCH_BASKETBALL_HOST.code ? Color.parseColor("#4C3B00") : ColorUtils2.getColor(getContext(), R.color.skin_a0a0a0));
        btn_away_place.setSelected(selectedCode == MatchEnum.MATCH_FOOTBALL_AWAY.code || selectedCode == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        btn_away_place.setTextColor(selectedCode == MatchEnum.MATCH_FOOTBALL_AWAY.code || selectedCode == MatchEnum.MATCH_BASKETBALL_AWAY.code ? Color.parseColor("#4C3B00") : ColorUtils2.getColor(getContext(), R.color.skin_a0a0a0));
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
