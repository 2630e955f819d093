/*
 * Dagger's member injector for MyOrderViewHolder, handling the BaseRecyclerViewHolder members and
 * then the holder's qmallService. Both the supertype injector and the provider are final and come
 * in through the constructor or create.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.remote.QMallService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MyOrderViewHolder: first the BaseRecyclerViewHolder members through the supertype injector, then its own fields.
 */
public final class MyOrderViewHolder_MembersInjector implements MembersInjector<MyOrderViewHolder> {
  private final MembersInjector<BaseRecyclerViewHolder> supertypeInjector;

  private final Provider<QMallService> qmallServiceProvider;

  public MyOrderViewHolder_MembersInjector(MembersInjector<BaseRecyclerViewHolder> supertypeInjector, Provider<QMallService> qmallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qmallServiceProvider = qmallServiceProvider;
  }

  @Override
  public void injectMembers(MyOrderViewHolder instance) {
    // The null guard runs ahead of any injection and raises NullPointerException with a fixed
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned straight into the holder, so qmallService must remain reachable from this package
    // and keep this name.
    instance.qmallService = qmallServiceProvider.get();
  }

  /**
   * A static factory that does the same as calling the constructor.
   */
  public static MembersInjector<MyOrderViewHolder> create(MembersInjector<BaseRecyclerViewHolder> supertypeInjector, Provider<QMallService> qmallServiceProvider) {
    return new MyOrderViewHolder_MembersInjector(supertypeInjector, qmallServiceProvider);
  }
}
