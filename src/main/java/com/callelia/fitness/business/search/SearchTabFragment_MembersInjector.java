/*
 * Gives a SearchTabFragment its IndexService through Dagger's MembersInjector interface. A null
 * instance throws a NullPointerException. Each call takes the service from the Provider, so
 * whether every fragment gets the same IndexService depends on that provider's binding. create is
 * a static factory that matches the constructor.
 */
package com.callelia.fitness.business.search;

import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a SearchTabFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class SearchTabFragment_MembersInjector implements MembersInjector<SearchTabFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<IndexService> indexServiceProvider;

  public SearchTabFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<IndexService> indexServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.indexServiceProvider = indexServiceProvider;
  }

  @Override
  public void injectMembers(SearchTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is a direct field write, so indexService must not be private.
    instance.indexService = indexServiceProvider.get();
  }

  public static MembersInjector<SearchTabFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<IndexService> indexServiceProvider) {
    return new SearchTabFragment_MembersInjector(supertypeInjector, indexServiceProvider);
  }
}
