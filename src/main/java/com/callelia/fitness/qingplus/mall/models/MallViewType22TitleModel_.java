/*
 * Concrete type-22 title model, backing the builder interface with fields that Epoxy reads. Each
 * setter calls onMutation() before changing state, and the model is checked both before and after
 * binding to confirm nothing changed since it was added. Optional listeners run after bind and
 * after unbind. equals and hashCode cover context, modelData and whether each listener is set,
 * which is what Epoxy compares to decide whether a row must be rebound.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.mall.dto.MallViewType22Dto;

/**
 * Generated file. Do not modify! */
public class MallViewType22TitleModel_ extends MallViewType22TitleModel
        implements GeneratedModel<MallViewType22TitleModel.ModelHolder>,
        MallViewType22TitleModelBuilder {
    /**
     * Only whether this listener is null counts toward equality and the hash, not which listener
     * it is.
     */
    private OnModelBoundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registering the model also records debug state, which the validation calls in the bind
        // hooks check against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final MallViewType22TitleModel.ModelHolder object, final int position) {
        // Throws if any attribute was changed after the model was added to the controller and
        // before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final MallViewType22TitleModel.ModelHolder object,
                               int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs after the base bind, which means after the countdown has started.
            // The check that follows throws if the listener or bind changed the model's state.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MallViewType22TitleModel_ onBind(
            OnModelBoundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> listener) {
        // onMutation() runs before the assignment, so changing a model already added to a
        // controller is rejected instead of taking effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MallViewType22TitleModel.ModelHolder object) {
        // The base unbind runs first and cancels the countdown timer, and only then is the
        // listener notified.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public MallViewType22TitleModel_ onUnbind(
            OnModelUnboundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MallViewType22TitleModel_ context(Context context) {
        onMutation();
        super.context = context;
        return this;
    }

    public Context context() {
        return super.context;
    }

    @Override
    public MallViewType22TitleModel_ modelData(MallViewType22Dto modelData) {
        onMutation();
        super.modelData = modelData;
        return this;
    }

    public MallViewType22Dto modelData() {
        return super.modelData;
    }

    /**
     * The id overloads delegate to the base id methods and return this subclass, so chained calls
     * keep the concrete type.
     */
    @Override
    public MallViewType22TitleModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ id(@NonNull CharSequence k1, long id1) {
        super.id(k1, id1);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ id(@NonNull CharSequence k1, @NonNull CharSequence... ks) {
        super.id(k1, ks);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MallViewType22TitleModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MallViewType22TitleModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected MallViewType22TitleModel.ModelHolder createNewHolder() {
        // Each view created for this model gets a fresh holder, whose fields are then filled by
        // the generated binding.
        return new MallViewType22TitleModel.ModelHolder();
    }

    @Override
    public MallViewType22TitleModel_ reset() {
        // reset() clears the listeners and both attributes before the base reset, so a reused
        // model carries none of its old data.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.context = null;
        this.modelData = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MallViewType22TitleModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MallViewType22TitleModel_ that = (MallViewType22TitleModel_) o;

        // Listeners are compared by presence only, so replacing one non-null listener with another
        // does not make two models differ.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // context and modelData use their own equals. A DTO that does not override equals
        // therefore compares by identity, and a new DTO instance with the same values counts as a
        // change.
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The hash mixes the same fields as equals and adds 1 or 0 per listener, which keeps
        // hashCode consistent with equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MallViewType22TitleModel_{" +
                "context=" + context +
                ", modelData=" + modelData +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This is the same layout as the class annotation, so a layout() call can override it.
        return R.layout.model_mall_view_type22_title;
    }
}
