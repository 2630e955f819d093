/*
 * Fills the view's thinService field from a provider once the LinearLayout-level injection has
 * run. Each injectMembers call takes a new provider.get() value, so whether views share one
 * service depends on the provider's scope.
 */
package com.callelia.fitness.business.datacenter;

import android.widget.LinearLayout;
import com.callelia.fitness.business.thin.remote.ThinService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a DataCenterDetailDataView: first the LinearLayout members through the supertype injector, then its own fields.
 */
public final class DataCenterDetailDataView_MembersInjector implements MembersInjector<DataCenterDetailDataView> {
  private final MembersInjector<LinearLayout> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public DataCenterDetailDataView_MembersInjector(MembersInjector<LinearLayout> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DataCenterDetailDataView instance) {
    if (instance == null) {
      // A null instance fails at once with a message, before either injector or the provider is
      // touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<DataCenterDetailDataView> create(MembersInjector<LinearLayout> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new DataCenterDetailDataView_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
