/*
 * Fills the injectable fields of QMallUpdateUserInfoActivity. It is built through create from an
 * injector for BaseActivity and a MineService provider. injectMembers rejects a null instance,
 * runs the BaseActivity injection first, then assigns mineService from the provider. The provider
 * is asked again on each injection, so whether instances are shared depends on its scope.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a QMallUpdateUserInfoActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class QMallUpdateUserInfoActivity_MembersInjector implements MembersInjector<QMallUpdateUserInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public QMallUpdateUserInfoActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(QMallUpdateUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<QMallUpdateUserInfoActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new QMallUpdateUserInfoActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
