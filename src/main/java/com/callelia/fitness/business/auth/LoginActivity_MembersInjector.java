/*
 * Fills a LoginActivity's injected members. It first runs the BaseActivity injector, then sets
 * authService from the provider. create and the constructor only store the two dependencies. All
 * work happens in injectMembers.
 */
package com.callelia.fitness.business.auth;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<AuthService> authServiceProvider;

  public LoginActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects a null instance before the supertype injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity members are set first, then the LoginActivity-specific field.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<LoginActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
