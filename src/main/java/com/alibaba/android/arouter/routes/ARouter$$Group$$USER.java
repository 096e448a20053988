package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes for /USER, from the @Route annotations of their classes.
 */
public class ARouter$$Group$$USER implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/USER/AccSetBrActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.user.ui.account.activity.AccSetBrActivity.class, "/user/accsetbractivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/AvatarEditActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.user.ui.account.activity.AvatarEditActivity.class, "/user/avatareditactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/FollowingFeedActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.user.ui.account.activity.FollowingFeedActivity.class, "/user/followingfeedactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/LoginHelper", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.user.ui.login.LoginHelper.class, "/user/loginhelper", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/LoginRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.user.ui.login.LiveEndActivity.class, "/user/loginregisteractivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/MatFActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.user.ui.account.activity.MatFActivity.class, "/user/matfactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/TeSerActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.user.ui.account.activity.TeSerActivity.class, "/user/teseractivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/UserCollectionList", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.user.ui.account.activity.AdvancedSearchActivity.class, "/user/usercollectionlist", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, com.talvitia.sports.user.ui.account.activity.MomentDetailActivity.class, "/user/walletactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/WalletJsInterface", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.user.ui.presenter.WalletJsInterface.class, "/user/walletjsinterface", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/info_http_api_provider", RouteMeta.build(RouteType.PROVIDER, com.talvitia.sports.user.ui.presenter.InfoHttpApiProvider.class, "/user/info_http_api_provider", "user", null, -1, Integer.MIN_VALUE));
  }
}
