/*
 * Supplies a SportRecordListFragment with a SportManageService drawn from a provider and written
 * straight into its sportManageService field, which is why that field cannot be private. create
 * only wraps the constructor, and the injector holds no state beyond its two dependencies.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SportRecordListFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class SportRecordListFragment_MembersInjector implements MembersInjector<SportRecordListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<SportManageService> sportManageServiceProvider;

  public SportRecordListFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<SportManageService> sportManageServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sportManageServiceProvider = sportManageServiceProvider;
  }

  @Override
  public void injectMembers(SportRecordListFragment instance) {
    // Null is rejected up front, before the BaseFragment injector sees the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; the provider decides whether the instance is new or shared.
    instance.sportManageService = sportManageServiceProvider.get();
  }

  public static MembersInjector<SportRecordListFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SportManageService> sportManageServiceProvider) {
    return new SportRecordListFragment_MembersInjector(supertypeInjector, sportManageServiceProvider);
  }
}
