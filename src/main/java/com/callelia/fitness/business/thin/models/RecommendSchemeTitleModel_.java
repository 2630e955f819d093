/*
 * Extends the recommended-scheme title model with chainable setters, bind and unbind listener
 * hooks, and the equality used for diffing. Each setter for title or a listener calls onMutation
 * before it writes. addTo records the model's state once the model joins a controller. That state
 * is checked before the bind, and again after the bound listener runs, so changes made after
 * adding or during the bind are reported.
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

public class RecommendSchemeTitleModel_ extends RecommendSchemeTitleModel implements GeneratedModel<RecommendSchemeTitleModel.TitleHolder>, RecommendSchemeTitleModelBuilder {
    /**
     * Only whether these listeners are set takes part in equals and hashCode. The instances
     * themselves are never compared.
     */
    private OnModelBoundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> onModelUnboundListener_epoxyGeneratedModel;

    public RecommendSchemeTitleModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model must be attached by super.addTo before addWithDebugValidation records the
        // state that both bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final RecommendSchemeTitleModel.TitleHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                                position);
    }

    @Override
    public void handlePostBind(final RecommendSchemeTitleModel.TitleHolder object, int position) {
        // The listener runs before the post-bind check, so any change it makes to the model is
        // caught there.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RecommendSchemeTitleModel_ onBind(OnModelBoundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> listener) {
        // onMutation runs before the write, so a change to a model that was already added is
        // reported before the field is touched.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(RecommendSchemeTitleModel.TitleHolder object) {
        // The base unbind runs first, and only then is the unbound listener told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public RecommendSchemeTitleModel_ onUnbind(OnModelUnboundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public String title() {
        return title;
    }

    @Override
    public RecommendSchemeTitleModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(long id, long secondaryId) {
        super.id(id, secondaryId);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ show() {
        super.show();
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ reset() {
        // The title and listeners added here are cleared first, and then super.reset clears the
        // base state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.title = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendSchemeTitleModel_)) {
            return false;
        }
        // Base equality is checked first. Listeners count only as set or unset, so fresh lambda
        // instances on a rebuild do not make the model look changed.
        if (!super.equals(o)) {
            return false;
        }
        RecommendSchemeTitleModel_ that = (RecommendSchemeTitleModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two null titles are equal; otherwise String.equals compares the text.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This follows equals term by term. With base hash h, no listeners and title "A" (hash
        // 65), the result goes 31h, then 961h, then 29791h + 65. Int overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out of the text, and the base description is appended after the
        // closing brace.
        return "RecommendSchemeTitleModel_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
