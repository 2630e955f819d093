/*
 * Holds the two dependencies passed to create and applies them whenever Dagger asks it to inject
 * an instance. Order matters: the base fields must be in place before mineService is assigned.
 */
package com.callelia.fitness.qingplus.mine;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MineFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public MineFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Fails fast with a clear message, instead of letting a NullPointerException come later from
    // inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection. Whether each fragment gets a shared or a new MineService
    // therefore depends on how the provider is scoped.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MineFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new MineFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
