package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sf.velrotro.activity.ShortVelrotroActivity;

import java.util.Map;

public class ARouter$$Group$$velrotro implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "velrotro" matches both the path's first segment and the key set in
    // ARouter$$Root$$module_short_velrotro.
    atlas.put("/velrotro/ShortVelrotroActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVelrotroActivity.class, "/velrotro/shortvelrotroactivity", "velrotro", null, -1, -2147483648));
  }
}
