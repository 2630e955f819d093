/*
 * Implements Dagger's MembersInjector for YueKangMainActivity: it keeps a BaseActivity injector
 * and a VipServeService provider from construction and uses both, in a fixed order, each time an
 * existing activity is injected.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a YueKangMainActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class YueKangMainActivity_MembersInjector implements MembersInjector<YueKangMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Read anew in every injectMembers call rather than cached here.
   */
  private final Provider<VipServeService> vipServeServiceProvider;

  public YueKangMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueKangMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, so an exception there leaves vipServeService unassigned.
    supertypeInjector.injectMembers(instance);
    // Writes the field directly, so the field has to be non-private.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YueKangMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new YueKangMainActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
