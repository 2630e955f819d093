/*
 * Reads two Serializable extras into a TrainingCompleteActivity when routing injects it.
 */
package com.callelia.fitness.business.training;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

/**
 * Sets the @Autowired fields of a TrainingCompleteActivity from the extras it was opened with.
 */
public class TrainingCompleteActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    TrainingCompleteActivity substitute = (TrainingCompleteActivity)target;
    // getSerializableExtra yields null for a missing key, so an absent extra leaves the field
    // null; an extra of another type throws ClassCastException at the cast.
    substitute.trainingCompleteVO = (TrainingCompleteVO) substitute.getIntent().getSerializableExtra("trainingCompleteVO");
    substitute.trainingParam = (TrainingParamVO) substitute.getIntent().getSerializableExtra("trainingParam");
  }
}
