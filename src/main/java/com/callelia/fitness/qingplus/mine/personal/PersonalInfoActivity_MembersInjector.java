/*
 * Dagger MembersInjector for PersonalInfoActivity. It holds the BaseActivity injector and a
 * MineService Provider, both set once at construction. injectMembers does all the work, on an
 * activity that already exists.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PersonalInfoActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class PersonalInfoActivity_MembersInjector implements MembersInjector<PersonalInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Queried once per injectMembers call; whether a new MineService comes back each time depends on
   * the provider's binding.
   */
  private final Provider<MineService> mineServiceProvider;

  public PersonalInfoActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    // A null activity throws before either collaborator is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory with the same result as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<PersonalInfoActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new PersonalInfoActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
