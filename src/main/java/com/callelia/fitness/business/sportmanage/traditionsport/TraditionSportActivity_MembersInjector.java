/*
 * Gives a TraditionSportActivity its SportManageService: a provider supplies it, and it is
 * assigned directly to the sportManageService field, so that field needs package visibility. The
 * injector keeps only the base-class injector and the provider, both fixed at construction.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a TraditionSportActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class TraditionSportActivity_MembersInjector implements MembersInjector<TraditionSportActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SportManageService> sportManageServiceProvider;

  public TraditionSportActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SportManageService> sportManageServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sportManageServiceProvider = sportManageServiceProvider;
  }

  @Override
  public void injectMembers(TraditionSportActivity instance) {
    if (instance == null) {
      // Nothing is injected when the instance is null; the message names the cause.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Written after the base members, so this field is the last thing the call sets.
    instance.sportManageService = sportManageServiceProvider.get();
  }

  public static MembersInjector<TraditionSportActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SportManageService> sportManageServiceProvider) {
    return new TraditionSportActivity_MembersInjector(supertypeInjector, sportManageServiceProvider);
  }
}
