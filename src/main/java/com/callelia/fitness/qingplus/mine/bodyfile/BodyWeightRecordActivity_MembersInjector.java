/*
 * Sets the injectable fields of a BodyWeightRecordActivity with Dagger. It first delegates to the
 * BaseActivity injector, then assigns mineService, challengeService and thinService in that order.
 * Each value comes from its own provider. All four collaborators are set once in the constructor,
 * whose parameter order the static create factory passes through unchanged.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a BodyWeightRecordActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class BodyWeightRecordActivity_MembersInjector implements MembersInjector<BodyWeightRecordActivity> {
  /**
   * Injects the fields declared on BaseActivity. It runs before any of the three service fields
   * below are set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  private final Provider<ChallengeService> challengeServiceProvider;

  private final Provider<ThinService> thinServiceProvider;

  /**
   * The three providers are kept apart and are not interchangeable. Each provider's type decides
   * which field it fills in injectMembers.
   */
  public BodyWeightRecordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider, Provider<ChallengeService> challengeServiceProvider, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
    this.challengeServiceProvider = challengeServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  /**
   * A null instance throws NullPointerException before any provider is called. Otherwise it makes
   * exactly one get() per service on every call, so injecting again replaces all three fields.
   */
  @Override
  public void injectMembers(BodyWeightRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
    instance.challengeService = challengeServiceProvider.get();
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Passes the four arguments straight to the constructor in the same order. Any change to the
   * constructor's parameters must be made here too.
   */
  public static MembersInjector<BodyWeightRecordActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider, Provider<ChallengeService> challengeServiceProvider, Provider<ThinService> thinServiceProvider) {
    return new BodyWeightRecordActivity_MembersInjector(supertypeInjector, mineServiceProvider, challengeServiceProvider, thinServiceProvider);
  }
}
