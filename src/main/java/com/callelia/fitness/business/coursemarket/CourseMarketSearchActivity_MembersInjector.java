/*
 * Dagger member injector for CourseMarketSearchActivity. injectMembers passes the instance to the
 * BaseActivity injector first, then assigns thinService from the provider. create wraps the
 * constructor for the component.
 */
package com.callelia.fitness.business.coursemarket;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CourseMarketSearchActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class CourseMarketSearchActivity_MembersInjector implements MembersInjector<CourseMarketSearchActivity> {
  /**
   * Covers the members declared on BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public CourseMarketSearchActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CourseMarketSearchActivity instance) {
    // Fails with a NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, and the activity's own field follows.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; ThinService's scope decides whether the same
    // object comes back.
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Builds an injector from the same two dependencies as the constructor.
   */
  public static MembersInjector<CourseMarketSearchActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new CourseMarketSearchActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
