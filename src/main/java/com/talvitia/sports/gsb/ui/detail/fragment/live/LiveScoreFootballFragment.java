/*
 * Builds the tab pages of the football live score screen from a match record fetched through the
 * shared view model. newInstance puts the match id into the fragment arguments, loadData asks the
 * view model for match info, and the observer in bindEvent stores the result and calls
 * loadMatchInfoSuccess or loadMatchInfoFailure. initTabPages fills the inherited titles and
 * fragments lists in step, each tab gated by a FootballTabConfig flag and some also by fields of
 * the loaded record. Compared with the other sports it can add a lineup tab for two flag values
 * and a tips tab that depends on hasMatchTip.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.live;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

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
import com.talvitia.sports.gsb.ui.detail.fragment.FootballAnalysisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.FootballMatchBattleArrayFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.FootballMatchOutsFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.MatchTipsFragment;
import com.talvitia.sports.gsb1.data.MaterialParams;

import app.config.AppConstants;

@Route(path = "/SCORE/LiveScoreFootballFragment")
public class LiveScoreFootballFragment extends LiveScoreBaseFragment {

    public static LiveScoreFootballFragment newInstance(String matchId) {
        LiveScoreFootballFragment fragment = new LiveScoreFootballFragment();
        // The id travels in the arguments Bundle under the key "matchId"; arguments are restored
        // when Android recreates the fragment, unlike values set on fields.
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // The record is assigned before loadMatchInfoSuccess so that code run from there
                // reads the fresh match data.
                LiveScoreFootballFragment.this.matchItemBean = matchItemBean;
                loadMatchInfoSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                loadMatchInfoFailure(code, msg);
            }
        });

        // The listener is attached to the inherited viewPager, so that view must already exist
        // when bindEvent runs.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initTabPages() {
        // Clearing both lists makes the method rebuild from scratch; each branch adds one title
        // and one fragment so the indexes stay aligned.
        titles.clear();
        fragments.clear();
        if (FootballTabConfig.showOuts()) {
            titles.add(AppUtils.getString(R.string.wc));
            fragments.add(FootballMatchOutsFragment.newInstance(matchItemBean));
        }
        if (FootballTabConfig.showLive()) {
            titles.add("直播");
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }
        // 阵容
        if (FootballTabConfig.showLineup()) {
            // The lineup tab is shown when the record's lineup flag is "1" or "2"; for example
            // "0", null, or a null record leaves the tab out.
            if (matchItemBean != null && ("1".equals(matchItemBean.getHasLineup()) || "2".equals(matchItemBean.getHasLineup()))) {
                titles.add(AppUtils.getString(R.string.wk));
                fragments.add(FootballMatchBattleArrayFragment.newInstance(matchItemBean, 1));
            }
        }
        // 指数
        if (FootballTabConfig.showIndex()) {
            titles.add(AppConstants.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // The index params differ between sports only in this type value: 1 here, 2 on the
            // basketball page and 5 on the tennis page.
            params.setMatchType(1);
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            fragments.add(IndexFragment.newInstance(params, matchItemBean));
        }
        // 分析
        if (FootballTabConfig.showAnalysis()) {
            titles.add(AppUtils.getString(R.string.wf));
            fragments.add(FootballAnalysisFragment.newInstance(matchItemBean));
        }
        // 锦囊
        if (FootballTabConfig.showMatchTips()) {
            // The team names are read from matchItemBean without a null test, so this branch
            // relies on hasMatchTip returning true only when a record is loaded.
            if (hasMatchTip()) {
                titles.add(AppUtils.getString(R.string.wi));
                fragments.add(MatchTipsFragment.newInstance(getMatchId(), matchItemBean.getHostTeamName(), matchItemBean.getGuestTeamName()));
            }
        }
        // 有料
        if (FootballTabConfig.showMaterial()) {
            // This title is a literal rather than a string resource. With no record, match time is
            // left unset instead of being defaulted to "0" as the basketball page does.
            titles.add("有料");
            MaterialParams params = new MaterialParams();
            params.setMatchId("" + getMatchId());
            params.setSportType("1");
            if (matchItemBean != null) {
                params.setMatchTime("" + matchItemBean.getMatchTime());
            }
            // ARouter resolves the page by path with the params under the key "params", and the
            // result is cast to BaseFragment before it is added.
            fragments.add((BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params", params).navigation());
        }
    }

    @Override
    protected void loadData() {
        // Only starts the request; the response is handled by the observer registered in
        // bindEvent.
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }

}
