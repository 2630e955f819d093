/*
 * Extends EmptyDataEpoxyModel with the Epoxy model machinery: fluent setters for its text, image
 * and height attributes, optional bind and unbind listeners, and equals and hashCode over all of
 * them. Every setter calls onMutation before assigning, so Epoxy can reject changes once the model
 * has been added to a controller. The pre- and post-bind hooks check that the hash has not changed
 * since adding, so equals and hashCode must cover every field that affects the view. The id,
 * layout and visibility overrides only delegate and narrow the return type for chaining.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class EmptyDataEpoxyModel_ extends EmptyDataEpoxyModel implements GeneratedModel<View>, EmptyDataEpoxyModelBuilder {
    /**
     * Called from handlePostBind with this model, the view and the position, and cleared by reset.
     */
    private OnModelBoundListener<EmptyDataEpoxyModel_, View> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EmptyDataEpoxyModel_, View> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the model is already added when its duplicate-add check and
        // starting hash are recorded.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
        // The holder is unused here; a model changed after being added fails at this point, before
        // bind touches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final View object, int position) {
        // The listener runs before the second check, so a listener that mutates the model also
        // triggers the exception.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EmptyDataEpoxyModel_ onBind(OnModelBoundListener<EmptyDataEpoxyModel_, View> listener) {
        // onMutation runs before the assignment, so a rejected change leaves the old listener in
        // place.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(View object) {
        // The unbind listener runs after super.unbind, and only if one was set.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public EmptyDataEpoxyModel_ onUnbind(OnModelUnboundListener<EmptyDataEpoxyModel_, View> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    public String text() {
        return this.text;
    }

    @Override
    public EmptyDataEpoxyModel_ image(@DrawableRes int image) {
        onMutation();
        this.image = image;
        return this;
    }

    @DrawableRes
    public int image() {
        return this.image;
    }

    @Override
    public EmptyDataEpoxyModel_ height(int height) {
        onMutation();
        this.height = height;
        return this;
    }

    public int height() {
        return this.height;
    }

    @Override
    public EmptyDataEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ id(@NonNull CharSequence key,
            @NonNull CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ id(@NonNull CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EmptyDataEpoxyModel_ reset() {
        // Sets every field back to null or zero before super.reset handles the superclass state,
        // so the model can be reconfigured and reused.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        text = null;
        image = 0;
        height = 0;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof admits subclasses, and super.equals compares the base model's state before
        // any attribute is checked.
        if (!(o instanceof EmptyDataEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmptyDataEpoxyModel_ that = (EmptyDataEpoxyModel_) o;
        // Only the presence of each listener is compared, matching hashCode, so two models with
        // different non-null listeners are equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two null texts are equal, but a null text and a non-null text are not.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        if (image != that.image) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds one field. With super hash h, no listeners, a null
        // text and image and height both 0, the result is 28629151*h, and int overflow simply
        // wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + image;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        // Attribute values come first, followed by the superclass string.
        return "EmptyDataEpoxyModel_{"
                + "text=" + text
                + ", image=" + image
                + ", height=" + height
                + "}"
                + super.toString();
    }
}
