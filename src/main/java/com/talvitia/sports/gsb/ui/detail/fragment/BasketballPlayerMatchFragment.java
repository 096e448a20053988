/*
 * Lists a player's matches for a season chosen from a row of tabs. When the isBasketBall argument
 * is false, it serves another sport and relabels two header columns. initData loads nothing;
 * loading starts when setSeason is called from outside, which rebuilds the season lists and tabs
 * and then requests the first tab's matches. Tab clicks swap the highlight and request the chosen
 * season, and the playerMatch observer fills the adapter or shows the empty page. seasonIdlist and
 * seasonNamelist are index-aligned with the tabs, and seclectIndex points into all three.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.BasketBallPlayerMatch;
import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.BasketballPlayerMatchRcvAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.BasketBallPlayerDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import skin.ColorUtils2;

public class BasketballPlayerMatchFragment extends BaseRefreshFragment {
    private String playerId;
    /**
     * Defaults to true when the argument is missing. It is passed to the adapter and to each match
     * request.
     */
    private boolean isBasketBall;
    private BasketBallPlayerDetailVM detailVM;
    private RecyclerView rv_list;
    private LinearLayout ll_tabs;
    private List<String> seasonIdlist = new ArrayList<>(), seasonNamelist = new ArrayList<>();
    private int seclectIndex = 0;//默认选中第一条
    private BasketballPlayerMatchRcvAdapter adapter;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            isBasketBall = getArguments().getBoolean("isBasketBall", true);
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        detailVM = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void bindEvent() {
        // On a null or empty list, and on failure, the adapter is cleared and the empty
        // placeholder shown, so matches from the previous season do not remain.
        detailVM.playerMatch.observe(this, new LiveDataObserver<List<BasketBallPlayerMatch>>() {
            @Override
            public void onSuccess(List<BasketBallPlayerMatch> bean) {
                hideDialogLoading();
                if (bean != null && bean.size() > 0) {
                    hidePage();
                    adapter.setNewData(bean);
                } else {
                    showPageEmpty();
                    adapter.setNewData(null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                adapter.setNewData(null);
                showPageEmpty();
                hideDialogLoading();
            }
        });
    }

    @Override
    protected void initView() {
        ll_tabs = (LinearLayout) findViewById(R.id.lik);
        rv_list = (RecyclerView) findViewById(R.id.lih);
        initRecycleView();
    }

    private void initRecycleView() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.zlq, null);
        // For other sports two header column titles are replaced with fixed labels; basketball
        // keeps the layout's text.
        if (!isBasketBall) {
            ((TextView) header.findViewById(R.id.lo1)).setText("\u65f6\u95f4");
            ((TextView) header.findViewById(R.id.loq)).setText("\u8bc4\u5206");
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BasketballPlayerMatchRcvAdapter(isBasketBall);
        adapter.addHeaderView(header);
        rv_list.setAdapter(adapter);
    }

    /**
     * Expects a non-null season and an initialized view. With several comma-separated ids, the
     * tabs start with a fixed combined label whose id is the whole joined string, followed by one
     * tab per id. E.g. ids "11,12" and names "A,B" give names [label, A, B] and ids ["11,12",
     * "11", "12"]. Both strings must split into the same number of parts for tab i to match id i.
     */
    public void setSeason(MatchLibTeamSeason season1) {
        seasonIdlist.clear();
        seasonNamelist.clear();
        if (season1.getSeasonIdArray().contains(",")) {
            final String[] strings2 = season1.getLeagueNameArray().split(",");
            seasonNamelist.add(0, "\u5168\u90e8");
            seasonNamelist.addAll(Arrays.asList(strings2));
            String[] strings3 = season1.getSeasonIdArray().split(",");
            seasonIdlist.add(0, season1.getSeasonIdArray());
            seasonIdlist.addAll(Arrays.asList(strings3));
        } else {
            seasonNamelist.add(season1.getLeagueNameArray());
            seasonIdlist.add(season1.getSeasonIdArray());
        }
        // Selection returns to the first tab before the tabs are rebuilt, because initTabSelect
        // highlights tab 0 and loads seasonIdlist.get(seclectIndex).
        seclectIndex = 0;
        initTabSelect(seasonNamelist);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return (PlaceholderView) findViewById(R.id.lkg);
    }

    private void initTabSelect(List<String> list) {
        ll_tabs.removeAllViews();
        // Each tab gets zero width and weight 1, so the row's width is split evenly among the
        // tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            // The tag stores the tab's index, which the click handler reads back to pick the
            // season id.
            tv.setTag(i);
            tv.setPadding(DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f), 0);
            tv.setText(list.get(i));
            // Tab 0 starts highlighted, matching seclectIndex being reset to 0 in setSeason.
            if (i == 0) {
                tv.setTextColor(AppUtils.getColor2(R.color.color_ffffff));
            } else {
                ColorUtils2.setTextColor(tv, R.style.skin_text_ffFAFAFA, R.color.color_ffFAFAFA);
            }
            tv.setBackground(ColorUtils2.getDrawable(getContext(), i == 0 ? R.drawable.c3 : R.drawable.nm));
            tv.setOnClickListener(v -> {
                TouchVibrationManager.INSTANCE.vibrate();
                int index1 = (int) v.getTag();
                // Clicking the current tab does nothing. Otherwise the new tab is highlighted and
                // the old one at seclectIndex restored; only then does seclectIndex move and the
                // new season get requested.
                if (index1 != seclectIndex) {
                    v.setBackground(ColorUtils2.getDrawable(getContext(), R.drawable.c3));
                    ((TextView) v).setTextColor(Color.parseColor("#ffffff"));
                    ll_tabs.getChildAt(seclectIndex).setBackground(ColorUtils2.getDrawable(getContext(), R.drawable.nm));//原色
                    ColorUtils2.setTextColor((TextView) ll_tabs.getChildAt(seclectIndex), R.style.skin_text_ffFAFAFA, R.color.color_ffFAFAFA);
                    seclectIndex = index1;
                    showDialogLoading();
                    detailVM.getBasketBallPlayerMatch(playerId, seasonIdlist.get(seclectIndex), isBasketBall);
                }
            });
            ll_tabs.addView(tv, params);
        }
        // Loads the selected season once the tabs are built; the check skips the request when
        // there are no ids.
        if (seclectIndex < seasonIdlist.size()) {
            detailVM.getBasketBallPlayerMatch(playerId, seasonIdlist.get(seclectIndex), isBasketBall);
        }
    }

    /**
     * Packs the arguments that getIntentData reads back under the same keys.
     */
    public static BasketballPlayerMatchFragment newInstance(String playerId, boolean isBasketBall) {
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        bundle.putBoolean("isBasketBall", isBasketBall);
        BasketballPlayerMatchFragment fragment = new BasketballPlayerMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zb8;
    }

    /**
     * Loads nothing; the first request is made by setSeason through initTabSelect.
     */
    @Override
    protected void initData() {

    }
}
