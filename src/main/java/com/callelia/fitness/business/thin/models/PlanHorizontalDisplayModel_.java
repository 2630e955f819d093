/*
 * Adds chaining setters for item and modelFrom to the horizontal plan display model and holds
 * optional bind and unbind listeners. Those listeners are tied into Epoxy's lifecycle. Each setter
 * calls onMutation before it writes. addTo records the model's state when the model joins a
 * controller, and the pre-bind and post-bind hooks check the current state against that record.
 * equals and hashCode cover the listeners' presence, modelFrom and item, so those fields drive
 * both diffing and that check. reset returns this class's fields to their defaults before the
 * superclass resets.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

public class PlanHorizontalDisplayModel_ extends PlanHorizontalDisplayModel
        implements GeneratedModel<PlanHorizontalDisplayModel.ViewHolder>, PlanHorizontalDisplayModelBuilder {
    /**
     * Only whether this listener is set counts in equals and hashCode, not which listener it is.
     */
    private OnModelBoundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The model registers for Epoxy's debug validation after the superclass has added it, so
        // later changes can be compared with its state at this point.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final PlanHorizontalDisplayModel.ViewHolder object, final int position) {
        // When debug validation is on, a hashed field that changed since addTo makes this throw
        // with the given message and position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PlanHorizontalDisplayModel.ViewHolder object, int position) {
        // The listener runs before the second check, so a listener that changes modelFrom or item
        // trips the "changed during the bind call" failure.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PlanHorizontalDisplayModel_ onBind(
            OnModelBoundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelBoundListener) {
        // onMutation comes before the write, so Epoxy can reject the change when this model is
        // already in a controller and validation is on.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(PlanHorizontalDisplayModel.ViewHolder object) {
        // The superclass unbind runs before the unbind listener.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public PlanHorizontalDisplayModel_ onUnbind(OnModelUnboundListener<PlanHorizontalDisplayModel_,
            PlanHorizontalDisplayModel.ViewHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ modelFrom(int modelFrom) {
        onMutation();
        this.modelFrom = modelFrom;
        return this;
    }

    public int modelFrom() {
        return modelFrom;
    }

    @Override
    public PlanHorizontalDisplayModel_ item(PlanDto item) {
        onMutation();
        this.item = item;
        return this;
    }

    public PlanDto item() {
        return item;
    }

    @Override
    public PlanHorizontalDisplayModel_ id(long id) {
        // Each id, layout, span, show and hide override forwards to EpoxyModel and returns this
        // object typed as PlanHorizontalDisplayModel_. That keeps chained calls on the concrete
        // type.
        super.id(id);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PlanHorizontalDisplayModel_ reset() {
        // This class's fields go back to their defaults (listeners null, modelFrom 0, item null)
        // before the superclass resets its own state.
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
        if (!(o instanceof PlanHorizontalDisplayModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PlanHorizontalDisplayModel_ that = (PlanHorizontalDisplayModel_) o;
        // Two models whose listeners are different non-null objects still count as equal, so
        // swapping a listener alone does not make Epoxy treat the row as changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (modelFrom != that.modelFrom) {
            return false;
        }
        // item is compared with PlanDto.equals, and two null items count as equal.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are folded in the same order equals checks them. For example, with super hash
        // h, no listeners, modelFrom 2 and no item, the result is h * 923521 + 62, wrapping on int
        // overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + modelFrom;
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlanHorizontalDisplayModel_{" +
                "modelFrom=" + modelFrom +
                ", item=" + item +
                "}" + super.toString();
    }
}
