/*
 * Implements Dagger's MembersInjector for YKChallengePayActivity; create is a static shortcut for
 * the constructor, and each injectMembers call applies the BaseActivity injector and then the
 * service provider to an activity that already exists.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a YKChallengePayActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class YKChallengePayActivity_MembersInjector implements MembersInjector<YKChallengePayActivity> {
  /**
   * Handles every field declared on BaseActivity, so this class writes only the one field that
   * YKChallengePayActivity adds.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public YKChallengePayActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YKChallengePayActivity instance) {
    // Checked first, so a null target fails before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get() runs on every call; whether it yields a new or a shared service depends on
    // the provider's binding.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YKChallengePayActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new YKChallengePayActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
