/*
 * Extends SportPlanLevelModel with fluent setters and getters for its data, optional bind and
 * unbind callbacks, and value equality. Every data and listener setter calls onMutation() before
 * writing. The pre- and post-bind hooks call validateStateHasNotChangedSinceAdded, so a change
 * made after the model was added to an EpoxyController is reported. equals and hashCode cover the
 * data fields but only whether each listener is present, so Epoxy's diffing rebinds a card only
 * when its data changes. reset returns every field to its default.
 */
package com.callelia.fitness.business.plan.models;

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
import com.callelia.fitness.business.plan.dto.PlanLevelDto;

public class SportPlanLevelModel_ extends SportPlanLevelModel implements GeneratedModel<SportPlanLevelModel.ViewHolder>, SportPlanLevelModelBuilder {
    /**
     * Optional callback run after each bind. Only whether it is set, not which instance it is,
     * counts in equals and hashCode.
     */
    private OnModelBoundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base model is added first. addWithDebugValidation then registers it for the
        // controller's checks that it is not changed after being added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, SportPlanLevelModel.ViewHolder object, int position) {
        // Runs before the holder is filled and fails if a setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SportPlanLevelModel.ViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound callback runs after the holder has been filled. The check that follows
            // also catches changes the callback itself makes to this model.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SportPlanLevelModel_ onBind(OnModelBoundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener) {
        // onMutation comes before the assignment, so a model already added to a controller is
        // reported instead of being changed silently.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SportPlanLevelModel.ViewHolder object) {
        // The base unbind runs before the optional unbound callback.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SportPlanLevelModel_ onUnbind(OnModelUnboundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SportPlanLevelModel_ isChallenge(boolean isChallenge) {
        onMutation();
        super.isChallenge = isChallenge;
        return this;
    }

    /**
     * The getters read the superclass fields directly, with no mutation check.
     */
    public boolean isChallenge() {
        return super.isChallenge;
    }

    @Override
    public SportPlanLevelModel_ planId(String planId) {
        onMutation();
        super.planId = planId;
        return this;
    }

    public String planId() {
        return super.planId;
    }

    @Override
    public SportPlanLevelModel_ width(int width) {
        onMutation();
        super.width = width;
        return this;
    }

    public int width() {
        return super.width;
    }

    @Override
    public SportPlanLevelModel_ item(PlanLevelDto item) {
        onMutation();
        super.item = item;
        return this;
    }

    public PlanLevelDto item() {
        return super.item;
    }

    @Override
    public SportPlanLevelModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
        onMutation();
        super.adapterNotifyListener = adapterNotifyListener;
        return this;
    }

    public AdapterNotifyListener adapterNotifyListener() {
        return super.adapterNotifyListener;
    }

    @Override
    public SportPlanLevelModel_ id(long id) {
        // The id, layout and span-size overloads do not call onMutation here; they delegate to
        // EpoxyModel. They return this only to keep the chain typed as SportPlanLevelModel_.
        super.id(id);
        return this;
    }

    @Override
    public SportPlanLevelModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SportPlanLevelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SportPlanLevelModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SportPlanLevelModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SportPlanLevelModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SportPlanLevelModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SportPlanLevelModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SportPlanLevelModel_ show() {
        // show and hide also just delegate, narrowing the return type.
        super.show();
        return this;
    }

    @Override
    public SportPlanLevelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SportPlanLevelModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SportPlanLevelModel_ reset() {
        // Clears both callbacks and all five data fields of this class before the base model
        // resets its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        isChallenge = false;
        planId = null;
        width = 0;
        item = null;
        adapterNotifyListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SportPlanLevelModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SportPlanLevelModel_ that = (SportPlanLevelModel_) o;
        // Listeners are compared by null-ness only. Two models built with different lambda
        // instances still count as equal and are not rebound.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (isChallenge != that.isChallenge) {
            return false;
        }
        // This null-safe comparison makes two null planIds equal, while null and a non-null value
        // differ.
        if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
            return false;
        }
        if (width != that.width) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // adapterNotifyListener is compared with its own equals. A different listener instance
        // makes the models unequal unless its class defines equals otherwise.
        if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener presence adds 1 or 0, matching equals. For example, with only a bound callback
        // set, the first two steps give 31*(31*h+1)+0 from the base hash h.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (isChallenge ? 1 : 0);
        result = 31 * result + (planId != null ? planId.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the data fields, not the callbacks, then appends the base model's text.
        return "SportPlanLevelModel_{" +
                "isChallenge=" + isChallenge +
                ", planId=" + planId +
                ", width=" + width +
                ", item=" + item +
                ", adapterNotifyListener=" + adapterNotifyListener +
                "}" + super.toString();
    }
}
