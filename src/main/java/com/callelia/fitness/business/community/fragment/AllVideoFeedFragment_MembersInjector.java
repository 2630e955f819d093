/*
 * Fills an AllVideoFeedFragment's dependencies by handing the base members to the BaseFragment
 * injector and then pulling a CommunityService from its provider; the injector keeps no
 * per-fragment state, so the same object can serve any number of instances.
 */
package com.callelia.fitness.business.community.fragment;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a AllVideoFeedFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class AllVideoFeedFragment_MembersInjector implements MembersInjector<AllVideoFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<CommunityService> communityServiceProvider;

  public AllVideoFeedFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(AllVideoFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first; if the provider below throws, the base members are already set
    // while communityService stays unassigned.
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
  }

  /**
   * Static factory taking the constructor's arguments; each call builds a new injector.
   */
  public static MembersInjector<AllVideoFeedFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    return new AllVideoFeedFragment_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
