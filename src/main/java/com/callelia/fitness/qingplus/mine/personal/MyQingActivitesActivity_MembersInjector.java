/*
 * Dagger MembersInjector for MyQingActivitesActivity. It keeps the BaseActivity injector and a
 * MineService Provider, both fixed at construction. injectMembers does all the work, on an
 * instance that already exists.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MyQingActivitesActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class MyQingActivitesActivity_MembersInjector implements MembersInjector<MyQingActivitesActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Read on every injection call; whether each get() gives a new MineService depends on the
   * provider's binding.
   */
  private final Provider<MineService> mineServiceProvider;

  public MyQingActivitesActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MyQingActivitesActivity instance) {
    // A null instance makes it throw before either collaborator is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<MyQingActivitesActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new MyQingActivitesActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
