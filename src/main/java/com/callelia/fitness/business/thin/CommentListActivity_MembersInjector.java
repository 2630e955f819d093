/*
 * Dagger member injection for CommentListActivity. create or the constructor keeps the supertype
 * injector and a ThinService provider, and injectMembers applies them to one activity per call.
 * The instance passed in must not be null.
 */
package com.callelia.fitness.business.thin;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a CommentListActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class CommentListActivity_MembersInjector implements MembersInjector<CommentListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public CommentListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    // This check comes first, so for a null instance nothing is injected and no provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injectMembers call; whether each call yields a new
    // ThinService depends on how it is bound.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<CommentListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new CommentListActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
