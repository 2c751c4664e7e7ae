/*
 * Maps group name "delivery" to the ARouter$$Group$$delivery class in the caller's map; that
 * class's loadInto supplies the group's route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_delivery_goods implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("delivery", ARouter$$Group$$delivery.class);
  }
}
