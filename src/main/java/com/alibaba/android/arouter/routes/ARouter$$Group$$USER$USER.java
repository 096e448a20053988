package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes for /USER$USER, from the @Route annotations of their classes.
 */
public class ARouter$$Group$$USER$USER implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/USER$USER/AccountFragment", RouteMeta.build(RouteType.FRAGMENT, com.talvitia.sports.user.ui.account.AccountNewFragment.class, "/user$user/accountfragment", "user$user", null, -1, Integer.MIN_VALUE));
  }
}
