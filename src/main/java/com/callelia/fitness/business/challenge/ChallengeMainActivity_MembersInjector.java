/*
 * Dagger injector for ChallengeMainActivity, built the same way as the history and medal-list
 * injectors. The supertype injector handles the BaseActivity members, and only challengeService is
 * assigned here, from whatever the provider returns on each call.
 */
package com.callelia.fitness.business.challenge;

import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a ChallengeMainActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class ChallengeMainActivity_MembersInjector implements MembersInjector<ChallengeMainActivity> {
  /**
   * Covers everything declared on BaseActivity; it runs before the activity's own field is set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ChallengeService> challengeServiceProvider;

  public ChallengeMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ChallengeService> challengeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public void injectMembers(ChallengeMainActivity instance) {
    // Fails fast on null with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.challengeService = challengeServiceProvider.get();
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static MembersInjector<ChallengeMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ChallengeService> challengeServiceProvider) {
    return new ChallengeMainActivity_MembersInjector(supertypeInjector, challengeServiceProvider);
  }
}
