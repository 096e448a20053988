package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvitia.sports.gsb.ui.detail.fragment.AnchorThisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.live.LiveDataBasketballFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.live.LiveDataFootballFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.live.LiveScoreBaseballFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.live.LiveScoreBasketballFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.live.LiveScoreFootballFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.live.LiveScoreTennisBallFragment;
import com.talvitia.sports.gsb.ui.y.activity.BlockListActivity;
import com.talvitia.sports.gsb.ui.y.activity.ChatActivity;
import com.talvitia.sports.gsb.ui.y.activity.LiveRecordActivity;
import com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;

import java.util.Map;

/**
 * Routes for /SCORE, from the @Route annotations of their classes.
 */
public class ARouter$$Group$$SCORE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/SCORE/AnchorThisFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorThisFragment.class, "/score/anchorthisfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/BlockListActivity", RouteMeta.build(RouteType.ACTIVITY, BlockListActivity.class, "/score/blocklistactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/score/chatactivity", "score", new java.util.HashMap<String, Integer>(){{put("sport_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveDataBasketballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveDataBasketballFragment.class, "/score/livedatabasketballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveDataFootballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveDataFootballFragment.class, "/score/livedatafootballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveRecordActivity", RouteMeta.build(RouteType.ACTIVITY, LiveRecordActivity.class, "/score/liverecordactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreBaseballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveScoreBaseballFragment.class, "/score/livescorebaseballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreBasketballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveScoreBasketballFragment.class, "/score/livescorebasketballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreFootballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveScoreFootballFragment.class, "/score/livescorefootballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreTennisBallFragment", RouteMeta.build(RouteType.FRAGMENT, LiveScoreTennisBallFragment.class, "/score/livescoretennisballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/MatchLibDetailTeamActivity", RouteMeta.build(RouteType.ACTIVITY, MatchLibTeamDetailActivity.class, "/score/matchlibdetailteamactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/WActivity", RouteMeta.build(RouteType.ACTIVITY, WActivity.class, "/score/wactivity", "score", null, -1, Integer.MIN_VALUE));
  }
}
