/*
 * Adds the single route of group "delivery" into the caller's map, pointing a path at
 * DeliveryGoodsActivity as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sf.delivery.activity.DeliveryGoodsActivity;

import java.util.Map;

public class ARouter$$Group$$delivery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "delivery" equals the path's first segment and the key that
    // ARouter$$Root$$module_delivery_goods registers for this class.
    atlas.put("/delivery/DeliveryGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryGoodsActivity.class, "/delivery/deliverygoodsactivity", "delivery", null, -1, -2147483648));
  }
}
