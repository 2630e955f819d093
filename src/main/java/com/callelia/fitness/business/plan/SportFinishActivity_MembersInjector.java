/*
 * Sets up a SportFinishActivity's injected state in two ordered steps: BaseActivity members via
 * the delegated injector, then the thinService field from its provider. Beyond its two final
 * references the injector holds no state, so it can be reused.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SportFinishActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class SportFinishActivity_MembersInjector implements MembersInjector<SportFinishActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public SportFinishActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SportFinishActivity instance) {
    // The guard runs first, so a null target never reaches the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Equivalent to the public constructor, supplied as a static entry point.
   */
  public static MembersInjector<SportFinishActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new SportFinishActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
