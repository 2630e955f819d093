/*
 * Fills a WebViewFragment's injected fields. The BaseFragment injector runs first, then each of
 * the two service fields takes a fresh get() from its provider. create builds the injector from
 * the three parts it needs.
 */
package com.callelia.fitness.webview;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a WebViewFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<DietService> dietServiceProvider;

  private final Provider<HomeService> homeServiceProvider;

  public WebViewFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<DietService> dietServiceProvider, Provider<HomeService> homeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Fails before anything is injected, so a null instance never reaches the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members go in before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.dietService = dietServiceProvider.get();
    instance.homeService = homeServiceProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor; it keeps no state beyond the new
   * instance.
   */
  public static MembersInjector<WebViewFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<DietService> dietServiceProvider, Provider<HomeService> homeServiceProvider) {
    return new WebViewFragment_MembersInjector(supertypeInjector, dietServiceProvider, homeServiceProvider);
  }
}
