/*
 * Assigns a RecommendFragment its CommunityService once the BaseFragment injector has handled the
 * inherited members; the supertype injector and the provider are captured at construction and
 * reused unchanged on every call.
 */
package com.callelia.fitness.business.community.fragment;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a RecommendFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  /**
   * Supplies the value for the fragment's communityService field; a fresh get() happens on each
   * injection.
   */
  private final Provider<CommunityService> communityServiceProvider;

  public RecommendFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    if (instance == null) {
      // Null instances are refused here, so no partial injection happens.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
  }

  /**
   * Equivalent to calling the constructor; no instances are cached.
   */
  public static MembersInjector<RecommendFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    return new RecommendFragment_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
