/*
 * Supplies a WeightRecordActivity with its ThinService from a Provider, after the BaseActivity
 * members are set.
 */
package com.callelia.fitness.business.weightmanage;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a WeightRecordActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class WeightRecordActivity_MembersInjector implements MembersInjector<WeightRecordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Queried once per injectMembers call, not once per injector.
   */
  private final Provider<ThinService> thinServiceProvider;

  public WeightRecordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(WeightRecordActivity instance) {
    // A null activity is rejected before the supertype injector runs, so no partial injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members go first, so whatever the BaseActivity injection sets is in place before
    // thinService is assigned.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Each call builds a separate injector around the same two dependencies.
   */
  public static MembersInjector<WeightRecordActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new WeightRecordActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
