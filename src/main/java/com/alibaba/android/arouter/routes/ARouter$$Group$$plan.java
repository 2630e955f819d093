/*
 * Registers six activity routes under the "plan" group in the atlas map the router supplies. The
 * targets come from two packages, yet all share this group because every key starts with "/plan".
 * As in the other groups, each RouteMeta carries the activity class, a lower-cased path, the group
 * name, an optional parameter-code map, -1 and Integer.MIN_VALUE. Repeated calls only overwrite
 * the same six keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callelia.fitness.business.plan.CourseMarketActivity;
import com.callelia.fitness.business.plan.MyPrizeChallengeActivity;
import com.callelia.fitness.business.training.LessonDetailActivity;
import com.callelia.fitness.business.training.TVGuideActivity;
import com.callelia.fitness.business.training.TrainingCompleteActivity;
import com.callelia.fitness.business.training.TrainingVideoPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$plan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These first two keys use the activity's class name as the last segment, lowered in the path
    // argument to "/plan/coursemarketactivity".
    atlas.put("/plan/CourseMarketActivity", RouteMeta.build(RouteType.ACTIVITY, CourseMarketActivity.class, "/plan/coursemarketactivity", "plan", null, -1, Integer.MIN_VALUE));
    atlas.put("/plan/MyPrizeChallengeActivity", RouteMeta.build(RouteType.ACTIVITY, MyPrizeChallengeActivity.class, "/plan/myprizechallengeactivity", "plan", null, -1, Integer.MIN_VALUE));
    atlas.put("/plan/training/complete", RouteMeta.build(RouteType.ACTIVITY, TrainingCompleteActivity.class, "/plan/training/complete", "plan", new HashMap<String, Integer>() {{put("trainingParam", 9); put("trainingCompleteVO", 9); }}, -1, Integer.MIN_VALUE));
    // This route declares three parameters with three different codes, 0, 8 and 3.
    atlas.put("/plan/training/lessonDetail", RouteMeta.build(RouteType.ACTIVITY, LessonDetailActivity.class, "/plan/training/lessondetail", "plan", new HashMap<String, Integer>() {{put("isLocked", 0); put("lessonId", 8); put("planDay", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/plan/training/tvGuide", RouteMeta.build(RouteType.ACTIVITY, TVGuideActivity.class, "/plan/training/tvguide", "plan", null, -1, Integer.MIN_VALUE));
    // The "trainingParam" name and its code 9 match the entry in the complete route above.
    atlas.put("/plan/training/videoPlay", RouteMeta.build(RouteType.ACTIVITY, TrainingVideoPlayActivity.class, "/plan/training/videoplay", "plan", new HashMap<String, Integer>() {{put("trainingParam", 9); }}, -1, Integer.MIN_VALUE));
  }
}
