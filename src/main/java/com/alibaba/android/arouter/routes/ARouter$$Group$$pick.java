/*
 * Adds the single route of group "pick" into the caller's map, pointing a path at
 * PickGoodsActivity as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sf.pick.activity.PickGoodsActivity;

import java.util.Map;

public class ARouter$$Group$$pick implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "pick" equals the path's first segment and the key that
    // ARouter$$Root$$module_pick_goods registers for this class.
    atlas.put("/pick/PickGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, PickGoodsActivity.class, "/pick/pickgoodsactivity", "pick", null, -1, -2147483648));
  }
}
