package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes for /SCORE, from the @Route annotations of their classes.
 */
public class ARouter$$Group$$SCORE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/SCORE/ActCenLiActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.gsb.ui.y.activity.ActCenLiActivity.class, "/score/actcenliactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/AnchorThisFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb.ui.detail.fragment.AnchorThisFragment.class, "/score/anchorthisfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/BlockListActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.gsb.ui.y.activity.BlockListActivity.class, "/score/blocklistactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.gsb.ui.y.activity.ChatActivity.class, "/score/chatactivity", "score", new java.util.HashMap<String, Integer>(){{put("sport_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveDataBasketballFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb.ui.detail.fragment.live.LiveDataBasketballFragment.class, "/score/livedatabasketballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveDataFootballFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb.ui.detail.fragment.live.LiveDataFootballFragment.class, "/score/livedatafootballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveRecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.gsb.ui.y.activity.LiveRecordActivity.class, "/score/liverecordactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreBaseballFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb.ui.detail.fragment.live.LiveScoreBaseballFragment.class, "/score/livescorebaseballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreBasketballFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb.ui.detail.fragment.live.LiveScoreBasketballFragment.class, "/score/livescorebasketballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreFootballFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb.ui.detail.fragment.live.LiveScoreFootballFragment.class, "/score/livescorefootballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreTennisBallFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb.ui.detail.fragment.live.LiveScoreTennisBallFragment.class, "/score/livescoretennisballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/MatchHomeFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb.ui.home.ui.MatchHomeFragment.class, "/score/matchhomefragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/MatchLibDetailTeamActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity.class, "/score/matchlibdetailteamactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/NViDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.gsb.ui.y.activity.NViDetailActivity.class, "/score/nvidetailactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/WActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.gsb.ui.y.activity.WActivity.class, "/score/wactivity", "score", null, -1, Integer.MIN_VALUE));
  }
}
