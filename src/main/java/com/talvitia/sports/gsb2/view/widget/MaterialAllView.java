/*
 * Adds a panel of league items under the tabs supplied by BaseFilterView. Each tab position maps
 * to one list of a MaterialFilterGroup, and the grid shows the list for the current tab. Every
 * MaterialFilter carries two flags: selected, for what the user is toggling now, and lastSelected,
 * for what was last confirmed. Taps, select-all and invert change only selected. The confirm
 * button copies selected into lastSelected in every list and notifies the base listener, while
 * hide copies lastSelected back so unconfirmed changes are dropped. setSubFilter swaps in a new
 * group and carries both flags over by league id.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialFilter;
import com.talvitia.sports.gsb2.model.entity.MaterialFilterGroup;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialFilterAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class MaterialAllView extends BaseFilterView {
    /**
     * Enabled only while at least one item in the shown list is selected; see setSelectCount.
     */
    private Button confirmButton;

    private TextView selectAllText;
    private TextView invertSelectionText;
    private TextView selectedCountText;

    private View filterPanel;
    private RecyclerView filterRecyclerView;

    /**
     * Grid adapter for the league items of the current tab. It is distinct from the inherited
     * adapter field, which hide and getCurrentSelect read.
     */
    protected MaterialFilterAdapter filterAdapter;
    /**
     * Holds one list per tab. It is null until setSubFilter is first called, and while it is null
     * most methods return early or give empty results.
     */
    protected MaterialFilterGroup filterGroup;

    public MaterialAllView(@NonNull Context context) {
        super(context);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Matches entries by league id rather than by position, so a reloaded list in a new order
     * keeps each league's flags. New entries with no old match keep the flags they arrived with.
     */
    private void copySelectionState(List<MaterialFilter> oldList, List<MaterialFilter> newList) {
        if (newList == null || oldList == null) {
            return;
        }
        for (MaterialFilter newBean : newList) {
            if (newBean == null) {
                continue;
            }
            MaterialFilter oldBean = findByLeagueId(oldList, newBean.getLeagueId());
            if (oldBean != null) {
                newBean.setLastSelected(oldBean.isLastSelected());
                newBean.setSelected(oldBean.isSelected());
            }
        }
    }

    /**
     * Returns the first entry with an equal id, so any duplicate after it is never matched. An
     * empty or null id always returns null, so such entries never inherit state.
     */
    private MaterialFilter findByLeagueId(List<MaterialFilter> list, String leagueId) {
        if (list == null || TextUtils.isEmpty(leagueId)) {
            return null;
        }
        for (MaterialFilter bean : list) {
            if (bean == null) {
                continue;
            }
            if (leagueId.equals(bean.getLeagueId())) {
                return bean;
            }
        }
        return null;
    }

    private int countSelected(List<MaterialFilter> list) {
        int count = 0;
        if (list == null || list.isEmpty()) {
            return 0;
        }
        for (MaterialFilter materialFilter : list) {
            if (materialFilter == null) {
                continue;
            }
            if (materialFilter.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Undo step: sets selected back to the last confirmed value, dropping any toggles made since.
     */
    private void restoreSelected(List<MaterialFilter> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MaterialFilter materialFilter : list) {
            if (materialFilter == null) {
                continue;
            }
            materialFilter.setSelected(materialFilter.isLastSelected());
        }
    }

    /**
     * Flips every item. For example, with 3 of 4 selected, the one unselected item becomes the
     * only selected one and the count shows 1.
     */
    private void invertSelection() {
        if (filterAdapter != null) {
            List<MaterialFilter> list = filterAdapter.getData();
            if (list != null) {
                for (MaterialFilter materialFilter : list) {
                    if (materialFilter == null) {
                        continue;
                    }
                    materialFilter.setSelected(!materialFilter.isSelected());
                }
            }
            filterAdapter.notifyDataSetChanged();
            setSelectCount(list);
        }
    }

    /**
     * Commit step, the reverse of restoreSelected: records the current selection as confirmed.
     */
    private void saveSelected(List<MaterialFilter> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MaterialFilter materialFilter : list) {
            if (materialFilter == null) {
                continue;
            }
            materialFilter.setLastSelected(materialFilter.isSelected());
        }
    }

    /**
     * Updates the confirm button and the counter from the same count, so an empty selection can
     * never be confirmed.
     */
    private void setSelectCount(List<MaterialFilter> list) {
        int count = countSelected(list);
        if (confirmButton != null) {
            confirmButton.setEnabled(count > 0);
        }
        if (selectedCountText != null) {
            selectedCountText.setText("已选中" + count + "项有料赛事");
        }
    }

    private void selectAll() {
        if (filterAdapter == null) {
            return;
        }
        List<MaterialFilter> list = filterAdapter.getData();
        if (list != null) {
            for (MaterialFilter materialFilter : list) {
                if (materialFilter == null) {
                    continue;
                }
                materialFilter.setSelected(true);
            }
            filterAdapter.notifyDataSetChanged();
            setSelectCount(list);
        }
    }

    private void copySelectionStates(MaterialFilterGroup oldGroup, MaterialFilterGroup newGroup) {
        if (oldGroup == null || newGroup == null) {
            return;
        }
        copySelectionState(oldGroup.getAll(), newGroup.getAll());
        copySelectionState(oldGroup.getFive(), newGroup.getFive());
        copySelectionState(oldGroup.getHot(), newGroup.getHot());
        copySelectionState(oldGroup.getJc(), newGroup.getJc());
    }

    /**
     * Reloads the grid for selectedPosition, hides the whole panel when that tab has no items, and
     * recalculates the count. It does nothing until both the group and the adapter exist.
     */
    private void refreshData() {
        if (filterGroup == null || filterAdapter == null) {
            return;
        }
        List<MaterialFilter> list = getTabFilters(selectedPosition);
        filterAdapter.setNewData(list);
        if (filterPanel != null) {
            if (list == null || list.isEmpty()) {
                filterPanel.setVisibility(GONE);
            } else {
                filterPanel.setVisibility(VISIBLE);
            }
        }
        setSelectCount(list);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the position is out of range or the entry is null, the exception is caught
                // and nothing is toggled, although the vibration has already fired.
                try {
                    TouchVibrationManager.instance.vibrate();
                    List<MaterialFilter> selectList = filterAdapter.getData();
                    MaterialFilter currentSelect = selectList.get(position);
                    currentSelect.setSelected(!currentSelect.isSelected());
                    filterAdapter.notifyDataSetChanged();
                    setSelectCount(selectList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms every list, not only the visible one, so tabs the user did not open
                // also take their present selection as the confirmed one.
                List<MaterialFilter> secondSelectList = adapter.getData();
                saveSelected(secondSelectList);

                if (filterGroup != null) {
                    saveSelected(filterGroup.getAll());
                    saveSelected(filterGroup.getJc());
                    saveSelected(filterGroup.getHot());
                    saveSelected(filterGroup.getFive());
                }

                // Calls the base implementation directly, because this class overrides
                // notifyListener to only refresh the panel.
                MaterialAllView.super.notifyListener();
            }
        });
        TouchVibrationManager.instance.attachFeedback(confirmButton);
        selectAllText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                selectAll();
            }
        });
        invertSelectionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchVibrationManager.instance.vibrate();
                invertSelection();
            }
        });
    }

    /**
     * Cancels unconfirmed changes before hiding, so reopening the panel shows only what was last
     * confirmed.
     */
    @Override
    public void hide() {
        // Nothing is reverted when the panel is already gone.
        if (this.getVisibility() == GONE) {
            return;
        }

        List<MaterialFilter> secondSelectList = adapter.getData();
        if (secondSelectList != null && !secondSelectList.isEmpty()) {
            for (MaterialFilter bean : secondSelectList) {
                if (bean == null) {
                    continue;
                }
                // Each entry returns to its confirmed flag, and selectedPosition is moved to the
                // confirmed entry so the grid reopens on the confirmed tab.
                bean.setSelected(bean.isLastSelected());
                if (bean.isLastSelected()) {
                    selectedPosition = secondSelectList.indexOf(bean);
                }
            }
            adapter.notifyDataSetChanged();
        }

        if (filterGroup != null) {
            restoreSelected(filterGroup.getAll());
            restoreSelected(filterGroup.getFive());
            restoreSelected(filterGroup.getHot());
            restoreSelected(filterGroup.getJc());
        }

        // Runs after the flags are restored, so the grid and the count show the confirmed state
        // before the base hide.
        refreshData();

        super.hide();
    }


    @Override
    protected void initView(Context context) {
        super.initView(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The panel is added to the base container hidden; refreshData shows it once the current
        // tab has items.
        filterPanel = inflater.inflate(R.layout.z2h, container, false);
        filterPanel.setVisibility(GONE);
        container.addView(filterPanel);
        filterRecyclerView = filterPanel.findViewById(R.id.ld8);
        confirmButton = filterPanel.findViewById(R.id.ltu);
        selectAllText = filterPanel.findViewById(R.id.y0);
        invertSelectionText = filterPanel.findViewById(R.id.lds);
        selectedCountText = filterPanel.findViewById(R.id.mj);

        filterRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        filterAdapter = new MaterialFilterAdapter(R.layout.o9);
        filterRecyclerView.setAdapter(filterAdapter);

        int rowSpacing = (int) (12.0F * density);
        // The column gap spreads the width left after subtracting 280dp and 32dp over the gaps
        // between the 4 columns. At screenWidth 1080 and density 3 that is (1080 - (840 + 96)) / 3
        // = 48 pixels, and the row gap is 12 * 3 = 36 pixels.
        int columnSpacing = (int) ((screenWidth - (280.0F * density + density * 32.0F)) / (getColumnCount() - 1));
        filterRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getColumnCount(), rowSpacing, columnSpacing));
    }

    /**
     * Returns the id of the first confirmed entry in the inherited adapter, or an empty string
     * when no entry is confirmed or the adapter is missing.
     */
    @Override
    public String getCurrentSelect() {
        if (adapter != null) {
            List<MaterialFilter> list = adapter.getData();
            if (list != null) {
                for (MaterialFilter filter : list) {
                    if (filter == null) {
                        continue;
                    }
                    if (filter.isLastSelected()) {
                        return filter.getLeagueId();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds a comma-separated list of confirmed league ids for the current tab, skipping empty
     * ids.
     */
    public String getCurrentSelects() {
        List<String> selects = new ArrayList<>();
        List<MaterialFilter> list = getTabFilters(selectedPosition);
        if (list == null || list.isEmpty()) {
            return "";
        }

        for (MaterialFilter filter : list) {
            if (filter == null) {
                continue;
            }
            if (filter.isLastSelected()) {
                selects.add(filter.getLeagueId());
            }
        }

        // On tab 0, a full confirmed selection gives an empty result: 5 of 5 gives nothing, while
        // 2 of 5 with ids a and b gives a,b. On other tabs a full selection still lists every id.
        if (selects.size() == list.size() && selectedPosition == 0) {
            return "";
        }

        String leagueIds = "";
        for (String id : selects) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            if (TextUtils.isEmpty(leagueIds)) {
                leagueIds += id;
            } else {
                leagueIds += ("," + id);
            }
        }
        return leagueIds;
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    /**
     * The first entry starts selected and confirmed with an empty league id. The others carry ids
     * 6, 9 and 2, so the list order lines up with getTabFilters positions 0 to 3 (all, five, hot,
     * jc).
     */
    @Override
    protected List<MaterialFilter> getDefaultData() {
        List<MaterialFilter> materialList = new ArrayList<>();
        MaterialFilter allAll = new MaterialFilter(AppUtils.getString(R.string.kq));
        allAll.setSelected(true);
        allAll.setLastSelected(true);
        allAll.setLeagueId("");

        MaterialFilter allFive = new MaterialFilter(AppConstants.getLeagueName());
        allFive.setLeagueId("6");

        MaterialFilter allHot = new MaterialFilter(AppUtils.getString(R.string.km));
        allHot.setLeagueId("9");

        MaterialFilter allJc = new MaterialFilter(AppUtils.getString(R.string.kp));
        allJc.setLeagueId("2");

        materialList.add(allAll);
        materialList.add(allFive);
        materialList.add(allHot);
        materialList.add(allJc);

        return materialList;
    }

    /**
     * Overridden to only refresh the panel; the confirm button reaches the base notification
     * through super instead.
     */
    @Override
    protected void notifyListener() {
        refreshData();
    }

    /**
     * Maps a tab position to a group list: 0 is all, 1 is five, 2 is hot and 3 is jc. Any other
     * position, or a missing group, gives a new empty list rather than null.
     */
    protected List<MaterialFilter> getTabFilters(int position) {
        if (filterGroup == null) {
            return new ArrayList<>();
        }
        if (position == 0) {
            return filterGroup.getAll();
        } else if (position == 1) {
            return filterGroup.getFive();
        } else if (position == 2) {
            return filterGroup.getHot();
        } else if (position == 3) {
            return filterGroup.getJc();
        }
        return new ArrayList<>();
    }

    /**
     * The old flags are copied onto the new group before it replaces the old one, so choices
     * survive a data reload. A null group is ignored and the current one stays.
     */
    public void setSubFilter(MaterialFilterGroup newGroup) {
        if (newGroup == null) {
            return;
        }
        copySelectionStates(this.filterGroup, newGroup);
        this.filterGroup = newGroup;
        refreshData();
    }

    public boolean hasFilterGroup() {
        return filterGroup != null;
    }

    public boolean isPanelVisible() {
        return getVisibility() == VISIBLE;
    }
}
