/*
 * Maps group name "pick" to the ARouter$$Group$$pick class in the caller's map; that class's
 * loadInto supplies the group's route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_pick_goods implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("pick", ARouter$$Group$$pick.class);
  }
}
