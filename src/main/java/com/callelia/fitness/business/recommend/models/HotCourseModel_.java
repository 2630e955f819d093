/*
 * Epoxy-generated subclass of HotCourseModel that adds chained setters, optional bind and unbind
 * listeners, and state checks. Every attribute setter calls onMutation first, so a change to a
 * model already in a controller can be caught. handlePreBind and handlePostBind check that the
 * state has not changed between being added and being bound. equals and hashCode cover the
 * listeners' presence, modelFrom and item, so Epoxy's diffing sees a change in any of them.
 */
package com.callelia.fitness.business.recommend.models;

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

public class HotCourseModel_ extends HotCourseModel implements GeneratedModel<HotCourseModel.ViewHolder>, HotCourseModelBuilder {
    /**
     * Optional callbacks; the model behaves the same when they are null.
     */
    private OnModelBoundListener<HotCourseModel_, HotCourseModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HotCourseModel_, HotCourseModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Extra debug validation runs after the base class adds the model to the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final HotCourseModel.ViewHolder object, final int position) {
        // Throws with this message if the model was changed after it was added, before binding
        // starts.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final HotCourseModel.ViewHolder object, int position) {
        // The bound callback runs after HotCourseModel.bind has filled the holder.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Also catches changes made by bind or by the bound callback itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HotCourseModel_ onBind(OnModelBoundListener<HotCourseModel_, HotCourseModel.ViewHolder> listener) {
        // Registers the change before the field is replaced, like every setter here.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(HotCourseModel.ViewHolder object) {
        // HotCourseModel.unbind runs first and clears the click listener, then the unbound
        // callback sees the cleared holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HotCourseModel_ onUnbind(OnModelUnboundListener<HotCourseModel_, HotCourseModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HotCourseModel_ modelFrom(int modelFrom) {
        onMutation();
        this.modelFrom = modelFrom;
        return this;
    }

    /**
     * Plain getter with no mutation check.
     */
    public int modelFrom() {
        return modelFrom;
    }

    @Override
    public HotCourseModel_ item(PlanDto item) {
        onMutation();
        this.item = item;
        return this;
    }

    public PlanDto item() {
        return item;
    }

    /**
     * The id overloads only narrow the return type so chaining keeps the subclass; the id logic
     * itself is in EpoxyModel.
     */
    @Override
    public HotCourseModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HotCourseModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HotCourseModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HotCourseModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HotCourseModel_ id(@NonNull CharSequence key,
            @NonNull CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HotCourseModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HotCourseModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HotCourseModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback
            spanSizeOverride) {
        // Passing null is allowed and defers span size to the default behavior.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public HotCourseModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HotCourseModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HotCourseModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public HotCourseModel_ reset() {
        // Restores every attribute and listener to its default before the base reset, so the model
        // can be reused as if new.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        modelFrom = 0;
        item = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HotCourseModel_)) return false;
        if (!super.equals(o)) return false;

        HotCourseModel_ that = (HotCourseModel_) o;

        // Listeners are compared only by whether they are set, not by identity, so two different
        // bound callbacks still count as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if (modelFrom != that.modelFrom) return false;
        // Plan equality depends on PlanDto.equals; two nulls are equal.
        if (item != null ? !item.equals(that.item) : that.item != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals term by term, with a listener adding 1 when present, so equal models give
        // equal hashes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + modelFrom;
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out; the base class output is appended.
        return "HotCourseModel_{" +
            "modelFrom=" + modelFrom +
            ", item=" + item +
            "}" + super.toString();
    }
}
