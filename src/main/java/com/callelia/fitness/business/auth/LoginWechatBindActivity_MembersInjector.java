/*
 * Fills a LoginWechatBindActivity's injected members: the BaseActivity members first through the
 * supertype injector, then authService from its provider.
 */
package com.callelia.fitness.business.auth;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWechatBindActivity_MembersInjector implements MembersInjector<LoginWechatBindActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;

  public LoginWechatBindActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(LoginWechatBindActivity instance) {
    // A null instance is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // provider.get() is called on every injection, so each instance receives whatever the provider
    // supplies at that moment.
    instance.authService = authServiceProvider.get();
  }

  /**
   * Static factory that simply wraps the constructor.
   */
  public static MembersInjector<LoginWechatBindActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    return new LoginWechatBindActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
