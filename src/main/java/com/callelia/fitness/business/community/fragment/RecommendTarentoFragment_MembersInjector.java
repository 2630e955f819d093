/*
 * Completes injection of a RecommendTarentoFragment by running the BaseFragment injector on it and
 * then storing a CommunityService taken from a provider; it keeps no state beyond the two final
 * collaborators, so calls for different fragments do not affect each other.
 */
package com.callelia.fitness.business.community.fragment;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a RecommendTarentoFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class RecommendTarentoFragment_MembersInjector implements MembersInjector<RecommendTarentoFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  /**
   * Asked for a value on each injectMembers call, never at construction.
   */
  private final Provider<CommunityService> communityServiceProvider;

  public RecommendTarentoFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(RecommendTarentoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the own field, so a failure in base injection stops before communityService is
    // touched.
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<RecommendTarentoFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CommunityService> communityServiceProvider) {
    return new RecommendTarentoFragment_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
