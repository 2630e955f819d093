/*
 * Fills the injectable fields of a MyPrizeChallengeActivity. Inherited BaseActivity fields go
 * through a delegated injector, and the thinService field comes from a provider. Both
 * collaborators are fixed at construction, so one instance can inject many activities.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MyPrizeChallengeActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class MyPrizeChallengeActivity_MembersInjector implements MembersInjector<MyPrizeChallengeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public MyPrizeChallengeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MyPrizeChallengeActivity instance) {
    // A null target fails here, before either step runs, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call and its result is not cached here.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<MyPrizeChallengeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new MyPrizeChallengeActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
