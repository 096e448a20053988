/*
 * Shows a basketball team's coach card and player list on the team detail screen, borrowing the
 * view model from the host activity. initData requests both the coach and the players for the
 * activity's current season. Two observers then fill the coach views directly and feed the player
 * list to the adapter, with an extra header row placed first.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.Coach;
import com.talvitia.sports.baselib.api.data.TeamDataBasketPlayer;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamDetailLineupBasketBallAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibTeamDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import java.util.LinkedList;
import java.util.List;

import resource.Resource;

public class MatchLibTeamDetailLineupBasketBallFragment extends BaseRefreshIntervalFragment {
    RecyclerView rc_player;
    PlaceholderView placeholderView;
    /**
     * Created with null data. The adapter's rows arrive later through setNewData in the player
     * observer.
     */
    MatchLibTeamDetailLineupBasketBallAdapter leftAdapter = new MatchLibTeamDetailLineupBasketBallAdapter(null);
    private MatchLibTeamDetailVM vm;
    private int teamId;
    private int sportId;
    private String seasonId = "";

    public static MatchLibTeamDetailLineupBasketBallFragment newInstance(int teamId, String seasonId, int sportId) {
        MatchLibTeamDetailLineupBasketBallFragment fragment = new MatchLibTeamDetailLineupBasketBallFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportId;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ztx;
    }

    @Override
    protected void initView() {
        ((SmartRefreshLayout) findView(R.id.ssc)).setRefreshHeader(getRefreshHeader());
        ((SmartRefreshLayout) findView(R.id.ssc)).setRefreshFooter(getRefreshFooter());
        rc_player = (RecyclerView) findView(R.id.ssh);
        rc_player.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc_player.setAdapter(leftAdapter);

        placeholderView = (PlaceholderView) findView(R.id.l9);
    }

    @Override
    protected void initData() {
        // The activity's season replaces the one from the arguments before the players are
        // requested.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        // The coach request takes no season, so the coach card does not change with seasonId.
        vm.getCoach(teamId, sportId);
        vm.getLineupBasketBallPlayer(teamId, seasonId);
    }

    @Override
    public void initVM() {
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return (SmartRefreshLayout) findView(R.id.ssc);
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments();
        if (args != null) {
            // The values set in newInstance serve as defaults when an argument key is absent.
            teamId = args.getInt("teamId", teamId);
            seasonId = args.getString("seasonId", seasonId);
            sportId = args.getInt("sportId", sportId);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindEvent() {

        vm.coach.observe(this, resource -> {
            Coach data = resource.getData();
            // The whole coach card is hidden when there is no coach or the coach has an empty
            // name.
            if (data == null || TextUtils.isEmpty(data.getCnName())) {
                findView(R.id.s07).setVisibility(View.GONE);
                return;
            }
            findView(R.id.s07).setVisibility(View.VISIBLE);
            // The photo is loaded only when a URL is present; otherwise the image view keeps
            // whatever it already shows.
            if (!TextUtils.isEmpty(data.getPicUrl())) {
                ImageLoader.loadWithoutTransition(mContext, data.getPicUrl(), (ImageView) findView(R.id.s0g));
            }
            ((TextView) findView(R.id.s0v)).setText(data.getCnName());
            // Builds the age line from age and nationality. For example, age 45 with nationality X
            // gives "45岁、X". With no age, the line starts directly with "、".
            String age = data.getAge() == null ? "" : (data.getAge() + "岁");
            if (data.getNationality() != null) {
                age += "、" + data.getNationality();
            }
            ((TextView) findView(R.id.se2)).setText(age);

            // Only the part of the start value before the first space is shown. For example, "A B"
            // shows as "A". An empty value shows "--".
            String start = TextUtils.isEmpty(data.getStart()) ? "--" : data.getStart().split(" ")[0];
            ((TextView) findView(R.id.sej)).setText(start + "起执教");

            ((TextView) findView(R.id.sel)).setText(AppConstants.WIN_RATE_PREFIX + data.getWRate() + "%");

        });

        vm.teamDataBasketPlayer.observe(this, (Resource<List<TeamDataBasketPlayer>> resource) -> {

            if (resource.getData() != null) {
                // An empty list shows the placeholder but still passes the adapter a list holding
                // only the header row.
                if (resource.getData().size() == 0) {
                    rc_player.setVisibility(View.GONE);
                    placeholderView.showEmpty("暂无数据");
                } else {
                    placeholderView.hide();
                    rc_player.setVisibility(View.VISIBLE);
                }
                List<TeamDataBasketPlayer> teamDataLineUp = new LinkedList<>();

                // header row for the adapter
                TeamDataBasketPlayer teamDataBallPlayers = new TeamDataBasketPlayer();
                teamDataBallPlayers.setItemType(1);
                teamDataLineUp.add(teamDataBallPlayers);

                teamDataLineUp.addAll(resource.getData());

                leftAdapter.setNewData(teamDataLineUp);
            } else {
                rc_player.setVisibility(View.GONE);
                placeholderView.showEmpty("暂无数据");
            }
        });


    }
}
