package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes for /MATCH, from the @Route annotations of their classes.
 */
public class ARouter$$Group$$MATCH implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MATCH/match_service", RouteMeta.build(RouteType.PROVIDER, matchservice.MatchServiceImpl.class, "/match/match_service", "match", null, -1, Integer.MIN_VALUE));
    atlas.put("/MATCH/setting", RouteMeta.build(RouteType.PROVIDER, matchservice.SettingServiceImpl.class, "/match/setting", "match", null, -1, Integer.MIN_VALUE));
  }
}
