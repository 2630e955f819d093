/*
 * Sets the injectable fields of a WeightTrendActivity with Dagger. The BaseActivity members are
 * filled first by the supertype injector. Then thinService is taken from the provider held since
 * construction.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a WeightTrendActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class WeightTrendActivity_MembersInjector implements MembersInjector<WeightTrendActivity> {
  /**
   * Injects the members declared on BaseActivity. This always runs before the subclass field is
   * set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public WeightTrendActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  /**
   * Null input fails with NullPointerException. Each call assigns a new provider get() to
   * thinService.
   */
  @Override
  public void injectMembers(WeightTrendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<WeightTrendActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new WeightTrendActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
