/*
 * Implements Dagger's MembersInjector for YueChiMainActivity, filling an activity that already
 * exists rather than building one; the constructor and create only capture the base injector and
 * the service provider, and each injectMembers call uses both.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a YueChiMainActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class YueChiMainActivity_MembersInjector implements MembersInjector<YueChiMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public YueChiMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueChiMainActivity instance) {
    // A null target fails here, before the base injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, and this direct write needs the field to be
    // visible to this package, so it cannot be private.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YueChiMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new YueChiMainActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
