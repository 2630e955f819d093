/*
 * Implements Dagger's MembersInjector for YueChiMenuListFragment: the fragment already exists, and
 * injectMembers fills it using the BaseFragment injector and the service provider captured by
 * create or the constructor.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a YueChiMenuListFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class YueChiMenuListFragment_MembersInjector implements MembersInjector<YueChiMenuListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public YueChiMenuListFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueChiMenuListFragment instance) {
    // Rejecting null first means nothing is injected partially.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in before vipServeService, so if the base injector throws, the service field
    // stays unset.
    supertypeInjector.injectMembers(instance);
    // This is a direct field write, so vipServeService cannot be private in
    // YueChiMenuListFragment.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YueChiMenuListFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new YueChiMenuListFragment_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
