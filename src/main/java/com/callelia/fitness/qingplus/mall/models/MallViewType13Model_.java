/*
 * Concrete form of MallViewType13Model that adds fluent setters, optional bind and unbind
 * listeners, and value equality for Epoxy diffing. Each setter calls onMutation before it writes.
 * handlePreBind and handlePostBind check that the model's state is still what it was when addTo
 * added it to a controller, so a model must be fully configured before it is added. reset sets
 * every attribute and listener back to null.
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
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;

public class MallViewType13Model_ extends MallViewType13Model
        implements GeneratedModel<MallViewType13Model.ModelHolder>, MallViewType13ModelBuilder {
    /**
     * Called after each bind with this model, the holder and the adapter position; null means no
     * callback.
     */
    private OnModelBoundListener<MallViewType13Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MallViewType13Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * addWithDebugValidation records the model with the controller, so the later
     * validateStateHasNotChangedSinceAdded checks have a state to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ModelHolder object,
                              int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ModelHolder object, int position) {
        // The listener runs before the post-bind check, so a listener that changes this model also
        // trips that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MallViewType13Model_ onBind(
            OnModelBoundListener<MallViewType13Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel) {
        // onMutation comes before the write so that Epoxy can report a change to a model that was
        // already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(ModelHolder object) {
        // The base unbind runs first, then the listener, which receives this model and the holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public MallViewType13Model_ onUnbind(
            OnModelUnboundListener<MallViewType13Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public MallViewType13Model_ context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    public Context context() {
        return context;
    }

    @Override
    public MallViewType13Model_ modelData(MallViewType13Dto modelData) {
        onMutation();
        this.modelData = modelData;
        return this;
    }

    public MallViewType13Dto modelData() {
        return modelData;
    }

    /**
     * Every id overload only forwards to the base class and returns this, so it can be chained
     * with the attribute setters.
     */
    @Override
    public MallViewType13Model_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MallViewType13Model_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MallViewType13Model_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MallViewType13Model_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MallViewType13Model_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public MallViewType13Model_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MallViewType13Model_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MallViewType13Model_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public MallViewType13Model_ show() {
        super.show();
        return this;
    }

    @Override
    public MallViewType13Model_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MallViewType13Model_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected MallViewType13Model.ModelHolder createNewHolder() {
        return new ModelHolder();
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        return R.layout.model_mall_view_type13;
    }

    @Override
    public MallViewType13Model_ reset() {
        // Listeners, context and modelData are cleared here; super.reset then clears the state the
        // base class holds.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        context = null;
        modelData = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MallViewType13Model_)) return false;
        if (!super.equals(o)) return false;
        MallViewType13Model_ that = (MallViewType13Model_) o;
        // Listeners count only by presence: two models that each hold a different non-null
        // listener still compare equal, so swapping one listener for another does not by itself
        // make Epoxy see a change.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // context and modelData are compared with their own equals, and two nulls count as equal.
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
        // Mirrors equals, so each listener adds only 1 or 0. With every field null and a base hash
        // h, the result is 31^4 × h = 923521 × h; setting just the bind listener adds 31^3 =
        // 29791.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out of the text, and the base class's own string follows the closing
        // brace.
        return "MallViewType13Model_{"
                + "context=" + context
                + ", modelData=" + modelData
                + "}" + super.toString();
    }
}
