/*
 * Sets up a MallFragment for dagger. injectMembers refuses null and runs the BaseFragment
 * injector, then stores a QMallService from its provider into the fragment's field. The static
 * create method only wraps the constructor with the same two arguments.
 */
package com.callelia.fitness.qingplus.mall;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MallFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class MallFragment_MembersInjector implements MembersInjector<MallFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<QMallService> qMallServiceProvider;

  public MallFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(MallFragment instance) {
    // Throws before any injection happens, so a fragment is either injected fully or not at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the supertype injection, so inherited fields are already in place.
    instance.qMallService = qMallServiceProvider.get();
  }

  public static MembersInjector<MallFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<QMallService> qMallServiceProvider) {
    return new MallFragment_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
