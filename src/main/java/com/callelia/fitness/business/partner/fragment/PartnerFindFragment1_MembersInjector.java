/*
 * Fills a PartnerFindFragment1 with its dependencies. It holds the supertype injector and the
 * MineService provider passed to create or the constructor, and reuses them on every injectMembers
 * call. A null instance fails with NullPointerException before either one is touched.
 */
package com.callelia.fitness.business.partner.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PartnerFindFragment1: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class PartnerFindFragment1_MembersInjector implements MembersInjector<PartnerFindFragment1> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public PartnerFindFragment1_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PartnerFindFragment1 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get runs on every call, so whether separate fragments share one MineService depends on how
    // the provider was bound.
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PartnerFindFragment1> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new PartnerFindFragment1_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
