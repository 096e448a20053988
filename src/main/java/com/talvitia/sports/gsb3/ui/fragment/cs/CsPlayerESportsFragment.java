/*
 * Shows a side-by-side comparison of one host player and one away player in a match. Two
 * horizontal avatar rows pick the players, and a percent list shows their paired rating, kill,
 * death, KAST, impact and damage figures. The match comes from the fragment arguments in
 * getIntentData, and initData fills in the team names and logos before asking CsMatchDetailVM for
 * players. bindVM copies the host and away players into topList and bottomList when a result
 * arrives. Avatar taps change topIndex or bottomIndex, after which updateAvatarRcv moves the
 * highlight and updatePercentRcv rebuilds the stat rows from getPercentList.
 */
package com.talvitia.sports.gsb3.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.talvitia.sports.gsb3.model.OptionPercent;
import com.talvitia.sports.gsb3.model.cs.CsPlayer;
import com.talvitia.sports.gsb3.model.cs.CsPlayerRes;
import com.talvitia.sports.gsb3.ui.adapter.PercentListRcvAdapter;
import com.talvitia.sports.gsb3.ui.adapter.cs.CsPlayerAvatarRcvAdapter;
import com.talvitia.sports.gsb3.vm.cs.CsMatchDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

/**
 * Registered under this path so the router can build the fragment by path instead of through
 * newInstance.
 */
@Route(path = "/E_MATCH/CS_PLAYER_FRAGMENT")
public class CsPlayerESportsFragment extends BaseRefreshESportsFragment {

    private ImageView hostLogoIv;
    private TextView hostNameTv;
    private TextView hostRankTv;
    private RecyclerView percentRcv;
    private RecyclerView bottomRcv;
    private RecyclerView topRcv;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private LinearLayout llContent;

    private ImageView awayLogoIv;
    private TextView awayNameTv;
    private TextView awayRankTv;

    private CsMatchDetailVM csMatchDetailVM;
    private CsPlayerAvatarRcvAdapter topRcvAdapter;
    private CsPlayerAvatarRcvAdapter bottomRcvAdapter;
    private PercentListRcvAdapter percentListRcvAdapter;

    private MatchInfo matchInfo;

    /**
     * Initial backing list given to PercentListRcvAdapter; later updates go through the adapter's
     * getData() rather than this field.
     */
    private final List<OptionPercent> percentList = new ArrayList<>();

    /**
     * Positions of the selected host and away players, starting at 0 so the first player on each
     * side is picked after loading. They are not reset when new data arrives, so every read checks
     * them against the current list size.
     */
    private int topIndex = 0;
    private int bottomIndex = 0;

    /**
     * Host players for the top row and away players for the bottom row; they are the lists the
     * avatar adapters were built with, so refilling them and notifying redraws the rows.
     */
    private final List<CsPlayer> topList = new ArrayList<>();
    private final List<CsPlayer> bottomList = new ArrayList<>();


    private void initAvatarRcv() {
        //主队
        topRcvAdapter = new CsPlayerAvatarRcvAdapter(topList, getContext());
        topRcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topRcv.setAdapter(topRcvAdapter);
        topRcv.setNestedScrollingEnabled(false);
        // A negative or past-the-end position returns early and keeps the current host selection.
        topRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < 0 || position >= topRcvAdapter.getData().size()) {
                return;
            }

