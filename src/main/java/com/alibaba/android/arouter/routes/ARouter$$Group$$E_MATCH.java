/*
 * Fills the router's table for the E_MATCH group with 22 entries, 14 fragments and 8 activities,
 * each a RouteMeta stored under its upper-case path. The router hands its shared route map to
 * loadInto the first time any E_MATCH path is requested. Later lookups read that map by exact key,
 * so callers must match the key string, not the lowercase path kept inside the RouteMeta. Every
 * entry passes a null parameter-type map, priority -1 and Integer.MIN_VALUE extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvitia.sports.gsb3.ui.MatchHomeESportsFragment;
import com.talvitia.sports.gsb3.ui.activity.AnAWebActivity;
import com.talvitia.sports.gsb3.ui.activity.DoTActivity;
import com.talvitia.sports.gsb3.ui.activity.LikeHistoryActivity;
import com.talvitia.sports.gsb3.ui.activity.LiveAnnouncementActivity;
import com.talvitia.sports.gsb3.ui.activity.LivePKActivity;
import com.talvitia.sports.gsb3.ui.activity.MAnchorActivity;
import com.talvitia.sports.gsb3.ui.activity.MatLActivity;
import com.talvitia.sports.gsb3.ui.activity.MyAnLiActivity;
import com.talvitia.sports.gsb3.ui.fragment.MatchOdsESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.cs.CsLogESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.cs.CsMapESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.cs.CsPlayerESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.cs.CsgoLeagueESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaDataESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaLeagueESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaOutsESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.dota.DotaPlayerESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.kog.KogDataESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.kog.KogLeagueESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.lol.LolLeagueESportsFragment;
import com.talvitia.sports.gsb3.ui.fragment.lol.LolPlayerESportsFragment;

import java.util.Map;

public class ARouter$$Group$$E_MATCH implements IRouteGroup {
  /**
   * Map.put replaces an earlier entry with the same key; the 22 keys in this method are all
   * distinct, so no put here overwrites another, and the order of the lines has no effect on the
   * final map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For a FRAGMENT route the router builds the class through its no-argument constructor, sets
    // the postcard's extras as its arguments and returns it. The caller must then attach the
    // fragment to a layout itself.
    atlas.put("/E_MATCH/CSGO_LEAGUE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, CsgoLeagueESportsFragment.class, "/e_match/csgo_league_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    // The key CS_DETAIL_ACTIVITY starts LikeHistoryActivity. Callers navigate by the key, so the
    // class can be renamed as long as this line follows it, but changing the key string breaks
    // every caller that uses it.
    atlas.put("/E_MATCH/CS_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, LikeHistoryActivity.class, "/e_match/cs_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/CS_LOG_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, CsLogESportsFragment.class, "/e_match/cs_log_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/CS_MAP_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, CsMapESportsFragment.class, "/e_match/cs_map_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/CS_PLAYER_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, CsPlayerESportsFragment.class, "/e_match/cs_player_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_DATA_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, DotaDataESportsFragment.class, "/e_match/dota_data_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    // DOTA_DETAIL_ACTIVITY opens MAnchorActivity. The KOG and LOL detail keys, ROUTER_GAME_DETAIL
    // and the three TEAM keys below also resolve to classes whose names differ from their keys, so
    // use this table to find which screen a path opens.
    atlas.put("/E_MATCH/DOTA_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, MAnchorActivity.class, "/e_match/dota_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_LEAGUE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, DotaLeagueESportsFragment.class, "/e_match/dota_league_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_OUTS_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, DotaOutsESportsFragment.class, "/e_match/dota_outs_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_PLAYER_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, DotaPlayerESportsFragment.class, "/e_match/dota_player_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/EMATCH_HOME_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, MatchHomeESportsFragment.class, "/e_match/ematch_home_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/EMATCH_ODS_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, MatchOdsESportsFragment.class, "/e_match/ematch_ods_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/KOG_DATA_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, KogDataESportsFragment.class, "/e_match/kog_data_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/KOG_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, MatLActivity.class, "/e_match/kog_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/KOG_LEAGUE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, KogLeagueESportsFragment.class, "/e_match/kog_league_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/LOL_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AnAWebActivity.class, "/e_match/lol_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/LOL_LEAGUE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, LolLeagueESportsFragment.class, "/e_match/lol_league_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/LOL_PLAYER_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, LolPlayerESportsFragment.class, "/e_match/lol_player_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    // For an ACTIVITY route such as this one, which resolves to LiveAnnouncementActivity, the
    // router starts the class with an Intent carrying the postcard's extras. It adds
    // FLAG_ACTIVITY_NEW_TASK when the navigation context is not an Activity.
    atlas.put("/E_MATCH/ROUTER_GAME_DETAIL", RouteMeta.build(RouteType.ACTIVITY, LiveAnnouncementActivity.class, "/e_match/router_game_detail", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, LivePKActivity.class, "/e_match/team_data_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, MyAnLiActivity.class, "/e_match/team_data_player_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    // The parameter-type map is null here, as on every line above. As a result, query parameters
    // of a URI navigation to these paths are not converted into typed extras by the router.
    atlas.put("/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, DoTActivity.class, "/e_match/team_score_ranking_activity", "e_match", null, -1, Integer.MIN_VALUE));
  }
}
