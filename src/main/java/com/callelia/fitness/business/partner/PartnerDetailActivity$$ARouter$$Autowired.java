package com.callelia.fitness.business.partner;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Sets the @Autowired fields of a PartnerDetailActivity from the extras it was opened with.
 */
public class PartnerDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PartnerDetailActivity substitute = (PartnerDetailActivity)target;
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
    substitute.partnerId = substitute.getIntent().getExtras() == null ? substitute.partnerId : substitute.getIntent().getExtras().getString("partnerId", substitute.partnerId);
  }
}
