/*
 * Dagger member injector for CshCenterMainActivity. injectMembers first runs the BaseActivity
 * injector, then sets mainService from its provider. create builds the injector from those two
 * dependencies.
 */
package com.callelia.fitness.business.cshcenter;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CshCenterMainActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class CshCenterMainActivity_MembersInjector implements MembersInjector<CshCenterMainActivity> {
  /**
   * Injects the members this activity inherits from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MainService> mainServiceProvider;

  public CshCenterMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MainService> mainServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(CshCenterMainActivity instance) {
    // Rejects null before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members first, so mainService is the last field set.
    supertypeInjector.injectMembers(instance);
    // Asks the provider on every injection; MainService's scope decides whether that instance is
    // shared.
    instance.mainService = mainServiceProvider.get();
  }

  /**
   * Static factory that is equivalent to the constructor.
   */
  public static MembersInjector<CshCenterMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MainService> mainServiceProvider) {
    return new CshCenterMainActivity_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
