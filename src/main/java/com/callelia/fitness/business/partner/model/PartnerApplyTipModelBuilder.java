package com.callelia.fitness.business.partner.model;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder for creating instances of {@link PartnerApplyTipModel}.
 */
public interface PartnerApplyTipModelBuilder {

    /**
     * Set a callback to be called when the view is bound to the model.
     *
     * @param listener A callback that will be passed the model, view holder, and position.
     * @return This builder to continue chaining calls to
     */
    PartnerApplyTipModelBuilder onBind(OnModelBoundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener);

    /**
     * Set a callback to be called when the view is unbound from the model.
     *
     * @param listener A callback that will be passed the model and view holder.
     * @return This builder to continue chaining calls to
     */
    PartnerApplyTipModelBuilder onUnbind(OnModelUnboundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener);

    /**
     * Specifies an id for this model.
     *
     * @param id     The model id.
     */
    PartnerApplyTipModelBuilder id(long id);

    /**
     * Specifies an id for this model built from two values.
     *
     * @param id1    The first part of the id.
     * @param id2    The second part of the id.
     */
    PartnerApplyTipModelBuilder id(long id1, long id2);

    /**
     * Specifies an id for this model. The id should be unique within the corresponding epoxy
     * controller.
     * @param key          A string that will be used to generate the id for this model.
     */
    PartnerApplyTipModelBuilder id(@NonNull CharSequence key);

    /**
     * Specifies an id for this model. The id should be unique within the corresponding epoxy
     * controller.
     * @param key          A string that will be used to generate the id for this model.
     * @param keyRest      Additional strings that will be used as part of the id
     */
    PartnerApplyTipModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keyRest);

    /**
     * Specifies an id for this model. The id should be unique within the corresponding epoxy
     * controller.
     * @param key          A string that will be used to generate the id for this model.
     * @param id           An id that will be used in part of the final id for this model.
     */
    PartnerApplyTipModelBuilder id(@NonNull CharSequence key, long id);

    /**
     * Specifies an id for this model from several numbers.
     * @param ids          The numbers that will be used to generate the id for this model.
     */
    PartnerApplyTipModelBuilder id(@NonNull Number... ids);

    /**
     * Set a layout that will be inflated for the view.
     * @param layoutRes The layout resource id to inflate
     */
    PartnerApplyTipModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Set a callback to dynamically specify span sizes for the model.
     *
     * @param spanSizeOverride A callback that will be used to determine the span size.
     * @return This builder to continue chaining calls to
     */
    PartnerApplyTipModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Alternative to the View.OnClickListener overload. The callback also receives this model and
     * its holder along with the clicked view. Only the clear action uses it.
     */
    PartnerApplyTipModelBuilder onClearApplyClickListener(OnModelClickListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener);

    /**
     * Null is accepted and leaves the clear action with no listener on the next bind. Both
     * overloads set the same listener, so the later call wins.
     */
    PartnerApplyTipModelBuilder onClearApplyClickListener(@Nullable View.OnClickListener listener);

    /**
     * Count shown in the header text, such as 3 in "您有3个拍档申请". Any int is accepted. Only 0 hides
     * the clear action; every other value, negative ones included, shows it.
     */
    PartnerApplyTipModelBuilder applyNum(int applyNum);
}
