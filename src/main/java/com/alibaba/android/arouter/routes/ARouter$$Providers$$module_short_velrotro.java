package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$module_short_velrotro implements IProviderGroup {
  /**
   * No provider entries come from this module; the map is not touched.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
