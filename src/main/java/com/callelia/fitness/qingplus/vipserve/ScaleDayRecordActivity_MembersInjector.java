/*
 * Injects ScaleDayRecordActivity for Dagger: the supertype injector fills the base class members,
 * then vipServeService is taken from its provider.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScaleDayRecordActivity_MembersInjector
    implements MembersInjector<ScaleDayRecordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public ScaleDayRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(ScaleDayRecordActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first so the subclass field is set last, and each call asks the provider
    // again.
    supertypeInjector.injectMembers(instance);
    instance.vipServeService = vipServeServiceProvider.get();
  }

  /**
   * Static factory that only calls the constructor with the same two arguments.
   */
  public static MembersInjector<ScaleDayRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new ScaleDayRecordActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
