/*
 * Dagger member injector for QJScaleConnectFragment, holding the BaseFragment injector and a
 * MyDeviceService provider handed to create or the constructor. Each injectMembers call fetches
 * the service with the provider's get(). Whether two fragments end up with the same service
 * therefore depends on the provider's binding.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a QJScaleConnectFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class QJScaleConnectFragment_MembersInjector implements MembersInjector<QJScaleConnectFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public QJScaleConnectFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(QJScaleConnectFragment instance) {
    // Null is refused with NullPointerException before the base injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Written as a plain field assignment, so myDeviceService has to stay visible to this package
    // and must not be final.
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  public static MembersInjector<QJScaleConnectFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MyDeviceService> myDeviceServiceProvider) {
    return new QJScaleConnectFragment_MembersInjector(supertypeInjector, myDeviceServiceProvider);
  }
}
