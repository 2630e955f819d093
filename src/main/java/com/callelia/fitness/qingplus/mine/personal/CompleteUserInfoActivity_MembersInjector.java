/*
 * Dagger MembersInjector for CompleteUserInfoActivity. Its state is the BaseActivity injector and
 * a MineService Provider, both final and set in the constructor. injectMembers is the only method
 * that does work, and it acts on an instance that already exists.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CompleteUserInfoActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class CompleteUserInfoActivity_MembersInjector implements MembersInjector<CompleteUserInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * get() is called once on every injection; whether that returns a new MineService depends on how
   * the provider is bound.
   */
  private final Provider<MineService> mineServiceProvider;

  public CompleteUserInfoActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(CompleteUserInfoActivity instance) {
    // A null instance stops here with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory equal to calling the constructor, exposed as the MembersInjector interface.
   */
  public static MembersInjector<CompleteUserInfoActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new CompleteUserInfoActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
