/*
 * Shows a basketball player's general profile: a header of personal facts, a summary taken from
 * the first career-stat row, and a career-stat table for one of two stage types. getIntentData
 * reads playerId and teamId, initVM obtains the detail view model, initView builds the header and
 * both lists, and bindEvent observes the career-stat LiveData and wires the two stage toggles.
 * initData then requests stageType 1. Every load, initial or from a toggle, ends in the observer,
 * which fills both the summary and the table. setPlayerInfo is pushed in from outside once the
 * header views exist.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerCareerStat;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerInfo;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.BasketBallPlayerCareerStatAadapter;
import com.talvitia.sports.gsb.ui.y.presenter.BasketBallPlayerDetailVM;

import java.util.ArrayList;
import java.util.List;

public class BasketballPlayerGernalFragment extends BaseRefreshFragment {
    /**
     * Stage filter sent with each career-stat request: 1 pairs with tv_match_type_0 and 2 with
     * tv_match_type_1. It starts at 1 to agree with setSelect(true) in initRecycleView.
     */
    private int stageType = 1;
    private String playerId, teamId;
    private BasketBallPlayerDetailVM detailVM;
    private TextView tv_birdday, tv_body_height, tv_rank, tv_salary, tv_league_name, tv_points, tv_rebounds, tv_assists,
            tv_blocks, tv_steals, tv_turnovers, tv_personalFouls, tv_playerTime, tv_match_type_0, tv_match_type_1;
    private RecyclerView rv_list, rv_match_list;
    private ImageView iv_team_logo, iv_country_logo;
    /**
     * Adapter of the nested rv_match_list inside the header; it, not the adapter set on rv_list,
     * receives the career rows.
     */
    private BasketBallPlayerCareerStatAadapter adapter;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            teamId = getArguments().getString("teamId");
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        detailVM = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void bindEvent() {
        // Both the initial load and the toggle clicks land here. Every branch hides the loading
        // dialog and rewrites both the summary fields and the table, so rows from the other stage
        // type are not left showing.
        detailVM.playerCareerStat.observe(this, new LiveDataObserver<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> bean) {
                hideDialogLoading();
                if (bean != null && bean.size() > 0) {
                    // The first element of the response drives the summary block above the table.
                    setLastSeaonStats(bean.get(0));
                    // A blank entry flagged with itemType 1 goes to index 0 of a copy of the
                    // response, so the received list is left untouched and the adapter gets one
                    // extra leading row; e.g. three seasons become four rows.
                    BasketBallPlayerCareerStat playerCareerStat1 = new BasketBallPlayerCareerStat();
                    playerCareerStat1.itemType = 1;
                    List<BasketBallPlayerCareerStat> rows = new ArrayList<>(bean);
                    rows.add(0, playerCareerStat1);
                    adapter.setNewData(rows);
                } else {
                    adapter.setNewData(null);
                    setLastSeaonStats(null);//reset view
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                hideDialogLoading();
                adapter.setNewData(null);
                setLastSeaonStats(null); //reset view
            }
        });
        tv_match_type_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the toggle that is already selected returns early, so no second request
                // or loading dialog is started.
                if (stageType == 1) {
                    return;
                }
                stageType = 1;
                setSelect(true);
                showDialogLoading();
                detailVM.getBasketBallPlayerCareerStat(playerId, true, stageType);
            }
        });
        tv_match_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stageType == 2) {
                    return;
                }
                stageType = 2;
                setSelect(false);
                showDialogLoading();
                detailVM.getBasketBallPlayerCareerStat(playerId, true, stageType);
            }
        });
    }

    @Override
    protected void initView() {
        // rv_list must be found before initRecycleView, which sets its layout manager and adapter.
        rv_list = (RecyclerView) findViewById(R.id.lih);
        initRecycleView();
    }

    private void initRecycleView() {
        // The header is inflated without a parent and attached through addHeaderView, so the
        // profile, summary and toggle views live inside it and are looked up on it rather than on
        // the fragment layout.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.zbp, null);
        iv_team_logo = header.findViewById(R.id.yr);
        iv_country_logo = header.findViewById(R.id.y5);
        tv_birdday = header.findViewById(R.id.liq);
        tv_body_height = header.findViewById(R.id.lim);
        tv_rank = header.findViewById(R.id.zkj);
        tv_salary = header.findViewById(R.id.lip);
        tv_league_name = header.findViewById(R.id.zcr);
        tv_points = header.findViewById(R.id.lit);
        tv_rebounds = header.findViewById(R.id.li8);
        tv_assists = header.findViewById(R.id.lis);
        tv_blocks = header.findViewById(R.id.li0);
        tv_steals = header.findViewById(R.id.lie);
        tv_turnovers = header.findViewById(R.id.lia);
        tv_personalFouls = header.findViewById(R.id.li4);
        tv_playerTime = header.findViewById(R.id.lo2);
        tv_match_type_0 = header.findViewById(R.id.lic);
        tv_match_type_1 = header.findViewById(R.id.li5);
        rv_match_list = header.findViewById(R.id.lid);

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_match_list.setLayoutManager(new LinearLayoutManager(getContext()));

        // rv_list gets an adapter of its own that this class fills with nothing but the header;
        // the stat rows go into the nested rv_match_list through adapter.
        BaseQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> adapterHeader = new BasketBallPlayerCareerStatAadapter(true);
        adapterHeader.addHeaderView(header);
        rv_list.setAdapter(adapterHeader);

        adapter = new BasketBallPlayerCareerStatAadapter(true);
        rv_match_list.setAdapter(adapter);
        // Highlights the first toggle to match the initial stageType of 1.
        setSelect(true);
        // Opens the team page for sport id 2, parsing the teamId argument into an int at click
        // time.
        header.findViewById(R.id.lib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2).withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(mContext);
            }
        });
        // Same route and extras as the previous listener, for a second clickable area.
        header.findViewById(R.id.li1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2).withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(mContext);
            }
        });
    }

    /**
     * Packs the ids into the arguments bundle that getIntentData reads back under the same keys.
     */
    public static BasketballPlayerGernalFragment newInstance(String playerId, String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        bundle.putString("teamId", teamId);
        BasketballPlayerGernalFragment fragment = new BasketballPlayerGernalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbt;
    }

    @Override
    protected void initData() {
        // First load for the current stageType; the result arrives in the observer registered in
        // bindEvent.
        detailVM.getBasketBallPlayerCareerStat(playerId, true, stageType);
    }

    /**
     * Called from outside the fragment. It writes into header views created in initRecycleView, so
     * it can only run after initView. A null info leaves the views as they were, and a draftPick
     * of 0 shows as a dash.
     */
    public void setPlayerInfo(BasketBallPlayerInfo info) {
        if (info != null) {
            ImageLoader.loadMipmapPlaceholder(getContext(), info.teamLogo, iv_team_logo);
            ImageLoader.loadImage(getContext(), info.countryLogo, iv_country_logo);
            tv_birdday.setText(TextUtils.isEmpty(info.birthdate) ? "-" : info.birthdate);
            tv_body_height.setText(info.getBodyHeightOrBodyWeight());
            tv_rank.setText(info.draftPick != 0 ? info.draftPick + "" : "-");
            tv_salary.setText(info.getSalary());
        }
    }

    /**
     * Fills the summary from one career row, with a dash for each empty text stat. Passing null
     * resets every stat to a dash and clears the season title.
     */
    private void setLastSeaonStats(BasketBallPlayerCareerStat item) {
        if (item != null) {
            tv_points.setText(TextUtils.isEmpty(item.points) ? "-" : item.points);
            tv_rebounds.setText(TextUtils.isEmpty(item.rebounds) ? "-" : item.rebounds);
            tv_assists.setText(TextUtils.isEmpty(item.assists) ? "-" : item.assists);
            tv_blocks.setText(TextUtils.isEmpty(item.blocks) ? "-" : item.blocks);
            tv_steals.setText(TextUtils.isEmpty(item.steals) ? "-" : item.steals);
            tv_turnovers.setText(TextUtils.isEmpty(item.turnovers) ? "-" : item.turnovers);
            tv_personalFouls.setText(TextUtils.isEmpty(item.personalFouls) ? "-" : item.personalFouls);
            // playerTime counts as unset when 0; otherwise it is cast to int, so any fractional
            // part is dropped.
            tv_playerTime.setText(item.playerTime != 0 ? (int) item.playerTime + "" : "-");
            // The title is the season name plus a fixed suffix, or empty when there is no season
            // name.
            tv_league_name.setText(!TextUtils.isEmpty(item.seasonName) ? item.seasonName + "\u8d5b\u5b63\u6570\u636e\u6982\u51b5" : "");
        } else {
            tv_points.setText("-");
            tv_rebounds.setText("-");
            tv_assists.setText("-");
            tv_blocks.setText("-");
            tv_steals.setText("-");
            tv_turnovers.setText("-");
            tv_personalFouls.setText("-");
            tv_playerTime.setText("-");
            tv_league_name.setText("");
        }
    }

    /**
     * true highlights tv_match_type_0 and false highlights tv_match_type_1. The selected toggle
     * gets the d8 background and the first color; the other has its background cleared with
     * resource 0 and gets the second color.
     */
    private void setSelect(boolean b) {
        tv_match_type_0.setBackgroundResource(b ? R.drawable.d8 : 0);
        tv_match_type_1.setBackgroundResource(!b ? R.drawable.d8 : 0);
        tv_match_type_0.setTextColor(Color.parseColor(b ? "#FFC501" : "#9BA7BD"));
        tv_match_type_1.setTextColor(Color.parseColor(b ? "#9BA7BD" : "#FFC501"));
    }
}
