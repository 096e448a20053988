/*
 * A dimmed overlay for choosing a play type, a pay type and a sort order, then confirming them.
 * Taps on the two grids change only the in-progress indexes. The confirm button copies those
 * indexes, plus the tab selector's current order, into the committed indexes and reports
 * onStateChanged(true). hideAndRestore rolls the grids and the tab back to the committed state,
 * and getCurrentSelect builds its result from committed values only, so unconfirmed taps never
 * show up in it. setBasket swaps the play list labels and resets the play indexes.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.common.widget.BaseAdapter2;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialFilter;
import com.talvitia.sports.gsb2.model.entity.SelectorFilter;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialFilterAdapter;
import com.talvitia.sports.gsb2.view.ui.adapter.SelectableTextAdapter;
import com.talvitia.sports.gsb2.widget.GridSpaceItemDecoration;
import com.talvitia.sports.manager.TouchVibrationManager;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 体育通用过滤View
 */
public class CommonFilterView extends FrameLayout {


    protected int screenWidth;
    protected float density;

    protected CommonFilterListener listener;

    private ViewGroup container;
    private RecyclerView playRecycler;
    private MaterialFilterAdapter playAdapter;

    private RecyclerView payRecycler;
    private MaterialFilterAdapter payAdapter;

    private TabSelector<String> tabSelector;

    private Button confirmButton;

    // 当前选中状态
    private int committedPlayIndex = 0;
    private int committedPayIndex = 0;
    /**
     * Unlike the play and pay pairs, the order has only a committed index; the in-progress order
     * lives in the tab selector itself.
     */
    private int selectedOrderIndex = 0;
    // 选择中状态
    private int selectedPlayIndex = 0;
    /**
     * Both grids start with item 0 selected, so every index begins at 0 and must agree with the
     * selected flags in the data.
     */
    private int selectedPayIndex = 0;

    // 是否篮球模式
    private boolean basket = false;

    public interface CommonFilterListener {
        void onStateChanged(boolean confirmed);
    }

