/*
 * Wraps GroupEntryModel as a chainable Epoxy model: each setter calls onMutation and returns this,
 * so a controller can set data, listener and id in one chain before adding the model. The optional
 * bound and unbound callbacks are kept here and fired around the base bind and unbind. equals and
 * hashCode cover data, listener and only whether each callback is set. The checks before and after
 * each bind compare that state with its value when the model was added, so no field should be set
 * after addTo.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.business.plan.dto.GroupEntryDto;

public class GroupEntryModel_ extends GroupEntryModel
        implements GeneratedModel<GroupEntryModel.ViewHolder>, GroupEntryModelBuilder {
    /**
     * Called after each bind with the model, holder and adapter position; only whether it is set
     * counts toward equals and hashCode.
     */
    private OnModelBoundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, then the debug pass, which gives the later bind checks a state
        // to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final GroupEntryModel.ViewHolder object, final int position) {
        // Runs before the holder is filled; a setter called after addTo changes hashCode and makes
        // this check fail for the given position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final GroupEntryModel.ViewHolder object, int position) {
        // The user callback runs before the second check, so a callback that changes data or
        // listener is caught here as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GroupEntryModel_ onBind(
            OnModelBoundListener<GroupEntryModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel) {
        // onMutation is called before the field is touched, letting Epoxy reject a change to a
        // model that is already added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(GroupEntryModel.ViewHolder object) {
        // The base unbind runs first, then the user callback, so the callback sees the holder
        // after the model's own cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public GroupEntryModel_ onUnbind(
            OnModelUnboundListener<GroupEntryModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public GroupEntryModel_ data(GroupEntryDto data) {
        onMutation();
        this.data = data;
        return this;
    }

    public GroupEntryDto data() {
        return data;
    }

    @Override
    public GroupEntryModel_ listener(
            OnModelClickListener<GroupEntryModel_, ViewHolder> listener) {
        onMutation();
        // A null listener clears the field; otherwise the model-aware listener is wrapped into a
        // plain View.OnClickListener, so both overloads end up in the same field.
        if (listener == null) {
            this.listener = null;
        } else {
            this.listener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public GroupEntryModel_ listener(View.OnClickListener listener) {
        onMutation();
        // Stores the plain listener as given and replaces any wrapped one set by the other
        // overload.
        this.listener = listener;
        return this;
    }

    public View.OnClickListener listener() {
        return listener;
    }

    @Override
    public GroupEntryModel_ id(long id) {
        // The id, layout, span and visibility overloads only delegate to the base and narrow the
        // return type, so a chain keeps access to data and listener.
        super.id(id);
        return this;
    }

    @Override
    public GroupEntryModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GroupEntryModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GroupEntryModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GroupEntryModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public GroupEntryModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GroupEntryModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public GroupEntryModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GroupEntryModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GroupEntryModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GroupEntryModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public GroupEntryModel_ reset() {
        // Clears every field this class adds, then runs the base reset, leaving the model as a new
        // instance would be.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        data = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GroupEntryModel_)) return false;
        if (!super.equals(o)) return false;
        GroupEntryModel_ that = (GroupEntryModel_) o;
        // Callbacks are compared only as set or unset: two models holding different bound
        // callbacks are still equal if both have one.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked step: three more multiplications by 31 follow this line, so setting the bound
        // callback raises the result by 31 cubed, 29791, with int arithmetic wrapping on overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only data and listener are listed; the callback fields are left out of the text.
        return "GroupEntryModel_{"
                + "data=" + data
                + ", listener=" + listener
                + "}" + super.toString();
    }
}
