/*
 * Sets the injected fields of a SocialLoginFragment on the same pattern as the SMS-code login
 * fragment's injector: the BaseFragment injector runs first, then authService and thinService
 * receive whatever their providers return. It holds only the providers and the supertype injector,
 * so one instance works for any number of fragments.
 */
package com.callelia.fitness.business.auth.fragment;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SocialLoginFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class SocialLoginFragment_MembersInjector implements MembersInjector<SocialLoginFragment> {
  /**
   * Handles every field declared on BaseFragment, so this class only assigns the two declared on
   * the fragment itself.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ThinService> thinServiceProvider;

  public SocialLoginFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SocialLoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same three arguments.
   */
  public static MembersInjector<SocialLoginFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<ThinService> thinServiceProvider) {
    return new SocialLoginFragment_MembersInjector(supertypeInjector, authServiceProvider, thinServiceProvider);
  }
}
