/*
 * Fills the activity's authService field from a Provider after the injector passed in for
 * BaseActivity has handled the inherited fields. The activity is passed in already made; this
 * class only sets fields on it, so it has to run before the activity uses authService.
 */
package com.callelia.fitness.business.auth;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MobileBindingActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class MobileBindingActivity_MembersInjector implements MembersInjector<MobileBindingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * get() is called on every injection, so whether two activities share one AuthService depends on
   * how this provider is scoped.
   */
  private final Provider<AuthService> authServiceProvider;

  public MobileBindingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(MobileBindingActivity instance) {
    // A null instance fails here with a message, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned directly from this class, so the field can't be private.
    instance.authService = authServiceProvider.get();
  }

  /**
   * Same as the constructor; both arguments are kept as given, with no null check.
   */
  public static MembersInjector<MobileBindingActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {
    return new MobileBindingActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
