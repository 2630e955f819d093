/*
 * Declares the chained setters for the expiry-date row. Each method returns the builder so calls
 * can be strung together, and endDate sets the only text the row shows.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify!
 */
public interface PaidPlanExpireDateModelBuilder {
  PaidPlanExpireDateModelBuilder id(long id);

  PaidPlanExpireDateModelBuilder id(long id1, long id2);

  PaidPlanExpireDateModelBuilder id(@NonNull CharSequence key);

  PaidPlanExpireDateModelBuilder id(@NonNull CharSequence key1, long id2);

  PaidPlanExpireDateModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  PaidPlanExpireDateModelBuilder id(@NonNull Number... ids);

  PaidPlanExpireDateModelBuilder layout(@LayoutRes int layoutRes);

  PaidPlanExpireDateModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The bind and unbind listeners receive the generated model and the TextView that is the whole
   * row.
   */
  PaidPlanExpireDateModelBuilder onBind(OnModelBoundListener<PaidPlanExpireDateModel_, TextView> listener);

  PaidPlanExpireDateModelBuilder onUnbind(OnModelUnboundListener<PaidPlanExpireDateModel_, TextView> listener);

  /**
   * The row shows endDate exactly as given, without reformatting it.
   */
  PaidPlanExpireDateModelBuilder endDate(String endDate);
}
