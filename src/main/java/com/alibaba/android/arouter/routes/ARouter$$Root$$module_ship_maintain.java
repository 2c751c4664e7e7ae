/*
 * Maps group name "maintain" to the ARouter$$Group$$maintain class in the caller's map; that
 * class's loadInto supplies the group's route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_ship_maintain implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("maintain", ARouter$$Group$$maintain.class);
  }
}
