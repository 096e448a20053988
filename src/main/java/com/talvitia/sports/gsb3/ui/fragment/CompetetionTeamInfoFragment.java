/*
 * Builds one mixed list for a team's esports profile: rows handed over by the parent, an honours
 * section and a paged section of seat-change (transfer) records. initData asks the view model for
 * honours, and the honours observer assembles honerLists and then asks for transfer records,
 * except for the KOG sport. The transfer observer puts honerLists in front of page one and appends
 * later pages. honerLists, transType and firtIn are shared by the observers and the click handler,
 * and confirmExistTransferRecord drives a one-time fallback from type 0 to type 1 on first entry.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.PageResponse;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRecyclerViewFragment;
import com.talvitia.sports.gsb3.model.CompetetionTeamInfoBean;
import com.talvitia.sports.gsb3.ui.activity.LiveInfoActivity;
import com.talvitia.sports.gsb3.ui.adapter.CompetetionTeamInfoAdapter;
import com.talvitia.sports.gsb3.vm.CompetitionTeamVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 赛事球队tab-资料fragment(电竞赛事球队信息的荣誉、席位变更)
 */
public class CompetetionTeamInfoFragment extends BaseRecyclerViewFragment {

    private CompetetionTeamInfoAdapter adapter;
    /**
     * Rows passed in by the parent through the arguments; when present they lead the list, and the
     * first one also carries the logo URL.
     */
    private List<CompetetionTeamInfoBean> headLists;
    /**
     * Everything shown above the transfer rows: head rows, honour title (titleType 1), honours
     * (titleType 2) and, once records arrive, the transfer title (titleType 3); page one of the
     * adapter is rebuilt from it.
     */
    private List<CompetetionTeamInfoBean> honerLists;
    private int leagueId;
    private int sportId;
    private String teamLogo;
    private CompetitionTeamVM honorVM;
    /**
     * Created once by addTransferItemHead; a non-null value means the title row is already in
     * honerLists, which stops a second one being added on later pages or after a toggle.
     */
    private CompetetionTeamInfoBean tranferTitle;
    private int transType = 0;// 传递给接口的参数 转会类型：0无转会纪录，1有转会纪录
    /**
     * Stays true until a transfer response settles which type to show; while it is true, an empty
     * or failed type 0 result triggers one retry with type 1.
     */
    private boolean firtIn = true;

