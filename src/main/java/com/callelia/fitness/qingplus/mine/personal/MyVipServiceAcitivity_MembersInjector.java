/*
 * Dagger MembersInjector for MyVipServiceAcitivity. It holds the BaseActivity injector and a
 * MineService Provider, neither of which is reassigned. injectMembers does all the work, on an
 * activity that already exists.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MyVipServiceAcitivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class MyVipServiceAcitivity_MembersInjector implements MembersInjector<MyVipServiceAcitivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * get() is called once per injectMembers call; whether that yields a new MineService depends on
   * how the provider is bound.
   */
  private final Provider<MineService> mineServiceProvider;

  public MyVipServiceAcitivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MyVipServiceAcitivity instance) {
    // Throws on null before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<MyVipServiceAcitivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new MyVipServiceAcitivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
