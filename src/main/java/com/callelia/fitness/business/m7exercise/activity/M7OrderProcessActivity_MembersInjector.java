/*
 * Member injection for M7OrderProcessActivity, made through create and run on an activity that
 * already exists. Only thinService is set here; every BaseActivity field is left to the supertype
 * injector passed in.
 */
package com.callelia.fitness.business.m7exercise.activity;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a M7OrderProcessActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class M7OrderProcessActivity_MembersInjector implements MembersInjector<M7OrderProcessActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public M7OrderProcessActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(M7OrderProcessActivity instance) {
    // A null activity is rejected before either injector runs, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members go in first, so the subclass field is assigned last and no base step can
    // overwrite it.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injectMembers call; whether that gives a fresh ThinService
    // depends on how the provider is bound.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<M7OrderProcessActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new M7OrderProcessActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
