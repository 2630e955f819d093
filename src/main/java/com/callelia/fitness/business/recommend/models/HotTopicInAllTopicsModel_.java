/*
 * Extends HotTopicInAllTopicsModel with chainable setters for its modelFrom, hotTopicDto and width
 * fields, optional bind and unbind listeners, and the equals and hashCode that Epoxy uses to diff
 * one model list against the next. Each setter calls onMutation before writing. addTo records the
 * model's state when it joins a controller, and handlePreBind and handlePostBind check that state
 * against that record. Attributes therefore have to be set before addTo and left alone while
 * binding, and reset returns every field here to its default.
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

public class HotTopicInAllTopicsModel_ extends HotTopicInAllTopicsModel
        implements GeneratedModel<HotTopicInAllTopicsModel.ViewHolder>, HotTopicInAllTopicsModelBuilder {
    /**
     * Invoked from handlePostBind once the view is bound; only whether it is set, not which
     * listener it is, counts in equals and hashCode.
     */
    private OnModelBoundListener<HotTopicInAllTopicsModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HotTopicInAllTopicsModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The parent adds the model first, then addWithDebugValidation keeps the state that both
        // bind checks later compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewHolder object,
            final int position) {
        // Reports an error with this message when the model's hashCode no longer matches the one
        // kept by addTo, meaning an attribute was set after the model joined the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewHolder object, int position) {
        // The listener runs before the second check, so a listener that changes this model is
        // reported as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HotTopicInAllTopicsModel_ onBind(
            OnModelBoundListener<HotTopicInAllTopicsModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel) {
        // onMutation comes before the write so Epoxy gets the chance to object to changing a model
        // already in a controller; the same order is kept in every setter below.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(ViewHolder object) {
        // The listener is called only after the parent's unbind has finished with the holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HotTopicInAllTopicsModel_ onUnbind(
            OnModelUnboundListener<HotTopicInAllTopicsModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ modelFrom(int modelFrom) {
        onMutation();
        this.modelFrom = modelFrom;
        return this;
    }

    public int modelFrom() {
        return modelFrom;
    }

    @Override
    public HotTopicInAllTopicsModel_ hotTopicDto(HotTopicDto hotTopicDto) {
        onMutation();
        this.hotTopicDto = hotTopicDto;
        return this;
    }

    public HotTopicDto hotTopicDto() {
        return hotTopicDto;
    }

    @Override
    public HotTopicInAllTopicsModel_ width(int width) {
        onMutation();
        this.width = width;
        return this;
    }

    public int width() {
        return width;
    }

    /**
     * Each id overload passes its keys to EpoxyModel's id and only narrows the return type, so a
     * chain of calls stays typed as this class.
     */
    @Override
    public HotTopicInAllTopicsModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ id(@NonNull CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback b) {
        super.spanSizeOverride(b);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public HotTopicInAllTopicsModel_ reset() {
        // Listeners and the three attributes go back to null or 0 before the parent reset runs, so
        // a reused instance keeps no old topic, width or callbacks.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        modelFrom = 0;
        hotTopicDto = null;
        width = 0;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HotTopicInAllTopicsModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HotTopicInAllTopicsModel_ that = (HotTopicInAllTopicsModel_) o;
        // Two models with different non-null listeners still compare equal here, so swapping a
        // listener alone does not make the diff rebind the item.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (modelFrom != that.modelFrom) {
            return false;
        }
        // Null-safe comparison; whether two topics match is decided by HotTopicDto.equals.
        if (hotTopicDto != null ? !hotTopicDto.equals(that.hotTopicDto) : that.hotTopicDto != null) {
            return false;
        }
        if (width != that.width) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order equals checks them, listeners as 1 or 0; for example,
        // with super hash h, both listeners set, modelFrom 1, no topic and width 0, the result is
        // built as r=31h+1, r=31r+1, r=31r+1, r=31r+0, r=31r+0, with int overflow simply wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + modelFrom;
        result = 31 * result + (hotTopicDto != null ? hotTopicDto.hashCode() : 0);
        result = 31 * result + width;
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out, and the parent's text is appended after the closing brace.
        return "HotTopicInAllTopicsModel_{" +
                "modelFrom=" + modelFrom +
                ", hotTopicDto=" + hotTopicDto +
                ", width=" + width +
                "}" + super.toString();
    }
}
