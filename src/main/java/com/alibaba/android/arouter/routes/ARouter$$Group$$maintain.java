/*
 * Adds the single route of group "maintain" into the caller's map, pointing a path at
 * ShipMaintainActivity as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sf.maintain.activity.ShipMaintainActivity;

import java.util.Map;

public class ARouter$$Group$$maintain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "maintain" equals the path's first segment and the key that
    // ARouter$$Root$$module_ship_maintain registers for this class.
    atlas.put("/maintain/ShipMaintainActivity", RouteMeta.build(RouteType.ACTIVITY, ShipMaintainActivity.class, "/maintain/shipmaintainactivity", "maintain", null, -1, -2147483648));
  }
}
