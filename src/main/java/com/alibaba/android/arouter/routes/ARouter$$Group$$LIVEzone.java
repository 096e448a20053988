/*
 * Registers two fragment routes in the LIVEzone group: loadInto adds AnchorDynamicLIveFragment and
 * AnchorRecordLiveFragment to the router's map under keys with the mixed-case /LIVEzone/ prefix,
 * which callers must match exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvitia.sports.gsb1.ui.personal.view.anchor.AnchorDynamicLIveFragment;
import com.talvitia.sports.gsb1.ui.personal.view.anchor.AnchorRecordLiveFragment;

import java.util.Map;

public class ARouter$$Group$$LIVEzone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key AnchorDynamicFragment leaves out the LIve part of the class it opens, and
    // AnchorRecordFragment below does the same, so search by key rather than by class name.
    atlas.put("/LIVEzone/AnchorDynamicFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorDynamicLIveFragment.class, "/livezone/anchordynamicfragment", "livezone", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVEzone/AnchorRecordFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorRecordLiveFragment.class, "/livezone/anchorrecordfragment", "livezone", null, -1, Integer.MIN_VALUE));
  }
}
