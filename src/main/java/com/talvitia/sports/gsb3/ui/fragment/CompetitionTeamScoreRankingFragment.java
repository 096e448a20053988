/*
 * Shows a paged team score ranking for one sport, with a world mode and, for DOTA, a TI mode.
 * Ranking types are fetched first through the view model, and the first type of each list seeds
 * the dropdown label and the first ranking request. Later requests come from tab switches, the
 * bottom selection dialog, pull-to-refresh and load-more. Each mode keeps its own type list and
 * selected position, so switching modes restores the earlier choice. Results return through two
 * LiveData observers into the base fragment's paging helpers.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.PageResponse;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.widget.xpopup.XPopup;
import com.talvitia.sports.common.widget.xpopup.core.BasePopupView;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRecyclerViewFragment;
import com.talvitia.sports.gsb3.model.CompetitionTeamWorldRanking;
import com.talvitia.sports.gsb3.model.CompetitionTeamWorldRankingType;
import com.talvitia.sports.gsb3.ui.adapter.CompetitionScoreRankingRcvAdapter;
import com.talvitia.sports.gsb3.ui.dialog.ScoreRankingSelectBottomDialog;
import com.talvitia.sports.gsb3.vm.CompetitionTeamScoreRankingVM;
import com.talvitia.sports.utils.TapGuard;

import java.util.ArrayList;
import java.util.List;

public class CompetitionTeamScoreRankingFragment extends BaseRecyclerViewFragment {

    private int sportId;

    /**
     * Set to true only in getIntentData for DOTA and by the TI tab click. Every request path reads
     * it to pick the list, the position and the argument layout.
     */
    private boolean isTimeRanking;// 默认不是 TI

    /**
     * Index into worldRankingTypes; it starts at 0 and changes only when the dialog picks a
     * different valid position.
     */
    private int worldPos;// world 战队选择
    /**
     * Index into t1RankingTypes, kept apart from worldPos so each mode remembers its own choice.
     */
    private int timePos;// TI 战队选择

    private final List<CompetitionTeamWorldRankingType> worldRankingTypes = new ArrayList<>();
    /**
     * Filled only for DOTA, by the first type response; while it is empty, the observer treats the
     * next DOTA response as TI types.
     */
    private final List<CompetitionTeamWorldRankingType> t1RankingTypes = new ArrayList<>();

    private TextView tv_drop_down_select;
    private TextView tv_score_title, tv_world, tv_ti;

    private BasePopupView popupView;
    private ScoreRankingSelectBottomDialog dialog;

    private CompetitionTeamScoreRankingVM rankingVM;
    private CompetitionScoreRankingRcvAdapter adapter;

    public static CompetitionTeamScoreRankingFragment newInstance(int sportId) {
        Bundle bundle = new Bundle();
        bundle.putInt("sportId", sportId);
        CompetitionTeamScoreRankingFragment fragment = new CompetitionTeamScoreRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Restyles the two mode tabs to match isTimeRanking; with isQusrey false it stops there. With
     * true it requests the refresh page for the current mode's selected type and shows that type's
     * value in the dropdown. World requests pass the id second, 0 fourth and true; TI requests
     * pass 0 second, the id fourth and false, the same layout every other request here uses.
     */
    private void setRankTypeView(boolean isQusrey) {
        tv_score_title.setText(isTimeRanking ? "TI积分" : "积分");
        tv_world.setTextColor(isTimeRanking ? Color.parseColor("#959db0") : Color.parseColor("#ffffff"));
        tv_world.setSelected(!isTimeRanking);

        tv_ti.setTextColor(isTimeRanking ? Color.parseColor("#ffffff") : Color.parseColor("#959db0"));
        tv_ti.setSelected(isTimeRanking);

        if (!isQusrey){
            return;
        }

        String rankStr;
        if (isTimeRanking) {
            rankStr = t1RankingTypes.get(timePos).value;
            rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getRefreshPage(),  t1RankingTypes.get(timePos).id, false);

        } else {
            rankStr = worldRankingTypes.get(worldPos).value;
            rankingVM.getCompetitionTeamWorldRanking(sportId, worldRankingTypes.get(worldPos).id,getRefreshPage(),  0, true);
        }
        tv_drop_down_select.setText(rankStr);

    }

    /**
     * The dialog, popup and listener are built once and reused; the listener reads isTimeRanking
     * when a row is picked, so it follows later mode switches.
     */
    private void showBottomDialog() {
        if (popupView == null) {
            dialog = new ScoreRankingSelectBottomDialog(getBaseActivity());
            popupView = new XPopup.Builder(getBaseActivity()).asCustom(dialog);
            dialog.setListener(new ScoreRankingSelectBottomDialog.RankingSelectListener() {
                @Override
                public void onRankingSelected(int pos) {
                    String rankStr;
                    if (isTimeRanking) {
                        // A pick is ignored when it is out of range or equals the current
                        // position, e.g. timePos 2 and pos 2 sends no request and leaves the label
                        // as it was.
                        if (pos < t1RankingTypes.size() && pos != timePos && pos >= 0){// 选中项变了就请求一次
                            timePos = pos;
                            rankStr = t1RankingTypes.get(timePos).value;
                            int rankId = t1RankingTypes.get(timePos).id;
                            rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getRefreshPage(), rankId, false);
                        }else {
                            return;
                        }

                    } else {
                        if (pos < worldRankingTypes.size() && pos != worldPos && pos >= 0){
                            worldPos = pos;
                            rankStr = worldRankingTypes.get(worldPos).value;
                            int rankId = worldRankingTypes.get(worldPos).id;
                            rankingVM.getCompetitionTeamWorldRanking(sportId, rankId,getRefreshPage(), 0, true);
                        }else {
                            return;
                        }

                    }

                    tv_drop_down_select.setText(rankStr);
                }
            });
        }

        // Each time, the dialog gets the current mode's list and position; the popup is shown only
        // if it is not already showing and updateData returned false.
        boolean updateData = dialog.updateData(isTimeRanking ? t1RankingTypes : worldRankingTypes, isTimeRanking ? timePos : worldPos, isTimeRanking);
        if (!popupView.isShow() && !updateData) {
            popupView.show();
        }
    }


    @Override
    protected void initVM() {
        rankingVM = getViewModel(CompetitionTeamScoreRankingVM.class);
    }

    @Override
    protected void bindVM() {
        rankingVM.competitionTeamWorldRankingType.observe(this, new LiveDataObserver<List<CompetitionTeamWorldRankingType>>() {
            @Override
            public void onSuccess(List<CompetitionTeamWorldRankingType> competitionTeamWorldRankingTypes) {
                // For DOTA, types arrive twice: the first non-empty response, requested with
                // false, fills the TI list, sets the label, loads its first page and then asks for
                // world types with true; the second fills the world list and makes the zc4 view
                // visible. Other sports get one response that fills the world list and loads its
                // first page.
                if (competitionTeamWorldRankingTypes != null && competitionTeamWorldRankingTypes.size() > 0) {
                    if (sportId == MatchEnum.DOTA.code) {
                        if (t1RankingTypes.size() == 0) {
                            t1RankingTypes.addAll(competitionTeamWorldRankingTypes);
                            tv_drop_down_select.setText(competitionTeamWorldRankingTypes.get(0).value);
                            rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getRefreshPage(), competitionTeamWorldRankingTypes.get(0).id, false);
                            rankingVM.getCompetitionTeamWorldRankingType(sportId, true);
                        } else {
                            worldRankingTypes.addAll(competitionTeamWorldRankingTypes);
                            findView(R.id.zc4).setVisibility(View.VISIBLE);
                        }
                    } else {
                        worldRankingTypes.addAll(competitionTeamWorldRankingTypes);
                        tv_drop_down_select.setText(competitionTeamWorldRankingTypes.get(0).value);
                        rankingVM.getCompetitionTeamWorldRanking(sportId, competitionTeamWorldRankingTypes.get(0).id, getRefreshPage(), 0, true);
                    }
                } else {
                    // An empty response ends every loading indicator, and the empty page appears
                    // only if neither list has types yet, so an empty second DOTA response keeps
                    // the TI ranking on screen.
                    stopRefresh();
                    stopLoadMore();
                    hidePageLoading();
                    hideDialogLoading();
                    if (worldRankingTypes.size() == 0 && t1RankingTypes.size() == 0) {
                        showPageEmpty();
                    }
                }

            }

            @Override
            public void onFailed(int code, @Nullable String ext) {
                super.onFailed(code, ext);
                stopRefresh();
                stopLoadMore();
                hidePageLoading();
                hideDialogLoading();
                if (worldRankingTypes.size() == 0 && t1RankingTypes.size() == 0) {
                    showPageEmpty();
                }
            }
        });

        rankingVM.competitionTeamWorldRanking.observe(this, new LiveDataObserver<PageResponse<CompetitionTeamWorldRanking>>() {
            @Override
            public void onSuccess(PageResponse<CompetitionTeamWorldRanking> competitionTeamWorldRankingPageResponse) {
                processPageSuccess(competitionTeamWorldRankingPageResponse, adapter);

            }

            @Override
            public void onFailed(int code, @Nullable String ext) {
                processPageFailed(ext, adapter);
            }
        });

    }


    @Override
    protected void observeEvent() {

    }

    @Override
    protected void getIntentData() {
        // A missing sportId reads as 0; DOTA starts in TI mode, all other sports in world mode.
        sportId = getArguments().getInt("sportId", 0);
        if (sportId == MatchEnum.DOTA.code) {
            isTimeRanking = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_score_title = findView(R.id.zce);
        tv_drop_down_select = findView(R.id.zc0);
        tv_ti = findView(R.id.zcc);
        tv_world = findView(R.id.zc5);

        // Only styles the tabs; no request is sent because the type lists are still empty here.
        setRankTypeView(false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        findView(R.id.zcs).setOnClickListener(v -> showBottomDialog());
        // Both tab handlers drop a second tap on the same view within 1000 ms, then switch mode
        // and reload the first page for that mode's remembered position.
        tv_ti.setOnClickListener(v -> {
            // 忽略快速重复点击
            if (TapGuard.isRepeatTap(v.getId(), 1000)) return;

            isTimeRanking = true;
            setRankTypeView(true);

        });
        tv_world.setOnClickListener(v -> {
            // 忽略快速重复点击
            if (TapGuard.isRepeatTap(v.getId(), 1000)) return;

            isTimeRanking = false;
            setRankTypeView(true);

        });

    }

    @Override
    protected void initData() {
        // Only the type list is requested here; the first ranking request follows from the type
        // observer.
        showPageLoading();
        if (sportId == MatchEnum.DOTA.code) {
            rankingVM.getCompetitionTeamWorldRankingType(sportId, false);

        } else {
            rankingVM.getCompetitionTeamWorldRankingType(sportId, true);

        }
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        // Cached so every call returns the same adapter that the result observer passes to
        // processPageSuccess.
        if (adapter == null) {
            adapter = new CompetitionScoreRankingRcvAdapter();
        }

        return adapter;
    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected void loadMoreData() {
        // Same argument layout as setRankTypeView but with getLoadMorePage, so the next page
        // belongs to the currently selected type.
        if (isTimeRanking) {
            rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getLoadMorePage(), t1RankingTypes.get(timePos).id, false);
        } else {
            rankingVM.getCompetitionTeamWorldRanking(sportId, worldRankingTypes.get(worldPos).id, getLoadMorePage(), 0, true);
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the team detail route, passing the row's teamId under the key leagueId together
        // with sportId.
        CompetitionTeamWorldRanking item = (CompetitionTeamWorldRanking) adapter.getItem(position);
        ARouter.getInstance().build("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
                .withInt("leagueId", item.teamId)
                .withInt("sportId", sportId)
                .navigation();
    }


    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void refreshData() {
        if (isTimeRanking) {
            // Reloads the first page for the current mode and position, like setRankTypeView but
            // without touching the label or tabs.
            rankingVM.getCompetitionTeamWorldRanking(sportId, 0, getRefreshPage(), t1RankingTypes.get(timePos).id, false);
        } else {
            rankingVM.getCompetitionTeamWorldRanking(sportId, worldRankingTypes.get(worldPos).id, getRefreshPage(), 0, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.uh;
    }
}
