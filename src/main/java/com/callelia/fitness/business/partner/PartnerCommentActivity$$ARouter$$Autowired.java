/*
 * Copies three string extras from the target's intent onto its fields. A field keeps its current
 * value when the intent has no extras or when its key is missing.
 */
package com.callelia.fitness.business.partner;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Sets the @Autowired fields of a PartnerCommentActivity from the extras it was opened with.
 */
public class PartnerCommentActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PartnerCommentActivity substitute = (PartnerCommentActivity)target;
    // Bundle.getString with a default also returns the default for a key mapped to null, so an
    // explicit null extra does not clear the field.
    substitute.partnerHeroId = substitute.getIntent().getExtras() == null ? substitute.partnerHeroId : substitute.getIntent().getExtras().getString("partnerHeroId", substitute.partnerHeroId);
    substitute.partnerAId = substitute.getIntent().getExtras() == null ? substitute.partnerAId : substitute.getIntent().getExtras().getString("partnerAId", substitute.partnerAId);
    substitute.partnerBId = substitute.getIntent().getExtras() == null ? substitute.partnerBId : substitute.getIntent().getExtras().getString("partnerBId", substitute.partnerBId);
  }
}
