/*
 * Index screen for one World Cup league. The WorldCupBean taken from the arguments supplies the
 * sport type and league id that every other method relies on. There are five fixed titles, and
 * getFragments builds the matching five fragments for sport codes 1, 2, 5 and 3. The followed
 * count is first read from FollowCache on a background scheduler, then kept current by
 * attentionCountEvent, which accepts only events for this sport type and league.
 */
package com.talvitia.sports.gsb.ui.r.ui.worldcup;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.talvitia.sports.baselib.api.data.WorldCupBean;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.score.ui.BaseIndexFragment;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;
import com.talvitia.sports.gsb.ui.r.ui.baseball.AllBaseballFragment;
import com.talvitia.sports.gsb.ui.r.ui.baseball.CollectionBaseballFragment;
import com.talvitia.sports.gsb.ui.r.ui.baseball.GoingBaseballFragment;
import com.talvitia.sports.gsb.ui.r.ui.baseball.OtherBaseballFragment;
import com.talvitia.sports.gsb.ui.r.ui.basketball.AllBasketballFragment;
import com.talvitia.sports.gsb.ui.r.ui.basketball.CollectionBasketballFragment;
import com.talvitia.sports.gsb.ui.r.ui.basketball.GoingBasketballFragment;
import com.talvitia.sports.gsb.ui.r.ui.basketball.OtherBasketballFragment;
import com.talvitia.sports.gsb.ui.r.ui.football.AllFootballFragment;
import com.talvitia.sports.gsb.ui.r.ui.football.CollectionFootballFragment;
import com.talvitia.sports.gsb.ui.r.ui.football.GoingFootballFragment;
import com.talvitia.sports.gsb.ui.r.ui.football.OtherFootballFragment;
import com.talvitia.sports.gsb.ui.r.ui.tennis.AllTennisFragment;
import com.talvitia.sports.gsb.ui.r.ui.tennis.CollectionTennisFragment;
import com.talvitia.sports.gsb.ui.r.ui.tennis.GoingTennisFragment;
import com.talvitia.sports.gsb.ui.r.ui.tennis.OtherTennisFragment;

import app.config.ApiClient;

import app.data.cache.FollowCache;

import app.rx.MainScheduler;

import java.util.ArrayList;
import java.util.List;

import match.data.Point3;

import io.reactivex.Observable;

