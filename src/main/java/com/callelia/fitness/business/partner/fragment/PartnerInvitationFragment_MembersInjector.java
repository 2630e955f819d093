/*
 * Fills a PartnerInvitationFragment with its dependencies. It keeps the supertype injector and the
 * MineService provider given at construction, and uses both on each injectMembers call. A null
 * instance fails with NullPointerException before either dependency is used.
 */
package com.callelia.fitness.business.partner.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PartnerInvitationFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class PartnerInvitationFragment_MembersInjector implements MembersInjector<PartnerInvitationFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public PartnerInvitationFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PartnerInvitationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider's get runs on each injection, so sharing of one MineService across fragments
    // depends on the provider's binding.
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PartnerInvitationFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new PartnerInvitationFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
