package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvitia.sports.user.ui.account.activity.AdvancedSearchActivity;
import com.talvitia.sports.user.ui.login.LoginHelper;

import java.util.Map;

/**
 * Routes for /USER, from the @Route annotations of their classes.
 */
public class ARouter$$Group$$USER implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/USER/LoginHelper", RouteMeta.build(RouteType.PROVIDER, LoginHelper.class, "/user/loginhelper", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/UserCollectionList", RouteMeta.build(RouteType.ACTIVITY, AdvancedSearchActivity.class, "/user/usercollectionlist", "user", null, -1, Integer.MIN_VALUE));
  }
}
