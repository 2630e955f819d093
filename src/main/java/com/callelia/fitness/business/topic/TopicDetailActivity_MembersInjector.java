/*
 * Fills the dependencies of a TopicDetailActivity in two steps: the supertype injector sets
 * whatever BaseActivity declares, then the activity's own topicService is taken from its provider.
 * Instances come from the static factory, and the injector keeps no state beyond the two final
 * collaborators it is given.
 */
package com.callelia.fitness.business.topic;

import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a TopicDetailActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<TopicService> topicServiceProvider;

  public TopicDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<TopicService> topicServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.topicServiceProvider = topicServiceProvider;
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // A null target is rejected up front, before the supertype injector or the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs only after the base members are in place, so if the supertype step throws, topicService
    // is never assigned.
    instance.topicService = topicServiceProvider.get();
  }

  public static MembersInjector<TopicDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<TopicService> topicServiceProvider) {
    return new TopicDetailActivity_MembersInjector(supertypeInjector, topicServiceProvider);
  }
}
