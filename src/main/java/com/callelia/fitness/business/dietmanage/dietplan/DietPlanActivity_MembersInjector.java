/*
 * Fills the dietService and thinService fields of a DietPlanActivity from two providers, after the
 * base activity's injector has run on the same object. create is a static factory that only wraps
 * the constructor.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a DietPlanActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class DietPlanActivity_MembersInjector implements MembersInjector<DietPlanActivity> {
  /**
   * Handles the fields declared on BaseActivity, so this class only sets the two fields the
   * activity adds.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<DietService> dietServiceProvider;

  private final Provider<ThinService> thinServiceProvider;

  public DietPlanActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietPlanActivity instance) {
    // Fails fast with a clear message instead of a later null dereference inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether activities share one service depends on
    // the provider's binding.
    instance.dietService = dietServiceProvider.get();
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Lets the component build the injector without naming the constructor.
   */
  public static MembersInjector<DietPlanActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider, Provider<ThinService> thinServiceProvider) {
    return new DietPlanActivity_MembersInjector(supertypeInjector, dietServiceProvider, thinServiceProvider);
  }
}
