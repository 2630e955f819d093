/*
 * Sets the CommunityService field of an AllFeedFragment through the Dagger MembersInjector
 * contract; both collaborators arrive through create or the constructor and are held in final
 * fields, so one injector can be reused for many fragment instances.
 */
package com.callelia.fitness.business.community.fragment;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a AllFeedFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class AllFeedFragment_MembersInjector implements MembersInjector<AllFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  /**
   * get() is called anew on each injection, so the provider's scope decides whether fragments
   * share one CommunityService.
   */
  private final Provider<CommunityService> communityServiceProvider;

  public AllFeedFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(AllFeedFragment instance) {
    // Fails fast with a plain message before either injection step touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<AllFeedFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    return new AllFeedFragment_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
