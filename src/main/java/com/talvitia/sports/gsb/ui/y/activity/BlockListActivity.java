/*
 * Lists a team's player transfers for one season. The team id, sport id and logo come from the
 * intent. initData asks the view model for the season years. The years observer picks the first
 * year, sets the label and requests that season's transfers. The transfer observer flattens
 * incoming and outgoing players into one adapter list, each group led by a header row. Tapping the
 * season label or R.id.se4 opens a season dialog, and a pick reloads transfers for that year. vm
 * is created in initVM and must exist before bindEvent and initData use it.
 */
package com.talvitia.sports.gsb.ui.y.activity;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.baselib.api.data.PlayerTransfer;
import com.talvitia.sports.baselib.api.data.PlayerTransferIn;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.dialog.TeamSeasonSelectDialog;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamDetailTransferAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibTeamDetailVM;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import resource.Resource;

@Route(path = "/SCORE/BlockListActivity")
public class BlockListActivity extends BaseRefreshActivity {
    RecyclerView rc_data;
    MatchLibTeamDetailTransferAdapter adapter;
    int teamId, sportId;
    /**
     * Holds the season currently shown, and marks it as selected in the dialog.
     */
    int year;
    String logo;
    /**
     * Holds the last years received, which feed the season dialog, and may be null.
     */
    List<Integer> list;
    MatchLibTeamDetailVM vm;

    @Override
    protected void getIntentData() {
        if (getIntent() != null) {
            // A missing extra falls back to 1 for both teamId and sportId.
            teamId = getIntent().getIntExtra("teamId", 1);
            logo = getIntent().getStringExtra("logo");
            sportId = getIntent().getIntExtra("sportId", 1);
        }
    }

    /**
     * Each year int becomes a season whose year is a string, so [2023, 2022] gives "2023" and
     * "2022". A null or empty list opens no dialog.
     */
    private void showDateSelectDialog(List<Integer> yearList) {
        if (yearList == null || yearList.isEmpty()) return;
        List<MatchLibTeamSeason> seasons = new ArrayList<>();
        for (int i = 0; i < yearList.size(); i++) {
            MatchLibTeamSeason teamSeason = new MatchLibTeamSeason();
            teamSeason.setYear(String.valueOf(yearList.get(i)));
            seasons.add(teamSeason);
        }
        MatchLibTeamSeason selectSeason = new MatchLibTeamSeason();
        selectSeason.setYear(String.valueOf(year));
        new TeamSeasonSelectDialog().setSeasonList(seasons).setSelectSeason(selectSeason).setOnSeasonSelectListener(teamSeason -> {
            // A null pick is ignored. The year strings were built with String.valueOf, so parseInt
            // below turns them back into the same ints.
            if (teamSeason == null) return;
            ((TextView) findView(R.id.sea)).setText(teamSeason.getYear());
            // Picking a season updates the label, the year field and reloads transfers for that
            // year.
            year = Integer.parseInt(teamSeason.getYear());
            vm.getPlayerTransfer(teamId, year, sportId);
        }).showDialog(getSupportFragmentManager());
    }

    @Override
    protected void bindEvent() {
        findView(R.id.se0).setOnClickListener(v -> {
            finish();
        });
        ImageLoader.loadWithoutTransition(mContext, logo, (ImageView) findView(R.id.see));
        vm.playerTransferYears.observe(this, new Observer<Resource<List<Integer>>>() {
            @Override
            public void onChanged(Resource<List<Integer>> response) {
                // The first entry becomes the default season, taken in the order the view model
                // returns. An empty or null list leaves the empty placeholder from initView.
                list = response.getData();
                if (list != null && list.size() > 0) {
                    ((TextView) findView(R.id.sea)).setText(String.valueOf(list.get(0)));
                    year = list.get(0);
                    vm.getPlayerTransfer(teamId, list.get(0), sportId);
                }
            }
        });
        vm.playerTransfer.observe(this, new Observer<Resource<PlayerTransfer>>() {
            @Override
            public void onChanged(Resource<PlayerTransfer> listResource) {
                // The adapter only gets new data when at least one direction has players.
                // Otherwise the list is cleared and the empty placeholder shows.
                if (listResource.getData() != null
                        && (listResource.getData().getInList().size() > 0 || listResource.getData().getOutList().size() > 0)) {
                    hidePageLoading();
                    // For 2 incoming and 0 outgoing players, the result is [header(type 1,
                    // incoming fee), p1, p2]. An outgoing group adds a header of type 2 with the
                    // outgoing fee and unit, followed by its players. Both header rows use UI type
                    // 1.
                    List<PlayerTransferIn> playerTransferIns = new LinkedList<>();
                    if (listResource.getData().getInList().size() > 0) {
                        PlayerTransferIn playerTransferIn = new PlayerTransferIn();
                        playerTransferIn.setUIType(1);
                        playerTransferIn.setTransferType(1);
                        playerTransferIn.setTransferFeeUnit(listResource.getData().getInTransferFeeUnit());
                        playerTransferIn.setTransferFee(listResource.getData().getInTransferFee());
                        playerTransferIns.add(playerTransferIn);
                        playerTransferIns.addAll(listResource.getData().getInList());
                    }
                    if (listResource.getData().getOutList().size() > 0) {
                        PlayerTransferIn playerTransferIn = new PlayerTransferIn();
                        playerTransferIn.setUIType(1);
                        playerTransferIn.setTransferType(2);
                        playerTransferIn.setTransferFee(listResource.getData().getOutTransferFee());
                        playerTransferIn.setTransferFeeUnit(listResource.getData().getOutTransferFeeUnit());
                        playerTransferIns.add(playerTransferIn);
                        playerTransferIns.addAll(listResource.getData().getOutList());
                    }
                    adapter.setNewData(playerTransferIns);
                } else {
                    // Clearing the adapter keeps the previous season's rows from showing under the
                    // empty placeholder.
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("");
                }
            }
        });
        // Both this view and R.id.se4 open the dialog with the latest year list.
        findView(R.id.sea).setOnClickListener(v -> {
            showDateSelectDialog(list);
        });
        findView(R.id.se4).setOnClickListener(v -> {
            showDateSelectDialog(list);
        });
    }

    @Override
    protected void initData() {
        vm.getPlayerSelectList(teamId, sportId);
    }

    @Override
    public void initVM() {
        vm = new MatchLibTeamDetailVM(getApplication(), this, getSupportFragmentManager());
    }

    /**
     * Reads the platform "status_bar_height" dimension, and returns 0 when that resource is not
     * found.
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        } else return 0;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.r0(this)
                .i0(getStatusBarColor())
                .i0(R.color.transparent)
                .Q(com.talvitia.sports.baselib.R.color.transparent)
                .H();
    }

    @Override
    protected void initView() {
        rc_data = findView(R.id.sec);
        rc_data.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter starts empty and the empty placeholder shows until transfers arrive.
        adapter = new MatchLibTeamDetailTransferAdapter(null);
        rc_data.setAdapter(adapter);
        showPageEmpty("");
        int height = getStatusBarHeight();
        // When the height is known, the view with id zg gets a top margin of that many pixels. The
        // cast requires its layout params to be LinearLayout params.
        if(height>0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((LinearLayout) findView(R.id.zg)).getLayoutParams();
            layoutParams.setMargins(0, height, 0, 0);
            findView(R.id.zg).setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.z8b;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Supplies the placeholder view the base class uses for its loading and empty states.
        return findView(R.id.lkg);
    }
}
