/*
 * Registers one activity route in the BASE group: when the router loads this group, loadInto puts
 * LiveSeResActivity into the shared route map under the exact key /BASE/LiveSeResActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvitia.sports.mission.LiveSeResActivity;

import java.util.Map;

public class ARouter$$Group$$BASE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/BASE/LiveSeResActivity", RouteMeta.build(RouteType.ACTIVITY, LiveSeResActivity.class, "/base/liveseresactivity", "base", null, -1, Integer.MIN_VALUE));
  }
}
