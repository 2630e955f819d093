/*
 * Sets the thinService field of a DietPlanSuggestHolder from its provider, after the
 * BaseEpoxyHolder injector has filled the fields declared there. create is a static factory over
 * the constructor.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.thin.remote.ThinService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a DietPlanSuggestModel.DietPlanSuggestHolder: first the BaseEpoxyHolder members through the supertype injector, then its own fields.
 */
public final class DietPlanSuggestModel_DietPlanSuggestHolder_MembersInjector implements MembersInjector<DietPlanSuggestModel.DietPlanSuggestHolder> {
  /**
   * Fills the fields declared on BaseEpoxyHolder, so only thinService is set here.
   */
  private final MembersInjector<BaseEpoxyHolder> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public DietPlanSuggestModel_DietPlanSuggestHolder_MembersInjector(MembersInjector<BaseEpoxyHolder> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietPlanSuggestModel.DietPlanSuggestHolder instance) {
    // A null holder is refused with a NullPointerException before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so sharing across holders depends on its binding.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<DietPlanSuggestModel.DietPlanSuggestHolder> create(MembersInjector<BaseEpoxyHolder> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new DietPlanSuggestModel_DietPlanSuggestHolder_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
