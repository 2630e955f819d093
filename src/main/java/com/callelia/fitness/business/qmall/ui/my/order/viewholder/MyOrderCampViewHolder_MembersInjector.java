/*
 * Fills in a MyOrderCampViewHolder for Dagger. Inherited members go through the
 * BaseRecyclerViewHolder injector, not the activity base class the order activities use, and the
 * holder's own QMallService comes from a provider held in a final field.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.remote.QMallService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MyOrderCampViewHolder: first the BaseRecyclerViewHolder members through the supertype injector, then its own fields.
 */
public final class MyOrderCampViewHolder_MembersInjector implements MembersInjector<MyOrderCampViewHolder> {
  private final MembersInjector<BaseRecyclerViewHolder> supertypeInjector;

  private final Provider<QMallService> qmallServiceProvider;

  public MyOrderCampViewHolder_MembersInjector(MembersInjector<BaseRecyclerViewHolder> supertypeInjector, Provider<QMallService> qmallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qmallServiceProvider = qmallServiceProvider;
  }

  @Override
  public void injectMembers(MyOrderCampViewHolder instance) {
    // Throws on a null holder before the supertype injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members come first, so the base holder fields are ready when qmallService is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // One provider call per holder; whether holders share one QMallService depends on how that
    // provider is bound.
    instance.qmallService = qmallServiceProvider.get();
  }

  public static MembersInjector<MyOrderCampViewHolder> create(MembersInjector<BaseRecyclerViewHolder> supertypeInjector, Provider<QMallService> qmallServiceProvider) {
    return new MyOrderCampViewHolder_MembersInjector(supertypeInjector, qmallServiceProvider);
  }
}
