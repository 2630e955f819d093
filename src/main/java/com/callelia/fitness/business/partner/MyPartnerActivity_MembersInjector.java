/*
 * Fills a MyPartnerActivity's injected fields through Dagger: the BaseActivity injector runs first
 * for inherited fields, then mineService is set from its provider. create is the static factory
 * that builds an injector from those two dependencies.
 */
package com.callelia.fitness.business.partner;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPartnerActivity_MembersInjector implements MembersInjector<MyPartnerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public MyPartnerActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MyPartnerActivity instance) {
    // A null instance fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first, so base-class members are ready before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether it hands back a shared instance depends on the
    // provider's scope.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MyPartnerActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new MyPartnerActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
