/*
 * Dagger member injector for CourseMarketAllActivity. injectMembers first runs the BaseActivity
 * injector on the instance, then sets thinService from its provider. create builds an injector
 * from those two parts.
 */
package com.callelia.fitness.business.coursemarket;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CourseMarketAllActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class CourseMarketAllActivity_MembersInjector implements MembersInjector<CourseMarketAllActivity> {
  /**
   * Fills the fields inherited from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public CourseMarketAllActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CourseMarketAllActivity instance) {
    // A null instance fails fast here, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are injected first, so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    // A new get() call on each injection; the scope of ThinService decides whether that is a
    // shared instance.
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Factory used by the component, the same as calling the constructor.
   */
  public static MembersInjector<CourseMarketAllActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new CourseMarketAllActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
