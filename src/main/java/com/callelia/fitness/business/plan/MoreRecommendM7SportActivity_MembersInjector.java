/*
 * Dagger MembersInjector for MoreRecommendM7SportActivity. It holds the base-class injector and a
 * ThinService Provider, and applies both whenever injectMembers runs.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MoreRecommendM7SportActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class MoreRecommendM7SportActivity_MembersInjector implements MembersInjector<MoreRecommendM7SportActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public MoreRecommendM7SportActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MoreRecommendM7SportActivity instance) {
    // Rejects null up front, so neither the base injector nor the provider runs on a missing
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct assignment, so thinService must be non-private and visible here. A new get call is
    // made on every injection, and sharing depends on the provider's scope.
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that always constructs a new injector.
   */
  public static MembersInjector<MoreRecommendM7SportActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new MoreRecommendM7SportActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