import app.rx.BackgroundScheduler;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class WorldCupIndexFragment extends BaseIndexFragment {

    /**
     * Read by getSportType, getFragments, loadLocalAttentionCount and attentionCountEvent, so it
     * must be non-null before any of them runs.
     */
    private WorldCupBean worldCupBean;

    /**
     * worldCupBean goes both into the arguments and into the field; a fragment the system recreates
     * reads it back from the arguments in getIntentData. Create instances through this method.
     */
    public static WorldCupIndexFragment newInstance(WorldCupBean worldCupBean) {
        WorldCupIndexFragment worldCupIndexFragment = new WorldCupIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("worldCupBean", worldCupBean);
        worldCupIndexFragment.setArguments(bundle);
        worldCupIndexFragment.worldCupBean = worldCupBean;
        return worldCupIndexFragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // requireArguments throws IllegalStateException when the fragment has no arguments. The
        // field is replaced with the bean stored under the same key that newInstance uses.
        worldCupBean = (WorldCupBean) requireArguments().getSerializable("worldCupBean");
    }

    @Override
    protected int getLayoutId() {
        // Same layout resource as TennisIndexFragment.
        return R.layout.z1f;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return null;
    }

    @Override
    protected int getSportType() {
        // Codes 1, 2, 5 and 3 pick the football, basketball, tennis and baseball fragment sets in
        // getFragments.
        return worldCupBean.getSportType();
    }


    @Override
    protected boolean showSettingBtn() {
        return false;
    }

    @Override
    protected List<String> getTitles() {
        // Unlike TennisIndexFragment, no config flags apply: all five titles are always returned,
        // in the order of the fragments at index 0 to 4.
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add("完整");
        tabList.add("进行中");
        tabList.add("赛程");
        tabList.add("赛果");
        tabList.add("收藏");
        return tabList;
    }

    @Override
    protected List<BaseScoreListFragment> getFragments() {
        List<BaseScoreListFragment> list = new ArrayList<>();
        // Each branch builds the same five slots with the bean's league id, using one Other
        // fragment class for both index 2 and index 3. A sport type other than 1, 2, 5 or 3 yields
        // an empty list.
        if (getSportType() == 1) {
            list.add(AllFootballFragment.newInstance(0, worldCupBean.getLeagueId()));
            list.add(GoingFootballFragment.newInstance(1, worldCupBean.getLeagueId()));
            list.add(OtherFootballFragment.newInstance(2, worldCupBean.getLeagueId()));
            list.add(OtherFootballFragment.newInstance(3, worldCupBean.getLeagueId()));
            list.add(CollectionFootballFragment.newInstance(4, worldCupBean.getLeagueId()));
        } else if (getSportType() == 2) {
            list.add(AllBasketballFragment.newInstance(0, worldCupBean.getLeagueId()));
            list.add(GoingBasketballFragment.newInstance(1, worldCupBean.getLeagueId()));
            list.add(OtherBasketballFragment.newInstance(2, worldCupBean.getLeagueId()));
            list.add(OtherBasketballFragment.newInstance(3, worldCupBean.getLeagueId()));
            list.add(CollectionBasketballFragment.newInstance(4, worldCupBean.getLeagueId()));
        } else if (getSportType() == 5) {


            list.add(AllTennisFragment.newInstance(0, worldCupBean.getLeagueId()));
            list.add(GoingTennisFragment.newInstance(1, worldCupBean.getLeagueId()));
            list.add(OtherTennisFragment.newInstance(2, worldCupBean.getLeagueId()));
            list.add(OtherTennisFragment.newInstance(3, worldCupBean.getLeagueId()));
            list.add(CollectionTennisFragment.newInstance(4, worldCupBean.getLeagueId()));
        } else if (getSportType() == 3) {

            list.add(AllBaseballFragment.newInstance(0, worldCupBean.getLeagueId()));
            list.add(GoingBaseballFragment.newInstance(1, worldCupBean.getLeagueId()));
            list.add(OtherBaseballFragment.newInstance(2, worldCupBean.getLeagueId()));
            list.add(OtherBaseballFragment.newInstance(3, worldCupBean.getLeagueId()));
            list.add(CollectionBaseballFragment.newInstance(4, worldCupBean.getLeagueId()));
        }

        return list;
    }


    @SuppressLint("CheckResult")
    @Override
    protected void loadLocalAttentionCount() {
        // The emitted item only triggers the map step; its value is never read.
        Observable.just("")
                .subscribeOn(BackgroundScheduler.get()).map(new Function<String, List<String>>() {
            @Override
            public List<String> apply(String s) {
                UserInfo userInfo = UserSession.getUserInfo();
                String userId = "";
                String deviceId = "";

                // Exactly one identifier is filled: a logged-in user gives userId from loadUserId
                // with an empty deviceId, and a guest gives the deviceId with an empty userId.
                if (userInfo != null) {
                    userId = ApiClient.loadUserId();
                } else {
                    deviceId = ApiClient.getDeviceId();
                }
                // Runs on BackgroundScheduler; the followed ids are narrowed to this fragment's
                // sport type and league id.
                return FollowCache.listFollowedIds(userId, deviceId, getSportType(), worldCupBean.getLeagueId());
            }
        }).observeOn(MainScheduler.getScheduler()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> ids) throws Exception {
                // Delivered on the main scheduler; a null list counts as 0 followed matches.
                updateAttentionCount(ids == null ? 0 : ids.size());
            }
        });
    }

    //point3里面的(x,y,z)分别对应为（当前收藏的数量,收藏的赛事的类型1.2.3,收藏的联赛id）
    @Override
    public void attentionCountEvent(Point3 event) {
        // Only events for this fragment's sport type and league change the count. For example, an
        // event with y = 2 is ignored while this screen shows sport 1.
        if (event.y == getSportType() && event.z == worldCupBean.getLeagueId()) {
            updateAttentionCount(event.x);
        }
    }
}
