/*
 * Dagger member injection for HandBookActivity. It holds the BaseActivity injector and a
 * ThinService provider, which injectMembers uses on each non-null activity it receives.
 */
package com.callelia.fitness.business.thin;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a HandBookActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class HandBookActivity_MembersInjector implements MembersInjector<HandBookActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public HandBookActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(HandBookActivity instance) {
    if (instance == null) {
      // A null instance throws NullPointerException with this message before either injection step
      // runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set last, so the field is present once injectMembers returns; the provider is looked up once
    // per call.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<HandBookActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    // Same as calling the constructor.
    return new HandBookActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
