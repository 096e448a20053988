/*
 * Shows a league library screen. A header at the top of an expandable list holds the user's
 * followed leagues in a draggable five-column grid, sport and region tabs, and ranking shortcuts,
 * and the list below holds the league groups for the selected tabs. MatchLibVM supplies the data
 * through LiveData observers registered in bindEvent: myHotMatchData fills the grid, libGroupData
 * fills the list, and saveLibData confirms a save. Edit mode, flagged by tvEdit's selected state
 * and mirrored into both adapters by updateEditMode, lets the user add leagues from the list and
 * remove or reorder them in the grid, then save or discard through a dialog. Login, logout and
 * league-attention events leave edit mode and reload both lists.
 */
package com.talvitia.sports.gsb.ui.y.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.api.MatchLibCache;
import com.talvitia.sports.baselib.api.MatchLibSubTabAdapter;
import com.talvitia.sports.baselib.api.MatchLibVM;
import com.talvitia.sports.baselib.api.data.LeagueAttentionEvent;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.entity.MatchLibGroup;
import com.talvitia.sports.baselib.widget.StickyExpandListview;
import com.talvitia.sports.baselib.widget.drag.ItemDragHelperCallback;
import com.talvitia.sports.baselib.widget.drag.MatchDragAdapter;
import com.talvitia.sports.baselib.widget.drag.MatchLibExpandAdapter;
import com.talvitia.sports.baselib.widget.drag.OnDragAdapterListener;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.TabSelector;
import com.talvitia.sports.common.widget.dialog.MessageDialog;
import com.talvitia.sports.common.widget.BaseAdapter2;
import com.talvitia.sports.gsb.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import launcher.MatchLibDetailLauncher;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so ARouter can open the screen by route; the static startActivity
 * below opens it directly with a sportType extra instead.
 */
@Route(path = "/SCORE/NViDetailActivity")
public class NViDetailActivity extends BaseRefreshActivity {
    private CommonTitleBar commonTitleBar;

    /**
     * Main list of league groups; headView is added as its scrolling header, and a separate header
     * layout is passed to setHeaderView in initView.
     */
    private StickyExpandListview expandListview;
    /**
     * Inflated in initView with the list as parent but not attached, then wired in initHead before
     * being added, so every header widget exists before bindEvent sets listeners on it.
     */
    private View headView;
    private MatchLibSubTabAdapter MatchLibSubTabAdapter;
    /**
     * Page-level placeholder used for loading and error of the followed-match request; its retry
     * button reruns initData.
     */
    private PlaceholderView placeholderView;
    /**
     * Lives inside the header and reports only the group list's empty or failed state, so the
     * followed grid stays visible when a region has no leagues.
     */
    private PlaceholderView subPlaceholderView;

    /**
     * Its selected state is the edit-mode flag: the click handler in bindEvent reads it to choose
     * between entering edit mode and offering to save.
     */
    private TextView tvEdit;

    private TabSelector<String> tabCountrySelector;
    private TabSelector<String> tabGameTypeSelector;
    private BaseAdapter2<String> tabGameTypeAdapter;

    private ViewGroup layoutFiFa, layoutClube, layoutFiba;

    /**
     * Five-column grid of followed leagues; itemTouchHelper lets its items be dragged to reorder
     * them.
     */
    private RecyclerView dragRecyclerView;
    private MatchDragAdapter dragAdapter;
    private ItemTouchHelper itemTouchHelper;

    private MatchLibExpandAdapter expandAdapter;

    // 2 篮球，其他为足球
    private int sportType = 1;

    /**
     * Created lazily on the first save prompt and reused afterwards, so the isShowing check in
     * showDialog can stop a second prompt.
     */
    private MessageDialog choiceDialog;

    /**
     * View model behind every request and LiveData here; bindEvent observes its fields, so it must
     * be assigned by initVM before bindEvent runs.
     */
    private MatchLibVM mPresenter;

    private List<String> createCountryTab() {
        List<String> list = new ArrayList<>();
        list.add("洲际");
        list.add("欧洲");
        list.add("亚洲");
        list.add("南美");
        list.add("北美");
        list.add("非洲");
        list.add("大洋");
        return list;
    }

