/*
 * Dagger MembersInjector for VipServeFragment, storing the BaseFragment injector and a
 * VipServeService provider for use in injectMembers; create() is a static factory for the same
 * pair.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a VipServeFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class VipServeFragment_MembersInjector implements MembersInjector<VipServeFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public VipServeFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(VipServeFragment instance) {
    if (instance == null) {
      // A null fragment fails here, before any injection step runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider for a value. The field has to remain non-private, because it is
    // assigned directly from this package.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<VipServeFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new VipServeFragment_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
