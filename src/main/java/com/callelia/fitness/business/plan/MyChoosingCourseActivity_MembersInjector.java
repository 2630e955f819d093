/*
 * Dagger MembersInjector that fills the thinService field of a MyChoosingCourseActivity from a
 * Provider, after the base-class injection.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MyChoosingCourseActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class MyChoosingCourseActivity_MembersInjector implements MembersInjector<MyChoosingCourseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public MyChoosingCourseActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MyChoosingCourseActivity instance) {
    // A null instance throws before the base injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned by direct field access, which requires thinService to be non-private in this
    // package. The provider's scope decides whether each activity gets the same ThinService.
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Only forwards to the constructor, so each call yields a new injector.
   */
  public static MembersInjector<MyChoosingCourseActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new MyChoosingCourseActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
