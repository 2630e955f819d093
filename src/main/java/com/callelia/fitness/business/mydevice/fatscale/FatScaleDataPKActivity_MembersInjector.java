/*
 * Fills a FatScaleDataPKActivity's fields for Dagger. create stores a BaseActivity injector and a
 * MyDeviceService provider, and injectMembers uses both on each activity passed to it.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a FatScaleDataPKActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class FatScaleDataPKActivity_MembersInjector implements MembersInjector<FatScaleDataPKActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public FatScaleDataPKActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(FatScaleDataPKActivity instance) {
    // A null target fails fast with a NullPointerException before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether activities share one service depends on how
    // the provider is bound.
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<FatScaleDataPKActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyDeviceService> myDeviceServiceProvider) {
    return new FatScaleDataPKActivity_MembersInjector(supertypeInjector, myDeviceServiceProvider);
  }
}
