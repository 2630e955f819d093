/*
 * Declares the chainable setters for the prize-challenge header model, and each setter returns the
 * builder so calls can be strung together. Besides the id, layout and span setters, it takes a
 * context, five display strings and three click listeners. Each listener can be given as a plain
 * view listener or as one that also receives the model and holder. MyPrizeChallengeHeaderModel
 * reads the context and the strings when it binds its views.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface MyPrizeChallengeHeaderModelBuilder {
  MyPrizeChallengeHeaderModelBuilder id(long id);

  MyPrizeChallengeHeaderModelBuilder id(long id1, long id2);

  MyPrizeChallengeHeaderModelBuilder id(@NonNull CharSequence key);

  MyPrizeChallengeHeaderModelBuilder id(@NonNull CharSequence key, long id);

  MyPrizeChallengeHeaderModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  MyPrizeChallengeHeaderModelBuilder id(@NonNull Number... ids);

  MyPrizeChallengeHeaderModelBuilder layout(@LayoutRes int layoutRes);

  MyPrizeChallengeHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * bind uses this to load the font asset and the avatar image, so it is needed before the model
   * is bound.
   */
  MyPrizeChallengeHeaderModelBuilder context(Context context);

  /**
   * Shown as plain text in the red-package count, which uses the asset font.
   */
  MyPrizeChallengeHeaderModelBuilder redpackage(String redpackage);

  MyPrizeChallengeHeaderModelBuilder cashPledge(String cashPledge);

  /**
   * Both totalMoney and awardUser are parsed as HTML when bound.
   */
  MyPrizeChallengeHeaderModelBuilder totalMoney(String totalMoney);

  MyPrizeChallengeHeaderModelBuilder awardUser(String awardUser);

  /**
   * Passed to StImageUtils to load the round avatar image.
   */
  MyPrizeChallengeHeaderModelBuilder awardUserPic(String awardUserPic);

  /**
   * Attached to the red-package layout. Each of the three listener setters also has an overload
   * whose listener receives the model and holder.
   */
  MyPrizeChallengeHeaderModelBuilder onUserMoneyClickListener(View.OnClickListener onUserMoneyClickListener);

  MyPrizeChallengeHeaderModelBuilder onUserMoneyClickListener(OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> onUserMoneyClickListener);

  MyPrizeChallengeHeaderModelBuilder onUserAvatarClickListener(View.OnClickListener onUserAvatarClickListener);

  MyPrizeChallengeHeaderModelBuilder onUserAvatarClickListener(OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> onUserAvatarClickListener);

  /**
   * Attached to the total-cash text, not to the award line or its image.
   */
  MyPrizeChallengeHeaderModelBuilder onUserAwardsClickListener(View.OnClickListener onUserAwardsClickListener);

  MyPrizeChallengeHeaderModelBuilder onUserAwardsClickListener(OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> onUserAwardsClickListener);

  /**
   * The hooks run when a view is bound to or unbound from this model.
   */
  MyPrizeChallengeHeaderModelBuilder onBind(OnModelBoundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener);

  MyPrizeChallengeHeaderModelBuilder onUnbind(OnModelUnboundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener);
}
