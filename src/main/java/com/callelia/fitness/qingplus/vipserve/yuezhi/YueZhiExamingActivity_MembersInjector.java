/*
 * Implements Dagger's MembersInjector for YueZhiExamingActivity, filling an existing activity:
 * injectMembers delegates the BaseActivity fields to the stored supertype injector and then sets
 * vipServeService from the stored provider.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a YueZhiExamingActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class YueZhiExamingActivity_MembersInjector implements MembersInjector<YueZhiExamingActivity> {
  /**
   * Both fields are final and set once in the constructor; create only forwards to it.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public YueZhiExamingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueZhiExamingActivity instance) {
    // A null activity is rejected before either dependency is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the base injection, so base members are already in place when this field is
    // set.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YueZhiExamingActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new YueZhiExamingActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
