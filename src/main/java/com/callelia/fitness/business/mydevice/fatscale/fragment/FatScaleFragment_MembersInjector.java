/*
 * Dagger member injector for FatScaleFragment; the static create factory and the constructor both
 * only store the BaseFragment injector and the MyDeviceService provider. injectMembers calls get()
 * on that provider each time. Repeated injections may or may not receive the same service
 * instance, depending on the provider's binding.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a FatScaleFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class FatScaleFragment_MembersInjector implements MembersInjector<FatScaleFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public FatScaleFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(FatScaleFragment instance) {
    // Rejects null with NullPointerException before any injection happens, base members included.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The fragment's myDeviceService field is written directly from this package, so it cannot be
    // private or final.
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  public static MembersInjector<FatScaleFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MyDeviceService> myDeviceServiceProvider) {
    return new FatScaleFragment_MembersInjector(supertypeInjector, myDeviceServiceProvider);
  }
}
