/*
 * Concrete Epoxy model for the fat-scale item. It adds setters and getters for its two attributes,
 * optional bind and unbind listeners, holder creation and the default layout. Every setter calls
 * onMutation before writing. handlePreBind and handlePostBind call
 * validateStateHasNotChangedSinceAdded, so a change made after the model was added to a controller
 * is reported. equals and hashCode compare context and data, but for the listeners they compare
 * only whether each one is set. reset returns all four fields to null.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

public class BodyFileFatScaleModel_ extends BodyFileFatScaleModel implements GeneratedModel<BodyFileFatScaleModel.BodyFileFatScaleHolder>, BodyFileFatScaleModelBuilder {
    /**
     * A null value means no listener is set. The listener fields enter equality only as present or
     * absent.
     */
    private OnModelBoundListener<BodyFileFatScaleModel_, BodyFileFatScaleModel.BodyFileFatScaleHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BodyFileFatScaleModel_, BodyFileFatScaleModel.BodyFileFatScaleHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with the controller, then records the state that later
        // validateStateHasNotChangedSinceAdded calls compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final BodyFileFatScaleModel.BodyFileFatScaleHolder object, final int position) {
        // Runs before bind and flags any change made between addTo and binding. position is used
        // only in the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final BodyFileFatScaleModel.BodyFileFatScaleHolder object,
                               int position) {
        // The listener runs first and validation after it, so a listener that mutates the model
        // during bind is also caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public BodyFileFatScaleModel_ onBind(
            OnModelBoundListener<BodyFileFatScaleModel_, BodyFileFatScaleModel.BodyFileFatScaleHolder> listener) {
        // onMutation runs before the assignment, so setting a listener on a model that was already
        // added is reported before the value changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BodyFileFatScaleModel.BodyFileFatScaleHolder object) {
        // The superclass unbind runs before the listener is notified. The listener receives the
        // same holder that was passed in.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public BodyFileFatScaleModel_ onUnbind(
            OnModelUnboundListener<BodyFileFatScaleModel_, BodyFileFatScaleModel.BodyFileFatScaleHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Like every setter here, it calls onMutation first and returns this, typed as
     * BodyFileFatScaleModel_.
     */
    public BodyFileFatScaleModel_ context(Activity context) {
        onMutation();
        this.context = context;
        return this;
    }

    public Activity context() {
        return context;
    }

    /**
     * Null is accepted here. bindData draws defaults when this field is null.
     */
    public BodyFileFatScaleModel_ fatScaleBodyDataDto(FatScaleBodyDataDto fatScaleBodyDataDto) {
        onMutation();
        this.fatScaleBodyDataDto = fatScaleBodyDataDto;
        return this;
    }

    public FatScaleBodyDataDto fatScaleBodyDataDto() {
        return fatScaleBodyDataDto;
    }

    @Override
    public BodyFileFatScaleModel_ id(long id) {
        // Every id overload delegates to the superclass unchanged and only narrows the return
        // type, so chained calls keep access to context and fatScaleBodyDataDto.
        super.id(id);
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ id(@android.support.annotation.NonNull java.lang.Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ id(
            @android.support.annotation.NonNull java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ id(
            @android.support.annotation.NonNull java.lang.CharSequence key,
            @android.support.annotation.NonNull java.lang.CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ id(@android.support.annotation.NonNull java.lang.CharSequence key,
                                     long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ layout(@android.support.annotation.LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ spanSizeOverride(
            @android.support.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide likewise delegate and return the concrete type.
     */
    @Override
    public BodyFileFatScaleModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BodyFileFatScaleModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected BodyFileFatScaleModel.BodyFileFatScaleHolder createNewHolder() {
        // The holder starts with empty fields, which are filled only after it is bound to an
        // inflated view.
        return new BodyFileFatScaleModel.BodyFileFatScaleHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // The same layout as named in the superclass's EpoxyModelClass annotation.
        return R.layout.model_bodyfile_fatscale;
    }

    @Override
    public BodyFileFatScaleModel_ reset() {
        // Listeners and attributes are cleared before super.reset, so after reset the model holds
        // no references to the Activity, the data or the callbacks.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.context = null;
        this.fatScaleBodyDataDto = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BodyFileFatScaleModel_)) return false;
        // Fields from the superclass, such as id and layout, are checked first, and a mismatch
        // there ends the comparison.
        if (!super.equals(o)) return false;

        BodyFileFatScaleModel_ that = (BodyFileFatScaleModel_) o;
        // Only presence is compared. Two models with different bound listeners but equal context
        // and data are equal, while a model with a listener never equals one without.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that
                .onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that
                .onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Context and data use their own equals, and two nulls count as equal.
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        return fatScaleBodyDataDto != null ? fatScaleBodyDataDto.equals(that.fatScaleBodyDataDto) :
                that.fatScaleBodyDataDto == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals. For example, with a bound listener set and no unbind listener, these two
        // steps give 31*(31*h + 1) + 0, where h is the superclass hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (fatScaleBodyDataDto != null ? fatScaleBodyDataDto.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the two attributes and then appends the superclass's text.
        return "BodyFileFatScaleModel_{" +
                "context=" + context +
                ", fatScaleBodyDataDto=" + fatScaleBodyDataDto +
                "}" + super.toString();
    }
}
