/*
 * Adds the single route of group "approve" into the caller's map, pointing a path at
 * ShipApproveActivity as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sf.approve.activity.ShipApproveActivity;

import java.util.Map;

public class ARouter$$Group$$approve implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "approve" equals the path's first segment and the key that
    // ARouter$$Root$$module_ship_approve registers for this class.
    atlas.put("/approve/ShipApproveActivity", RouteMeta.build(RouteType.ACTIVITY, ShipApproveActivity.class, "/approve/shipapproveactivity", "approve", null, -1, -2147483648));
  }
}
