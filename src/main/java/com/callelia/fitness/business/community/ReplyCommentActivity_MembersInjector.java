/*
 * Dagger members injector that sets a ReplyCommentActivity's CommunityService; inherited
 * BaseActivity members are handled by a separate injector given at construction.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a ReplyCommentActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class ReplyCommentActivity_MembersInjector implements MembersInjector<ReplyCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Queried once per injectMembers call, not at construction.
   */
  private final Provider<CommunityService> communityServiceProvider;

  public ReplyCommentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(ReplyCommentActivity instance) {
    // Null input throws NullPointerException at once, so neither injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Written straight into the activity's field, which therefore cannot be private; a null from
    // the provider is stored as is.
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<ReplyCommentActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    return new ReplyCommentActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
