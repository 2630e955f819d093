package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, each loaded the first time one of its paths is asked for.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("diet", ARouter$$Group$$diet.class);
    routes.put("partner", ARouter$$Group$$partner.class);
    routes.put("plan", ARouter$$Group$$plan.class);
  }
}
