/*
 * Declares the chainable setters used to configure a HealthDeviceModel in an Epoxy controller;
 * each method returns the builder. The id overloads take strings, longs or numbers as the model's
 * identity. Each listener has two overloads: a plain View.OnClickListener, or an
 * OnModelClickListener that also receives the model and its holder. onBind and onUnbind register
 * callbacks around holder binding.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface HealthDeviceModelBuilder {

    HealthDeviceModelBuilder id(@NonNull CharSequence key);

    HealthDeviceModelBuilder id(@NonNull CharSequence key, long secondaryKey);

    HealthDeviceModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    HealthDeviceModelBuilder id(long id);

    HealthDeviceModelBuilder id(long id1, long id2);

    HealthDeviceModelBuilder id(@NonNull Number... ids);

    HealthDeviceModelBuilder layout(@LayoutRes int layoutRes);

    HealthDeviceModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    HealthDeviceModelBuilder onDeviceToBindListener(OnModelClickListener<HealthDeviceModel_, HealthDeviceModel.ModelHolder> listener);

    HealthDeviceModelBuilder onDeviceToBindListener(View.OnClickListener onDeviceToBindListener);

    HealthDeviceModelBuilder onScaleDataDetailListener(OnModelClickListener<HealthDeviceModel_, HealthDeviceModel.ModelHolder> listener);

    HealthDeviceModelBuilder onScaleDataDetailListener(View.OnClickListener onScaleDataDetailListener);

    HealthDeviceModelBuilder refresh(boolean refresh);

    /**
     * context must be supplied, because HealthDeviceModel.bind passes it to every repository query
     * it runs.
     */
    HealthDeviceModelBuilder context(Context context);

    HealthDeviceModelBuilder onBind(OnModelBoundListener<HealthDeviceModel_, HealthDeviceModel.ModelHolder> listener);

    HealthDeviceModelBuilder onUnbind(OnModelUnboundListener<HealthDeviceModel_, HealthDeviceModel.ModelHolder> listener);

}
