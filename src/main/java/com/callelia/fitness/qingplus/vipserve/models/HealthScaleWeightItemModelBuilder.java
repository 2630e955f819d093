/*
 * Declares the chained setters a caller uses to configure a HealthScaleWeightItemModel_ before
 * adding it to an Epoxy list, each returning the builder. The setters cover the row's id, layout,
 * bind and unbind callbacks, span size, long-press handler and the data attributes that bind
 * reads.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.bean.CountMetricalData;

/**
 * A builder interface for creating {@link HealthScaleWeightItemModel_} models.
 */
public interface HealthScaleWeightItemModelBuilder {

    HealthScaleWeightItemModelBuilder id(long id);

    HealthScaleWeightItemModelBuilder id(long id1, long id2);

    /**
     * Several numbers can be given together, and the model takes them as one identifier.
     */
    HealthScaleWeightItemModelBuilder id(@NonNull Number... ids);

    HealthScaleWeightItemModelBuilder id(@NonNull CharSequence key);

    HealthScaleWeightItemModelBuilder id(@NonNull CharSequence key, long id2);

    HealthScaleWeightItemModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    /**
     * Overrides the layout given in the model's class annotation for this instance.
     */
    HealthScaleWeightItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Runs with the model and holder around binding, so a caller can adjust views beyond what bind
     * sets.
     */
    HealthScaleWeightItemModelBuilder onBind(OnModelBoundListener<HealthScaleWeightItemModel_, HealthScaleWeightItemModel.EpoxyHolder> listener);

    HealthScaleWeightItemModelBuilder onUnbind(OnModelUnboundListener<HealthScaleWeightItemModel_, HealthScaleWeightItemModel.EpoxyHolder> listener);

    /**
     * The model-aware variant of the overload below: its listener receives the model and holder
     * instead of only the long-pressed view.
     */
    HealthScaleWeightItemModelBuilder onDeleteClickListener(OnModelLongClickListener<HealthScaleWeightItemModel_, HealthScaleWeightItemModel.EpoxyHolder> listener);

    HealthScaleWeightItemModelBuilder onDeleteClickListener(View.OnLongClickListener listener);

    HealthScaleWeightItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    HealthScaleWeightItemModelBuilder context(Context context);

    HealthScaleWeightItemModelBuilder scaleRecord(ScaleRecord scaleRecord);

    HealthScaleWeightItemModelBuilder mode(CountMetricalData.Mode mode);

    HealthScaleWeightItemModelBuilder user(UserVo user);

    HealthScaleWeightItemModelBuilder userSet(UserSet userSet);

    HealthScaleWeightItemModelBuilder userTarget(UserTarget userTarget);
}
