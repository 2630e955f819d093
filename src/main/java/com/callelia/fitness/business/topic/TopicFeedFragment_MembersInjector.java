/*
 * Fills the dependencies of a TopicFeedFragment: BaseFragment's members go in first through the
 * supertype injector, then the fragment's topicService comes from its provider. The provider is
 * asked once per injection, so each fragment gets whatever instance the binding hands out at that
 * moment.
 */
package com.callelia.fitness.business.topic;

import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a TopicFeedFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class TopicFeedFragment_MembersInjector implements MembersInjector<TopicFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<TopicService> topicServiceProvider;

  public TopicFeedFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<TopicService> topicServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.topicServiceProvider = topicServiceProvider;
  }

  @Override
  public void injectMembers(TopicFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned last, after the supertype step; if the provider throws here, the base members are
    // already set.
    instance.topicService = topicServiceProvider.get();
  }

  public static MembersInjector<TopicFeedFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<TopicService> topicServiceProvider) {
    return new TopicFeedFragment_MembersInjector(supertypeInjector, topicServiceProvider);
  }
}
