package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.business.thin.remote.ThinService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a DietPlanSuggestModel: first the EpoxyModelWithHolder members through the supertype injector, then its own fields.
 */
public final class DietPlanSuggestModel_MembersInjector implements MembersInjector<DietPlanSuggestModel> {
  private final MembersInjector<EpoxyModelWithHolder> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public DietPlanSuggestModel_MembersInjector(MembersInjector<EpoxyModelWithHolder> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietPlanSuggestModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<DietPlanSuggestModel> create(MembersInjector<EpoxyModelWithHolder> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new DietPlanSuggestModel_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
