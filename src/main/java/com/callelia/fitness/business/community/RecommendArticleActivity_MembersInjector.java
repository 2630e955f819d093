/*
 * Dagger members injector that supplies a RecommendArticleActivity with a CommunityService and
 * relies on a BaseActivity injector for inherited members.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a RecommendArticleActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class RecommendArticleActivity_MembersInjector implements MembersInjector<RecommendArticleActivity> {
  /**
   * Typed on BaseActivity, so the same subclass instance can be passed to it unchanged.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CommunityService> communityServiceProvider;

  public RecommendArticleActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(RecommendArticleActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct assignment needs communityService to be visible from this package, and the provider
    // is consulted on each injection.
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<RecommendArticleActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    return new RecommendArticleActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
