/*
 * Fills the fragment's thinService field from a provider once the BaseFragment-level injection has
 * run. Each injectMembers call takes a new provider.get() value, so whether fragments share one
 * service depends on the provider's scope.
 */
package com.callelia.fitness.business.datacenter;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SportDataFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class SportDataFragment_MembersInjector implements MembersInjector<SportDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public SportDataFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SportDataFragment instance) {
    if (instance == null) {
      // A null instance fails at once, before either injector or the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<SportDataFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new SportDataFragment_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
