/*
 * Dagger injector for LoginPhoneBindActivity. It runs the BaseActivity injector first so inherited
 * fields are filled. It then sets authService from its provider. create is the static factory used
 * to build it.
 */
package com.callelia.fitness.business.auth;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneBindActivity_MembersInjector
    implements MembersInjector<LoginPhoneBindActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<AuthService> authServiceProvider;

  public LoginPhoneBindActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(LoginPhoneBindActivity instance) {
    // Injecting into null fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection; whether the same AuthService comes back depends
    // on how it is bound.
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<LoginPhoneBindActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {
    return new LoginPhoneBindActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
