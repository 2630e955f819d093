/*
 * Completes a SportRecordMainActivity's injection once the BaseActivity injector has run, by
 * writing a ThinService taken from its provider into the thinService field. That field is assigned
 * directly, so it must stay visible within this package.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SportRecordMainActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class SportRecordMainActivity_MembersInjector implements MembersInjector<SportRecordMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public SportRecordMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SportRecordMainActivity instance) {
    // A null activity is refused with a NullPointerException before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh provider lookup happens on each call, so repeated injection can give another
    // ThinService unless the provider is scoped.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<SportRecordMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new SportRecordMainActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
