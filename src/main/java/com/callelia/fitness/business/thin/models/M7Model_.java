/*
 * Turns M7Model into a concrete Epoxy model with fluent setters, optional bind and unbind
 * callbacks, and value equality. Each setter calls onMutation before it writes, which lets Epoxy
 * reject changes made after the model was added to a controller. The pre-bind and post-bind checks
 * confirm that the state recorded by addTo is still the same. Its only display attribute is dto,
 * which equals and hashCode compare by value, so a changed plan causes a rebind.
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

public class M7Model_ extends M7Model implements GeneratedModel<M7Model.Holder>, M7ModelBuilder {
    /**
     * Both callbacks are optional. equals and hashCode count only whether each is set, not its
     * identity.
     */
    private OnModelBoundListener<M7Model_, M7Model.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<M7Model_, M7Model.Holder> onModelUnboundListener_epoxyGeneratedModel;

    public M7Model_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Once registered, the model's state is recorded so that later mutations can be caught.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final M7Model.Holder object, final int position) {
        // Throws if dto or a callback changed between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final M7Model.Holder object, int position) {
        // The callback runs after M7Model's bind, and then the state is checked again to catch
        // changes made during the bind.
        if(onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public M7Model_ onBind(OnModelBoundListener<M7Model_, M7Model.Holder> listener) {
        // onMutation comes before the write so that a change to an already added model is rejected
        // before it happens.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(M7Model.Holder object) {
        // The base unbind runs first, and then the optional unbound callback receives the holder.
        super.unbind(object);
        if(onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public M7Model_ onUnbind(OnModelUnboundListener<M7Model_, M7Model.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public M7Model_ dto(PlanDto dto) {
        onMutation();
        // Writes the parent's field, which M7Model's bind reads.
        super.dto = dto;
        return this;
    }

    public PlanDto dto() {
        return super.dto;
    }

    @Override
    public M7Model_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public M7Model_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public M7Model_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public M7Model_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public M7Model_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public M7Model_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public M7Model_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public M7Model_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public M7Model_ show() {
        super.show();
        return this;
    }

    @Override
    public M7Model_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public M7Model_ hide() {
        super.hide();
        return this;
    }

    @Override
    public M7Model_ reset() {
        // Clears dto and both callbacks before the base reset, so a reused model starts with
        // nothing set.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        dto = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof M7Model_)) return false;
        if (!super.equals(o)) return false;

        M7Model_ that = (M7Model_) o;

        // The callbacks compare by null-ness only, so different non-null callbacks leave two
        // models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
            // dto is compared with PlanDto.equals, and two null dtos count as equal.
            if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
            return false;
        }
            return true;
        }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Follows equals: each callback adds 1 or 0 and dto adds its hash, with each step
        // multiplied by 31. For example, a base hash of h with no callbacks and a dto hash of 7
        // gives 29791h+7.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
            result = 31 * result + (dto != null ? dto.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints dto, then appends the base model's description.
        return "M7Model_{" +
        "dto=" + dto +
        "}" + super.toString();
    }
}
