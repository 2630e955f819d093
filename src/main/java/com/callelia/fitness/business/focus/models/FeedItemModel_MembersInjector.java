/*
 * Dagger members injector for FeedItemModel. The constructor and create only store a supertype
 * injector and a MineService provider. Each injectMembers call asks the provider again, so whether
 * models share one MineService depends on how that provider is scoped.
 */
package com.callelia.fitness.business.focus.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a FeedItemModel: first the EpoxyModelWithHolder members through the supertype injector, then its own fields.
 */
public final class FeedItemModel_MembersInjector implements MembersInjector<FeedItemModel> {
  private final MembersInjector<EpoxyModelWithHolder> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public FeedItemModel_MembersInjector(MembersInjector<EpoxyModelWithHolder> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(FeedItemModel instance) {
    // A null instance fails fast, before either dependency is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is written directly, so mineService must stay non-private and visible from this
    // package.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<FeedItemModel> create(MembersInjector<EpoxyModelWithHolder> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new FeedItemModel_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
