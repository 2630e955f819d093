/*
 * Extends PartnerApplyItemModel with chainable setters and matching getters for each attribute,
 * used to build and bind one partner-application row. Every setter calls onMutation before writing
 * its field, so the base EpoxyModel can react to a change made after the model was added to a
 * controller. addTo, handlePreBind and handlePostBind work as a sequence: the model is registered
 * with validation, then its state is checked before and after each bind. Click listeners can be
 * given either as plain View.OnClickListener values or as OnModelClickListener values wrapped by
 * WrappedEpoxyModelClickListener. equals and hashCode compare listeners only by whether they are
 * set, so a fresh listener instance alone does not make two models differ.
 */
package com.callelia.fitness.business.partner.model;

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
import com.callelia.fitness.business.partner.vo.InvitationVO;

public class PartnerApplyItemModel_ extends PartnerApplyItemModel
        implements GeneratedModel<PartnerApplyItemModel.PartnerApplyTipHolder>,
        PartnerApplyItemModelBuilder {
    /**
     * Callback run from handlePostBind after each bind; null means none, and only its presence
     * affects equals and hashCode.
     */
    private OnModelBoundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Callback run from unbind after the base unbind; handled like the bound listener.
     */
    private OnModelUnboundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so that validateStateHasNotChangedSinceAdded has a recorded state
        // to compare against at later binds.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            PartnerApplyItemModel.PartnerApplyTipHolder object, final int position) {
        // Fails with this message if any attribute changed between addTo and the start of this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(PartnerApplyItemModel.PartnerApplyTipHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound callback runs before the second check, so a callback that edits the model
            // fails that check.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PartnerApplyItemModel_ onBind(
            OnModelBoundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> onModelBoundListener) {
        // onMutation runs before the field is written, so the base class sees the change while the
        // old state is still in place.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(PartnerApplyItemModel.PartnerApplyTipHolder object) {
        // Base unbind runs first, so the unbound callback sees the holder after the base cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public PartnerApplyItemModel_ onUnbind(
            OnModelUnboundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public PartnerApplyItemModel_ onAvatarClickListener(
            OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
        onMutation();
        // Null clears the listener; a non-null one is wrapped into a View.OnClickListener that
        // passes this model along with the click.
        if (listener == null) {
            this.onAvatarClickListener = null;
        } else {
            this.onAvatarClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public PartnerApplyItemModel_ onAvatarClickListener(
            View.OnClickListener onAvatarClickListener) {
        onMutation();
        // A plain listener is stored as given, with no wrapping.
        this.onAvatarClickListener = onAvatarClickListener;
        return this;
    }

    public View.OnClickListener onAvatarClickListener() {
        return onAvatarClickListener;
    }

    @Override
    public PartnerApplyItemModel_ onAcceptApplyClickListener(
            OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
        // Same null-or-wrap rule as the avatar listener; the ignore and send setters below follow
        // it too.
        onMutation();
        if (listener == null) {
            this.onAcceptApplyClickListener = null;
        } else {
            this.onAcceptApplyClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public PartnerApplyItemModel_ onAcceptApplyClickListener(
            View.OnClickListener onAcceptApplyClickListener) {
        onMutation();
        this.onAcceptApplyClickListener = onAcceptApplyClickListener;
        return this;
    }

    public View.OnClickListener onAcceptApplyClickListener() {
        return onAcceptApplyClickListener;
    }

    @Override
    public PartnerApplyItemModel_ onIgnoreApplyClickListener(
            OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onIgnoreApplyClickListener = null;
        } else {
            this.onIgnoreApplyClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public PartnerApplyItemModel_ onIgnoreApplyClickListener(
            View.OnClickListener onIgnoreApplyClickListener) {
        onMutation();
        this.onIgnoreApplyClickListener = onIgnoreApplyClickListener;
        return this;
    }

    public View.OnClickListener onIgnoreApplyClickListener() {
        return onIgnoreApplyClickListener;
    }

    @Override
    public PartnerApplyItemModel_ onSendApplyClickListener(
            OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onSendApplyClickListener = null;
        } else {
            this.onSendApplyClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public PartnerApplyItemModel_ onSendApplyClickListener(
            View.OnClickListener onSendApplyClickListener) {
        onMutation();
        this.onSendApplyClickListener = onSendApplyClickListener;
        return this;
    }

    public View.OnClickListener onSendApplyClickListener() {
        return onSendApplyClickListener;
    }

    @Override
    public PartnerApplyItemModel_ context(Context context) {
        onMutation();
        // equals compares context with Context.equals, so passing a different Context instance
        // makes the model unequal.
        this.context = context;
        return this;
    }

    public Context context() {
        return context;
    }

    @Override
    public PartnerApplyItemModel_ item(InvitationVO item) {
        onMutation();
        // item is compared with InvitationVO.equals, so it decides whether a rebuilt row counts as
        // changed.
        this.item = item;
        return this;
    }

    public InvitationVO item() {
        return item;
    }

    @Override
    public PartnerApplyItemModel_ showAcceptButton(boolean showAcceptButton) {
        onMutation();
        // This flag and the three below are stored as given and compared by value in equals and
        // hashCode.
        this.showAcceptButton = showAcceptButton;
        return this;
    }

    public boolean showAcceptButton() {
        return showAcceptButton;
    }

    @Override
    public PartnerApplyItemModel_ showIgnoreButton(boolean showIgnoreButton) {
        onMutation();
        this.showIgnoreButton = showIgnoreButton;
        return this;
    }

    public boolean showIgnoreButton() {
        return showIgnoreButton;
    }

    @Override
    public PartnerApplyItemModel_ showSendButton(boolean showSendButton) {
        onMutation();
        this.showSendButton = showSendButton;
        return this;
    }

    public boolean showSendButton() {
        return showSendButton;
    }

    @Override
    public PartnerApplyItemModel_ disableSendButton(boolean disableSendButton) {
        onMutation();
        this.disableSendButton = disableSendButton;
        return this;
    }

    public boolean disableSendButton() {
        return disableSendButton;
    }

    @Override
    public PartnerApplyItemModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this subtype, so chained calls keep
        // the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PartnerApplyItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PartnerApplyItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected PartnerApplyItemModel.PartnerApplyTipHolder createNewHolder() {
        // Gives each view its own new holder instance.
        return new PartnerApplyItemModel.PartnerApplyTipHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless layout() sets a different resource.
        return R.layout.model_partner_apply_item;
    }

    @Override
    public PartnerApplyItemModel_ reset() {
        // Clears every attribute this class adds back to null or false, then lets the base class
        // reset its own fields.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onAvatarClickListener = null;
        onAcceptApplyClickListener = null;
        onIgnoreApplyClickListener = null;
        onSendApplyClickListener = null;
        context = null;
        item = null;
        showAcceptButton = false;
        showIgnoreButton = false;
        showSendButton = false;
        disableSendButton = false;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) { return true; }
        if (!(o instanceof PartnerApplyItemModel_)) { return false;}
        // The base comparison covers base-class state; the checks below cover only this class's
        // attributes.
        if (!super.equals(o)) { return false; }
        PartnerApplyItemModel_ that = (PartnerApplyItemModel_) o;
        // Listeners count only as set or unset. For example, two models that both have a non-null
        // avatar listener are equal here even if the listener objects differ.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false;}
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false;}
        if ((onAvatarClickListener == null) != (that.onAvatarClickListener == null)) { return false;}
        if ((onAcceptApplyClickListener == null) != (that.onAcceptApplyClickListener == null)) { return false;}
        if ((onIgnoreApplyClickListener == null) != (that.onIgnoreApplyClickListener == null)) { return false;}
        if ((onSendApplyClickListener == null) != (that.onSendApplyClickListener == null)) { return false;}
        // Null-safe comparison: two null contexts are equal, and null against non-null is not.
        if (context != null ? !context.equals(that.context) : that.context != null) { return false;}
        if (item != null ? !item.equals(that.item) : that.item != null) { return false;}
        if (showAcceptButton != that.showAcceptButton) { return false;}
        if (showIgnoreButton != that.showIgnoreButton) { return false;}
        if (showSendButton != that.showSendButton) { return false;}
        if (disableSendButton != that.disableSendButton) { return false;}
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, which keeps the hash consistent with the
        // presence-only test in equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onAvatarClickListener != null ? 1 : 0);
        result = 31 * result + (onAcceptApplyClickListener != null ? 1 : 0);
        result = 31 * result + (onIgnoreApplyClickListener != null ? 1 : 0);
        result = 31 * result + (onSendApplyClickListener != null ? 1 : 0);
        // Fields use the usual 31 * result + value fold, so each field's position affects the
        // final value.
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (showAcceptButton ? 1 : 0);
        result = 31 * result + (showIgnoreButton ? 1 : 0);
        result = 31 * result + (showSendButton ? 1 : 0);
        result = 31 * result + (disableSendButton ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The bound and unbound callbacks are left out of this text; the base description is
        // appended at the end.
        return "PartnerApplyItemModel_{" +
                "onAvatarClickListener=" + onAvatarClickListener +
                ", onAcceptApplyClickListener=" + onAcceptApplyClickListener +
                ", onIgnoreApplyClickListener=" + onIgnoreApplyClickListener +
                ", onSendApplyClickListener=" + onSendApplyClickListener +
                ", context=" + context +
                ", item=" + item +
                ", showAcceptButton=" + showAcceptButton +
                ", showIgnoreButton=" + showIgnoreButton +
                ", showSendButton=" + showSendButton +
                ", disableSendButton=" + disableSendButton +
                "}" + super.toString();
    }
}
