/*
 * Supplies a TrainingPlanActivity with its dependencies. The BaseActivity injector runs first for
 * inherited fields, then a ThinService from the provider is stored in thinService. Both sources
 * are passed in once and kept final.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a TrainingPlanActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class TrainingPlanActivity_MembersInjector implements MembersInjector<TrainingPlanActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public TrainingPlanActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(TrainingPlanActivity instance) {
    // Fails fast on null so neither injection step runs against a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider lookup per call; whether activities share the same service depends on its
    // binding.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<TrainingPlanActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new TrainingPlanActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
