/*
 * Dagger injector for TeacherGuidanceActivity. create and the constructor keep an injector for
 * BaseActivity members and a provider of VipServeService. Each injectMembers call uses the
 * provider's get to fill the activity's vipServeService field, so whether the activity gets a
 * fresh or a shared service depends on the provider's scope.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a TeacherGuidanceActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class TeacherGuidanceActivity_MembersInjector implements MembersInjector<TeacherGuidanceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public TeacherGuidanceActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(TeacherGuidanceActivity instance) {
    // A null activity is rejected before either injector runs, so no field is left partly
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This runs after the supertype injection, so code in the base members cannot see this field
    // during their injection.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<TeacherGuidanceActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
    return new TeacherGuidanceActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
