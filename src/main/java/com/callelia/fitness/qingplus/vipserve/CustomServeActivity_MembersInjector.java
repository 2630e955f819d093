/*
 * A Dagger MembersInjector for CustomServeActivity. It keeps a supertype injector and a
 * VipServeService provider and uses them only inside injectMembers. create() builds one from those
 * two dependencies.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CustomServeActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class CustomServeActivity_MembersInjector implements MembersInjector<CustomServeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public CustomServeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(CustomServeActivity instance) {
    if (instance == null) {
      // A null instance is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A value is requested from the provider on every call. The activity's field must stay visible
    // to this package for the direct assignment to compile.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<CustomServeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new CustomServeActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
