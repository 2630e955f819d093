/*
 * Fills the dependencies of a MySecretaryActivity: it runs the injector for the BaseActivity part
 * first and then sets the activity's mineService field from its provider. Instances come from the
 * static create factory.
 */
package com.callelia.fitness.business.secretary;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MySecretaryActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class MySecretaryActivity_MembersInjector implements MembersInjector<MySecretaryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public MySecretaryActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MySecretaryActivity instance) {
    // A null instance is rejected at once, before any supertype injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The value comes from a fresh get() on each injection; whether that is a new MineService
    // depends on how the provider is bound.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MySecretaryActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new MySecretaryActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
