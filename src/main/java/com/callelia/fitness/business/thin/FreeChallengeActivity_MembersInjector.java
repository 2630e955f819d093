/*
 * Dagger member injection for FreeChallengeActivity. The injector holds the BaseActivity injector
 * and a ThinService provider, and injectMembers fills one activity per call after rejecting null.
 */
package com.callelia.fitness.business.thin;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a FreeChallengeActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class FreeChallengeActivity_MembersInjector implements MembersInjector<FreeChallengeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public FreeChallengeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(FreeChallengeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // thinService is assigned after the base members, so the field is ready once injectMembers
    // returns. The provider decides whether instances are shared between activities.
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<FreeChallengeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new FreeChallengeActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
