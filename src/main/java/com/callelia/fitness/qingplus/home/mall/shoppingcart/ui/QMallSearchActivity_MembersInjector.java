/*
 * Dagger members injector for QMallSearchActivity. It takes the BaseActivity injector plus
 * providers for HomeService and QMallService, injects the base-class members first, and then fills
 * the activity's two service fields from the providers.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a QMallSearchActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class QMallSearchActivity_MembersInjector implements MembersInjector<QMallSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<HomeService> homeServiceProvider;

  private final Provider<QMallService> qMallServiceProvider;

  public QMallSearchActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<HomeService> homeServiceProvider, Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.homeServiceProvider = homeServiceProvider;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(QMallSearchActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so they are in place before the subclass fields are set.
    supertypeInjector.injectMembers(instance);
    instance.homeService = homeServiceProvider.get();
    instance.qMallService = qMallServiceProvider.get();
  }

  /**
   * Static factory that builds a new injector from the same three dependencies on each call, with
   * no caching.
   */
  public static MembersInjector<QMallSearchActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<HomeService> homeServiceProvider, Provider<QMallService> qMallServiceProvider) {
    return new QMallSearchActivity_MembersInjector(supertypeInjector, homeServiceProvider, qMallServiceProvider);
  }
}
