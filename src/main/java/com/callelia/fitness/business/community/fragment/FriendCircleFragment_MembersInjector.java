/*
 * Wires a FriendCircleFragment with two services, CommunityService and IndexService, each drawn
 * from its own provider after the BaseFragment injector has run on the same instance; the
 * providers are fixed at construction and queried once per injectMembers call, so injecting the
 * same fragment again reassigns both fields.
 */
package com.callelia.fitness.business.community.fragment;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a FriendCircleFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class FriendCircleFragment_MembersInjector implements MembersInjector<FriendCircleFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<CommunityService> communityServiceProvider;

  /**
   * Held alongside communityServiceProvider; both must be non-null, as injectMembers calls get()
   * on each without a check.
   */
  private final Provider<IndexService> indexServiceProvider;

  public FriendCircleFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider, Provider<IndexService> indexServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
    this.indexServiceProvider = indexServiceProvider;
  }

  @Override
  public void injectMembers(FriendCircleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three steps run in a fixed order: base members, then communityService, then
    // indexService, and a throw at any step leaves the later fields unassigned.
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
    instance.indexService = indexServiceProvider.get();
  }

  public static MembersInjector<FriendCircleFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider, Provider<IndexService> indexServiceProvider) {
    return new FriendCircleFragment_MembersInjector(supertypeInjector, communityServiceProvider, indexServiceProvider);
  }
}
