package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes for /MATERIAL, from the @Route annotations of their classes.
 */
public class ARouter$$Group$$MATERIAL implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MATERIAL/MaterialFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb2.view.ui.home.MaterialHomeFragment.class, "/material/materialfragment", "material", null, -1, Integer.MIN_VALUE));
    atlas.put("/MATERIAL/MaterialMatchFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.gsb2.view.ui.home.MaterialMatchNewFragment.class, "/material/materialmatchfragment", "material", null, -1, Integer.MIN_VALUE));
  }
}
