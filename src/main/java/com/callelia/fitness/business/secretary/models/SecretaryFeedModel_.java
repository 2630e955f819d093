/*
 * Extends the feed item model with a fluent builder and list bookkeeping: item, onBind and
 * onUnbind report each change through onMutation and return this, so calls chain as
 * SecretaryFeedModel_. When the model is added to a controller its state is recorded, and before
 * and after each bind it is checked again. This means item and whether each listener is set must
 * not change once the model is added. The bound listener runs after the holder is bound, and the
 * unbound listener runs after the base unbind. equals and hashCode combine the base state with
 * item and with whether each listener is set.
 */
package com.callelia.fitness.business.secretary.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.secretary.dto.SecretaryFeedDto;

/**
 * Model representing a {@link SecretaryFeedModel}.
 */
public class SecretaryFeedModel_ extends SecretaryFeedModel
        implements GeneratedModel<SecretaryFeedModel.SecretaryFeedHolder>, SecretaryFeedModelBuilder {
    /**
     * Optional callback run in handlePostBind; equals and hashCode count only whether it is set,
     * not which listener it is.
     */
    private OnModelBoundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Optional callback run at the end of unbind; as with the bound listener, only its presence
     * counts in equals and hashCode.
     */
    private OnModelUnboundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for debug validation: the later validateStateHasNotChangedSinceAdded
        // calls compare against the state captured here.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, SecretaryFeedModel.SecretaryFeedHolder object, final int position) {
        // Fails when the state that hashCode covers differs from what was captured in addTo, so a
        // model changed after being added is caught before it reaches the holder.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SecretaryFeedModel.SecretaryFeedHolder object, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the second check, so a listener that changes this model is
            // caught by it.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SecretaryFeedModel_ onBind(OnModelBoundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> onModelBoundListener_epoxyGeneratedModel) {
        // Reports the change before the field is written, so a model that may no longer change is
        // stopped before its state moves.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(SecretaryFeedModel.SecretaryFeedHolder object) {
        super.unbind(object);
        // The listener is called only after the base unbind has run.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SecretaryFeedModel_ onUnbind(OnModelUnboundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public SecretaryFeedModel_ item(SecretaryFeedDto item) {
        onMutation();
        // Stored as given; a null item is allowed and is handled by equals, hashCode and toString.
        this.item = item;
        return this;
    }

    /**
     * Plain getter; unlike the setter, it does not call onMutation.
     */
    public SecretaryFeedDto item() {
        return item;
    }

    @Override
    public SecretaryFeedModel_ id(long id) {
        // Each id overload delegates to the base and narrows the return type, so chained calls
        // keep access to item and the listener setters.
        super.id(id);
        return this;
    }

    @Override
    public SecretaryFeedModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SecretaryFeedModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SecretaryFeedModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SecretaryFeedModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SecretaryFeedModel_ id(@NonNull CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public SecretaryFeedModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SecretaryFeedModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SecretaryFeedModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SecretaryFeedModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SecretaryFeedModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SecretaryFeedModel_ reset() {
        // Clears the listeners and item first, then lets the base clear its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        item = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SecretaryFeedModel_)) return false;
        if (!super.equals(o)) return false;

        SecretaryFeedModel_ that = (SecretaryFeedModel_) o;

        // Two models with different non-null listeners still compare equal if everything else
        // matches.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe: two null items are equal, and one null item against a non-null one is not.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with a base hash h, both listeners set and a null item, the result is
        // ((31h+1)·31+1)·31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only item is printed; the base model's string follows the closing brace.
        return "SecretaryFeedModel_{" +
                "item=" + item +
                "}" + super.toString();
    }
}
