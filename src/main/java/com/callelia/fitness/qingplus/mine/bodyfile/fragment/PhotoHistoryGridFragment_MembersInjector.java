/*
 * Sets the injectable fields of a PhotoHistoryGridFragment once the fragment exists. The
 * BaseFragment members are injected first through the supertype injector. Then mineService is set
 * from the provider held since construction.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PhotoHistoryGridFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class PhotoHistoryGridFragment_MembersInjector implements MembersInjector<PhotoHistoryGridFragment> {
  /**
   * Handles the fields declared on BaseFragment. This keeps this class limited to the subclass's
   * own field.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public PhotoHistoryGridFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  /**
   * A null instance fails with NullPointerException. Otherwise every call reassigns mineService
   * from a new provider get().
   */
  @Override
  public void injectMembers(PhotoHistoryGridFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<PhotoHistoryGridFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new PhotoHistoryGridFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
