/*
 * Shows a refreshable, paged list of matches from MaterialFootballSelectVM, lets the user tick at
 * most two of them, and sends the ticked ones on to EventListActivity for publishing. initVM reads
 * the MaterialParams argument and creates the view model. initView builds the list, the sticky
 * date headers and the sport-specific filter panel; it dereferences params, so it needs initVM
 * first. bindEvent then wires the view-model observers, clicks and bus events, and it uses the
 * adapter and filter view that initView creates. Each selection change updates the publish button
 * and posts a Point(tab index, count) on an activity-scoped LiveEventBus key.
 */
package com.talvitia.sports.gsb2.view.ui.fragemnt;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb2.entity.MaterialMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialFilterGroup;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishParams;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishSuccessEvent;
import com.talvitia.sports.gsb2.model.entity.SelectorFilter;
import com.talvitia.sports.gsb2.model.vm.MaterialFootballSelectVM;
import com.talvitia.sports.gsb2.view.ui.activity.EventListActivity;
import com.talvitia.sports.gsb2.view.ui.activity.MaintenanceActivity;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialMatchSelectAdapter;
import com.talvitia.sports.gsb2.view.widget.BaseFilterView;
import com.talvitia.sports.gsb2.view.widget.MaterialAllView;
import com.talvitia.sports.gsb2.view.widget.MaterialBasketballView;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.Navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import sticky.StickyHeaderCallback;

public class MaterialFootBallSelectFragment extends MaterialBaseSelectFragment {
    /**
     * Matches the user has ticked, kept in tick order. Every refresh empties it, and the
     * child-click handler keeps it at two entries or fewer.
     */
    private final List<MaterialMatch> selectedMatchs = new ArrayList<>();
    /**
     * Kept so both data observers can clear its header cache before the rows change.
     */
    private PowerfulStickyDecoration decoration;
    private MaterialParams params;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;
    private MaterialAllView filterView;
    /**
     * Despite the name, this is the view model whose LiveData fields (refreshData, loadMoreData,
     * filterData) drive the list and the filter panel.
     */
    private MaterialFootballSelectVM mPresenter;
    private RecyclerView listView;
    private MaterialMatchSelectAdapter adapter;
    private Button btPublish;
    private ViewGroup layoutPublish;
    private ViewGroup layoutParent;

