/*
 * Adds to HotTopicModel chainable setters for modelFrom and hotTopicDto, optional bind and unbind
 * listeners, and the equality Epoxy relies on when comparing model lists. Setters call onMutation
 * before changing a field. addTo stores the state seen when the model enters a controller, and the
 * pre-bind and post-bind hooks compare against that stored state. All setting has to happen before
 * addTo. reset clears every field declared or inherited here back to its default.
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
import com.callelia.fitness.business.community.dto.HotTopicDto;

public class HotTopicModel_ extends HotTopicModel implements GeneratedModel<HotTopicModel.ViewHolder>, HotTopicModelBuilder {
    /**
     * Both listeners count in equals and hashCode only as present or absent.
     */
    private OnModelBoundListener<HotTopicModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HotTopicModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The parent adds the model first, and addWithDebugValidation then stores the state the
        // bind checks use.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewHolder object,
                                 final int position) {
        // Raises this message when the hashCode differs from the one stored at addTo, which means
        // something was set after adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewHolder object, int position) {
        // The bound listener sees the holder after HotTopicModel.bind has filled it, and the check
        // after it also catches changes the listener makes.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HotTopicModel_ onBind(
            OnModelBoundListener<HotTopicModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel) {
        // Calling onMutation ahead of the write lets Epoxy object when the model is already in a
        // controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(ViewHolder object) {
        // The unbind listener is notified only after the parent's unbind returns.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HotTopicModel_ onUnbind(
            OnModelUnboundListener<HotTopicModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public HotTopicModel_ modelFrom(int modelFrom) {
        onMutation();
        this.modelFrom = modelFrom;
        return this;
    }

    public int modelFrom() {
        return modelFrom;
    }

    @Override
    public HotTopicModel_ hotTopicDto(HotTopicDto hotTopicDto) {
        // A null topic makes HotTopicModel.bind skip the holder entirely.
        onMutation();
        this.hotTopicDto = hotTopicDto;
        return this;
    }

    public HotTopicDto hotTopicDto() {
        return hotTopicDto;
    }

    /**
     * The id overloads only forward to EpoxyModel's id and narrow the return type for chaining.
     */
    @Override
    public HotTopicModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HotTopicModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HotTopicModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HotTopicModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HotTopicModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public HotTopicModel_ id(@NonNull CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HotTopicModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HotTopicModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback b) {
        super.spanSizeOverride(b);
        return this;
    }

    @Override
    public HotTopicModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HotTopicModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HotTopicModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public HotTopicModel_ reset() {
        // Clearing listeners and both attributes before the parent reset leaves a reused instance
        // without an old topic or callbacks.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        modelFrom = 0;
        hotTopicDto = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HotTopicModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HotTopicModel_ that = (HotTopicModel_) o;
        // A different non-null listener alone does not break equality, so the diff does not rebind
        // for it.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (modelFrom != that.modelFrom) {
            return false;
        }
        // Null-safe; topic equality is whatever HotTopicDto.equals decides.
        if (hotTopicDto != null ? !hotTopicDto.equals(that.hotTopicDto) : that.hotTopicDto != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same field order as equals, with listeners as 1 or 0; for example, with super hash h, no
        // listeners, modelFrom 1 and no topic, the steps give r=31h, r=31r, r=31r+1, r=31r, and
        // int overflow just wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + modelFrom;
        result = 31 * result + (hotTopicDto != null ? hotTopicDto.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Omits the listeners and appends the parent's text after the brace.
        return "HotTopicModel_{" +
                "modelFrom=" + modelFrom +
                ", hotTopicDto=" + hotTopicDto +
                "}" + super.toString();
    }
}
