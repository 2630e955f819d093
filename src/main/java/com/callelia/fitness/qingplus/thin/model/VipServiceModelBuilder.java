package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Chainable setters for one vip service item; each returns the builder so calls can be strung
 * together. The id overloads hash their keys into the model id, so items in the same controller
 * should get distinct keys.
 */
public interface VipServiceModelBuilder {
  /**
   * @param layoutRes The layout resource ID of the model's layout
   */
  VipServiceModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * @param key The key of the attribute to hash in to the id
   */
  VipServiceModelBuilder id(long key);

  /**
   * @param key1 The first key of the attribute to hash in to the id
   * @param key2 The second key of the attribute to hash in to the id
   */
  VipServiceModelBuilder id(long key1, long key2);

  /**
   * @param key The key of the attribute to hash in to the id
   */
  VipServiceModelBuilder id(@NonNull CharSequence key);

  /**
   * @param key The key of the attribute to hash in to the id
   * @param id A View ID to use as part of the id
   */
  VipServiceModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * @param key The first key of the attribute to hash in to the id
   * @param otherKeys The further keys of the attribute to hash in to the id
   */
  VipServiceModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  /**
   * @param ids An array of IDs that should be used for the model
   */
  VipServiceModelBuilder id(@NonNull Number... ids);

  /**
   * @param viewContext attribute:com.callelia.fitness.qingplus.thin.model.VipServiceModel#context
   */
  VipServiceModelBuilder context(Context viewContext);

  /**
   * @param bgUrl attribute:com.callelia.fitness.qingplus.thin.model.VipServiceModel#bgUrl
   */
  VipServiceModelBuilder bgUrl(String bgUrl);

  /**
   * @param clickListener attribute:com.callelia.fitness.qingplus.thin.model.VipServiceModel#clickListener
   */
  VipServiceModelBuilder clickListener(View.OnClickListener clickListener);
  /**
   * @param clickListener attribute:com.callelia.fitness.qingplus.thin.model.VipServiceModel#clickListener
   */
  VipServiceModelBuilder clickListener(OnModelClickListener<VipServiceModel_, VipServiceModel.VipServiceHolder> clickListener);
  /**
   * @param spanSizeCallback The callback to use for spanSize
   */
  VipServiceModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener runs after the model has bound its holder, and gets the model, the holder and the
   * position.
   */
  VipServiceModelBuilder onBind(OnModelBoundListener<VipServiceModel_, VipServiceModel.VipServiceHolder> listener);

  /**
   * The listener runs after the model has released its holder.
   */
  VipServiceModelBuilder onUnbind(OnModelUnboundListener<VipServiceModel_, VipServiceModel.VipServiceHolder> listener);
}
