/*
 * Dagger wiring that gives a DietCategoryFragment its DietService. create pairs the BaseFragment
 * injector with one provider, and injectMembers sets BaseFragment's members before the fragment's
 * own field. dietService stays null until injectMembers has run.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a DietCategoryFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class DietCategoryFragment_MembersInjector implements MembersInjector<DietCategoryFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<DietService> dietServiceProvider;

  public DietCategoryFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<DietService> dietServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public void injectMembers(DietCategoryFragment instance) {
    // A null fragment is a wiring error, so it fails at once instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection. With DietService bound as a singleton, every fragment
    // shares one instance.
    instance.dietService = dietServiceProvider.get();
  }

  public static MembersInjector<DietCategoryFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<DietService> dietServiceProvider) {
    return new DietCategoryFragment_MembersInjector(supertypeInjector, dietServiceProvider);
  }
}
