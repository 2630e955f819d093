package com.callelia.fitness.business.training;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Sets the @Autowired fields of a LessonDetailActivity from the extras it was opened with.
 */
public class LessonDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    LessonDetailActivity substitute = (LessonDetailActivity)target;
    substitute.lessonId = substitute.getIntent().getExtras() == null ? substitute.lessonId : substitute.getIntent().getExtras().getString("lessonId", substitute.lessonId);
    substitute.planDay = substitute.getIntent().getIntExtra("planDay", substitute.planDay);
    substitute.isLocked = substitute.getIntent().getBooleanExtra("isLocked", substitute.isLocked);
  }
}
