/*
 * Holds a compare-photo list item that keeps an activity and a list of photo DTOs, each set
 * through a chained setter that returns this model. Each setter calls onMutation before writing.
 * addTo records the state when the model joins a controller, and handlePreBind and handlePostBind
 * throw if that state changed afterwards. Optional bound and unbound listeners run around the
 * parent's bind cycle. equals, hashCode and toString include both attributes, so a changed photo
 * list makes the controller treat the item as different and bind it again.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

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
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;

import java.util.List;

public class BodyFileComparePhotoModel_ extends BodyFileComparePhotoModel
        implements GeneratedModel<BodyFileComparePhotoModel.BodyFileComparePhotoHolder>, BodyFileComparePhotoModelBuilder {
    /**
     * Receives this model, its holder and the position after each bind; stays null when no
     * callback was given.
     */
    private OnModelBoundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Receives this model and its holder once unbinding is done; null when unset.
     */
    private OnModelUnboundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the parent's addTo, so the recorded state reflects every setter called before
        // adding.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, BodyFileComparePhotoHolder object,
                              final int position) {
        // Fires before the parent's bind fills the grid, so a setter called between addTo and this
        // point is reported along with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(BodyFileComparePhotoHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the listener, so changes made inside onModelBound are caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BodyFileComparePhotoModel_ onBind(
            OnModelBoundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoHolder> listener) {
        // Called ahead of the assignment, so a rejected mutation leaves the old listener in place.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BodyFileComparePhotoHolder object) {
        // The parent's unbind completes before the listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public BodyFileComparePhotoModel_ onUnbind(
            OnModelUnboundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ context(Activity context) {
        onMutation();
        this.context = context;
        return this;
    }

    public Activity context() {
        return context;
    }

    @Override
    public BodyFileComparePhotoModel_ bodyphotoDtos(List<BodyPhotoDto> bodyphotoDtos) {
        // The list is stored as given, so editing that same list object after addTo changes the
        // hash and can make the bind check throw.
        onMutation();
        this.bodyphotoDtos = bodyphotoDtos;
        return this;
    }

    public List<BodyPhotoDto> bodyphotoDtos() {
        return bodyphotoDtos;
    }

    @Override
    public BodyFileComparePhotoModel_ id(long id) {
        // Every id overload delegates to the parent and then returns this, so the chain keeps the
        // concrete type.
        super.id(id);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BodyFileComparePhotoModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected BodyFileComparePhotoHolder createNewHolder() {
        // A new holder starts with null view fields.
        return new BodyFileComparePhotoHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless layout() picked another; it matches the layout named in the parent class
        // annotation.
        return R.layout.model_bodyfile_compare_photo;
    }

    @Override
    public BodyFileComparePhotoModel_ reset() {
        // Attributes and listeners are cleared first and the parent's reset runs last, so nothing
        // from the previous use survives.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.context = null;
        this.bodyphotoDtos = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BodyFileComparePhotoModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        BodyFileComparePhotoModel_ that = (BodyFileComparePhotoModel_) o;

        // Only the presence of a listener matters here, matching hashCode, which adds 1 or 0 for
        // each.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        // List equality compares elements pairwise in order, so a new list holding equal DTOs
        // keeps the models equal, while a different count or order makes them differ.
        if (bodyphotoDtos != null ? !bodyphotoDtos.equals(that.bodyphotoDtos) : that.bodyphotoDtos != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a parent hash of 3 and only the unbound listener set, the steps give 3*31+0 = 93
        // and then 93*31+1 = 2884 before the attributes are folded in.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (bodyphotoDtos != null ? bodyphotoDtos.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are omitted, and the parent's description follows the closing brace.
        return "BodyFileComparePhotoModel_{"
                + "context=" + context
                + ", bodyphotoDtos=" + bodyphotoDtos
                + "}"
                + super.toString();
    }
}
