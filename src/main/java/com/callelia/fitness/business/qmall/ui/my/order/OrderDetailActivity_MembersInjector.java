/*
 * Fills in an OrderDetailActivity for Dagger: the BaseActivity injector handles inherited members
 * and the provider supplies the activity's service field. The constructor and static create only
 * capture these two collaborators.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a OrderDetailActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<QMallService> qmallServiceProvider;

  public OrderDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<QMallService> qmallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qmallServiceProvider = qmallServiceProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Null is refused with an exception before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The target field here is qmallService in lower case, unlike qMallService in the comment
    // activities; renaming the activity's field means changing this line to match.
    instance.qmallService = qmallServiceProvider.get();
  }

  public static MembersInjector<OrderDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<QMallService> qmallServiceProvider) {
    return new OrderDetailActivity_MembersInjector(supertypeInjector, qmallServiceProvider);
  }
}
