/*
 * Implements Dagger's MembersInjector for YueZhiMainActivity; the constructor or create captures a
 * BaseActivity injector and a VipServeService provider, and injectMembers applies them to an
 * activity that already exists.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a YueZhiMainActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class YueZhiMainActivity_MembersInjector implements MembersInjector<YueZhiMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Queried on each injection, not once at construction.
   */
  private final Provider<VipServeService> vipServeServiceProvider;

  public YueZhiMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueZhiMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters when the base injector throws: in that case vipServeService is never set.
    supertypeInjector.injectMembers(instance);
    // Direct assignment, so the field in YueZhiMainActivity cannot be private.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YueZhiMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new YueZhiMainActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
