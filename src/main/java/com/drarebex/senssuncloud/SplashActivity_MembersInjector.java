/*
 * Fills the injected fields of a SplashActivity for Dagger. injectMembers first runs the
 * BaseActivity injector, then assigns mainService from its Provider, and create builds the
 * injector from those two dependencies.
 */
package com.drarebex.senssuncloud;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MainService> mainServiceProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainService> mainServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails fast with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so the base class's dependencies are in place before the
    // subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mainService = mainServiceProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainService> mainServiceProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
