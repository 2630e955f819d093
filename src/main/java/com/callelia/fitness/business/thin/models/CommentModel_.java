/*
 * Turns CommentModel into a concrete Epoxy model by adding fluent setters, optional bind and
 * unbind callbacks, and value equality. Each setter calls onMutation before it writes a field, so
 * Epoxy can catch changes made after the model was added to a controller. handlePreBind and
 * handlePostBind then check that the state recorded at add time has not moved. equals and hashCode
 * decide whether Epoxy's diffing sees two models as the same content, so only the attributes
 * compared there trigger a rebind when they change.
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
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

public class CommentModel_ extends CommentModel implements GeneratedModel<CommentModel.ViewHolder>, CommentModelBuilder {
    /**
     * Both callbacks are optional and null means none. equals and hashCode count only whether each
     * one is present, not which instance it is.
     */
    private OnModelBoundListener<CommentModel_, CommentModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CommentModel_, CommentModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    public CommentModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CommentModel.ViewHolder object, final int position) {
        // Runs before bind and throws if any attribute changed between adding the model and
        // binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CommentModel.ViewHolder object, int position) {
        // The bound callback runs after CommentModel's bind. The state is checked again
        // afterwards, so changes made inside bind or inside the callback are reported.
        if(onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CommentModel_ onBind(OnModelBoundListener<CommentModel_, CommentModel.ViewHolder> listener) {
        // onMutation must run before the write, because it fails once the model has been added
        // while Epoxy's validation is on.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CommentModel.ViewHolder object) {
        // The base unbind runs first, and then the optional unbound callback receives the same
        // holder.
        super.unbind(object);
        if(onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CommentModel_ onUnbind(OnModelUnboundListener<CommentModel_, CommentModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CommentModel_ item(SchemeCommentDto item) {
        onMutation();
        // Writes the parent's field directly, and item() reads back that same field.
        super.item = item;
        return this;
    }

    public SchemeCommentDto item() {
        return super.item;
    }

    @Override
    public CommentModel_ listener(AdapterNotifyListener listener) {
        onMutation();
        super.listener = listener;
        return this;
    }

    public AdapterNotifyListener listener() {
        return super.listener;
    }

    @Override
    public CommentModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CommentModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommentModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommentModel_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public CommentModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CommentModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CommentModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public CommentModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CommentModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CommentModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CommentModel_ reset() {
        // Clears every attribute and callback before super.reset, so a reused model starts with
        // nothing set.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        item = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentModel_)) return false;
        if (!super.equals(o)) return false;

        CommentModel_ that = (CommentModel_) o;

        // The callbacks compare by null-ness only, so two models holding different non-null bound
        // listeners are still equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
            // item is compared with SchemeCommentDto.equals, so a changed comment counts as new
            // content and the row is rebound.
            if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
            // listener also compares by null-ness only, so replacing one non-null listener with
            // another is not seen as a change.
            return (listener == null) == (that.listener == null);
        }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each callback and the listener add 1 or 0, and item adds its own hash,
        // with each step multiplied by 31. For example, if super gives h, with no callbacks, an
        // item hash of 5 and the listener set, the result is 923521h+156.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
            result = 31 * result + (item != null ? item.hashCode() : 0);
            result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints item and listener, then appends the base model's description.
        return "CommentModel_{" +
        "item=" + item +
        ", listener=" + listener +
        "}" + super.toString();
    }
}