    private List<String> createGameTypeTab() {
        List<String> list = new ArrayList<>();
        list.add("足球");
        list.add("篮球");
        return list;
    }

    @Override
    protected void bindEvent() {
        // Retry reloads both the followed grid and the group list, not only the request that
        // failed.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action code 2 closes the screen and 4 opens ActCenLiActivity; any other code is
                // ignored.
                if (action == 2) {
                    finish();
                } else if (action == 4) {
                    startActivity(new Intent(NViDetailActivity.this, ActCenLiActivity.class));
                }
            }
        });

        // 编辑
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means edit mode is already on, so a second tap goes to the save prompt,
                // which exits edit mode itself when nothing changed.
                if (v.isSelected()) {
                    showDialog();
                } else {
                    updateEditMode(true);
                }
            }
        });

        layoutFiFa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three shortcuts opens the same route and differs only in the "type"
                // extra taken from LiveRecordActivity.RankType.
                ARouter.getInstance()
                        .build("/SCORE/LiveRecordActivity")
                        .withInt("type", LiveRecordActivity.RankType.fifaRank)
                        .navigation(mContext);
            }
        });
        layoutClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/SCORE/LiveRecordActivity")
                        .withInt("type", LiveRecordActivity.RankType.clubRank)
                        .navigation(mContext);
            }
        });

        layoutFiba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/SCORE/LiveRecordActivity")
                        .withInt("type", LiveRecordActivity.RankType.fibaRank)
                        .navigation(mContext);
            }
        });

        // 我的热门赛事
        mPresenter.myHotMatchData.observe(this, new Observer<Resource<List<MatchLib>>>() {
            @Override
            public void onChanged(Resource<List<MatchLib>> resource) {
                // Ends the page loading started in initData whether the request succeeded or not.
                hidePageLoading();
                if (resource.isSuccess()) {
                    dragAdapter.setNewData(resource.getData());
                } else {
                    showPageError(resource.getMessage());
                }
                // Runs on failure too, so the list is re-checked against whatever the grid still
                // holds; the list is redrawn only when compareData returns true.
                if (mPresenter.compareData(expandAdapter.getData(), dragAdapter.getData())) {
                    expandAdapter.notifyDataSetChanged();
                }
            }
        });

        mPresenter.saveLibData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                hideDialogLoading();
                if (resource.isSuccess()) {
                    updateEditMode(false);
                    showToastMsgLong("操作成功");
                    // After a successful save the current grid becomes the new baseline for
                    // isChanged and is written to MatchLibCache, so later screens read the saved
                    // order.
                    mPresenter.updateOriginFollow(dragAdapter.getData());
                    // 更新缓存的联赛
                    MatchLibCache.saveCachedMatches(dragAdapter.getData());
                } else {
                    showToastMsgLong("操作失败");
                }
            }
        });

        tabGameTypeSelector.setOnItemClickListener(new TabSelector.OnTabItemClickListener<String>() {

            @Override
            public void onTabClick(String data, int position) {
                // Tab 0 selects region tab 1 and tab 1 selects region tab 3, the same pairing
                // initHead uses for the starting sportType.
                if (position == 0) {
                    tabCountrySelector.setSelectItem(1);
                } else if (position == 1) {
                    tabCountrySelector.setSelectItem(3);
                }
            }
        });

        tabCountrySelector.setOnItemClickListener(new TabSelector.OnTabItemClickListener<String>() {
            @Override
            public void onTabClickAgain(String data, int position) {
                // Tapping the selected region again reloads it the same way as a first tap.
                onTabClick(data, position);
            }

            @Override
            public void onTabClick(String data, int position) {
                showDialogLoading();

                // Collapses every open group before the new data arrives, so expanded state from
                // the old region is not carried onto groups at the same positions.
                for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                    if (expandListview.isGroupExpanded(i)) {
                        expandListview.collapseGroup(i);
                    }
                }

                // Sends both the current sport tab index and the tapped region index; the reply
                // comes back through libGroupData, which hides the loading dialog shown above.
                mPresenter.getLibGroup(tabGameTypeSelector.getCurrentSelected(), position);
            }
        });

        mPresenter.libGroupData.observe(this, new Observer<Resource<List<MatchLibGroup>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibGroup>> listResource) {
                hideDialogLoading();
                // Cleared first so each of the three branches below sets its own placeholder state
                // from scratch.
                subPlaceholderView.hide();

                if (listResource.isSuccess()) {
                    if (listResource.getData() != null && !listResource.getData().isEmpty()) {
                        subPlaceholderView.setVisibility(View.GONE);
                        // Compares the incoming groups with the followed grid before handing them
                        // to the adapter; the boolean result is not needed here because setNewData
                        // redraws the list anyway.
                        mPresenter.compareData(listResource.getData(), dragAdapter.getData());
                        expandAdapter.setNewData(listResource.getData());
                    } else {
                        // An empty or null result clears the old groups so they are not left under
                        // the empty message.
                        expandAdapter.setNewData(new ArrayList<>());
                        subPlaceholderView.setVisibility(View.VISIBLE);
                        subPlaceholderView.setEmptyImage(R.drawable.z7i);
                        subPlaceholderView.showEmpty("暂无数据");
                    }
                } else {
                    // On failure the server message is shown through the same empty view, with a
                    // different image from the no-data case.
                    expandAdapter.setNewData(new ArrayList<>());
                    subPlaceholderView.setVisibility(View.VISIBLE);
                    subPlaceholderView.setEmptyImage(R.drawable.z7w);
                    subPlaceholderView.showEmpty(listResource.getMessage());
                }
            }
        });


        /**
         * 功能: 拖动 点击
         */
        dragAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchLib match = dragAdapter.getItem(position);
                if (match != null) {
                    // Opens the league detail; tournament and season ids are passed as strings,
                    // together with the league's own sport type rather than the screen's
                    // sportType.
                    MatchLibDetailLauncher.launch(
                            NViDetailActivity.this,
                            new MatchLibDetailParams(match.getSportType(), String.valueOf(match.getTournamentId()), String.valueOf(match.getSeasonId()))
                    );
                }
            }
        });
        dragAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the child view with id rf removes the league; other child clicks are
                // ignored.
                if (view.getId() == R.id.rf) {
                    MatchLib match = dragAdapter.getItem(position);
                    if (match != null) {

                        // The flag is cleared and compareData runs while the item is still in the
                        // grid, and only then is it removed at that adapter position.
                        match.setFollow(false);

                        // 更新favorite数据
                        if (mPresenter.compareData(expandAdapter.getData(), dragAdapter.getData())) {
                            expandAdapter.notifyDataSetChanged();
                        }

                        dragAdapter.remove(position);
                    }
                }
            }
        });

        // 二级 item点击
        expandListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The arrow is looked up on the clicked group view; v may be null, in which case
                // only the expand state changes.
                View vArrow = null;
                if (v != null) {
                    vArrow = v.findViewById(R.id.rg);
                }
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);

                    if (vArrow != null) {
                        vArrow.setRotation(0);
                    }
                } else {
                    parent.expandGroup(groupPosition);

                    if (vArrow != null) {
                        vArrow.setRotation(180);
                    }

                    // Moves the list so the newly expanded group is selected; collapsing does not
                    // change the selection.
                    parent.setSelectedGroup(groupPosition);
                }
                // Returning true consumes the click, so the list does not toggle the group again
                // after the manual expand or collapse above.
                return true;
            }
        });

        // 二级 子项点击
        expandAdapter.setOnChildSelectClickListener(new MatchLibExpandAdapter.OnChildSelectClickListener() {
            @Override
            public void onClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MatchLib match = (MatchLib) expandAdapter.getChild(groupPosition, childPosition);
                if (match != null) {

                    // Looks the league up in the grid by tournament id, giving its position or a
                    // negative value when absent; the branches below use it for the duplicate
                    // check and for removal.
                    int findId = mPresenter.findById(dragAdapter.getData(), match.getTournamentId());
                    if (!match.isFollow()) {
                        // 该赛事未关注
                        if (findId < 0) {
                            // 不存在
                            if (dragAdapter.getItemCount() > 29) {
                                showToastMsgLong("已达可添加上限（30）");
                            } else {
                                match.setFollow(!match.isFollow());

                                if (v != null) {
                                    v.findViewById(R.id.rw).setSelected(match.isFollow());
                                }

                                // 直接copy数据
                                MatchLib copy = new MatchLib();
                                copy.setTournamentId(match.getTournamentId());
                                copy.setCnAlias(match.getCnAlias());
                                copy.setCnName(match.getCnName());
                                copy.setLogo(match.getLogo());
                                copy.setFollow(match.isFollow());
                                copy.setSeasonId(match.getSeasonId());
                                copy.setSportType(match.getSportType());
                                copy.setLogoUrl(match.getLogoUrl());
                                copy.setType(match.getType());
                                // For sport type 1 a league that isDefaultMatch reports as default
                                // gets isEdit 0, and every other league gets 1; leagues of other
                                // sport types always get 1.
                                if (1 == match.getSportType()) {
                                    copy.setIsEdit(!mPresenter.isDefaultMatch(match.getCnAlias()) ? 1 : 0);
                                } else {
                                    copy.setIsEdit(1);
                                }
                                dragAdapter.addData(copy);
                            }
                        } else {
                            showToastMsgLong("该赛事已关注");
                        }
                    } else {
                        // 该赛事已关注 移除数据
                        if (1 == match.getSportType() && mPresenter.isDefaultMatch(match.getCnAlias())) {

                        } else {
                            // Removal needs the league to be in the grid; a followed league that
                            // findById does not find keeps its state.
                            if (findId >= 0) {
                                match.setFollow(!match.isFollow());

                                if (v != null) {
                                    v.findViewById(R.id.rw).setSelected(match.isFollow());
                                }

                                dragAdapter.remove(findId);
                            }
                        }
                    }
                }
            }
        });

        // 二级 item点击
        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MatchLib match = (MatchLib) expandAdapter.getChild(groupPosition, childPosition);
                if (match != null) {
                    MatchLibDetailLauncher.launch(
                            NViDetailActivity.this,
                            new MatchLibDetailParams(match.getSportType(), String.valueOf(match.getTournamentId()), String.valueOf(match.getSeasonId()))
                    );
                }
                // Returning false leaves the click unconsumed after opening the detail, so the
                // list still applies its default child-click handling.
                return false;
            }
        });

        // Each of the three events leaves edit mode and reloads, discarding any unsaved grid
        // edits.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                updateEditMode(false);
                initData();
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent event) {
                updateEditMode(false);
                initData();
            }
        });

        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).observe(this, new Observer<LeagueAttentionEvent>() {
            @Override
            public void onChanged(LeagueAttentionEvent event) {
                updateEditMode(false);
                initData();
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 1, which initHead treats like any non-2 value and opens on the first
            // sport tab.
            sportType = intent.getIntExtra("sportType", 1);
        }
    }

    @Override
    protected void initData() {
        // Both requests start together; myHotMatchData's observer hides this page loading, while
        // the group reply only hides the dialog loading.
        showPageLoading();
        mPresenter.getMyHotMatch();
        // Uses the tab selections that initHead made from sportType.
        mPresenter.getLibGroup(tabGameTypeSelector.getCurrentSelected(), tabCountrySelector.getCurrentSelected());
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        expandListview = findViewById(R.id.l6);

        headView = LayoutInflater.from(this).inflate(R.layout.z19, expandListview, false);

        placeholderView = findViewById(R.id.l9);

        int paddingBase = (int) getResources().getDimension(R.dimen.dp_14);
        // Right padding is 0.8 of the base: if dp_14 resolves to 42 px the right side gets (int)
        // 33.6 = 33 px.
        commonTitleBar.getRightImageButton().setPadding(paddingBase, paddingBase, (int) (0.8f * paddingBase), paddingBase);

        // Must run before addHeaderView and before any adapter exists, because it creates
        // dragAdapter and selects the starting tabs.
        initHead();

        expandListview.addHeaderView(headView);

        expandListview.setHeaderView(LayoutInflater.from(this).inflate(R.layout.qw, expandListview, false));

        // The adapter is given the list view it belongs to.
        expandAdapter = new MatchLibExpandAdapter(expandListview);

        expandListview.setAdapter(expandAdapter);
    }

    private void initHead() {
        tvEdit = headView.findViewById(R.id.s2x);

        subPlaceholderView = headView.findViewById(R.id.xi);

        ViewGroup.LayoutParams layoutParams = subPlaceholderView.getLayoutParams();
        // Integer arithmetic multiplies first: a 1920 px screen gives 3840 / 3 = 1280 px, keeping
        // the empty or error message two thirds of the screen tall.
        layoutParams.height = (DisplayUtils.getScreenHeight(this) * 2 / 3);
        subPlaceholderView.setLayoutParams(layoutParams);

        // Edit mode starts off; the next line reads this state to initialise the grid adapter.
        tvEdit.setSelected(false);

        dragRecyclerView = headView.findViewById(R.id.xc);

        tabCountrySelector = headView.findViewById(R.id.e);
        tabGameTypeSelector = headView.findViewById(R.id.xf);

        layoutFiFa = headView.findViewById(R.id.xk);
        layoutClube = headView.findViewById(R.id.xr);
        layoutFiba = headView.findViewById(R.id.xu);

        dragRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        // The touch helper is attached to the grid here, and the drag listener below starts drags
        // on it.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(dragRecyclerView);

        dragAdapter = new MatchDragAdapter(getBaseContext());
        dragAdapter.setEditMode(tvEdit.isSelected());

        dragAdapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder viewHolder, int position) {
                // A long press enters edit mode and starts dragging at once; a plain press only
                // starts a drag.
                updateEditMode(true);
                if (null != itemTouchHelper && viewHolder != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onPress(BaseViewHolder viewHolder, int position) {
                if (null != itemTouchHelper && viewHolder != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });
        dragRecyclerView.setAdapter(dragAdapter);

        // 选择对应的球类
        if (sportType == 2) {
            tabGameTypeSelector.setSelectItem(1);
        } else {
            tabGameTypeSelector.setSelectItem(0);
        }


        // 国家
        if (sportType == 2) {
            tabCountrySelector.setSelectItem(3);
        } else {
            tabCountrySelector.setSelectItem(1);
        }

    }

    private void showDialog() {

        // When isChanged reports no difference from the baseline, edit mode ends without a prompt.
        if (!mPresenter.isChanged(dragAdapter.getData())) {
            updateEditMode(false);
            return;
        }


        if (choiceDialog == null) {
            choiceDialog = new MessageDialog(getContext(), "是否保存此次编辑效果？");
        }
        if (choiceDialog.isShowing()) {
            return;
        }
        // The listener is set again on each call, replacing the previous one on the reused dialog.
        choiceDialog.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                choiceDialog.dismiss();
                showDialogLoading();
                // Saves the grid in its current order; saveLibData's observer ends the loading and
                // leaves edit mode on success.
                mPresenter.saveFollow(dragAdapter.getData());
            }

            @Override
            public void cancel() {
                choiceDialog.dismiss();

                updateEditMode(false);

                // 重新设置数据
                mPresenter.getOriginFollow();
            }
        });
        choiceDialog.show();
    }

    public static void startActivity(Context context, int sportType) {
        // A null context is ignored; the sport type travels as the "sportType" extra that
        // getIntentData reads.
        if (context != null) {
            Intent intent = new Intent(context, NViDetailActivity.class);
            intent.putExtra("sportType", sportType);
            context.startActivity(intent);
        }
    }


    private void updateEditMode(boolean edit) {
        // Keeps the edit flag on tvEdit and on both adapters in step; the click handler and
        // showDialog rely on tvEdit's state matching the adapters.
        tvEdit.setSelected(edit);
        dragAdapter.setEditMode(edit);

        expandAdapter.setEditMode(edit);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns the page-level placeholder, not the header's subPlaceholderView.
        return placeholderView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zn;
    }

    @Override
    public void initVM() {
        // Assigns mPresenter, which every observer and request in this screen uses.
        mPresenter = getViewModel(MatchLibVM.class);
    }
}
