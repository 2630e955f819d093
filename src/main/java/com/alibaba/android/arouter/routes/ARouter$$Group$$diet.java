/*
 * Adds the two activity routes of group "diet" to the map ARouter passes in; ARouter$$Root$$app
 * names this class as that group's loader.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;

import java.util.Map;

/**
 * The routes of group "diet"; neither screen takes injectable extras.
 */
public class ARouter$$Group$$diet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path key, target activity, lowercased path, group, no parameter types, priority -1 and
    // Integer.MIN_VALUE as the extra flags.
    atlas.put("/diet/DietPlanActivity", RouteMeta.build(RouteType.ACTIVITY, DietPlanActivity.class, "/diet/dietplanactivity", "diet", null, -1, Integer.MIN_VALUE));
    atlas.put("/diet/DietRecordMainActivity", RouteMeta.build(RouteType.ACTIVITY, DietRecordMainActivity.class, "/diet/dietrecordmainactivity", "diet", null, -1, Integer.MIN_VALUE));
  }
}
