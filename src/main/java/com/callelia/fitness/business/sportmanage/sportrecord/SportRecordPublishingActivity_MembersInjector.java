/*
 * Gives a SportRecordPublishingActivity a SportManageService taken from a provider and written
 * straight into its sportManageService field, which therefore cannot be private. create builds the
 * injector from the base-class injector and that provider, and the injector holds nothing else.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SportRecordPublishingActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class SportRecordPublishingActivity_MembersInjector implements MembersInjector<SportRecordPublishingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SportManageService> sportManageServiceProvider;

  public SportRecordPublishingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SportManageService> sportManageServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sportManageServiceProvider = sportManageServiceProvider;
  }

  @Override
  public void injectMembers(SportRecordPublishingActivity instance) {
    // Fails fast on a null activity, so neither the base injector nor the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the base step, so the base members are already set when this field is written.
    instance.sportManageService = sportManageServiceProvider.get();
  }

  public static MembersInjector<SportRecordPublishingActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SportManageService> sportManageServiceProvider) {
    return new SportRecordPublishingActivity_MembersInjector(supertypeInjector, sportManageServiceProvider);
  }
}
