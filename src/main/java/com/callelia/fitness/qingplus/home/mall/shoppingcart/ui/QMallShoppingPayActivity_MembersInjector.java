/*
 * Dagger members injector for QMallShoppingPayActivity. It injects the BaseActivity members
 * through the supertype injector, then sets the activity's qMallService from its provider.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a QMallShoppingPayActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class QMallShoppingPayActivity_MembersInjector implements MembersInjector<QMallShoppingPayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<QMallService> qMallServiceProvider;

  public QMallShoppingPayActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(QMallShoppingPayActivity instance) {
    // A null target is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.qMallService = qMallServiceProvider.get();
  }

  /**
   * Builds a new injector on each call.
   */
  public static MembersInjector<QMallShoppingPayActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<QMallService> qMallServiceProvider) {
    return new QMallShoppingPayActivity_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
