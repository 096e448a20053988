/*
 * Builds the tab pages of the basketball live score screen from a match record fetched through the
 * shared view model. loadData asks the view model for match info by id. The observer registered in
 * bindEvent stores the returned MatchItemBean in the inherited field and calls
 * loadMatchInfoSuccess, or passes the error code and message to loadMatchInfoFailure. initTabPages
 * fills the inherited titles and fragments lists in step, and each tab is gated by a static config
 * flag, so position i in titles labels position i in fragments.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.live;

import feature.BasketballTabConfig;
import feature.FootballTabConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.fragment.AnchorThisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.BasketballAnalysisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;
import com.talvitia.sports.gsb1.data.MaterialParams;

import app.config.AppConstants;

@Route(path = "/SCORE/LiveScoreBasketballFragment")
public class LiveScoreBasketballFragment extends LiveScoreBaseFragment {

    @Override
    protected void initTabPages() {
        // Both lists are emptied first so that a repeated call rebuilds the tabs rather than
        // appending a second set; every branch below adds exactly one title and one fragment to
        // keep the two lists the same length.
        titles.clear();
        fragments.clear();
        if (BasketballTabConfig.showOuts()) {
            titles.add(AppUtils.getString(R.string.wc));
            fragments.add(BasketballMatchOutsLiveFragment.newInstance(matchItemBean));
        }
        if (BasketballTabConfig.showLive()) {
            titles.add("直播");
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }
        // 阵容
        if (BasketballTabConfig.showLineup()) {
            // This tab needs a loaded record whose player-stat flag equals the string "1"; a null
            // record, a null flag or any other value leaves the tab out.
            if (matchItemBean != null && "1".equals(matchItemBean.getHasPlayerStat())) {
                titles.add(AppUtils.getString(R.string.w5));
                fragments.add(BasketballMatchBattleArrayFragment.newInstance(matchItemBean));
            }
        }
        // 指数
        if (BasketballTabConfig.showIndex()) {
            titles.add(AppConstants.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            // Concatenating with an empty string turns the id into text; match time is set only
            // when a record exists, otherwise IndexParams keeps its own default.
            params.setMatchId("" + matchId);
            params.setMatchType(2);
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            fragments.add(IndexFragment.newInstance(params, matchItemBean));
        }
        // 分析
        if (BasketballTabConfig.showAnalysis()) {
            titles.add(AppUtils.getString(R.string.wf));
            fragments.add(BasketballAnalysisFragment.newInstance(matchItemBean));
        }
        // 有料
        if (FootballTabConfig.showMaterial()) {
            // This tab is gated by FootballTabConfig.showMaterial, so that flag decides it on this
            // page too. Match time starts at 0, so with no record the params carry the string "0".
            long matchTime = 0;
            if (matchItemBean != null) {
                matchTime = matchItemBean.getMatchTime();
            }
            titles.add(AppUtils.getString(R.string.w4));
            MaterialParams params = new MaterialParams();
            params.setMatchId("" + getMatchId());
            params.setSportType("2");
            params.setMatchTime("" + matchTime);
            // The page is obtained from ARouter by path, with the params attached as a
            // serializable extra under the key "params", and the result is cast to BaseFragment.
            fragments.add((BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params", params).navigation());
        }
    }

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // The record is stored before loadMatchInfoSuccess runs so that anything it
                // triggers, such as rebuilding tabs, sees the new match data.
                LiveScoreBasketballFragment.this.matchItemBean = matchItemBean;
                loadMatchInfoSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                loadMatchInfoFailure(code, msg);
            }
        });
    }

    @Override
    protected void loadData() {
        // This call only starts the request; the result reaches this fragment through the observer
        // registered in bindEvent.
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
