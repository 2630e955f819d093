/*
 * Dagger members injector for ThinPlanFragment with the same shape as the ThinFragment one: a null
 * instance throws NullPointerException, BaseFragment members are injected first, then mainService.
 */
package com.callelia.fitness.qingplus.thin;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.remote.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a ThinPlanFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class ThinPlanFragment_MembersInjector implements MembersInjector<ThinPlanFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MainService> mainServiceProvider;

  public ThinPlanFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MainService> mainServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(ThinPlanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field, so BaseFragment's injected state
    // exists when mainService is set.
    supertypeInjector.injectMembers(instance);
    // Writes the field directly, which requires it to be visible from this package.
    instance.mainService = mainServiceProvider.get();
  }

  public static MembersInjector<ThinPlanFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MainService> mainServiceProvider) {
    return new ThinPlanFragment_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
