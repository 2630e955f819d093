/*
 * Dagger calls injectMembers to fill a DietRecordMainActivity, with thinService as its own field.
 * create wires the parent injector and the service provider into a new instance.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a DietRecordMainActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class DietRecordMainActivity_MembersInjector implements MembersInjector<DietRecordMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public DietRecordMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietRecordMainActivity instance) {
    // Null input throws before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's members are injected first, so every BaseActivity field is already present when
    // the activity's own field is set last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call, so its scope decides whether activities share one
    // ThinService.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<DietRecordMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new DietRecordMainActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
