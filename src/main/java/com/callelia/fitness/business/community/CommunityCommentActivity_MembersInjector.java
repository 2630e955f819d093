/*
 * Dagger members injector that hands a CommunityCommentActivity its CommunityService; it is built
 * once through create or the constructor and then applied to each activity instance.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CommunityCommentActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class CommunityCommentActivity_MembersInjector implements MembersInjector<CommunityCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * get() runs on every injection, so whether two activities share one CommunityService depends on
   * how this provider is bound.
   */
  private final Provider<CommunityService> communityServiceProvider;

  public CommunityCommentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(CommunityCommentActivity instance) {
    // A null instance fails here, before either step runs, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The assignment is direct, so communityService must not be private in the activity.
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<CommunityCommentActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    return new CommunityCommentActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
