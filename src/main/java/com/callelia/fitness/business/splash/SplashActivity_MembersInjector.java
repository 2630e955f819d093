/*
 * Completes a SplashActivity after base-class injection by taking one MainService from its
 * provider and writing it straight into the mainService field. Because the write is direct, that
 * field has to stay reachable from this package.
 */
package com.callelia.fitness.business.splash;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SplashActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MainService> mainServiceProvider;

  public SplashActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MainService> mainServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Checked before anything is touched, so a null target fails here rather than inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked anew on every injection; whether the same instance comes back depends
    // on its scope.
    instance.mainService = mainServiceProvider.get();
  }

  public static MembersInjector<SplashActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MainService> mainServiceProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
