/*
 * Epoxy model subclass of ThinHeaderModel that stores bind and unbind callbacks and gives its item
 * and two URL fields chainable setters and plain getters. Setters call onMutation before writing.
 * addTo registers the model and records its state, and the pre- and post-bind hooks throw if
 * hashCode has changed since then. equals and hashCode combine the item, both URLs and the
 * presence of each callback, and so decide when Epoxy's diffing rebinds the header.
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
import com.callelia.fitness.business.thin.dto.BonusInformationDto;

/**
 * Generated model for {@link com.callelia.fitness.business.thin.models.ThinHeaderModel}.
 */
public class ThinHeaderModel_ extends ThinHeaderModel
        implements GeneratedModel<ThinHeaderModel.ThinHeaderHolder>, ThinHeaderModelBuilder {
    /**
     * Optional callback run after every bind with the model, the holder and the position; null
     * means none.
     */
    private OnModelBoundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, Epoxy records this model's hashCode for the state checks in the bind
        // hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final ThinHeaderModel.ThinHeaderHolder viewHolder, final int position) {
        // Throws if a setter changed the model after it was added, before its data reaches the
        // holder.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ThinHeaderModel.ThinHeaderHolder viewHolder,
            final int position) {
        // The callback runs before the final check, so a callback that changes this model's fields
        // makes that check throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, viewHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ThinHeaderModel_ onBind(
            OnModelBoundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ThinHeaderModel.ThinHeaderHolder viewHolder) {
        // The base unbind runs first, which unregisters the model from RxBus, and then the unbind
        // callback is called.
        super.unbind(viewHolder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public ThinHeaderModel_ onUnbind(
            OnModelUnboundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ThinHeaderModel_ schemeFirstUrl(String schemeFirstUrl) {
        // onMutation runs before the write so that a change to an already added model is reported
        // instead of going unseen.
        onMutation();
        this.schemeFirstUrl = schemeFirstUrl;
        return this;
    }

    /**
     * Getter for reading the value back; it does not count as a mutation.
     */
    public String schemeFirstUrl() {
        return schemeFirstUrl;
    }

    @Override
    public ThinHeaderModel_ buyUrl(String buyUrl) {
        onMutation();
        this.buyUrl = buyUrl;
        return this;
    }

    public String buyUrl() {
        return buyUrl;
    }

    @Override
    public ThinHeaderModel_ item(BonusInformationDto item) {
        onMutation();
        this.item = item;
        return this;
    }

    public BonusInformationDto item() {
        return item;
    }

    @Override
    public ThinHeaderModel_ id(long id) {
        // The id overloads pass their arguments to EpoxyModel, which reduces them to one long id,
        // and return this subclass so chains keep its setters.
        super.id(id);
        return this;
    }

    @Override
    public ThinHeaderModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ThinHeaderModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ThinHeaderModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ThinHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ThinHeaderModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ThinHeaderModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ThinHeaderModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public ThinHeaderModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ThinHeaderModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ThinHeaderModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ThinHeaderModel_ reset() {
        // Clears every field this class adds and the parent's attributes, then the base reset
        // restores Epoxy's defaults such as layout and visibility.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        schemeFirstUrl = null;
        buyUrl = null;
        item = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ThinHeaderModel_)) return false;
        if (!super.equals(o)) return false;
        ThinHeaderModel_ that = (ThinHeaderModel_) o;
        // Callbacks count only by presence, so replacing one set callback with another does not
        // make the models unequal and Epoxy will not rebind for it.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Each string and the item are compared null-safely; two nulls match.
        if (schemeFirstUrl != null ? !schemeFirstUrl.equals(that.schemeFirstUrl) : that.schemeFirstUrl != null) {
            return false;
        }
        if (buyUrl != null ? !buyUrl.equals(that.buyUrl) : that.buyUrl != null) {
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
        // Example: with base hash h, no callbacks and all three fields null, each step multiplies
        // by 31 and adds 0. That gives 31^5 * h = 28629151h, with int overflow wrapping.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (schemeFirstUrl != null ? schemeFirstUrl.hashCode() : 0);
        result = 31 * result + (buyUrl != null ? buyUrl.hashCode() : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows the two URLs and the item; super.toString appends the base fields.
        return "ThinHeaderModel_{" +
                "schemeFirstUrl=" + schemeFirstUrl +
                ", buyUrl=" + buyUrl +
                ", item=" + item +
                "}" + super.toString();
    }
}
