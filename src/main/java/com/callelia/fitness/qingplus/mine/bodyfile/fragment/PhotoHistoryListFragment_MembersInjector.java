/*
 * Dagger MembersInjector that fills the fields of a PhotoHistoryListFragment that already exists.
 * It keeps two collaborators that are fixed when it is built: the BaseFragment injector and a
 * Provider of MineService. All of its work happens in injectMembers.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PhotoHistoryListFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class PhotoHistoryListFragment_MembersInjector implements MembersInjector<PhotoHistoryListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  /**
   * Queried once on every injectMembers call; whether each call yields a new MineService depends
   * on how the provider is bound.
   */
  private final Provider<MineService> mineServiceProvider;

  public PhotoHistoryListFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PhotoHistoryListFragment instance) {
    // A null instance fails here, before either the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<PhotoHistoryListFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new PhotoHistoryListFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
