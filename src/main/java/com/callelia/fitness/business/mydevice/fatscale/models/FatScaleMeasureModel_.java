/*
 * Concrete model that Epoxy builds from FatScaleMeasureModel. It stores the three attributes and
 * the optional bind and unbind listeners, and defines equality and hashing over them. Each setter
 * calls onMutation before writing, so Epoxy can catch changes to a model already added to a
 * controller. After addTo, Epoxy records the model's hash. handlePreBind and handlePostBind
 * compare against that hash, so a change between adding and binding, or during bind, is reported
 * with the given message. reset clears every attribute and listener so the model can be configured
 * again.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.db.UserModel;

public class FatScaleMeasureModel_ extends FatScaleMeasureModel
        implements GeneratedModel<FatScaleMeasureModel.FatScaleMeasureHolder>, FatScaleMeasureModelBuilder {
    /**
     * Set through onBind and onUnbind; null means no callback.
     */
    private OnModelBoundListener<FatScaleMeasureModel_, FatScaleMeasureHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FatScaleMeasureModel_, FatScaleMeasureHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Captures the model's hash when it is added, so later checks can tell whether attributes
        // changed afterwards.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FatScaleMeasureHolder data,
            final int position) {
        // Runs before the abstract model's bind, so a setter called after addTo is caught before
        // the views are filled.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FatScaleMeasureHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs after bind has filled the holder, and the following check also
            // covers changes the listener itself makes.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FatScaleMeasureModel_ onBind(
            OnModelBoundListener<FatScaleMeasureModel_, FatScaleMeasureHolder> onModelBoundListener_epoxyGeneratedModel) {
        // onMutation runs before the assignment, so a model already in a controller is checked
        // before it changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(FatScaleMeasureHolder object) {
        // The listener sees the holder only after the superclass has finished unbinding it.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FatScaleMeasureModel_ onUnbind(
            OnModelUnboundListener<FatScaleMeasureModel_, FatScaleMeasureHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public FatScaleMeasureModel_ context(Activity context) {
        onMutation();
        this.context = context;
        return this;
    }

    /**
     * Getters return the stored values without calling onMutation, since reading changes no state.
     */
    public Activity context() {
        return context;
    }

    @Override
    public FatScaleMeasureModel_ metricalDataDto(MetricalDataDto metricalDataDto) {
        onMutation();
        this.metricalDataDto = metricalDataDto;
        return this;
    }

    public MetricalDataDto metricalDataDto() {
        return metricalDataDto;
    }

    @Override
    public FatScaleMeasureModel_ user(UserModel user) {
        onMutation();
        this.user = user;
        return this;
    }

    public UserModel user() {
        return user;
    }

    /**
     * The id, layout, spanSizeOverride and visibility calls defer to the base model and only
     * narrow the return type, so chains keep access to this class's setters.
     */
    @Override
    public FatScaleMeasureModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FatScaleMeasureModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FatScaleMeasureModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Each new holder starts empty, and its views are filled later when Epoxy binds it to the
     * inflated layout.
     */
    @Override
    protected FatScaleMeasureHolder createNewHolder() {
        return new FatScaleMeasureHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.model_fatscale_measure;
    }

    @Override
    public FatScaleMeasureModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        context = null;
        metricalDataDto = null;
        user = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FatScaleMeasureModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FatScaleMeasureModel_ that = (FatScaleMeasureModel_) o;
        // Listeners compare only by presence, so two models with different non-null listeners
        // count as equal and Epoxy's diff sees no change between them.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Attributes compare with their own equals, so metricalDataDto and user count as changed
        // only when their equals says so.
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        if (metricalDataDto != null ? !metricalDataDto.equals(that.metricalDataDto) : that.metricalDataDto != null) {
            return false;
        }
        if (user != null ? !user.equals(that.user) : that.user != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // hashCode mirrors equals: each listener adds only 1 or 0, so replacing one listener with
        // another keeps the hash and passes the state checks above.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (metricalDataDto != null ? metricalDataDto.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The listeners are left out of the text, and the base model's description follows the
        // closing brace.
        return "FatScaleMeasureModel_{" +
                "context=" + context +
                ", metricalDataDto=" + metricalDataDto +
                ", user=" + user +
                "}" + super.toString();
    }
}
