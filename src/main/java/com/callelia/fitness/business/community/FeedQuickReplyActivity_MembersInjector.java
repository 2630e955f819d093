/*
 * Dagger members injector that gives a FeedQuickReplyActivity its CommunityService; inherited
 * members are handled by a BaseActivity injector supplied at construction.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a FeedQuickReplyActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class FeedQuickReplyActivity_MembersInjector implements MembersInjector<FeedQuickReplyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CommunityService> communityServiceProvider;

  /**
   * Holds the two collaborators for its whole life, since both fields are final.
   */
  public FeedQuickReplyActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(FeedQuickReplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call requests a value from the provider, so reuse across activities
    // depends on the provider's binding.
    instance.communityService = communityServiceProvider.get();
  }

  /**
   * Static factory that takes the same arguments as the constructor and returns the injector typed
   * as MembersInjector<FeedQuickReplyActivity>.
   */
  public static MembersInjector<FeedQuickReplyActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    return new FeedQuickReplyActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
