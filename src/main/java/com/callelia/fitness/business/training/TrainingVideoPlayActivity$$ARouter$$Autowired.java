package com.callelia.fitness.business.training;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

/**
 * Sets the @Autowired fields of a TrainingVideoPlayActivity from the extras it was opened with.
 */
public class TrainingVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    TrainingVideoPlayActivity substitute = (TrainingVideoPlayActivity)target;
    substitute.trainingParam = (TrainingParamVO) substitute.getIntent().getSerializableExtra("trainingParam");
  }
}
