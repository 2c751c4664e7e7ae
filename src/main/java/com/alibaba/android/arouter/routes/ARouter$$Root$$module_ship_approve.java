/*
 * Maps group name "approve" to the ARouter$$Group$$approve class in the caller's map; that class's
 * loadInto supplies the group's route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_ship_approve implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("approve", ARouter$$Group$$approve.class);
  }
}
