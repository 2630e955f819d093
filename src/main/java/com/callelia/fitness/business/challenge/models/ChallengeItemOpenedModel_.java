/*
 * Concrete Epoxy model for the ongoing-challenge row; it implements the builder setters over the
 * abstract model's fields. Every setter calls onMutation first, which lets the library reject
 * changes made after the model was added to a controller. The setter then stores the value and
 * returns this for chaining. Around the inherited bind, the model checks that its attributes have
 * not changed since it was added, and it fires the optional bound and unbound listeners. equals
 * and hashCode cover the attributes, so Epoxy's diffing can tell when a row must be rebound.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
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
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;

public class ChallengeItemOpenedModel_ extends ChallengeItemOpenedModel implements GeneratedModel<ChallengeItemOpenedModel.ModelHolder>, ChallengeItemOpenedModelBuilder {

    /**
     * Optional callbacks set by onBind and onUnbind; only whether they are null takes part in
     * equals and hashCode.
     */
    private OnModelBoundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // When the controller has debug validation enabled, this records the model's state as it
        // is added, so later checks can compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final ChallengeItemOpenedModel.ModelHolder object, final int position) {
        // Runs before the inherited bind; a model whose hashCode differs from the one recorded
        // when it was added fails here with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final ChallengeItemOpenedModel.ModelHolder object, int position) {
        // The listener fires after bind, and the state is then validated again, so a listener or
        // bind that changed the model is caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ChallengeItemOpenedModel_ onBind(OnModelBoundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> listener) {
        // Lets the library reject the change if this model was already added to a controller,
        // before the listener is stored.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ChallengeItemOpenedModel.ModelHolder holder) {
        // The inherited unbind runs first; then the unbound listener receives the model and the
        // holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public ChallengeItemOpenedModel_ onUnbind(OnModelUnboundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    public Context context() {
        return context;
    }

    @Override
    public ChallengeItemOpenedModel_ onDetailClickListener(OnModelClickListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onDetailClickListener) {
        onMutation();
        // A null model listener clears the field; otherwise it is wrapped into a
        // View.OnClickListener that bind can hand straight to the row layout.
        if (onDetailClickListener == null) {
            this.onDetailClickListener = null;
        } else {
            this.onDetailClickListener = new WrappedEpoxyModelClickListener<>(onDetailClickListener);
        }
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ onDetailClickListener(View.OnClickListener onDetailClickListener) {
        // The plain-listener overload stores its argument unwrapped and replaces any earlier
        // wrapped listener.
        onMutation();
        this.onDetailClickListener = onDetailClickListener;
        return this;
    }

    public View.OnClickListener onDetailClickListener() {
        return onDetailClickListener;
    }

    @Override
    public ChallengeItemOpenedModel_ onChechClickListener(OnModelClickListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onChechClickListener) {
        onMutation();
        // Same wrapping as for the detail listener; the result is what bind attaches to the
        // check-in button.
        if (onChechClickListener == null) {
            this.onChechClickListener = null;
        } else {
            this.onChechClickListener = new WrappedEpoxyModelClickListener<>(onChechClickListener);
        }
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ onChechClickListener(View.OnClickListener onChechClickListener) {
        onMutation();
        this.onChechClickListener = onChechClickListener;
        return this;
    }

    public View.OnClickListener onChechClickListener() {
        return onChechClickListener;
    }

    @Override
    public ChallengeItemOpenedModel_ beingChallengeDTO(BeingChallengeDTO beingChallengeDTO) {
        onMutation();
        // Stored by reference, so bind reads this same DTO object.
        this.beingChallengeDTO = beingChallengeDTO;
        return this;
    }

    public BeingChallengeDTO beingChallengeDTO() {
        return beingChallengeDTO;
    }

    @Override
    public ChallengeItemOpenedModel_ id(long id) {
        // The id overloads delegate to the base model and only narrow the return type for
        // chaining.
        super.id(id);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ id(@NonNull CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ show() {
        // show, hide and show(boolean) set the base model's visibility flag and return this.
        super.show();
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ChallengeItemOpenedModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected ChallengeItemOpenedModel.ModelHolder createNewHolder() {
        // A fresh holder whose view fields stay empty until it is bound to an inflated view.
        return new ChallengeItemOpenedModel.ModelHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Matches the layout named in @EpoxyModelClass on the abstract model.
        return R.layout.model_challenge_item_opened;
    }

    @Override
    public ChallengeItemOpenedModel_ reset() {
        // Clears every generated attribute and listener first, then lets the base class reset its
        // own options.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.context = null;
        this.onDetailClickListener = null;
        this.onChechClickListener = null;
        this.beingChallengeDTO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChallengeItemOpenedModel_)) return false;
        // Base equality covers the inherited id and display state before the attributes here are
        // compared.
        if (!super.equals(o)) return false;

        ChallengeItemOpenedModel_ that = (ChallengeItemOpenedModel_) o;

        // The bound and unbound listeners count only by presence, so swapping one listener for
        // another does not make the model look changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        // The remaining fields use their own equals, with null matching null. Click listeners
        // compare by their equals, so a listener object that is not equal to the previous one
        // makes the row differ and rebind.
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        if (onDetailClickListener != null ? !onDetailClickListener.equals(that.onDetailClickListener) : that.onDetailClickListener != null)
            return false;
        if (onChechClickListener != null ? !onChechClickListener.equals(that.onChechClickListener) : that.onChechClickListener != null)
            return false;
        if (beingChallengeDTO != null ? !beingChallengeDTO.equals(that.beingChallengeDTO) : that.beingChallengeDTO != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals field for field, so equal models hash alike. For example, a set bound
        // listener adds 1 before the next multiplication by 31, and an absent one adds 0.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (onDetailClickListener != null ? onDetailClickListener.hashCode() : 0);
        result = 31 * result + (onChechClickListener != null ? onChechClickListener.hashCode() : 0);
        result = 31 * result + (beingChallengeDTO != null ? beingChallengeDTO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the four attributes and appends the base description; the bound and unbound
        // listeners are left out.
        return "ChallengeItemOpenedModel_{" +
                "context=" + context +
                ", onDetailClickListener=" + onDetailClickListener +
                ", onChechClickListener=" + onChechClickListener +
                ", beingChallengeDTO=" + beingChallengeDTO +
                "}" + super.toString();
    }
}
