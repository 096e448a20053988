/*
 * Shows pre-match tips for one match as three rows (good, bad and Nor), each with a value for the
 * host side and one for the guest side. newInstance packs the match id and team names into the
 * arguments. initView reads them back and labels both team columns. The first load and error
 * retries go through loadData, which asks MatchInfoVM for the tips. Pull-to-refresh calls the same
 * request without the page loader. Every result arrives through the single tipsList observer set
 * up in bindEvent, which fills or hides the rows, or shows the empty or error page.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.api.data.MatchTipsBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.vm.MatchInfoVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MatchTipsFragment extends BaseRefreshFragment {

    private PlaceholderView mPlaceholder;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MatchInfoVM matchInfoVM;
    private int matchId;
    private String hostName;
    private String guestName;
    private TextView tvHostTeamName;
    private TextView tvGuestTeamName;
    private LinearLayout llGood;
    private LinearLayout llBad;
    private LinearLayout llNor;
    private TextView tvTeam1Good;
    private TextView tvTeam2Good;
    private TextView tvTeam1Bad;
    private TextView tvTeam2Bad;
    private TextView tvTeam1Nor;
    private TextView tvTeam2Nor;

    /**
     * Shows the full-page loader before requesting. onRefreshData makes the same request without
     * this loader.
     */
    private void loadData() {
        showPageLoading();
        matchInfoVM.getMatchTipsList(matchId);
    }

    /**
     * The argument keys must match the ones read in initView. A mismatched key would leave matchId
     * at 0 and the team names null.
     */
    public static MatchTipsFragment newInstance(int matchId, String hostName, String guestName) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putString("hostName", hostName);
        bundle.putString("guestName", guestName);
        MatchTipsFragment fragment = new MatchTipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        // Retrying goes through loadData, so the page loader appears again while the request is
        // repeated.
        mPlaceholder.setPageErrorRetryListener(view -> loadData());
        matchInfoVM.tipsList.observe(this, new LiveDataObserver<List<MatchTipsBean>>() {
            @Override
            public void onSuccess(List<MatchTipsBean> data) {
                // Both indicators are cleared before branching, so a refresh also stops when the
                // result is empty.
                hidePageLoading();
                stopRefresh();
                // Only the first element is used. Any further tips in the list are ignored.
                if (data != null && data.size() > 0) {
                    MatchTipsBean bean = data.get(0);
                    if (bean != null) {
                        String team1Good = bean.getTeam1Good();
                        String team2Good = bean.getTeam2Good();
                        String team1Bad = bean.getTeam1Bad();
                        String team2Bad = bean.getTeam2Bad();
                        String team1Nor = bean.getTeam1Nor();
                        String team2Nor = bean.getTeam2Nor();
                        // TextUtils.isEmpty treats both null and "" as missing.
                        boolean gNullA = TextUtils.isEmpty(team1Good);
                        boolean gNullB = TextUtils.isEmpty(team2Good);
                        boolean bNullA = TextUtils.isEmpty(team1Bad);
                        boolean bNullB = TextUtils.isEmpty(team2Bad);
                        boolean nNullA = TextUtils.isEmpty(team1Nor);
                        boolean nNullB = TextUtils.isEmpty(team2Nor);
                        // A missing value is shown as "-" so its cell is never blank.
                        tvTeam1Good.setText(gNullA ? "-" : team1Good);
                        tvTeam2Good.setText(gNullB ? "-" : team2Good);
                        tvTeam1Bad.setText(bNullA ? "-" : team1Bad);
                        tvTeam2Bad.setText(bNullB ? "-" : team2Bad);
                        tvTeam1Nor.setText(nNullA ? "-" : team1Nor);
                        tvTeam2Nor.setText(nNullB ? "-" : team2Nor);
                        // A row is hidden only when both sides are missing. For example, team1Good
                        // "x" with team2Good null keeps the row visible, showing "x" and "-".
                        if (gNullA && gNullB) {
                            llGood.setVisibility(View.GONE);
                        } else {
                            llGood.setVisibility(View.VISIBLE);
                        }
                        if (bNullA && bNullB) {
                            llBad.setVisibility(View.GONE);
                        } else {
                            llBad.setVisibility(View.VISIBLE);
                        }
                        if (nNullA && nNullB) {
                            llNor.setVisibility(View.GONE);
                        } else {
                            llNor.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null first element is handled like an empty list.
                        showPageEmpty(AppUtils.getString2(R.string.fa));
                    }
                } else {
                    showPageEmpty(AppUtils.getString2(R.string.fa));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hidePageLoading();
                stopRefresh();
                // The error page shows the message from the failure. Its retry listener, set
                // above, reloads through loadData.
                showPageError(errorMsg);
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        matchInfoVM = getViewModel(MatchInfoVM.class);
    }

    @Override
    protected void initView() {
        mPlaceholder = findView(R.id.l9);
        // Assigned before initRefreshView so getSmartRefreshLayout already returns the real layout
        // at that point.
        mSmartRefreshLayout = findView(R.id.zb1);
        initRefreshView();
        // Only pull-to-refresh is enabled, because the tips come back as one result rather than in
        // pages.
        enableLoadMore(false);
        enableRefresh(true);
        tvHostTeamName = findView(R.id.zny);
        tvGuestTeamName = findView(R.id.lv5);
        llGood = findView(R.id.lvd);
        llBad = findView(R.id.lvk);
        llNor = findView(R.id.lvo);
        tvTeam1Good = findView(R.id.lvh);
        tvTeam2Good = findView(R.id.lv3);
        tvTeam1Bad = findView(R.id.lvr);
        tvTeam2Bad = findView(R.id.lvu);
        tvTeam1Nor = findView(R.id.lvn);
        tvTeam2Nor = findView(R.id.lvf);
        BaseBundle bundle = getArguments();
        // If no arguments were set, matchId stays 0 and both team name views keep their layout
        // text.
        if (bundle != null) {
            matchId = bundle.getInt("matchId");
            hostName = bundle.getString("hostName");
            guestName = bundle.getString("guestName");
            tvHostTeamName.setText(hostName);
            tvGuestTeamName.setText(guestName);
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z10;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    /**
     * Refresh reloads the same match. The result reaches the same tipsList observer, which calls
     * stopRefresh.
     */
    @Override
    protected void onRefreshData() {
        matchInfoVM.getMatchTipsList(matchId);
    }
}
