/*
 * Dagger member injection for CashBackFragment. It takes the mine and auth services from
 * providers, and the inherited fields come from a separate BaseFragment injector. create builds
 * the injector from the same three parts as the constructor.
 */
package com.callelia.fitness.business.property;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CashBackFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class CashBackFragment_MembersInjector implements MembersInjector<CashBackFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public CashBackFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider, Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(CashBackFragment instance) {
    if (instance == null) {
      // A null fragment fails here, before the supertype injector or either provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector sees the instance only as a BaseFragment, so it fills only the
    // inherited fields and never touches mineService or authService.
    supertypeInjector.injectMembers(instance);
    // get() runs once per call on each provider. Reinjecting a fragment replaces both services
    // with the providers' current values.
    instance.mineService = mineServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<CashBackFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider, Provider<AuthService> authServiceProvider) {
    return new CashBackFragment_MembersInjector(supertypeInjector, mineServiceProvider, authServiceProvider);
  }
}