            topIndex = position;
            updateAvatarRcv();
            updatePercentRcv();
        });

        //客队
        bottomRcvAdapter = new CsPlayerAvatarRcvAdapter(bottomList, getContext());
        bottomRcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bottomRcv.setAdapter(bottomRcvAdapter);
        bottomRcv.setNestedScrollingEnabled(false);
        // The away side takes the position as given; an index past the end makes getPercentList
        // fall back to an empty CsPlayer and leaves no away avatar highlighted.
        bottomRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            bottomIndex = position;
            updateAvatarRcv();
            updatePercentRcv();
        });
    }

    private void initPercentRcv() {
        percentListRcvAdapter = new PercentListRcvAdapter(percentList);
        percentRcv.setAdapter(percentListRcvAdapter);
        percentRcv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static CsPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        CsPlayerESportsFragment playerFragment = new CsPlayerESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        playerFragment.setArguments(bundle);
        return playerFragment;
    }

    /**
     * Builds six rows, each pairing the host value (A) with the away value (B) for one metric. A
     * side with no player at its index uses a new CsPlayer, so the rows can still be built.
     */
    private List<OptionPercent> getPercentList() {
        List<OptionPercent> data = new ArrayList<>();
        CsPlayer topPlayer = (topIndex < topList.size()) ? topList.get(topIndex) : null;
        CsPlayer bottomPlayer = (bottomIndex < bottomList.size()) ? bottomList.get(bottomIndex) : null;

        if (topPlayer == null) {
            topPlayer = new CsPlayer();
        }
        if (bottomPlayer == null) {
            bottomPlayer = new CsPlayer();
        }
        data.add(new OptionPercent("Rating评分", topPlayer.getRating(), bottomPlayer.getRating()));
        data.add(new OptionPercent("KPR每回合击杀", topPlayer.getKpr(), bottomPlayer.getKpr()));
        data.add(new OptionPercent("DPR每回合死亡", topPlayer.getDpr(), bottomPlayer.getDpr()));
        data.add(new OptionPercent("KAST", topPlayer.getKast(), bottomPlayer.getKast()));
        data.add(new OptionPercent("IMPACT伤害", topPlayer.getImpact(), bottomPlayer.getImpact()));
        data.add(new OptionPercent("ADR每回合平均伤害", topPlayer.getAdr(), bottomPlayer.getAdr()));

        //如果0.0赛选掉
        for (int i = data.size() - 1; i >= 0; i--) {
            OptionPercent percent = data.get(i);
            if (ParseUtils.parseFloat(percent.getPercentA()) == 0 && ParseUtils.parseFloat(percent.getPercentB()) == 0) {
                data.remove(i);
            }
        }

        return data;
    }


    /**
     * Clears every flag and then sets only the one at the index, so at most one avatar per row is
     * highlighted. A full notify is used because both the old and the new item change.
     */
    private void updateAvatarRcv() {
        if (topRcvAdapter != null && topList != null) {
            for (CsPlayer player : topList) {
                player.setSelect(false);
            }
            if (topIndex < topList.size()) {
                topList.get(topIndex).setSelect(true);
            }
            topRcvAdapter.notifyDataSetChanged();
        }

        if (bottomRcvAdapter != null && bottomList != null) {
            for (CsPlayer player : bottomList) {
                player.setSelect(false);
            }
            if (bottomIndex < bottomList.size()) {
                bottomList.get(bottomIndex).setSelect(true);
            }
            bottomRcvAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Replaces all rows with a freshly built list; the null check covers calls made before
     * initView creates the adapter.
     */
    private void updatePercentRcv() {
        if (percentListRcvAdapter == null) {
            return;
        }

        percentListRcvAdapter.getData().clear();
        percentListRcvAdapter.addData(getPercentList());
    }


    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing parcelable becomes an empty MatchInfo, but only when an arguments bundle
        // exists at all.
        matchInfo = bundle.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void bindVM() {
        // A null result hides the content and shows the empty page. Each side's list is replaced
        // only when that side is non-null, so a response without away players keeps the previous
        // away list. The content is hidden only when both lists end up empty; otherwise it is
        // shown and redrawn using the kept indices.
        csMatchDetailVM.getPlayerResult.observe(this, new LiveDataObserver<CsPlayerRes>() {

            @Override
            public void onSuccess(CsPlayerRes data) {
                hidePageLoading();
                stopRefresh();

                if (data == null) {
                    showPageEmptyMatch();
                    llContent.setVisibility(View.GONE);
                    return;
                }

                if (data.getHostPlayers() != null) {
                    topList.clear();
                    topList.addAll(data.getHostPlayers());
                }

                if (data.getAwayPlayers() != null) {
                    bottomList.clear();
                    bottomList.addAll(data.getAwayPlayers());
                }

                if (topList.isEmpty() && bottomList.isEmpty()) {
                    showPageEmptyMatch();
                    llContent.setVisibility(View.GONE);
                    return;
                }

                llContent.setVisibility(View.VISIBLE);
                updateAvatarRcv();
                updatePercentRcv();
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                stopRefresh();
                showPageError(NetworkErrorUtils.valueOrNetworkError(errorMsg));
            }
        });

    }

    @Override
    protected void observeEvent() {
        //nothing to do
    }

    @Override
    protected void initVM() {
        csMatchDetailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void initView() {
        llContent = findView(R.id.dh);
        refreshLayout = findView(R.id.z5p);
        placeholderView = findView(R.id.z58);
        topRcv = findView(R.id.zng);
        percentRcv = findView(R.id.znv);
        bottomRcv = findView(R.id.zf2);
        hostLogoIv = findView(R.id.znx);
        hostNameTv = findView(R.id.zny);
        hostRankTv = findView(R.id.zn7);
        awayLogoIv = findView(R.id.zfj);
        awayNameTv = findView(R.id.zdv);
        awayRankTv = findView(R.id.zfl);

        initRefreshLayout();

        initAvatarRcv();
        initPercentRcv();

        // Load-more is switched off, so a pull only reruns onRefreshData for the whole player
        // result.
        enableLoadMore(false);

        refreshLayout.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_white_transparent));
    }

    @Override
    protected void initData() {
        // The header comes from matchInfo rather than the player response, so names and logos
        // appear before loading finishes.
        hostNameTv.setText(matchInfo.getHostName());
        ImageLoader.loadPlaceholderBy(getContext(), matchInfo.getHostLogo(), hostLogoIv);

        awayNameTv.setText(matchInfo.getAwayName());
        ImageLoader.loadPlaceholderBy(getContext(), matchInfo.getAwayLogo(), awayLogoIv);

        // The loading page shown here is cleared by hidePageLoading in onSuccess.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void loadOnResume() {
        onRefreshData();
    }

    @Override
    protected void setListener() {
        // Retry reruns initData, which redraws the header, shows loading again and requests the
        // players again.
        placeholderView.setPageErrorRetryListener(v -> {
            initData();
        });
    }

    @Override
    protected void onRefreshData() {
        // Requests by match id; the answer comes back through getPlayerResult, which bindVM
        // observes.
        csMatchDetailVM.getPlayer(matchInfo.getMatchId());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jq;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
