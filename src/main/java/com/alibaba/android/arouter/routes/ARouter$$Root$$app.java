package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the app: group name to the table that loads its routes.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("BASE", ARouter$$Group$$BASE.class);
    routes.put("E_LIVE", ARouter$$Group$$E_LIVE.class);
    routes.put("E_MATCH", ARouter$$Group$$E_MATCH.class);
    routes.put("INFORMATION", ARouter$$Group$$INFORMATION.class);
    routes.put("LIVE", ARouter$$Group$$LIVE.class);
    routes.put("LIVEzone", ARouter$$Group$$LIVEzone.class);
    routes.put("MATCH", ARouter$$Group$$MATCH.class);
    routes.put("MATERIAL", ARouter$$Group$$MATERIAL.class);
    routes.put("SCORE", ARouter$$Group$$SCORE.class);
    routes.put("USER", ARouter$$Group$$USER.class);
    routes.put("USER$USER", ARouter$$Group$$USER$USER.class);
  }
}
