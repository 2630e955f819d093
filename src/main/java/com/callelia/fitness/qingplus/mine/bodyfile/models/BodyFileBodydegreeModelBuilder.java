/*
 * Chained setters for configuring a BodyFileBodydegreeModel_; every method returns the builder.
 * The three attribute setters feed the fields that bind reads, so context must be given before
 * binding and user before the help text is tapped. The id overloads give Epoxy a key, while
 * onBind, onUnbind, layout and spanSizeOverride adjust the bind callbacks, the layout resource and
 * the grid span.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;

public interface BodyFileBodydegreeModelBuilder {
  BodyFileBodydegreeModelBuilder context(Activity context);

  BodyFileBodydegreeModelBuilder user(UserModel user);

  BodyFileBodydegreeModelBuilder bodyDegreeDto(BodyDegreeDto bodyDegreeDto);

  /**
   * Epoxy matches models across updates by this key, so the same card should keep the same id.
   */
  BodyFileBodydegreeModelBuilder id(@NonNull CharSequence key);

  BodyFileBodydegreeModelBuilder id(@NonNull CharSequence key, long secondaryKey);

  BodyFileBodydegreeModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... more);

  BodyFileBodydegreeModelBuilder id(@NonNull Number... ids);

  BodyFileBodydegreeModelBuilder id(long id);

  BodyFileBodydegreeModelBuilder id(long id1, long id2);

  BodyFileBodydegreeModelBuilder layout(@LayoutRes int layoutRes);

  BodyFileBodydegreeModelBuilder onBind(
      OnModelBoundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeModel.BodyFileBodydegreeHolder> listener);

  BodyFileBodydegreeModelBuilder onUnbind(
      OnModelUnboundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeModel.BodyFileBodydegreeHolder> listener);

  BodyFileBodydegreeModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