    @Override
    protected void initVM() {
        honorVM = getViewModel(CompetitionTeamVM.class);
    }

    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that is
     * serializable or the cast throws.
     */
    public static CompetetionTeamInfoFragment newInstance(int leagueId, int sportId, List<CompetetionTeamInfoBean> lists) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        args.putSerializable("lists", (Serializable) lists);
        CompetetionTeamInfoFragment fragment = new CompetetionTeamInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        adapter = new CompetetionTeamInfoAdapter();
        // Handles the three controls in the list: a link to the full record, and two toggles that
        // pick transfer type 0 or 1.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.zhy) {  //查看更多战绩
                LiveInfoActivity.startActivity(getContext(), leagueId, sportId, teamLogo);
            } else if (view.getId() == R.id.zhg) {
                // Tapping the toggle that is already active returns early, so no duplicate request
                // is sent.
                if (transType == 0) {
                    return;
                }
                transType = 0;
                // position is used as an index into honerLists, so the toggle row must lie within
                // the part of the adapter data copied from honerLists.
                honerLists.get(position).transfer = transType;
                adapter.notifyItemChanged(position);// 无席位变更的索引刷新
                showDialogLoading();
                // Reloads from the refresh page at 10 per page; the transfer observer replaces the
                // adapter data when the reply reports page 1.
                honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, transType, getRefreshPage(), 10);
            } else if (view.getId() == R.id.zhv) {
                if (transType == 1) {
                    return;
                }
                transType = 1;
                honerLists.get(position).transfer = transType;
                adapter.notifyItemChanged(position);
                showDialogLoading();
                honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, transType, getRefreshPage(), 10);
            }
        });
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Load more only pages transfer records with the current transType; honours are fetched once,
     * at five per page.
     */
    @Override
    protected void loadMoreData() {
        // 加载更多
        honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, transType, getLoadMorePage(), 10);
    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        //数据来自父fragment传递过来
        headLists = (List<CompetetionTeamInfoBean>) getArguments().getSerializable("lists");
        // Missing or empty rows leave teamLogo null, and that null is what LiveInfoActivity then
        // receives.
        if (headLists != null && headLists.size() > 0) {
            //此参数为URL数据-暂借用middleText传递
            teamLogo = headLists.get(0).middleText;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is off; the list changes only through load more and the two toggles.
        enableLoadMore(true);
        enableRefresh(false);
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {
        honorVM.competetionteamInfoHonorDataResult.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> response) {
                //赛事球队信息荣誉
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                // An empty or missing honours page leaves honerLists unchanged, which is null on
                // first load and becomes an empty list just below.
                if (response != null && response.getList() != null && response.getList().size() > 0) {
                    honerLists = response.getList();
                    for (int i = 0; i < honerLists.size(); i++) {
                        honerLists.get(i).titleType = 2;
                    }
                }
                if (honerLists == null) {
                    honerLists = new ArrayList<>();
                }
                // Example: 2 head rows and 3 honours give head, head, honour title and 3 honours,
                // 6 rows in all; with no honours the title is skipped and only the 2 head rows
                // remain.
                if (headLists != null) {
                    if (honerLists.size() > 0) {
                        CompetetionTeamInfoBean competetionTeamInfoBean = new CompetetionTeamInfoBean();
                        competetionTeamInfoBean.titleType = 1;
                        honerLists.add(0, competetionTeamInfoBean);// 荣誉标题
                    }
                    honerLists.addAll(0, headLists);// 添加备内成员标题
                }

                if (sportId != MatchEnum.KOG.code) {// 非王者荣耀游戏，需要请求转会记录
                    honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId,
                            transType, getCurrentPage(), 10);
                } else {  //王者荣耀游戏，不需要请求转会记录
                    // KOG has no transfer section, so the list ends with the honours and load more
                    // is turned off.
                    adapter.getData().clear();
                    adapter.addData(honerLists);
                    enableLoadMore(false);
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                // On failure only the parent rows remain. The transfer request still follows,
                // always with type 0 and 10 per page.
                honerLists = new ArrayList<>();
                if (headLists != null) {
                    honerLists.addAll(headLists);
                }
                if (sportId != MatchEnum.KOG.code) {
                    honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId,
                            0, getCurrentPage(), 10);
                } else {
                    adapter.getData().clear();
                    adapter.addData(honerLists);
                    enableLoadMore(false);
                }
            }
        });
        honorVM.competetionteamMeberTransferRecordResult.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> response) {
                //赛事球队信息转会记录
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                if (response != null && response.getList() != null && response.getList().size() != 0) {
                    // With firtIn still set and type 1 active, as after the fallback in
                    // confirmExistTransferRecord, the list is emptied and transType goes back to
                    // 0.
                    if (firtIn && transType == 1) {
                        // 首次进入时退回无席位变更，丢弃本次返回的数据
                        transType = 0;
                        response.getList().clear();
                    }
                    // Runs even when the records were just cleared, so in that case the transfer
                    // title shows with no rows below it.
                    addTransferItemHead();
                    firtIn = false;

                    for (int i = 0; i < response.getList().size(); i++) {
                        response.getList().get(i).titleType = 4;
                    }
                    // Page one rebuilds the adapter as honerLists plus records: 6 rows, the
                    // transfer title and 10 records give 17 items; later pages append and advance
                    // mainCurrentPage.
                    if (response.getPageNum() == 1) {
                        adapter.getData().clear();
                        response.getList().addAll(0, honerLists);// 前面加上荣誉列表
                        adapter.addData(response.getList());
                    } else {
                        mainCurrentPage++;
                        adapter.getData().addAll(response.getList());
                        adapter.notifyDataSetChanged();
                    }
                    // Load more stays on while pageNum is below totalPage: page 2 of 3 keeps it,
                    // page 3 of 3 turns it off.
                    enableLoadMore(response.getPageNum() >= response.getTotalPage() ? false : true);
                } else {
                    // On first entry, an empty type 0 result is replaced by a type 1 request, and
                    // the list waits for that response.
                    if (confirmExistTransferRecord()) {
                        return;
                    }
                    // A null response falls back to the fragment's current page to decide whether
                    // this was page one; an empty later page changes nothing.
                    if ((response == null ? getCurrentPage() : response.getPageNum()) == 1) {
                        adapter.getData().clear();
                        adapter.addData(honerLists);
                        enableLoadMore(false);
                    }
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                // A failed later page leaves the list as it is; otherwise the same first-entry
                // fallback runs before honerLists is shown.
                if (getCurrentPage() != 1) {
                    return;
                }
                if (confirmExistTransferRecord()) {
                    return;
                }
                if (getCurrentPage() == 1) {
                    adapter.getData().clear();
                    adapter.addData(honerLists);
                }
            }
        });
    }

    /**
     * 添加转会信息标题（只添加一次）
     */
    private void addTransferItemHead() {
        if (tranferTitle == null) {
            tranferTitle = new CompetetionTeamInfoBean();
            tranferTitle.titleType = 3;
            tranferTitle.postion = "0";
            honerLists.add(tranferTitle);
        }
    }

    /**
     * 判断是否存在转会信息，管理视图变更
     */
    private boolean confirmExistTransferRecord() {
        // Returns true only when it has sent the type 1 request, which tells the caller to wait;
        // once type 1 has been tried it resets to type 0, ends first entry and lets the caller
        // show honerLists.
        if (firtIn) {
            if (transType == 0) { //默认首次是无席位变更记录，失败为空的话，补请求有席位记录
                transType = 1; //有席位变更
                // The fallback request asks for 5 records rather than the usual 10.
                honorVM.getCompetetionteamMemberTransferRecord(sportId, leagueId, transType, getRefreshPage(), 5);
                return true;
            } else {
                transType = 0;//无席位变更
                firtIn = false;
                return false;
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        // Honours are loaded 5 per page from the current page; this request starts the whole chain
        // of loads.
        honorVM.getCompetetionteamInfoHonor(sportId, leagueId, getCurrentPage(), 5);
    }

}
