/*
 * Dagger uses this to fill the injected dietService field of a DietCategoryActivity. create builds
 * it from the BaseActivity injector and the service provider, and injectMembers applies both in
 * turn.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a DietCategoryActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class DietCategoryActivity_MembersInjector implements MembersInjector<DietCategoryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<DietService> dietServiceProvider;

  public DietCategoryActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public void injectMembers(DietCategoryActivity instance) {
    // A null activity fails at once with a NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so the provider's scope decides whether two
    // activities share one service.
    instance.dietService = dietServiceProvider.get();
  }

  public static MembersInjector<DietCategoryActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider) {
    return new DietCategoryActivity_MembersInjector(supertypeInjector, dietServiceProvider);
  }
}
