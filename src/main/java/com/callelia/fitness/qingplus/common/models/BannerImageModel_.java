/*
 * Epoxy subclass of BannerImageModel that adds builder setters, bind and unbind listeners, and
 * value-based equals and hashCode. Each setter that changes state calls onMutation first. The
 * pre-bind and post-bind checks compare the model against its state when it was added, so it must
 * be fully configured before addTo. equals and hashCode look at the listeners only by presence,
 * plus imgUrl and superclass state, which is how Epoxy decides whether two models show the same
 * thing.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BannerImageModel_ extends BannerImageModel implements GeneratedModel<ImageView>, BannerImageModelBuilder {
    private OnModelBoundListener<BannerImageModel_, ImageView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BannerImageModel_, ImageView> onModelUnboundListener_epoxyGeneratedModel;

    public BannerImageModel_() {
        super();
    }

    /**
     * After the normal add, registers the model for the later checks in handlePreBind and
     * handlePostBind, which compare against its state at this moment.
     */
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ImageView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs after bind, and the check comes after it, so a listener that mutates
     * the model is caught too.
     */
    public void handlePostBind(ImageView view, int position) {
        if(this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public BannerImageModel_ onBind(OnModelBoundListener<BannerImageModel_, ImageView> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * super.unbind runs before the listener, so the listener sees the view after the model's own
     * unbind work.
     */
    public void unbind(ImageView view) {
        super.unbind(view);
        if(this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    public BannerImageModel_ onUnbind(OnModelUnboundListener<BannerImageModel_, ImageView> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public BannerImageModel_ imgUrl(String imgUrl) {
        this.onMutation();
        this.imgUrl = imgUrl;
        return this;
    }

    public String imgUrl() {
        return this.imgUrl;
    }

    public BannerImageModel_ id(long id) {
        super.id(id);
        return this;
    }

    public BannerImageModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    public BannerImageModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public BannerImageModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    public BannerImageModel_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    public BannerImageModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public BannerImageModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public BannerImageModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public BannerImageModel_ show() {
        super.show();
        return this;
    }

    public BannerImageModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public BannerImageModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Clears the generated listeners and imgUrl before the superclass reset, leaving the model as
     * if newly built.
     */
    public BannerImageModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.imgUrl = null;
        super.reset();
        return this;
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof BannerImageModel_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            BannerImageModel_ that = (BannerImageModel_)o;
            // XOR yields false only when exactly one side has a listener, so two different
            // non-null listeners still compare equal. Example: both sides have no listeners and
            // imgUrl "a", so the result is true; if one side adds an onBind listener, it becomes
            // false.
            return this.onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null?false:(this.onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null?false:(this.imgUrl != null?this.imgUrl.equals(that.imgUrl):that.imgUrl == null));
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // Adds 1 or 0 for listener presence rather than the listener's own hash, to agree with
        // equals.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.imgUrl != null?this.imgUrl.hashCode():0);
        return result;
    }

    public String toString() {
        return "BannerImageModel_{imgUrl=" + this.imgUrl + "}" + super.toString();
    }
}
