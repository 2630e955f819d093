/*
 * Gives a UsefulArticleModel its injected fields through Dagger's MembersInjector interface. Each
 * injectMembers call takes a fresh value from the MineService Provider, so whether models share
 * one service depends on that provider's binding. create builds the injector from the same two
 * dependencies as the constructor.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a UsefulArticleModel: first the EpoxyModelWithHolder members through the supertype injector, then its own fields.
 */
public final class UsefulArticleModel_MembersInjector implements MembersInjector<UsefulArticleModel> {
  private final MembersInjector<EpoxyModelWithHolder> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public UsefulArticleModel_MembersInjector(MembersInjector<EpoxyModelWithHolder> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(UsefulArticleModel instance) {
    // A null instance fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is a direct field write, so mineService must be visible from this package.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<UsefulArticleModel> create(MembersInjector<EpoxyModelWithHolder> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new UsefulArticleModel_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