    /**
     * Builds the sticky-header decoration, taking each row's header text from its MaterialMatch
     * date hint.
     */
    private PowerfulStickyDecoration createItemDecoration() {
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(new StickyHeaderCallback() {
            @Override
            public String getGroupName(int position) {
                String hint;
                // An out-of-range position or a null row is caught here, and that row gets an
                // empty group name instead of a crash.
                try {
                    hint = adapter.getData().get(position).getDateHint();
                } catch (Exception e) {
                    e.printStackTrace();
                    hint = "";
                }
                return hint;
            }

            @Override
            public View getGroupView(int position) {
                // Inflates a new header view on every call and does not attach it to the list; if
                // the row lookup fails, the view keeps its layout's default text.
                View headerView = getLayoutInflater()
                        .inflate(R.layout.oo, listView, false);
                try {
                    String hint = adapter.getData().get(position).getDateHint();
                    TextView tvHint = headerView.findViewById(R.id.le7);
                    tvHint.setText(hint);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return headerView;
            }
        }).setGroupHeight((int) getResources().getDimension(R.dimen.dp_44)).setCacheEnable(false).build();
        return decoration;
    }

    /**
     * Stores the params under the "params" key, which initVM reads back.
     */
    public static MaterialFootBallSelectFragment newInstance(MaterialParams params) {
        MaterialFootBallSelectFragment fragment = new MaterialFootBallSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Enables the publish button only when at least one match is ticked, then broadcasts the count
     * to the host activity. The broadcast is skipped when the button is not yet bound.
     */
    private void onSelectCountChange(int count) {
        if (btPublish != null) {
            if (count > 0) {
                btPublish.setAlpha(1f);
                btPublish.setEnabled(true);
                // The label shows the count, for example a count of 2 puts 2 in the text before
                // the last character.
                btPublish.setText("发布有料 " + count + "场");
            } else {
                btPublish.setAlpha(0.7f);
                btPublish.setEnabled(false);
                btPublish.setText("发布有料 ");
            }
            // The bus key includes the activity's hashCode, so the broadcast needs both an
            // attached activity and params.
            if (getActivity() == null || params == null) return;
            // The Point packs this tab's index as x and the selection count as y; tab index 1 with
            // two picks posts Point(1, 2).
            LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class)
                    .post(new Point(params.getIndex(), count));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ko;
    }

    /**
     * Rebuilds the view model's filter from the panel's current multi-selects and play type,
     * starts a refresh, and clears the selection. It then reports zero so the button and the
     * activity reset.
     */
    private void refreshNewData() {
        SelectorFilter filter = new SelectorFilter();
        filter.setFilters(filterView.getCurrentSelects());
        filter.setPlayType(filterView.getCurrentSelect());
        mPresenter.setFilter(filter);
        mPresenter.refresh();
        selectedMatchs.clear();
        onSelectCountChange(selectedMatchs.size());
        // A refresh started from the filter panel also closes it.
        if (filterView.isPanelVisible()) {
            filterView.hide();
        }
    }

    @Override
    protected void bindEvent() {
        // Handles first-page results, which replace the whole list.
        mPresenter.refreshData.observe(this, new Observer<Resource<List<MaterialMatch>>>() {
            @Override
            public void onChanged(final Resource<List<MaterialMatch>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                // A new first page clears any earlier no-more-data state in the footer.
                getSmartRefreshLayout().resetNoMoreData();
                if (listResource == null) return;
                if (listResource.isSuccess()) {
                    if (decoration != null) {
                        decoration.clearCache();
                    }
                    // fixData runs on the list before it is shown, while getData is still the same
                    // reference.
                    mPresenter.fixData(listResource.getData());
                    List<MaterialMatch> matchData = listResource.getData();
                    if (matchData == null) {
                        matchData = new ArrayList<>();
                    }
                    // An empty or null page shows the empty placeholder and leaves the adapter's
                    // previous rows in place.
                    if (!matchData.isEmpty()) {
                        adapter.setNewData(matchData);
                    } else {
                        String errorMsg =
                                AppUtils.getString2(R.string.mm);
                        showPageEmpty(errorMsg);
                    }
                    // Paging is enabled only when the first page has rows.
                    getSmartRefreshLayout().setEnableLoadMore(!matchData.isEmpty());
                } else {
                    // On failure the list is emptied and paging is switched off.
                    adapter.setNewData(new ArrayList<MaterialMatch>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // A failure whose code is Integer.MIN_VALUE is shown as the empty page; any
                    // other code shows the error page, which has a retry action.
                    if (listResource.getCode() == Integer.MIN_VALUE) {
                        String errorMsg =
                                AppUtils.getString2(R.string.mm);
                        showPageEmpty(errorMsg);
                    } else {
                        String errorMsg =
                                AppUtils.getString2(R.string.mp);
                        showPageError(errorMsg);
                    }
                }
            }
        });
        // Handles next-page results, which are appended to the adapter's current rows.
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<MaterialMatch>>>() {
            @Override
            public void onChanged(final Resource<List<MaterialMatch>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (listResource == null) return;
                if (listResource.isSuccess()) {
                    if (decoration != null) {
                        decoration.clearCache();
                    }
                    mPresenter.fixData(listResource.getData());
                    // Adds to the adapter's own backing list and then notifies, so the new rows
                    // appear after the existing ones.
                    adapter.getData().addAll(listResource.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Only a failure code of Integer.MAX_VALUE makes the footer show its
                    // no-more-data message; other failures just end the load.
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        // A row tap opens the match detail page for that row's match id and sport type.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialMatch entity = null;
                try {
                    entity = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (entity != null) {
                    Navigator.openMatchDetail(getActivity(), entity.getMatchId(), entity.getSportType());
                }
            }
        });
        // Taps on the row's selectable child toggle that match in and out of the selection.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialMatch entity = null;
                try {
                    entity = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (view.getId() == R.id.l32 && entity != null) {
                    // At most two matches can be selected at once
                    if (!entity.isSelected() && selectedMatchs.size() >= 2) {
                        return;
                    }
                    // The flag is stored on the entity itself, so the adapter can draw the ticked
                    // state from its own data.
                    entity.setSelected(!entity.isSelected());
                    if (entity.isSelected()) {
                        // The contains check keeps the same match from being added twice.
                        if (!selectedMatchs.contains(entity)) {
                            selectedMatchs.add(entity);
                        }
                    } else {
                        selectedMatchs.remove(entity);
                    }
                    adapter.notifyDataSetChanged();
                    onSelectCountChange(selectedMatchs.size());
                }
            }
        });
        // This listener is replaced by the one set further down.
        filterView.setListener(new BaseFilterView.BaseFilterListener() {
            @Override
            public void onStateChanged(boolean visible) {
                filterView.hide();
            }
        });
        // Retry from the error page reloads filters and the list, and asks a MaintenanceActivity
        // host to refresh its status.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                initData();
                if (getActivity() != null) {
                    if (getActivity() instanceof MaintenanceActivity) {
                        ((MaintenanceActivity) getActivity()).refreshStatus();
                    }
                }

            }
        });
        // When filter groups arrive, they are pushed into the panel's sub-filters; failed results
        // are ignored.
        mPresenter.filterData.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> filterGroupResource) {
                if (filterGroupResource.isSuccess()) {
                    MaterialFilterGroup group = filterGroupResource.getData();
                    if (filterView != null) {
                        filterView.setSubFilter(group);
                    }
                }
            }
        });
        // The listener left in place after bindEvent. When the panel reports a visible state
        // change, the list is reloaded with the panel's selections, and in both cases the panel is
        // then hidden.
        filterView.setListener(new BaseFilterView.BaseFilterListener() {
            @Override
            public void onStateChanged(boolean visible) {
                if (visible) {
                    showPageLoading();
                    refreshNewData();
                }
                filterView.hide();
            }
        });
        // After a successful publish anywhere in the app, the list is reloaded and the selection
        // cleared.
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent materialPublishSuccessEvent) {
                refreshNewData();
            }
        });
        btPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPublish();
            }
        });
        TouchVibrationManager.INSTANCE.attachFeedback(btPublish);
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Copies each ticked match's id, sport id and team ranks into a MaterialPublishMatch on one
     * MaterialPublishParams. It then starts EventListActivity marked as coming from match
     * selection.
     */
    private void toPublish() {
        if (selectedMatchs != null && !selectedMatchs.isEmpty()) {
            MaterialPublishParams params = new MaterialPublishParams();
            for (MaterialMatch match : selectedMatchs) {
                if (match != null) {
                    MaterialPublishMatch publishMatch = new MaterialPublishMatch();
                    // Ids are turned into strings by concatenating them with an empty string.
                    publishMatch.setMatchId(match.getMatchId() + "");
                    publishMatch.setSportId(match.getSportType() + "");
                    publishMatch.setHostTeamRank(match.getHostTeamRank());
                    publishMatch.setGuestTeamRank(match.getGuestTeamRank());
                    params.setMatch(publishMatch);
                }
            }
            EventListActivity.start(this, params.setFromMatchSelect(true));
        }
    }


    @Override
    protected void initData() {
        // Filter groups and the first page are requested together; params must already be set by
        // initVM.
        mPresenter.getMatchFilter(params.getSportType());
        refreshNewData();
    }

    @Override
    public void initVM() {
        // Reads back the argument stored by newInstance; a missing or wrong-typed value falls back
        // to default params.
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("params");
            if (serializable instanceof MaterialParams) {
                params = (MaterialParams) serializable;
            }
        }
        if (params == null) {
            params = new MaterialParams();
        }
        // The view model takes the sport type before any request is made.
        mPresenter = getViewModel(MaterialFootballSelectVM.class);
        mPresenter.setSportType(params.getSportType());
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.lz);
        listView = findViewById(R.id.ljs);
        layoutParent = findViewById(R.id.ln);
        btPublish = findViewById(R.id.lje);
        layoutPublish = findViewById(R.id.lj0);

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        decoration = createItemDecoration();
        listView.addItemDecoration(decoration);
        adapter = new MaterialMatchSelectAdapter();
        listView.setAdapter(adapter);
        adapter.setEnableSelect(false);
        placeholderView = findViewById(R.id.zv);
        // Sport type "2" gets the basketball filter panel; every other value gets MaterialAllView.
        if (params.getSportType().equals("2")) {
            filterView = new MaterialBasketballView(getActivity());
        } else {
            filterView = new MaterialAllView(getActivity());
        }
        // The panel fills the parent layout as an overlay and starts hidden.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParent.addView(filterView, layoutParams);
        filterView.hide();
        initRefreshView();
        enableRefresh(true);
        // Paging stays off until a first page with rows arrives.
        enableLoadMore(false);
        setFooterNoMoreDataMsg("已经到底了");
        showPageLoading();
        // Runs last, once the adapter, publish layout and refresh layout exist.
        setAdapterEnableSelect();
    }

    @Override
    public void onFilterButtonClick() {
        try {
            // If the panel has no filter groups yet, they are requested again before it is shown.
            if (filterView != null && !filterView.hasFilterGroup()) {
                if (mPresenter != null && params != null) {
                    mPresenter.getMatchFilter(params.getSportType());
                }
            }
            // The panel opens only while the publish button is disabled, that is, while nothing is
            // ticked.
            if (btPublish != null && !btPublish.isEnabled()) {
                if (filterView != null) {
                    filterView.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean enableLazyData() {
        // Data loading is lazy, so initData is left to the base class rather than called in
        // initView.
        return true;
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        // Later pages come through loadMoreData and are appended by its observer.
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Pull-to-refresh reloads filters and the first page, and asks a MaintenanceActivity host
        // to refresh its status.
        initData();
        if (getActivity() != null) {
            if (getActivity() instanceof MaintenanceActivity) {
                ((MaintenanceActivity) getActivity()).refreshStatus();
            }
        }
    }

    @Override
    public void setAdapterEnableSelect() {
        // Selection is turned on only when the host is a MaintenanceActivity that allows it. In
        // that case the publish bar is shown and the list gets a dp_85 bottom margin so the bar
        // does not cover it.
        try {
            if (adapter != null && getActivity() != null) {
                if (getActivity() instanceof MaintenanceActivity) {
                    boolean enableSelect = ((MaintenanceActivity) getActivity()).enableSelect();
                    adapter.setEnableSelect(enableSelect);
                    if (enableSelect) {
                        layoutPublish.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams layoutParams =
                                (FrameLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
                        if (layoutParams != null) {
                            // The cast assumes the refresh layout sits in a FrameLayout; a
                            // mismatch is caught by the surrounding try block.
                            layoutParams.bottomMargin = (int) AppUtils.getDimension2(R.dimen.dp_85);
                            smartRefreshLayout.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this tab becomes visible, it re-posts its current count so the host shows the
        // selection for the visible tab.
        if (isVisibleToUser) {
            if (getActivity() == null || params == null) return;
            LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class)
                    .post(new Point(params.getIndex(), selectedMatchs.size()));
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


}