    public CommonFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        initListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListeners();
    }

    protected void initListeners() {
        // 点击遮罩时通知监听器
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only reports the tap; the pending selection stays until confirm or
                // hideAndRestore.
                if (listener != null) {
                    listener.onStateChanged(false);
                }
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                // Committing happens only when a listener is set, so without one the confirm tap
                // vibrates but changes nothing.
                if (listener != null) {
                    committedPlayIndex = selectedPlayIndex;
                    committedPayIndex = selectedPayIndex;
                    // The order is read from the tab selector at confirm time rather than tracked
                    // during taps.
                    selectedOrderIndex = tabSelector.getCurrentSelected();
                    listener.onStateChanged(true);
                }
            }
        });

        playAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    TouchVibrationManager.instance.vibrate();
                    List<MaterialFilter> filters = playAdapter.getData();
                    MaterialFilter currentFilter = filters.get(position);
                    // Re-tapping the pending item is ignored. Otherwise the old pending item is
                    // cleared, the new one is toggled on and the grid is redrawn, while the
                    // committed index stays untouched until confirm.
                    if (position != selectedPlayIndex) {
                        if (selectedPlayIndex >= 0 && selectedPlayIndex < filters.size()) {
                            MaterialFilter selectedFilter = filters.get(selectedPlayIndex);
                            if (selectedFilter != null) {
                                selectedFilter.setSelected(false);
                            }
                        }
                        currentFilter.setSelected(!currentFilter.isSelected());
                        playAdapter.notifyDataSetChanged();
                        selectedPlayIndex = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    TouchVibrationManager.instance.vibrate();
                    List<MaterialFilter> filters = payAdapter.getData();
                    MaterialFilter currentFilter = filters.get(position);
                    // Same single-choice handling as the play grid, applied to the pay indexes.
                    if (position != selectedPayIndex) {
                        if (selectedPayIndex >= 0 && selectedPayIndex < filters.size()) {
                            MaterialFilter selectedFilter = filters.get(selectedPayIndex);
                            if (selectedFilter != null) {
                                selectedFilter.setSelected(false);
                            }
                        }
                        currentFilter.setSelected(!currentFilter.isSelected());
                        payAdapter.notifyDataSetChanged();
                        selectedPayIndex = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ===== 隐藏并恢复选中状态 =====
    public void hideAndRestore() {
        // The view is hidden first, and the restored flags are redrawn while it is gone, so the
        // next show displays the committed state.
        setVisibility(View.GONE);
        // 恢复 Play 选择
        if (playAdapter != null && committedPlayIndex != selectedPlayIndex) {
            selectedPlayIndex = committedPlayIndex;
            List<MaterialFilter> filters = playAdapter.getData();
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    MaterialFilter filter = filters.get(i);
                    if (filter != null) {
                        filter.setSelected(committedPlayIndex == i);
                    }
                }
                playAdapter.notifyDataSetChanged();
            }
        }
        // 恢复 Pay 选择
        if (payAdapter != null && committedPayIndex != selectedPayIndex) {
            selectedPayIndex = committedPayIndex;
            List<MaterialFilter> filters = payAdapter.getData();
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    MaterialFilter filter = filters.get(i);
                    if (filter != null) {
                        filter.setSelected(committedPayIndex == i);
                    }
                }
                payAdapter.notifyDataSetChanged();
            }
        }
        // 恢复排序
        if (tabSelector != null) {
            // The order tab is reset on every call, because its pending choice is not tracked in a
            // field.
            tabSelector.setSelectItemNoAction(selectedOrderIndex);
        }
    }

    protected void initView(Context context) {
        setBackgroundColor(Color.parseColor("#66000000"));
        screenWidth = ScreenUtils.getScreenWidth(context);

        // Pixel size of R.dimen.dp_1, used as the dp-to-pixel multiplier below.
        density = getResources().getDimension(R.dimen.dp_1);
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.z2c, this, false);
        addView(container);

        tabSelector = findViewById(R.id.lt2);
        playRecycler = findViewById(R.id.ldq);
        confirmButton = findViewById(R.id.ltu);
        payRecycler = findViewById(R.id.ldm);

        // 玩法标题
        TextView playTv = (TextView) container.findViewById(R.id.ld1);
        String title = AppConstants.PLAY_TYPE_TITLE;
        playTv.setText(title);

        // 行间距与列间距
        int rowSpacing = (int) (12.0F * density);
        int columnCount = 3;
        // Subtracts a fixed 335dp from the screen width and splits the rest over the two gaps
        // between three columns. On a 1080px screen at 3px per dp, (1080 - 1005) / 2 = 37.5, which
        // the cast turns into 37px.
        int columnSpacing = (int) ((screenWidth - (264 * density + 16.0F * density + density * 55.0F)) / 2);

        // 玩法选择
        playRecycler.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        // Both grids share the o6 item layout, three columns and the same spacing.
        playAdapter = new MaterialFilterAdapter(R.layout.o6);
        playRecycler.setAdapter(playAdapter);
        playRecycler.addItemDecoration(new GridSpaceItemDecoration(columnCount, rowSpacing, columnSpacing));
        // Built from the basket field, which is still false here during construction; setBasket
        // rebuilds the list later.
        playAdapter.setNewData(createPlayFilters(false, basket));

        // 付费筛选
        payRecycler.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        payAdapter = new MaterialFilterAdapter(R.layout.o6);
        payRecycler.setAdapter(payAdapter);
        payRecycler.addItemDecoration(new GridSpaceItemDecoration(columnCount, rowSpacing, columnSpacing));
        payAdapter.setNewData(getPayData());

        // 排序
        BaseAdapter2<String> materialAdapter = new SelectableTextAdapter();
        List<String> materialList = new ArrayList<>();
        // Each sort label is a fixed prefix plus a constant; tab indexes 0 and 1 map to orderBy
        // values 1 and 2 in getCurrentSelect.
        materialList.add("按" + AppConstants.ORDER_BY_1);
        materialList.add("按" + AppConstants.ORDER_BY_2);
        materialAdapter.setItems(materialList);
        tabSelector.setAdapter(materialAdapter);
        // The first order tab is preselected, matching selectedOrderIndex 0.
        tabSelector.setSelectItem(0);
    }


    public void setListener(CommonFilterListener listener) {
        this.listener = listener;
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        // Only VISIBLE counts, so INVISIBLE and GONE both report false.
        return this.getVisibility() == VISIBLE;
    }

    /**
     * 获取当前选择状态
     */
    public SelectorFilter getCurrentSelect() {
        SelectorFilter selectorFilter = new SelectorFilter();
        // Item lookups use the committed indexes, and a null item falls back to an empty id.
        MaterialFilter playFilter = playAdapter.getItem(committedPlayIndex);
        String playType = playFilter != null? playFilter.getLeagueId() : "";
        selectorFilter.setPlayType(playType);

        MaterialFilter payFilter = payAdapter.getItem(committedPayIndex);
        String payType = payFilter != null? payFilter.getLeagueId() : "";
        selectorFilter.setPayType(payType);

        // The order is sent 1-based: the first tab gives 1 and the second gives 2.
        selectorFilter.setOrderBy(selectedOrderIndex+1);
        return selectorFilter;
    }

    public void setBasket(boolean basket) {
        this.basket = basket;
        // The new filter objects come back with item 0 preselected, so both play indexes reset to
        // 0 to match; the pay state and the listener are left alone.
        playAdapter.setNewData(createPlayFilters(false, basket));
        committedPlayIndex = 0;
        selectedPlayIndex = 0;
    }

    /**
     * 创建玩法筛选数据
     * @param withTitle "全部"项是否带上玩法标题
     * @param basketball 是否篮球
     * @return 筛选数据列表
     */
    public static List<MaterialFilter> createPlayFilters(boolean withTitle, boolean basketball) {
        // Always returns six new items in a fixed order: the all item with an empty id, then ids
        // 5, 2, 1, 3 and 4. List position and id therefore differ; for example, position 1 carries
        // id 5.
        List<MaterialFilter> filters = new ArrayList<>();

        // withTitle picks between the play-type title label and a string resource for the all
        // item; this class always passes false.
        MaterialFilter topFilter = new MaterialFilter(withTitle ? "全部" + AppConstants.PLAY_TYPE_TITLE : AppUtils.getString2(R.string.kl));
        // The all item starts selected, which is why the pending and committed indexes default to
        // 0.
        topFilter.setSelected(true);
        topFilter.setLastSelected(true);
        topFilter.setLeagueId("");
        MaterialFilter filter0 = new MaterialFilter(AppConstants.getPlayType5());
        filter0.setLeagueId("5");
        MaterialFilter filter1 = new MaterialFilter(AppConstants.PLAY_TYPE_2);
        filter1.setLeagueId("2");
        // Only the labels of ids 1 and 3 depend on the sport; the ids themselves do not change.
        MaterialFilter filter2 = new MaterialFilter((basketball ? AppConstants.BASKETBALL_PLAY_TYPE_1: AppConstants.FOOTBALL_PLAY_TYPE_1));
        filter2.setLeagueId("1");
        MaterialFilter filter3 = new MaterialFilter((basketball ? "总分": AppConstants.FOOTBALL_PLAY_TYPE_3));
        filter3.setLeagueId("3");
        MaterialFilter filter4 = new MaterialFilter(AppConstants.PLAY_TYPE_4);
        filter4.setLeagueId("4");
        filters.add(topFilter);
        filters.add(filter0);
        filters.add(filter1);
        filters.add(filter2);
        filters.add(filter3);
        filters.add(filter4);
        return filters;
     }

    private static List<MaterialFilter> getPayData() {
        // Builds five new items: the all item with an empty id, selected by default, then ids 0 to
        // 3 in order.
        List<MaterialFilter> filters = new ArrayList<>();
        MaterialFilter topFilter = new MaterialFilter(AppUtils.getString2(R.string.kl));
        topFilter.setSelected(true);
        topFilter.setLastSelected(true);
        topFilter.setLeagueId("");
        MaterialFilter filter0 = new MaterialFilter(AppUtils.getString2(R.string.kb));
        filter0.setLeagueId("0");
        MaterialFilter filter1 = new MaterialFilter(AppUtils.getString2(R.string.m5));
        filter1.setLeagueId("1");
        MaterialFilter filter2 = new MaterialFilter(AppUtils.getString2(R.string.k1));
        filter2.setLeagueId("2");
        MaterialFilter filter3 = new MaterialFilter(AppConstants.PAY_TYPE_3);
        filter3.setLeagueId("3");
        filters.add(topFilter);
        filters.add(filter0);
        filters.add(filter1);
        filters.add(filter2);
        filters.add(filter3);
        return filters;
    }
}
