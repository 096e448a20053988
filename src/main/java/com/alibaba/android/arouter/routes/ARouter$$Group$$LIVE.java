/*
 * Fills the router's LIVE group with 14 routes (6 activities, 3 fragments and 5 providers) by
 * putting one RouteMeta per key into the map the router passes to loadInto. The keys keep the
 * /LIVE/ prefix in upper case, while each RouteMeta stores a lowercase path and the group name
 * live. Lookups match the key exactly.
 */
package com.alibaba.android.arouter.routes;

import anchordetail.AnchorDetail;
import liveservice.LiveService;
import activities.register.LiveActivitiesJsBridge;
import anchorapply.AnchorApplyProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvitia.sports.main.anchor.activity.AnchorApplyJsInterface;
import com.talvitia.sports.main.anchor.activity.SpAuActivity;
import com.talvitia.sports.main.anchor.activity.TopDetailActivity;
import com.talvitia.sports.main.home.fragment.AnchorHomeFragment;
import com.talvitia.sports.main.liveroom.fragment.LiveChatFragment;
import com.talvitia.sports.main.ui.activity.ComActivity;
import com.talvitia.sports.main.ui.activity.LiveControlActivity;
import com.talvitia.sports.main.ui.activity.MyFeedbackListActivity;
import com.talvitia.sports.main.ui.activity.NotificationSettingsActivity;
import com.talvitia.sports.main.ui.fragment.AnchorReservationRcvFragment;

import java.util.Map;

/**
 * Routes for /LIVE. Five entries are PROVIDER routes, and four of those are backed by classes
 * outside com.talvitia.
 */
public class ARouter$$Group$$LIVE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AnchorApplyJsInterface here and LiveActivitiesJsBridge below are PROVIDER routes. The router
    // makes one instance of each, calls init, and returns that cached object on every later
    // request rather than building a new one.
    atlas.put("/LIVE/AnchorApplyJsInterface", RouteMeta.build(RouteType.PROVIDER, AnchorApplyJsInterface.class, "/live/anchorapplyjsinterface", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorApplyProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyProvider.class, "/live/anchorapplyprovider", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorReservationRcvFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorReservationRcvFragment.class, "/live/anchorreservationrcvfragment", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/ComActivity", RouteMeta.build(RouteType.ACTIVITY, ComActivity.class, "/live/comactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/LiveChatFragment", RouteMeta.build(RouteType.FRAGMENT, LiveChatFragment.class, "/live/livechatfragment", "live", null, -1, Integer.MIN_VALUE));
    // The key LiveVideoActivity opens LiveControlActivity, and NewLiveMainFragment below yields
    // AnchorHomeFragment. Callers pass the keys, not the class names, to the router.
    atlas.put("/LIVE/LiveVideoActivity", RouteMeta.build(RouteType.ACTIVITY, LiveControlActivity.class, "/live/livevideoactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/MyFeedbackListActivity", RouteMeta.build(RouteType.ACTIVITY, MyFeedbackListActivity.class, "/live/myfeedbacklistactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/NewLiveMainFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorHomeFragment.class, "/live/newlivemainfragment", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/NotificationSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationSettingsActivity.class, "/live/notificationsettingsactivity", "live", null, -1, Integer.MIN_VALUE));
    // RegisterActivitiesJsInterface resolves to LiveActivitiesJsBridge from the
    // activities.register package, so the key does not name its class.
    atlas.put("/LIVE/RegisterActivitiesJsInterface", RouteMeta.build(RouteType.PROVIDER, LiveActivitiesJsBridge.class, "/live/registeractivitiesjsinterface", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/SpAuActivity", RouteMeta.build(RouteType.ACTIVITY, SpAuActivity.class, "/live/spauactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/TopDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopDetailActivity.class, "/live/topdetailactivity", "live", null, -1, Integer.MIN_VALUE));
    // anchor_detail and live_service use lowercase keys, unlike the rest of this group. They
    // resolve to AnchorDetail and LiveService from the anchordetail and liveservice packages, and
    // a caller must match that exact casing.
    atlas.put("/LIVE/anchor_detail", RouteMeta.build(RouteType.PROVIDER, AnchorDetail.class, "/live/anchor_detail", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/live_service", RouteMeta.build(RouteType.PROVIDER, LiveService.class, "/live/live_service", "live", null, -1, Integer.MIN_VALUE));
  }
}
