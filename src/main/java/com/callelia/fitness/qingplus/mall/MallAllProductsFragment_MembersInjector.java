/*
 * Sets up a MallAllProductsFragment for dagger through injectMembers. A null instance is rejected
 * with a NullPointerException, and the qMallService field is then taken from its provider. create
 * is a static factory that takes the same arguments as the constructor.
 */
package com.callelia.fitness.qingplus.mall;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MallAllProductsFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class MallAllProductsFragment_MembersInjector implements MembersInjector<MallAllProductsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  /**
   * Held for the injector's lifetime and asked again on each injection.
   */
  private final Provider<QMallService> qMallServiceProvider;

  public MallAllProductsFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(MallAllProductsFragment instance) {
    // Checked first, so neither the supertype injector nor the provider is called for null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call to get may return a new or shared QMallService, depending on how the provider is
    // scoped.
    instance.qMallService = qMallServiceProvider.get();
  }

  public static MembersInjector<MallAllProductsFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<QMallService> qMallServiceProvider) {
    return new MallAllProductsFragment_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
