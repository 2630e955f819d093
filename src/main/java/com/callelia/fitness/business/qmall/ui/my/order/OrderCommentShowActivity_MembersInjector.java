/*
 * Fills in an OrderCommentShowActivity for Dagger by delegating to the BaseActivity injector and
 * then assigning qMallService. Both collaborators sit in final fields set by the constructor, and
 * create is only a static shortcut to that constructor.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a OrderCommentShowActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class OrderCommentShowActivity_MembersInjector implements MembersInjector<OrderCommentShowActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<QMallService> qMallServiceProvider;

  public OrderCommentShowActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(OrderCommentShowActivity instance) {
    // A null instance throws NullPointerException at once, so no provider is ever asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters here: the base activity's injected state must exist before the activity's own
    // field is set.
    supertypeInjector.injectMembers(instance);
    // Writes the field directly, so it must stay visible within this package under the name
    // qMallService.
    instance.qMallService = qMallServiceProvider.get();
  }

  public static MembersInjector<OrderCommentShowActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<QMallService> qMallServiceProvider) {
    return new OrderCommentShowActivity_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
