/*
 * Fills the dependencies of a TrainingCompleteActivity: the supertype injector sets the
 * BaseActivity members, then the activity's trainingService comes from its provider. It is built
 * through the static factory and keeps no state apart from its two final collaborators.
 */
package com.callelia.fitness.business.training;

import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a TrainingCompleteActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class TrainingCompleteActivity_MembersInjector implements MembersInjector<TrainingCompleteActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<TrainingService> trainingServiceProvider;

  public TrainingCompleteActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<TrainingService> trainingServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.trainingServiceProvider = trainingServiceProvider;
  }

  @Override
  public void injectMembers(TrainingCompleteActivity instance) {
    // Null is rejected before any injection, so a null target never reaches the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first; if that step fails, trainingService is never assigned.
    supertypeInjector.injectMembers(instance);
    instance.trainingService = trainingServiceProvider.get();
  }

  public static MembersInjector<TrainingCompleteActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<TrainingService> trainingServiceProvider) {
    return new TrainingCompleteActivity_MembersInjector(supertypeInjector, trainingServiceProvider);
  }
}
