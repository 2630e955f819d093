/*
 * Declares the chained setters for the picture list item: identity, layout and span options, the
 * height, URL and notify listener it uses, and bind and unbind callbacks. Each setter returns the
 * builder so a model can be set up in one chain.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public interface PersonalPicModelBuilder {
  PersonalPicModelBuilder id(long id);

  PersonalPicModelBuilder id(@NonNull CharSequence key);

  PersonalPicModelBuilder id(long id1, long id2);

  PersonalPicModelBuilder id(@NonNull CharSequence key, long id);

  PersonalPicModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  /**
   * Combines several numbers into one id, so none may be null.
   */
  PersonalPicModelBuilder id(@NonNull Number... ids);

  PersonalPicModelBuilder layout(@LayoutRes int layoutRes);

  PersonalPicModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Height in pixels, applied to the image view's layout params on bind.
   */
  PersonalPicModelBuilder height(int height);

  PersonalPicModelBuilder url(String url);

  PersonalPicModelBuilder notifyListener(AdapterNotifyListener notifyListener);

  /**
   * The callback gets the concrete model and the image view after each bind.
   */
  PersonalPicModelBuilder onBind(OnModelBoundListener<PersonalPicModel_, ImageView> listener);

  PersonalPicModelBuilder onUnbind(OnModelUnboundListener<PersonalPicModel_, ImageView> listener);
}
