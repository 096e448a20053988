/*
 * Builds the tab pages of the tennis live score screen: a results tab, a live tab and an index
 * tab, each gated by a TennisTabConfig flag. The observer registered in bindEvent stores the
 * record that loadData requested and calls loadMatchInfoSuccess or loadMatchInfoFailure.
 * initTabPages keeps the inherited titles and fragments lists the same length.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.live;

import feature.TennisTabConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.fragment.AnchorThisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.TennisMatchOutsFragment;

import app.config.AppConstants;

@Route(path = "/SCORE/LiveScoreTennisBallFragment")
public class LiveScoreTennisBallFragment extends LiveScoreBaseFragment {

    @Override
    protected void initTabPages() {
        // Emptying both lists first stops repeated calls from duplicating tabs.
        titles.clear();
        fragments.clear();
        if (TennisTabConfig.showOuts()) {
            titles.add(AppUtils.getString(R.string.wc));
            fragments.add(TennisMatchOutsFragment.newInstance(matchItemBean));
        }
        // 直播
        if (TennisTabConfig.showLive()) {
            // Unlike the football and basketball pages, this live tab takes its title from a
            // string resource.
            titles.add(AppUtils.getString(R.string.oc));
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }
        // 指数
        if (TennisTabConfig.showIndex()) {
            titles.add(AppConstants.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // The type value 5 is passed unchanged to IndexFragment; match time is set only when a
            // record has been loaded.
            params.setMatchType(5);
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            fragments.add(IndexFragment.newInstance(params, matchItemBean));
        }
    }

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // The fragment's field is set before loadMatchInfoSuccess so that follow-up work
                // sees the new record.
                LiveScoreTennisBallFragment.this.matchItemBean = matchItemBean;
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
        // The result arrives asynchronously through the observer set up in bindEvent.
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
