/*
 * Dagger members injector for ThinFragment: injectMembers rejects null, then runs the BaseFragment
 * injector and finally assigns mainService from its provider. The static create factory and the
 * constructor take the same two dependencies.
 */
package com.callelia.fitness.qingplus.thin;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.remote.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a ThinFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class ThinFragment_MembersInjector implements MembersInjector<ThinFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  /**
   * get() is called once per injected instance; whether that returns a shared MainService depends
   * on how the provider is bound.
   */
  private final Provider<MainService> mainServiceProvider;

  public ThinFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MainService> mainServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(ThinFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Direct field assignment, so mainService cannot be private in ThinFragment.
    instance.mainService = mainServiceProvider.get();
  }

  public static MembersInjector<ThinFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MainService> mainServiceProvider) {
    return new ThinFragment_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
