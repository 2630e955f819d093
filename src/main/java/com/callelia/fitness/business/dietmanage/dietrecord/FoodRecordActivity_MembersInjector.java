/*
 * Dagger wiring that gives a FoodRecordActivity the DietService and ThinService it calls. create
 * bundles the base-class injector with two providers, and injectMembers fills the fields. Both
 * fields stay null until injectMembers has run on the instance.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a FoodRecordActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class FoodRecordActivity_MembersInjector implements MembersInjector<FoodRecordActivity> {
  /**
   * Injects the fields declared in BaseActivity. It runs first, so the base class is set up before
   * the activity's own fields are assigned.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<DietService> dietServiceProvider;

  private final Provider<ThinService> thinServiceProvider;

  public FoodRecordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(FoodRecordActivity instance) {
    // A null activity is a wiring error, so it fails at once instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection. DietService is @Singleton, so with a singleton binding
    // every activity receives the same instance.
    instance.dietService = dietServiceProvider.get();
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<FoodRecordActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider, Provider<ThinService> thinServiceProvider) {
    return new FoodRecordActivity_MembersInjector(supertypeInjector, dietServiceProvider, thinServiceProvider);
  }
}
