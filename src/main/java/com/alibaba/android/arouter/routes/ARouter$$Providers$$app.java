package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import anchorapply.AnchorApplyProvider;
import anchordetail.AnchorDetail;
import com.talvitia.sports.gsb1.ui.community.presenter.InfoHttpApiProvider;
import com.talvitia.sports.user.ui.login.LoginHelper;

import java.util.Map;

/**
 * The providers of the app by the service interface they implement (by their own class when they
 * implement IProvider directly), for lookups by type.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("app.provider.AnchorAdapterService", RouteMeta.build(RouteType.PROVIDER, AnchorDetail.class, "/live/anchor_detail", "live", null, -1, Integer.MIN_VALUE));
    providers.put("app.provider.GiftPanelService", RouteMeta.build(RouteType.PROVIDER, InfoHttpApiProvider.class, "/information/info_http_api_provider", "information", null, -1, Integer.MIN_VALUE));
    providers.put("app.provider.LiveRoomService", RouteMeta.build(RouteType.PROVIDER, AnchorApplyProvider.class, "/live/anchorapplyprovider", "live", null, -1, Integer.MIN_VALUE));
    providers.put("com.talvitia.sports.user.ui.login.LoginHelper", RouteMeta.build(RouteType.PROVIDER, LoginHelper.class, "/user/loginhelper", "user", null, -1, Integer.MIN_VALUE));
  }
}
