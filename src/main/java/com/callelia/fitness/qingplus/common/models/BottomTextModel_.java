/*
 * Concrete Epoxy model for the bottom text row. It adds to BottomTextModel chainable setters for
 * the text and the click listener, optional bind and unbind callbacks, the default layout, holder
 * creation and value equality. The text and listener it stores are what BottomTextModel.bind
 * copies onto the TextView. Setters call onMutation before writing, and addTo records state that
 * the pre-bind and post-bind hooks check, so every setter must run before the model is added.
 */
package com.callelia.fitness.qingplus.common.models;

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
import com.drarebex.senssuncloud.R;

public class BottomTextModel_ extends BottomTextModel
        implements GeneratedModel<BottomTextModel.ModelHolder>, BottomTextModelBuilder {
    /**
     * These are not Epoxy attributes: equals and hashCode count only whether each one is set.
     */
    private OnModelBoundListener<BottomTextModel_, BottomTextModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BottomTextModel_, BottomTextModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state once the parent has added it; the two validate calls below
        // compare the current hashCode against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final BottomTextModel.ModelHolder object, final int position) {
        // Catches changes made between adding and binding, such as a setter called again on the
        // same instance.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final BottomTextModel.ModelHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // Receives this model, the holder that BottomTextModel.bind has just filled, and the
            // adapter position.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the callback, so a callback that changes an attribute is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BottomTextModel_ onBind(
            OnModelBoundListener<BottomTextModel_, BottomTextModel.ModelHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BottomTextModel.ModelHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public BottomTextModel_ onUnbind(
            OnModelUnboundListener<BottomTextModel_, BottomTextModel.ModelHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This is the same resource named in BottomTextModel's @EpoxyModelClass; layout(int) can
        // replace it.
        return R.layout.model_common_bottom_text;
    }

    @Override
    public BottomTextModel_ onClickListener(
            OnModelClickListener<BottomTextModel_, BottomTextModel.ModelHolder> listener) {
        onMutation();
        // A null listener clears the handler, so the bound view gets no click listener.
        if (listener == null) {
            this.onClickListener = null;
        } else {
            // Adapts the model-aware listener to View.OnClickListener; each call creates a new
            // wrapper.
            this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public BottomTextModel_ onClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    public View.OnClickListener onClickListener() {
        return onClickListener;
    }

    @Override
    public BottomTextModel_ text(String text) {
        onMutation();
        // Null is accepted here; bind then displays it as "null".
        this.text = text;
        return this;
    }

    public String text() {
        return text;
    }

    @Override
    public BottomTextModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BottomTextModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BottomTextModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BottomTextModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BottomTextModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public BottomTextModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BottomTextModel_ layout(@LayoutRes int arg0) {
        super.layout(arg0);
        return this;
    }

    @Override
    public BottomTextModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    @Override
    public BottomTextModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BottomTextModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BottomTextModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected BottomTextModel.ModelHolder createNewHolder() {
        // The TextView field starts out null until BottomTextModel$ModelHolder_ViewBinding fills
        // it from a view.
        return new BottomTextModel.ModelHolder();
    }

    @Override
    public BottomTextModel_ reset() {
        // Clears the callbacks as well as the attributes, then lets super.reset restore the
        // parent's own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onClickListener = null;
        this.text = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BottomTextModel_)) return false;
        if (!super.equals(o)) return false;
        BottomTextModel_ that = (BottomTextModel_) o;
        // Callbacks compare by presence only, so replacing one set callback with another keeps the
        // models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        // Plain lambdas compare by identity, so creating a new listener on each build makes the
        // models unequal.
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)
            return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a parent hash of 2, no callbacks, no listener and text "a" (hash 97), the steps
        // give 62, 1922, 59582, then 31*59582+97 = 1847139.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BottomTextModel_{" +
                "onClickListener=" + onClickListener +
                ", text=" + text +
                "}" + super.toString();
    }
}
