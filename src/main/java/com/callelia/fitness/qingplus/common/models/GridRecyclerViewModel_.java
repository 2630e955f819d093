/*
 * Adds the Epoxy model machinery to GridRecyclerViewModel: fluent setters for its data,
 * decoration, color and span count, optional bind and unbind listeners, and equals and hashCode
 * over those values. Setters call onMutation before assigning, so Epoxy rejects changes made after
 * the model is added to a controller, and the bind hooks compare against the hash taken at add
 * time. The id, layout, span-size and visibility overrides only delegate and narrow the return
 * type, so chains keep this class.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

public class GridRecyclerViewModel_ extends GridRecyclerViewModel implements GeneratedModel<GridRecyclerViewModel.ViewHolder>, GridRecyclerViewModelBuilder {
    /**
     * Invoked from handlePostBind with this model, the holder and the position, and cleared by
     * reset.
     */
    private OnModelBoundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the model is already added when its duplicate-add check and
        // starting hash are recorded.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GridRecyclerViewModel.ViewHolder object, final int position) {
        // A model changed between adding and binding fails here, before GridRecyclerViewModel.bind
        // touches the views.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final GridRecyclerViewModel.ViewHolder object, int position) {
        // The listener gets the holder after bind has filled the nested list, and the check that
        // follows catches any mutation the listener makes.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GridRecyclerViewModel_ onBind(OnModelBoundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> listener) {
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(GridRecyclerViewModel.ViewHolder object) {
        // Runs the base unbind first, which removes the decoration and clears the nested adapter,
        // then the optional listener.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public GridRecyclerViewModel_ onUnbind(OnModelUnboundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GridRecyclerViewModel_ data(List<? extends EpoxyModel<?>> data) {
        // hashCode includes data.hashCode(), so changing the same list in place after adding also
        // changes the hash and fails the bind checks.
        onMutation();
        this.data = data;
        return this;
    }

    public List<? extends EpoxyModel<?>> data() {
        return this.data;
    }

    @Override
    public GridRecyclerViewModel_ spaceItemDecoration(SpacesItemDecoration spaceItemDecoration) {
        // The same decoration object is added to the nested RecyclerView on bind and removed on
        // unbind.
        onMutation();
        this.spaceItemDecoration = spaceItemDecoration;
        return this;
    }

    public SpacesItemDecoration spaceItemDecoration() {
        return this.spaceItemDecoration;
    }

    @Override
    public GridRecyclerViewModel_ color(int color) {
        onMutation();
        this.color = color;
        return this;
    }

    public int color() {
        return this.color;
    }

    @Override
    public GridRecyclerViewModel_ spanCount(int spanCount) {
        // Read by the holder's bindView when it creates or updates the GridLayoutManager.
        onMutation();
        this.spanCount = spanCount;
        return this;
    }

    public int spanCount() {
        return this.spanCount;
    }

    @Override
    public GridRecyclerViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ id(@NonNull CharSequence key,
            @NonNull CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ id(@NonNull CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GridRecyclerViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GridRecyclerViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public GridRecyclerViewModel_ reset() {
        // Sets listeners and attributes back to null or zero before super.reset. A spanCount of 0
        // must be replaced before the model binds again, because GridLayoutManager rejects it.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        data = null;
        spaceItemDecoration = null;
        color = 0;
        spanCount = 0;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GridRecyclerViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GridRecyclerViewModel_ that = (GridRecyclerViewModel_) o;
        // Listeners count only as present or absent, matching hashCode, so swapping one non-null
        // listener for another neither changes equality nor triggers a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // List.equals compares elements in order, so the child models decide equality here.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        if (spaceItemDecoration != null ? !spaceItemDecoration.equals(that.spaceItemDecoration) : that.spaceItemDecoration != null) {
            return false;
        }
        if (color != that.color) {
            return false;
        }
        if (spanCount != that.spanCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With super hash h, no listeners, null data and decoration, color 0 and spanCount 2, the
        // result is 887503681*h + 2, and int overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (spaceItemDecoration != null ? spaceItemDecoration.hashCode() : 0);
        result = 31 * result + color;
        result = 31 * result + spanCount;
        return result;
    }

    @Override
    public String toString() {
        // Attribute values come first, followed by the superclass string.
        return "GridRecyclerViewModel_{"
                + "data=" + data
                + ", spaceItemDecoration=" + spaceItemDecoration
                + ", color=" + color
                + ", spanCount=" + spanCount
                + "}"
                + super.toString();
    }
}
