/*
 * Dagger member injector for CourseMarketIndexActivity. injectMembers first hands the instance to
 * the BaseActivity injector, then assigns thinService from its provider. create is a plain factory
 * that takes the same two arguments.
 */
package com.callelia.fitness.business.coursemarket;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CourseMarketIndexActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class CourseMarketIndexActivity_MembersInjector implements MembersInjector<CourseMarketIndexActivity> {
  /**
   * Injects the fields that CourseMarketIndexActivity inherits from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public CourseMarketIndexActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CourseMarketIndexActivity instance) {
    // Null is rejected before either injector touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the field assignment below, so inherited members are in place first.
    supertypeInjector.injectMembers(instance);
    // Calls the provider on each injection; whether the service is shared depends on how
    // ThinService is scoped.
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that the component calls instead of the constructor.
   */
  public static MembersInjector<CourseMarketIndexActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new CourseMarketIndexActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
