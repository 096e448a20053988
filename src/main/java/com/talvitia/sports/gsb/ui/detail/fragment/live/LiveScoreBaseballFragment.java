/*
 * Baseball live-score page that, once the match has loaded, builds up to three pages: match outs,
 * the anchor page and the index page. Each page depends on its own feature flag, so the number of
 * tabs varies while their relative order stays fixed. The tab strip stays visible here because
 * hideTabLayout is not overridden.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.live;

import feature.FeatureFlags;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.fragment.AnchorThisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.BaseballMatchOutsFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment;

import app.config.AppConstants;

@Route(path = "/SCORE/LiveScoreBaseballFragment")
public class LiveScoreBaseballFragment extends LiveScoreBaseFragment {
    @Override
    protected void loadData() {
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }

    @Override
    protected void initTabPages() {
        titles.clear();
        fragments.clear();

        // each tab is added only when its feature flag is on
        if (FeatureFlags.isMatchOutsTabEnabled()) {
            titles.add(AppUtils.getString2(R.string.wc));
            fragments.add(BaseballMatchOutsFragment.newInstance(matchItemBean));
        }
        if (FeatureFlags.isAnchorTabEnabled()) {
            // This title is a literal string, unlike its neighbours, which come from a string
            // resource and a constant.
            titles.add("直播");
            // Passes the parsed numeric match id together with the anchorId read from the
            // arguments.
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }
        if (FeatureFlags.isIndexTabEnabled()) {

            titles.add(AppConstants.INDEX_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId(matchId + "");
            params.setMatchType(3);
            // The match time is set only when a match item is present; otherwise IndexParams keeps
            // whatever it holds by default.
            if (matchItemBean != null) params.setMatchTime(matchItemBean.matchTime);
            fragments.add(IndexFragment.newInstance(params, matchItemBean));

        }

    }

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // Stored before loadMatchInfoSuccess, because the outs and index pages are created
                // from matchItemBean inside initTabPages.
                matchItemBean = data;
                loadMatchInfoSuccess();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                loadMatchInfoFailure(errCode, errMsg);
            }
        });
    }
}
