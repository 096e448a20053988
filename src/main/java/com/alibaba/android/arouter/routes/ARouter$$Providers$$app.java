package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * The providers of the app by the service interface they implement (by their own class when they
 * implement IProvider directly), for lookups by type.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("app.provider.AnchorAdapterService", RouteMeta.build(RouteType.PROVIDER, anchordetail.AnchorDetail.class, "/live/anchor_detail", "live", null, -1, Integer.MIN_VALUE));
    providers.put("app.provider.GiftPanelService", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.gsb1.ui.community.presenter.InfoHttpApiProvider.class, "/information/info_http_api_provider", "information", null, -1, Integer.MIN_VALUE));
    providers.put("app.provider.LiveRoomService", RouteMeta.build(RouteType.PROVIDER, anchorapply.AnchorApplyProvider.class, "/live/anchorapplyprovider", "live", null, -1, Integer.MIN_VALUE));
    providers.put("app.provider.NavigationService", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.user.ui.presenter.InfoHttpApiProvider.class, "/user/info_http_api_provider", "user", null, -1, Integer.MIN_VALUE));
    providers.put("app.provider.PlayerService", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.gsb1.ui.community.presenter.ReportProvider.class, "/information/ireport_provider", "information", null, -1, Integer.MIN_VALUE));
    providers.put("app.service.LiveService", RouteMeta.build(RouteType.PROVIDER, liveservice.LiveService.class, "/live/live_service", "live", null, -1, Integer.MIN_VALUE));
    providers.put("app.webbridge.WebHostBridge", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.main.anchor.activity.AnchorApplyJsInterface.class, "/live/anchorapplyjsinterface", "live", null, -1, Integer.MIN_VALUE));
    providers.put("app.webbridge.WebShareBridge", RouteMeta.build(RouteType.PROVIDER, activities.register.LiveActivitiesJsBridge.class, "/live/registeractivitiesjsinterface", "live", null, -1, Integer.MIN_VALUE));
    providers.put("app.webbridge.WebTitleBridge", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.user.ui.presenter.WalletJsInterface.class, "/user/walletjsinterface", "user", null, -1, Integer.MIN_VALUE));
    providers.put("com.talvitia.sports.user.ui.login.LoginHelper", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.user.ui.login.LoginHelper.class, "/user/loginhelper", "user", null, -1, Integer.MIN_VALUE));
    providers.put("liveservice.LiveService", RouteMeta.build(RouteType.PROVIDER, liveservice.LiveService.class, "/live/live_service", "live", null, -1, Integer.MIN_VALUE));
    providers.put("service.MatchService", RouteMeta.build(RouteType.PROVIDER, matchservice.MatchServiceImpl.class, "/match/match_service", "match", null, -1, Integer.MIN_VALUE));
    providers.put("service.SettingService", RouteMeta.build(RouteType.PROVIDER, matchservice.SettingServiceImpl.class, "/match/setting", "match", null, -1, Integer.MIN_VALUE));
  }
}
