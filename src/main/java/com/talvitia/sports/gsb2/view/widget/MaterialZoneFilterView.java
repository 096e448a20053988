/*
 * Shows a three-column grid of MaterialFilter items and keeps one selected, remembering its index
 * and league id. Each constructor builds the grid in initView and then calls setupItemClick, which
 * needs the adapter that initView creates. A click on a different item moves the selection,
 * refreshes the grid, records the league id and notifies the SelectionListener. getCurrentSelect
 * returns that league id parsed as an int.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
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
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialFilter;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialFilterAdapter;
import com.talvitia.sports.gsb2.widget.GridSpaceItemDecoration;

import java.util.List;

public class MaterialZoneFilterView extends FrameLayout {

    protected ViewGroup container;
    protected int screenWidth;
    protected String leagueId;
    /**
     * Starts at 0, so item 0 counts as selected before any click, and clicking it first does
     * nothing.
     */
    protected int selectedIndex = 0;
    /**
     * Pixel size of one dp_1 unit, used to scale the fixed widths below.
     */
    protected float density;

    protected RecyclerView recyclerView;
    protected MaterialFilterAdapter adapter;

    protected SelectionListener listener;

    public MaterialZoneFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        setupItemClick();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupItemClick();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setupItemClick();
    }

    protected void initView(Context context) {

        screenWidth = ScreenUtils.getScreenWidth(context);
        density = getResources().getDimension(R.dimen.dp_1);

        // Inflated with attachToRoot false and then added by hand, so container holds the inflated
        // root itself.
        container = (ViewGroup) LayoutInflater.from(context)
                .inflate(
                        R.layout.z2r,
                        this,
                        false
                );
        addView(container);

        recyclerView = findViewById(R.id.ldt);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new MaterialFilterAdapter(R.layout.ox);
        recyclerView.setAdapter(adapter);

        // center the grid horizontally
        float per = (336 * density + density * 24.0F);
        // per is the grid width, 336 plus 24 dp-units, and offset is half the spare screen width.
        // With a dp_1 of 3 px on a 1440 px screen, per is 1080 and offset is 180; a screen
        // narrower than per gives a negative offset.
        int offset = (int) ((screenWidth - per) / 2);
        // Passes three spans, 20 dp-units of spacing and the centering offset.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, (int) (density * 20), offset));


        adapter.setNewData(CommonFilterView.createPlayFilters(true, false));
    }

    protected void setupItemClick(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    List<MaterialFilter> data = MaterialZoneFilterView.this.adapter.getData();
                    MaterialFilter filter = data.get(position);

                    // Clicking the selected item again is a no-op, so a selection cannot be
                    // cleared this way.
                    if (position == selectedIndex) {
                        return;
                    }
                    // The bounds check stops a stale selectedIndex from throwing when the list is
                    // shorter.
                    if (selectedIndex >= 0 && selectedIndex < data.size()) {
                        MaterialFilter preFilter = data.get(selectedIndex);
                        if (preFilter != null) {
                            preFilter.setSelected(false);
                        }
                    }
                    // Toggles rather than sets the flag, so the clicked item ends up selected
                    // unless it was already flagged as selected.
                    filter.setSelected(!filter.isSelected());
                    // A full refresh redraws both the old and the new item.
                    MaterialZoneFilterView.this.adapter.notifyDataSetChanged();
                    selectedIndex = position;
                    leagueId = filter.getLeagueId();

                    if (null != listener) {
                        listener.onSelectionChanged(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * leagueId stays null until a click moves the selection; the int comes from
     * ParseUtils.parseInt.
     */
    public int getCurrentSelect() {
        return ParseUtils.parseInt(leagueId);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged(boolean changed);
    }
}
