/*
 * Extends the recommended-scheme list model with chainable setters, bind and unbind listener
 * hooks, and the equality that Epoxy diffing relies on. Each setter for item, enAbled or a
 * listener calls onMutation before it writes. addTo records the model's state once the model joins
 * a controller. Before a bind, and again after the bound listener runs, the current state is
 * checked against that record, so changes made between adding and binding, or during the bind, are
 * reported.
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
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDto;

public class RecommendSchemeModel_ extends RecommendSchemeModel implements GeneratedModel<RecommendSchemeModel.ItemHolder>, RecommendSchemeModelBuilder {
    /**
     * Only whether these listeners are set takes part in equals and hashCode. The listener
     * instances themselves are never compared.
     */
    private OnModelBoundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> onModelUnboundListener_epoxyGeneratedModel;

    public RecommendSchemeModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must run first so the model is attached before addWithDebugValidation
        // records its state. Both bind checks compare against that record.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final RecommendSchemeModel.ItemHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                                position);
    }

    @Override
    public void handlePostBind(final RecommendSchemeModel.ItemHolder object, int position) {
        // The bound listener runs before the post-bind check, so that check also catches a
        // listener that changes the model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RecommendSchemeModel_ onBind(OnModelBoundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> listener) {
        // onMutation comes before the write, so a change to a model that was already added is
        // reported before the field is touched.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(RecommendSchemeModel.ItemHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public RecommendSchemeModel_ onUnbind(OnModelUnboundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RecommendSchemeModel_ item(SchemeRecomDto item) {
        onMutation();
        this.item = item;
        return this;
    }

    public SchemeRecomDto item() {
        return item;
    }

    @Override
    public RecommendSchemeModel_ enAbled(boolean enAbled) {
        onMutation();
        this.enAbled = enAbled;
        return this;
    }

    public boolean enAbled() {
        return enAbled;
    }

    @Override
    public RecommendSchemeModel_ id(long id) {
        // The id, layout, span and visibility overrides only call the base method and narrow the
        // return type. A chain can then keep calling item or enAbled after them.
        super.id(id);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(long id, long secondaryId) {
        super.id(id, secondaryId);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public RecommendSchemeModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RecommendSchemeModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public RecommendSchemeModel_ show() {
        super.show();
        return this;
    }

    @Override
    public RecommendSchemeModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RecommendSchemeModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public RecommendSchemeModel_ reset() {
        // The fields added here are cleared first, and then super.reset clears the base state, so
        // nothing set through this builder outlives a reset.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.item = null;
        this.enAbled = false;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendSchemeModel_)) {
            return false;
        }
        // Base equality is checked first. After that, listeners count only as set or unset, so two
        // models holding different lambda instances still compare equal and do not look changed to
        // a diff.
        if (!super.equals(o)) {
            return false;
        }
        RecommendSchemeModel_ that = (RecommendSchemeModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Item equality is whatever SchemeRecomDto.equals defines, and two null items are equal.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (enAbled != that.enAbled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This follows equals term by term. Take a base hash h, a bound listener, no unbound
        // listener, a null item and enAbled true. The result goes h, 31h+1, 31(31h+1), 31 times
        // that, then 31 times that plus 1. Int overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (enAbled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out of the text, and the base description is appended after the
        // closing brace.
        return "RecommendSchemeModel_{" +
                "item=" + item +
                ", enAbled=" + enAbled +
                "}" + super.toString();
    }
}
