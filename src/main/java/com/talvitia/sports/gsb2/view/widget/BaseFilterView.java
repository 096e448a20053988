/*
 * A dimmed full-screen overlay holding a grid of single-choice filter items. Subclasses supply the
 * column count and the items by overriding getColumnCount and getDefaultData, which the
 * constructors call through initView before initListeners wires the adapter, so the adapter must
 * exist first. Tapping the dim area reports onStateChanged(false), picking a different item
 * reports onStateChanged(true), and getCurrentSelect reads back the chosen item's league id.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialFilter;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialFilterAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterView extends FrameLayout {

    /**
     * Index of the item that the click handler treats as selected; it starts at 0 and changes only
     * when a different item is tapped.
     */
    protected int selectedPosition = 0;
    protected int screenWidth;
    /**
     * Pixel size of one R.dimen.dp_1 unit, used to turn dp amounts into pixels.
     */
    protected float density;

    protected BaseFilterListener listener;

    protected ViewGroup container;
    protected RecyclerView recyclerView;
    protected MaterialFilterAdapter adapter;

    public interface BaseFilterListener {
        void onStateChanged(boolean confirmed);
    }

    /**
     * Spreads a fixed column gap so that each cell gives up the same total width: left =
     * gap*col/span and right = gap - (col+1)*gap/span. With span 4 and gap 40, the columns get
     * left/right values of 0/30, 10/20, 20/10 and 30/0, so each adjacent pair sums to 40 and the
     * outer edges get none.
     */
    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpanCount;
        private int mColumnSpacing;
        private int mRowSpacing;

        public GridSpaceItemDecoration(int mSpanCount, int mRowSpacing, int mColumnSpacing) {
            this.mSpanCount = mSpanCount;
            this.mRowSpacing = mRowSpacing;
            this.mColumnSpacing = mColumnSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % mSpanCount;
            outRect.left = mColumnSpacing * column / mSpanCount;
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;

            // Rows after the first get top spacing, while the first row sits flush with the top.
            if (position >= mSpanCount) {
                outRect.top = mRowSpacing;
            }
        }
    }

    public BaseFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        initListeners();
    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListeners();
    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListeners();
    }

    protected void initListeners() {
        // 点击遮罩时通知监听器
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStateChanged(false);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    TouchVibrationManager.instance.vibrate();
                    List<MaterialFilter> filters = BaseFilterView.this.adapter.getData();
                    MaterialFilter currentFilter = filters.get(position);
                    // Tapping the item that is already selected does nothing and reports nothing.
                    if (position != selectedPosition) {
                        // Clearing is skipped when the stored index lies outside the current list.
                        if (selectedPosition >= 0 && selectedPosition < filters.size()) {
                            MaterialFilter selectedFilter = filters.get(selectedPosition);
                            if (selectedFilter != null) {
                                selectedFilter.setSelected(false);
                            }
                        }
                        currentFilter.setSelected(!currentFilter.isSelected());
                        BaseFilterView.this.adapter.notifyDataSetChanged();
                        selectedPosition = position;
                        notifyListener();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void initView(Context context) {
        setBackgroundColor(Color.parseColor("#66000000"));
        screenWidth = ScreenUtils.getScreenWidth(context);

        density = getResources().getDimension(R.dimen.dp_1);
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.z2d, this, false);
        addView(container);

        recyclerView = findViewById(R.id.ldt);
        // getColumnCount and getDefaultData run here during the super constructor, before any
        // subclass field initializers, so overrides must not depend on subclass fields.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        adapter = new MaterialFilterAdapter(R.layout.ow);
        recyclerView.setAdapter(adapter);

        int rowSpacing = (int) (density * 12);
        // 自动计算列间距
        int columnSpacing = (int) ((screenWidth - (getColumnCount() * 70 * density + density * 32)) / (getColumnCount() - 1));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(getColumnCount(), rowSpacing, columnSpacing));


        List<MaterialFilter> filters = getDefaultData();
        adapter.setNewData(filters);
    }

    protected int getColumnCount() {
        return 4;
    }

    protected List<MaterialFilter> getDefaultData() {
        return new ArrayList<>();
    }

    protected void notifyListener() {
        if (listener != null) {
            listener.onStateChanged(true);
        }
    }

    public void setListener(BaseFilterListener listener) {
        this.listener = listener;
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    /**
     * Returns the league id of the first selected item, or an empty string when none is selected
     * or there is no data.
     */
    public String getCurrentSelect() {
        if (adapter != null) {
            List<MaterialFilter> filters = adapter.getData();
            if (filters != null) {
                for (MaterialFilter filter : filters) {
                    if (filter != null && filter.isSelected()) {
                        return filter.getLeagueId();
                    }
                }
            }
        }
        return "";
    }
}
