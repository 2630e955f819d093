/*
 * Gives a WeightDataFragment its ThinService, pulled from a Provider, once the BaseFragment
 * members have been injected.
 */
package com.callelia.fitness.business.weightmanage;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a WeightDataFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class WeightDataFragment_MembersInjector implements MembersInjector<WeightDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public WeightDataFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  /**
   * The provider is asked again on every call, so injecting the same fragment twice replaces
   * thinService with whatever the provider returns then.
   */
  @Override
  public void injectMembers(WeightDataFragment instance) {
    // Fails fast with a NullPointerException rather than passing null on to the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory matching the constructor; each call builds a new injector.
   */
  public static MembersInjector<WeightDataFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new WeightDataFragment_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
