/*
 * Fills the dependencies of a LessonDetailActivity: the supertype injector sets the BaseActivity
 * members first, then the activity receives an EventService as thinService and a TrainingService,
 * each from its own provider. The static factory builds it from these three collaborators, which
 * it keeps as final fields.
 */
package com.callelia.fitness.business.training;

import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.EventService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a LessonDetailActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class LessonDetailActivity_MembersInjector implements MembersInjector<LessonDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Supplies an EventService, although the field it fills is named thinService.
   */
  private final Provider<EventService> thinServiceProvider;

  private final Provider<TrainingService> trainingServiceProvider;

  public LessonDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<EventService> thinServiceProvider, Provider<TrainingService> trainingServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
    this.trainingServiceProvider = trainingServiceProvider;
  }

  @Override
  public void injectMembers(LessonDetailActivity instance) {
    // Null is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The two fields are set in this order; if the first provider throws, trainingService stays
    // unset while the base members are already injected.
    instance.thinService = thinServiceProvider.get();
    instance.trainingService = trainingServiceProvider.get();
  }

  public static MembersInjector<LessonDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<EventService> thinServiceProvider, Provider<TrainingService> trainingServiceProvider) {
    return new LessonDetailActivity_MembersInjector(supertypeInjector, thinServiceProvider, trainingServiceProvider);
  }
}
