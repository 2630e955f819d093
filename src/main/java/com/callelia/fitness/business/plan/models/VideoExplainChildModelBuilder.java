/*
 * Declares the chainable setters for the line under an opened explanation day. These cover
 * identity, layout, span size, and bind and unbind listeners typed on the bare TextView. They also
 * cover the day's explanation item and the user whose nickname the line greets.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.db.UserModel;

/**
 * Generated file. Do not modify!
 */
public interface VideoExplainChildModelBuilder {
  VideoExplainChildModelBuilder id(long id);

  VideoExplainChildModelBuilder id(long id1, long id2);

  VideoExplainChildModelBuilder id(@NonNull CharSequence key);

  VideoExplainChildModelBuilder id(@NonNull CharSequence key1, long id2);

  VideoExplainChildModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  VideoExplainChildModelBuilder id(@NonNull Number... ids);

  VideoExplainChildModelBuilder layout(@LayoutRes int layoutRes);

  VideoExplainChildModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listeners receive the TextView itself, because this model binds straight to its view without a
   * holder.
   */
  VideoExplainChildModelBuilder onBind(OnModelBoundListener<VideoExplainChildModel_, TextView> listener);

  VideoExplainChildModelBuilder onUnbind(OnModelUnboundListener<VideoExplainChildModel_, TextView> listener);

  /**
   * item supplies the count of actions, and user supplies the optional nickname.
   */
  VideoExplainChildModelBuilder item(SportExplainDto item);

  VideoExplainChildModelBuilder user(UserModel user);
}
