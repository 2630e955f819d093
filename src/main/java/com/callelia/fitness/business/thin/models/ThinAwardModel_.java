/*
 * Epoxy model subclass of ThinAwardModel that stores bind and unbind callbacks, gives the item a
 * chainable setter, and wires in Epoxy's change checks. Each setter calls onMutation before
 * writing. addTo registers the model with a controller and records its state, and the pre- and
 * post-bind hooks throw if hashCode no longer matches that record. equals and hashCode fold in the
 * item and only the presence of each callback, and they decide when Epoxy's diffing treats the
 * model as changed.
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
import com.callelia.fitness.business.thin.dto.ThinAwardDto;

/**
 * Generated model for {@link com.callelia.fitness.business.thin.models.ThinAwardModel}.
 */
public class ThinAwardModel_ extends ThinAwardModel
        implements GeneratedModel<ThinAwardModel.ViewHolder>, ThinAwardModelBuilder {
    /**
     * Optional callback run after each bind with this model, its holder and the adapter position;
     * null means none.
     */
    private OnModelBoundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base add so the controller already holds the model; Epoxy then records
        // this model's hashCode for the state checks in the bind hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ThinAwardModel.ViewHolder viewHolder,
            final int position) {
        // Throws if hashCode now differs from the value recorded at add time, which catches
        // setters called after the model was handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ThinAwardModel.ViewHolder viewHolder, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The callback runs before the check below, so a callback that changes this model's
            // fields makes that check throw.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, viewHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ThinAwardModel_ onBind(
            OnModelBoundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> listener) {
        // onMutation comes before the write so that Epoxy can reject a change to a model that has
        // already been added; the listener's presence feeds equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ThinAwardModel.ViewHolder viewHolder) {
        // The base unbind runs first, then the callback, so the callback sees the holder after the
        // base cleanup.
        super.unbind(viewHolder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public ThinAwardModel_ onUnbind(
            OnModelUnboundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ThinAwardModel_ item(ThinAwardDto item) {
        // The mutation check precedes the write, so a model that is already added is rejected
        // rather than silently changed.
        onMutation();
        this.item = item;
        return this;
    }

    /**
     * Plain getter; unlike the setter it does not count as a mutation.
     */
    public ThinAwardDto item() {
        return item;
    }

    @Override
    public ThinAwardModel_ id(long id) {
        // The id overloads delegate to EpoxyModel, which reduces the arguments to one long id;
        // they are re-declared so that chains keep the ThinAwardModel_ type.
        super.id(id);
        return this;
    }

    @Override
    public ThinAwardModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ThinAwardModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ThinAwardModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ThinAwardModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ThinAwardModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ThinAwardModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ThinAwardModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public ThinAwardModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ThinAwardModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ThinAwardModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ThinAwardModel_ reset() {
        // Clears the fields this class adds, then the base reset restores Epoxy's own defaults,
        // leaving the model as if it were newly built.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        item = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ThinAwardModel_)) return false;
        if (!super.equals(o)) return false;
        ThinAwardModel_ that = (ThinAwardModel_) o;
        // Callbacks are compared only by whether each is set. Swapping one non-null callback for
        // another leaves the models equal, so Epoxy will not rebind for that change.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe comparison of the item: two null items match, and otherwise
        // ThinAwardDto.equals decides.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with base hash h, only the bound callback set and item null, the result is
        // 31*(31*(31h+1)+0)+0 = 29791h+961. This must stay consistent with equals, because the
        // add-time state check relies on it.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the item; super.toString appends Epoxy's base fields.
        return "ThinAwardModel_{" +
                "item=" + item +
                "}" + super.toString();
    }
}
