/*
 * Fills the two service fields of a SportPlanDetailPresenter from Dagger providers. Each
 * injectMembers call fetches one value from each provider, so whether two presenters share a
 * service depends on how each provider is scoped. create is a static factory that does the same as
 * the constructor.
 */
package com.callelia.fitness.business.plan.presenter;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.main.remote.EventService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SportPlanDetailPresenter.
 */
public final class SportPlanDetailPresenter_MembersInjector implements MembersInjector<SportPlanDetailPresenter> {
  private final Provider<ThinService> thinServiceProvider;

  private final Provider<EventService> eventServiceProvider;

  public SportPlanDetailPresenter_MembersInjector(Provider<ThinService> thinServiceProvider, Provider<EventService> eventServiceProvider) {
    this.thinServiceProvider = thinServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public void injectMembers(SportPlanDetailPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same presenter again overwrites both fields with whatever the providers return
    // at that moment.
    instance.thinService = thinServiceProvider.get();
    instance.eventService = eventServiceProvider.get();
  }

  public static MembersInjector<SportPlanDetailPresenter> create(Provider<ThinService> thinServiceProvider, Provider<EventService> eventServiceProvider) {
    return new SportPlanDetailPresenter_MembersInjector(thinServiceProvider, eventServiceProvider);
  }
}
