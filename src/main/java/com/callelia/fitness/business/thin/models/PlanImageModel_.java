/*
 * Adds chaining setters for item and modelFrom to PlanImageModel, plus optional bind and unbind
 * listeners that receive the ImageView directly. Setters call onMutation before writing. addTo
 * records the model's state, and the pre-bind and post-bind hooks compare the current state with
 * that record. equals and hashCode cover the listeners' presence, modelFrom and item, so those
 * fields drive both Epoxy's diffing and that check.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

public class PlanImageModel_ extends PlanImageModel
        implements GeneratedModel<ImageView>, PlanImageModelBuilder {
    /**
     * Only whether this listener is set counts in equals and hashCode.
     */
    private OnModelBoundListener<PlanImageModel_, ImageView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PlanImageModel_, ImageView> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The model registers for debug validation after the superclass has added it, so later
        // field changes can be caught.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ImageView object, final int position) {
        // When validation is on, this throws if item, modelFrom or a listener's presence changed
        // after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ImageView object, int position) {
        // The listener runs before the second check, so a listener that changes modelFrom or item
        // fails the "changed during the bind call" check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PlanImageModel_ onBind(
            OnModelBoundListener<PlanImageModel_, ImageView> onModelBoundListener) {
        // onMutation precedes the write, so a change after the model joins a controller can be
        // rejected.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(ImageView object) {
        // PlanImageModel.unbind clears the view's click listener first, so the unbind listener
        // sees a view that no longer calls back into this model.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public PlanImageModel_ onUnbind(OnModelUnboundListener<PlanImageModel_, ImageView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public PlanImageModel_ modelFrom(int modelFrom) {
        onMutation();
        this.modelFrom = modelFrom;
        return this;
    }

    public int modelFrom() {
        return modelFrom;
    }

    @Override
    public PlanImageModel_ item(PlanDto item) {
        onMutation();
        this.item = item;
        return this;
    }

    public PlanDto item() {
        return item;
    }

    @Override
    public PlanImageModel_ id(long id) {
        // The id, layout, span, show and hide overrides forward to EpoxyModel and return this
        // object as PlanImageModel_ to keep chains typed.
        super.id(id);
        return this;
    }

    @Override
    public PlanImageModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PlanImageModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public PlanImageModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PlanImageModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PlanImageModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PlanImageModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PlanImageModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PlanImageModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PlanImageModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PlanImageModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PlanImageModel_ reset() {
        // The fields reset to their defaults (modelFrom 0, item null, no listeners) before the
        // superclass resets.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.modelFrom = 0;
        this.item = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlanImageModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PlanImageModel_ that = (PlanImageModel_) o;
        // Listeners are compared only by null or non-null, so replacing one listener with another
        // does not make two models unequal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (modelFrom != that.modelFrom) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The order matches equals. For example, with super hash h, one bind listener, modelFrom 1
        // and a null item, the result is h * 923521 + 29822.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + modelFrom;
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlanImageModel_{" +
                "modelFrom=" + modelFrom +
                ", item=" + item +
                "}" + super.toString();
    }
}
