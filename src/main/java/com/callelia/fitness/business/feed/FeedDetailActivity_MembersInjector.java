/*
 * Dagger MembersInjector for FeedDetailActivity. It is built with one injector for BaseActivity
 * and two providers. Each injectMembers call fills the activity's communityService and mineService
 * fields with whatever the providers return at that moment.
 */
package com.callelia.fitness.business.feed;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a FeedDetailActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class FeedDetailActivity_MembersInjector implements MembersInjector<FeedDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CommunityService> communityServiceProvider;

  private final Provider<MineService> mineServiceProvider;

  public FeedDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(FeedDetailActivity instance) {
    // A null instance fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity members are filled before the subclass fields, so the subclass values are
    // the last ones set.
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory used instead of the constructor; it stores the given injector and providers
   * without checking them.
   */
  public static MembersInjector<FeedDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CommunityService> communityServiceProvider, Provider<MineService> mineServiceProvider) {
    return new FeedDetailActivity_MembersInjector(supertypeInjector, communityServiceProvider, mineServiceProvider);
  }
}
