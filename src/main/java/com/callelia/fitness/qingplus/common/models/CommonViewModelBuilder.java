/*
 * Builder contract implemented by the generated CommonViewModel_. It gives chained setters for the
 * id, layout, span size, click listener and the bind and unbind callbacks, and every method
 * returns the builder.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CommonViewModelBuilder {
  CommonViewModelBuilder id(long id);

  CommonViewModelBuilder id(long id1, long id2);

  CommonViewModelBuilder id(@NonNull CharSequence key);

  CommonViewModelBuilder id(@NonNull CharSequence key, long id);

  CommonViewModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  CommonViewModelBuilder id(@NonNull Number... ids);

  CommonViewModelBuilder layout(@LayoutRes int layoutRes);

  CommonViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Model-aware click overload. The implementation wraps it for the plain View.OnClickListener
   * field, and null clears it.
   */
  CommonViewModelBuilder clickListener(OnModelClickListener<CommonViewModel_, View> listener);

  CommonViewModelBuilder clickListener(View.OnClickListener listener);

  /**
   * These listeners run after bind and after unbind of the model's view.
   */
  CommonViewModelBuilder onBind(OnModelBoundListener<CommonViewModel_, View> listener);

  CommonViewModelBuilder onUnbind(OnModelUnboundListener<CommonViewModel_, View> listener);
}
