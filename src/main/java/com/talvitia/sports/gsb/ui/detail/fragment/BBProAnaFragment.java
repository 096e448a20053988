/*
 * Shows four basketball match statistics tables (single score, recent technical data, FenCha and
 * PanLu), each with a same-team toggle and a 10/20 match-count selector. initVM takes the
 * MatchTeamInfo from the arguments and hands it to BBProAnalysisVM. initView builds the sections
 * and adapters and reads team names from matchTeamInfo, so it relies on initVM having run first.
 * loadData resets every filter and requests all four data sets; bindEvent observes the view
 * model's LiveData and re-requests a single section whenever one of its controls changes.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.config.AppConstants;
import launcher.MatchLibDetailLauncher;
import app.schedule.BasketballPushManager;
import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.talvitia.sports.baselib.api.data.HotScoreBottomData;
import com.talvitia.sports.baselib.api.entity.BasketFenChaBean;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.SingleScoreBean;
import com.talvitia.sports.baselib.api.entity.Trend;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.common.widget.SelectorView;
import com.talvitia.sports.common.widget.TableList;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.BasketScoreDiffAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.HotScoreBarAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.TeamScoreAdapter;
import com.talvitia.sports.gsb.ui.detail.adapter.TrendPieAdapter2;
import com.talvitia.sports.gsb.ui.detail.vm.BBProAnalysisVM;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

public class BBProAnaFragment extends BaseAnaSubFragment {


    /**
     * Single-score section controls: the SelectorView turns same-team filtering on or off, and the
     * Selector picks the match count, where position 0 means "10" and any other position means
     * "20".
     */
    private SelectorView singleSameTeam;
    private Selector singleNumber;
    private TeamScoreAdapter singleAdapter;
    /**
     * Recent technical section controls, using the same toggle and count convention as the
     * single-score section.
     */
    private Selector selectorTechnicalNumber;
    private SelectorView selectorTechnicalSameTeam;
    private HotScoreBarAdapter technicalAdapter;
    /**
     * FenCha section adapter and controls.
     */
    private BasketScoreDiffAdapter fenChaAdapter;
    private Selector selectorFenCha;
    private SelectorView sameFenCha;
    /**
     * PanLu section controls and adapter.
     */
    private SelectorView selectorPanLuSameTeam;
    private Selector selectorPanLuNumber;
    private TrendPieAdapter2 panLuAdapter;

    private BBProAnalysisVM bbProAnalysisVM;
    /**
     * Never null once initVM has run, because initVM falls back to an empty instance.
     */
    private MatchTeamInfo matchTeamInfo;

    /**
     * Stores the match under the "data" key, which initVM reads back, so the fragment should be
     * created through this factory.
     */
    public static BBProAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        BBProAnaFragment fragment = new BBProAnaFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", matchTeamInfo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initVM() {
        // Expects the arguments Bundle that newInstance sets.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        // An empty MatchTeamInfo keeps the later getter calls in initView and bindEvent from
        // dereferencing null.
        if (matchTeamInfo == null)
            matchTeamInfo = new MatchTeamInfo();

        bbProAnalysisVM = getViewModel(BBProAnalysisVM.class);
        bbProAnalysisVM.setMatchTeamInfo(matchTeamInfo);
    }


    @Override
    protected void initData() {
        // The full-page loader is shown only here (first load and error retry); pull-to-refresh
        // calls loadData directly and relies on the refresh header instead.
        showPageLoading();
        loadData();
    }

    private void loadData() {
        // Returns every section to same-team off and the first count item, so a refresh drops the
        // user's filter choices and the requests below always ask for "10".
        singleSameTeam.setSelected(false);
        singleNumber.setSelectItemNoAction(0);
        selectorTechnicalSameTeam.setSelected(false);
        selectorTechnicalNumber.setSelectItemNoAction(0);
        sameFenCha.setSelected(false);
        selectorFenCha.setSelectItemNoAction(0);
        selectorPanLuSameTeam.setSelected(false);
        selectorPanLuNumber.setSelectItemNoAction(0);

        // Argument order differs between calls: getSingleScore and getTrends take the count first,
        // while getRecent and getFenChaData take the same-team flag first; getTrends always gets
        // false as its third argument here.
        bbProAnalysisVM.getSingleScore(singleNumber.getCurrentSelected() == 0 ? "10" : "20", singleSameTeam.isSelected());
        bbProAnalysisVM.getRecent(selectorTechnicalSameTeam.isSelected(), selectorTechnicalNumber.getCurrentSelected() == 0 ? "10" : "20");
        bbProAnalysisVM.getFenChaData(sameFenCha.isSelected(), selectorFenCha.getCurrentSelected() == 0 ? "10" : "20");
        bbProAnalysisVM.getTrends(selectorPanLuNumber.getCurrentSelected() == 0 ? "10" : "20", selectorPanLuSameTeam.isSelected(), false);
    }

    @Override
    protected void initView() {
        // The base initView binds the shared views and inflates the content layout into the scroll
        // view, so it must run before any content ids are looked up.
        super.initView();
        ivDataDetail.setVisibility(View.VISIBLE);
        rootView = findView(R.id.lzy);

        View viewSingle = findView(R.id.lz7);
        ((TextView) viewSingle.findViewById(R.id.zdw)).setText(AppUtils.getString(R.string.oi));
        singleSameTeam = viewSingle.findViewById(R.id.lue);
        singleNumber = viewSingle.findViewById(R.id.lua);
        // table
        TableList tblSingle = (TableList) findViewById(R.id.lzg);
        tblSingle.setAdapter(singleAdapter = new TeamScoreAdapter());
        // Two items, so getCurrentSelected is 0 or 1; for example, choosing the second item makes
        // the requests send "20".
        singleNumber.addItemViews(R.layout.zph, "10\u573a", "20\u573a");
        singleNumber.setSelectItem(0);

        //近期战绩
        View viewTechnical = findView(R.id.lzv);
        ((TextView) viewTechnical.findViewById(R.id.zdw)).setText(AppUtils.getString(R.string.oz));
        selectorTechnicalNumber = viewTechnical.findViewById(R.id.lua);
        selectorTechnicalSameTeam = viewTechnical.findViewById(R.id.lue);
        LinearLayout header = (LinearLayout) findViewById(R.id.lw2);
        ((TextView) header.findViewById(R.id.sdo)).setText(matchTeamInfo.getHostTeamNameLen4());
        ((TextView) header.findViewById(R.id.sdn)).setText(matchTeamInfo.getGuestTeamNameLen4());

        // table
        TableList tblLastScore = (TableList) findViewById(R.id.lwj);
        tblLastScore.setAdapter(technicalAdapter = new HotScoreBarAdapter());
        selectorTechnicalNumber.addItemViews(R.layout.zph, "10\u573a", "20\u573a");
        selectorTechnicalNumber.setSelectItem(0);

        View viewFenCha = findView(R.id.lwl);
        ((TextView) viewFenCha.findViewById(R.id.zdw)).setText(AppUtils.getString(R.string.ow));
        selectorFenCha = viewFenCha.findViewById(R.id.lua);
        sameFenCha = viewFenCha.findViewById(R.id.lue);
        // table
        TableList tblFenCha = (TableList) findView(R.id.lwb);
        tblFenCha.setAdapter(fenChaAdapter = new BasketScoreDiffAdapter());
        selectorFenCha.addItemViews(R.layout.zph, "10\u573a", "20\u573a");
        selectorFenCha.setSelectItem(0);

        View viewPanLu = findView(R.id.lw1);
        ((TextView) viewPanLu.findViewById(R.id.zdw)).setText(AppConstants.PAN_LU_TITLE);
        selectorPanLuNumber = viewPanLu.findViewById(R.id.lua);
        selectorPanLuSameTeam = viewPanLu.findViewById(R.id.lue);
        // table
        TableList tblPanlu = (TableList) findView(R.id.lwq);
        // Team names are passed to TrendPieAdapter2 once, when it is constructed.
        tblPanlu.setAdapter(panLuAdapter = new TrendPieAdapter2(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName()));
        selectorPanLuNumber.addItemViews(R.layout.zph, "10\u573a", "20\u573a");
        selectorPanLuNumber.setSelectItem(0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.zb4;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        // Overrides the base class's grey placeholder background with a transparent one.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    @Override
    protected void bindEvent() {

        ivDataDetail.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the library detail screen with type 2 and this match's league and season,
                // then resets the basketball push manager's timestamp to 0.
                MatchLibDetailLauncher.launch(getActivity(), new MatchLibDetailParams(2, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                BasketballPushManager.getInstance().setTimestamp(0L);
            }
        });
        // Retry goes through initData so the full-page loader returns; refresh reloads without it.
        placeholderView.setPageErrorRetryListener(view -> initData());
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        // All four observers use the same rule: non-null data fills the table; null while offline
        // shows the page error; null while online clears the table to an empty list. Because
        // hideDialogLoading also hides the page loader and finishes the refresh, the first
        // response to arrive clears every indicator even if the other three are still pending.
        bbProAnalysisVM.technicalData.observe(this, new Observer<List<HotScoreBottomData>>() {
            @Override
            public void onChanged(List<HotScoreBottomData> data) {
                hideDialogLoading();
                if (data != null) {
                    technicalAdapter.update(data);
                } else if (!NetworkUtils.isConnected()) {
                    showPageError(AppUtils.getString(R.string.i4));
                } else {
                    technicalAdapter.update(new ArrayList<HotScoreBottomData>());
                }
            }
        });

        bbProAnalysisVM.fenChaData.observe(this, new Observer<List<BasketFenChaBean>>() {
            @Override
            public void onChanged(List<BasketFenChaBean> list) {
                hideDialogLoading();
                if (list != null) {
                    fenChaAdapter.update(list);
                } else if (!NetworkUtils.isConnected()) {
                    showPageError(AppUtils.getString(R.string.i4));
                } else {
                    fenChaAdapter.update(new ArrayList<>());
                }
            }
        });

        bbProAnalysisVM.singleData.observe(this, new Observer<List<SingleScoreBean>>() {
            @Override
            public void onChanged(List<SingleScoreBean> list) {
                hideDialogLoading();
                if (list != null) {
                    singleAdapter.update(list);
                } else if (!NetworkUtils.isConnected()) {
                    showPageError(AppUtils.getString(R.string.i4));
                } else {
                    singleAdapter.update(new ArrayList<>());
                }
            }
        });

        // Same null and offline handling as the other three observers, applied to the PanLu
        // trends.
        bbProAnalysisVM.panluData.observe(this, new Observer<List<Trend>>() {
            @Override
            public void onChanged(List<Trend> trends) {
                hideDialogLoading();
                panLuAdapter.update(trends);
                if (trends != null) {
                    panLuAdapter.update(trends);
                } else if (!NetworkUtils.isConnected()) {
                    showPageError(AppUtils.getString(R.string.i4));
                } else {
                    panLuAdapter.update(new ArrayList<>());
                }
            }
        });


        // 同队
        singleSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();
                // Reads the toggle state from the view instead of the callback argument that the
                // other toggle listeners use.
                bbProAnalysisVM.getSingleScore(singleNumber.getCurrentSelected() == 0 ? "10" : "20", singleSameTeam.isSelected());
            }
        });

        singleNumber.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getSingleScore(position == 0 ? "10" : "20", singleSameTeam.isSelected());
            }
        });

        selectorTechnicalSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getRecent(isSelected, selectorTechnicalNumber.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

        selectorTechnicalNumber.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getRecent(selectorTechnicalSameTeam.isSelected(), position == 0 ? "10" : "20");
            }
        });

        sameFenCha.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getFenChaData(isSelected, selectorFenCha.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

        selectorFenCha.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getFenChaData(sameFenCha.isSelected(), position == 0 ? "10" : "20");
            }
        });

        selectorPanLuSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getTrends(selectorPanLuNumber.getCurrentSelected() == 0 ? "10" : "20", isSelected, false);
            }
        });

        selectorPanLuNumber.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchVibrationManager.instance.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getTrends(position == 0 ? "10" : "20", selectorPanLuSameTeam.isSelected(), false);
            }
        });
    }

    /**
     * Nothing is handled here; every click listener is attached in bindEvent.
     */
    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void hideDialogLoading() {
        super.hideDialogLoading();
        hidePageLoading();
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
    }
}
