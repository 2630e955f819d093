/*
 * Dagger MembersInjector that sets thinService on an M7ShakeActivity, with the value fetched from
 * a Provider each time injection runs.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a M7ShakeActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class M7ShakeActivity_MembersInjector implements MembersInjector<M7ShakeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public M7ShakeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(M7ShakeActivity instance) {
    // Fails fast on null, before the base injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Needs thinService to be a non-private field in this package. The provider's scope governs
    // whether one ThinService is shared.
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Creates a new injector on each call; the constructor only stores its two arguments.
   */
  public static MembersInjector<M7ShakeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new M7ShakeActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
