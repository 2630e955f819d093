/*
 * Injects a PlanGenerateCustomActivity by first running the inherited BaseActivity injection and
 * then pulling a ThinService from its provider into the activity's field. The injector keeps no
 * per-activity state, only the two final collaborators.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PlanGenerateCustomActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class PlanGenerateCustomActivity_MembersInjector implements MembersInjector<PlanGenerateCustomActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public PlanGenerateCustomActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(PlanGenerateCustomActivity instance) {
    // Null is rejected with a NullPointerException before the supertype injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs once per injection; whether it returns a fresh or shared service is decided by
    // the provider's binding.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<PlanGenerateCustomActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new PlanGenerateCustomActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
