/*
 * Shows a football player's profile page. A header holds team and country logos, birth date,
 * height and salary, a career-stats table, an ability radar with five ratings, and the strengths
 * text; the transfer record list follows it. The header is one view added as the header of the
 * transfer RecyclerView, so the page scrolls as a single list with the career stats in the
 * header's own RecyclerView. initData starts three requests on BasketBallPlayerDetailVM by
 * playerId, and the observers in bindEvent fill the views as each result arrives. Both methods
 * rely on detailVM from initVM and on the adapters and views built in initView, so those must run
 * first.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerCareerStat;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerInfo;
import com.talvitia.sports.baselib.api.data.FootballPlayerAbility;
import com.talvitia.sports.baselib.api.data.FootballPlayerTransferRecord;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.RadarView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.BasketBallPlayerCareerStatAadapter;
import com.talvitia.sports.gsb.ui.detail.adapter.FootballPlayerTransferRecordAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.BasketBallPlayerDetailVM;

import java.util.List;

public class FootballPlayerGernalFragment extends BaseRefreshFragment {
    private BasketBallPlayerDetailVM detailVM;
    private RecyclerView rv_list;
    private String playerId;
    private String teamId;
    private BasketBallPlayerCareerStatAadapter adapter;
    private FootballPlayerTransferRecordAdapter transferRecordAdapter;
    /**
     * The full career list including the inserted title row; when collapsed, the adapter shows a
     * subList view of it.
     */
    private List<BasketBallPlayerCareerStat> dataList;
    /**
     * Set once the list exceeds six rows; until then the tv_more toggle does nothing.
     */
    private boolean hasMoreData;
    private RecyclerView rv_match_list;    //各赛季比赛场次

    private RadarView radar_view;

    private TextView tv_right_bottom;
    private TextView tv_left_bottom;
    private TextView tv_right;
    private TextView tv_left;
    private TextView tv_top;

    private TextView tv_more;

    private TextView tv_advance;
    private TextView tv_weakness;
    private TextView tv_postions;

    private ImageView iv_team_logo;


    /**
     * Inflates the header with no parent and looks up every header view. It also creates both
     * adapters and makes tv_more switch between the first six career rows and the whole list.
     */
    private void initRecycleView() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.zbu, null);
        iv_team_logo = headView.findViewById(R.id.yr);
        iv_country_logo = headView.findViewById(R.id.y5);
        tv_birdday = headView.findViewById(R.id.liq);
        tv_body_height = headView.findViewById(R.id.lim);
        tv_salary = headView.findViewById(R.id.lip);
        rv_match_list = headView.findViewById(R.id.lid);
        radar_view = headView.findViewById(R.id.l6y);
        tv_top = headView.findViewById(R.id.l67);
        tv_right = headView.findViewById(R.id.f8);
        tv_right_bottom = headView.findViewById(R.id.l6g);
        tv_left_bottom = headView.findViewById(R.id.l6v);
        tv_left = headView.findViewById(R.id.zhz);
        tv_advance = headView.findViewById(R.id.lx2);
        tv_weakness = headView.findViewById(R.id.lxj);
        tv_postions = headView.findViewById(R.id.lxl);
        tv_more = headView.findViewById(R.id.zb5);
        tv_all_transerFee = headView.findViewById(R.id.lxb);

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_match_list.setLayoutManager(new LinearLayoutManager(getContext()));


        transferRecordAdapter = new FootballPlayerTransferRecordAdapter();
        // The header goes in before the adapter is attached, and transfer rows follow it in the
        // same list.
        transferRecordAdapter.addHeaderView(headView);
        rv_list.setAdapter(transferRecordAdapter);

        adapter = new BasketBallPlayerCareerStatAadapter(false);

        rv_match_list.setAdapter(adapter);
        // Example: with 10 rows in dataList the table starts at 6. A click sees size 6, which is
        // not above 6, so it shows all 10 and highlights the button. The next click sees 10 above
        // 6 and cuts back to 6 with the muted style.
        tv_more.setOnClickListener(v -> {
            if (hasMoreData) {
                if (adapter.getData().size() > 6) {
                    tv_more.setTextColor(getResources().getColor(R.color.skin_959db0_66ffffff));
                    tv_more.setBackgroundResource(R.drawable.n1);
                    adapter.setNewData(dataList.subList(0, 6));
                } else {
                    tv_more.setTextColor(getResources().getColor(R.color.color_67B6FF));
                    tv_more.setBackgroundResource(R.drawable.pd);
                    adapter.setNewData(dataList);
                }
            }
        });
        // Both header areas open the same team page with sportId 1 and teamId from the arguments
        // parsed as an int.
        headView.findViewById(R.id.lib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(mContext);
            }
        });
        headView.findViewById(R.id.li1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(mContext);
            }
        });
    }

    /**
     * Passed as the stage argument of the career stat request in initData.
     */
    private int stageType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.zbt;
    }

    @Override
    protected void initView() {

        // rv_list must be found before initRecycleView, which sets its layout manager and attaches
        // the header.
        rv_list = findViewById(R.id.lih);

        initRecycleView();
    }

    public static FootballPlayerGernalFragment newInstance(String playerId, String teamId) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putString("teamId", teamId);
        FootballPlayerGernalFragment fragment = new FootballPlayerGernalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Declared here but assigned in initRecycleView together with the other header views.
     */
    private ImageView iv_country_logo;

    private TextView tv_birdday;
    private TextView tv_body_height;
    private TextView tv_salary;
    private TextView tv_all_transerFee;

    /**
     * Fills the header's personal fields from a caller-supplied player info. A null info leaves
     * them unchanged, and an empty birth date shows "-". The views exist only after initView, so
     * it must be called after that.
     */
    public void setPlayerInfo(BasketBallPlayerInfo info) {
        if (info != null) {
            ImageLoader.loadMipmapPlaceholder(getContext(), info.teamLogo, iv_team_logo);
            ImageLoader.loadImage(getContext(), info.countryLogo, iv_country_logo);
            tv_birdday.setText(TextUtils.isEmpty(info.birthdate) ? "-" : info.birthdate);
            tv_body_height.setText(info.getBodyHeightOrBodyWeight());
            tv_salary.setText(info.getSalary());
        }
    }

    @Override
    protected void bindEvent() {
        detailVM.playerCareerStat.observe(this, new LiveDataObserver<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> data) {
                hideDialogLoading();
                // Inserts a blank stat with itemType 1 at index 0 as the table's title row, and
                // that row counts toward the six-row limit. Example: 6 seasons from the server
                // become 7 rows, so hasMoreData turns true and only the title plus 5 seasons show
                // at first.
                if (data != null && data.size() > 0) {
                    BasketBallPlayerCareerStat playerCareerStat = new BasketBallPlayerCareerStat();
                    playerCareerStat.itemType = 1;
                    data.add(0, playerCareerStat);
                    dataList = data;
                    if (data.size() > 6) {
                        hasMoreData = true;
                        adapter.setNewData(dataList.subList(0, 6));
                    } else {
                        adapter.setNewData(data);
                    }
                } else {
                    // A null or empty result clears the table, and hasMoreData keeps its previous
                    // value.
                    adapter.setNewData(null);
                }


            }

            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                hideDialogLoading();
                adapter.setNewData(null);
            }
        });

        detailVM.playerAbility.observe(this, new LiveDataObserver<FootballPlayerAbility>() {
            @Override
            public void onSuccess(FootballPlayerAbility ablility) {

                if (ablility != null) {
                    // The radar gets five values in the order att, tec, tac, def, cre. The five
                    // labels below use the same fields in the same order, so each label sits with
                    // its value.
                    Double[] ds = {ablility.getDoubleData(ablility.att), ablility.getDoubleData(ablility.tec),
                            ablility.getDoubleData(ablility.tac), ablility.getDoubleData(ablility.def),
                            ablility.getDoubleData(ablility.cre)};
                    radar_view.setRegionData(ds);
                    Log.i("LDF", " ablility = " + ablility.toString());

                    // Each line is HTML: a grey label in a font tag, then the value, or "-" when
                    // it is empty. Html.fromHtml turns the markup into styled text.
                    String advantages = "<font color=#959DB0> 优点: </font>" + (TextUtils.isEmpty(ablility.advantages) ? "-" : ablility.advantages);
                    tv_advance.setText(Html.fromHtml(advantages));

                    String weaknesses = "<font color=#959DB0> 弱点: </font>" + (TextUtils.isEmpty(ablility.weaknesses) ? "-" : ablility.weaknesses);
                    tv_weakness.setText(Html.fromHtml(weaknesses));

                    String positions = "<font color=#959DB0> 位置: </font>" + (TextUtils.isEmpty(ablility.positions) ? "-" : ablility.positions);
                    tv_postions.setText(Html.fromHtml(positions));

                    // Each radar label shows its rating from getDefaultData in yellow square
                    // brackets after the label.
                    String top = "进攻<font color=#FFC501>[" + ablility.getDefaultData(ablility.att) + "]</font>";
                    tv_top.setText(Html.fromHtml(top));

                    String right = "技术<font color=#FFC501>[" + ablility.getDefaultData(ablility.tec) + "]</font>";
                    tv_right.setText(Html.fromHtml(right));

                    String right_bottom = "战术<font color=#FFC501>[" + ablility.getDefaultData(ablility.tac) + "]</font>";
                    tv_right_bottom.setText(Html.fromHtml(right_bottom));

                    String left_bottom = "防守<font color=#FFC501>[" + ablility.getDefaultData(ablility.def) + "]</font>";
                    tv_left_bottom.setText(Html.fromHtml(left_bottom));

                    String left = "创造力<font color=#FFC501>[" + ablility.getDefaultData(ablility.cre) + "]</font>";
                    tv_left.setText(Html.fromHtml(left));

                }

            }
        });

        detailVM.playerTransfer.observe(this, new LiveDataObserver<FootballPlayerTransferRecord>() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                hideDialogLoading();
            }

            @Override
            public void onSuccess(FootballPlayerTransferRecord data) {
                hideDialogLoading();
                // Only a non-empty list replaces the rows and sets the cumulative fee line.
                // Otherwise the rows are cleared and the fee text is left as it was.
                if (data != null && data.list != null && data.list.size() > 0) {
                    transferRecordAdapter.setNewData(data.list);
                    tv_all_transerFee.setText(Html.fromHtml("累计<font color=#f26161>" + data.transferFee + "</font>" + data.transferFeeUnit));
                } else {
                    transferRecordAdapter.setNewData(null);
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            teamId = getArguments().getString("teamId");
        }

    }


    @Override
    protected void initData() {
        // The three requests are independent; each result goes to its own observer in bindEvent,
        // and they can arrive in any order.
        detailVM.getBasketBallPlayerCareerStat(playerId, false, stageType);
        detailVM.getFootballPlayerability(playerId);
        detailVM.getFootballPlayerTransfer(playerId);
    }

    @Override
    protected void initVM() {
        super.initVM();
        detailVM = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View view) {

    }
}
