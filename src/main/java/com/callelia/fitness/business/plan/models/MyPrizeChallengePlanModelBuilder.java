/*
 * Declares the chained setters through which a plan row model is configured.
 * MyPrizeChallengePlanModel_ implements every method and returns itself, so the calls can be
 * strung together.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify!
 */
public interface MyPrizeChallengePlanModelBuilder {
  /**
   * The id overloads let a row be identified by numbers, strings or a mix of both; the generated
   * model passes each one to the base model's id.
   */
  MyPrizeChallengePlanModelBuilder id(long id);

  MyPrizeChallengePlanModelBuilder id(long id1, long id2);

  MyPrizeChallengePlanModelBuilder id(@NonNull CharSequence key);

  MyPrizeChallengePlanModelBuilder id(@NonNull CharSequence key1, long id2);

  MyPrizeChallengePlanModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  MyPrizeChallengePlanModelBuilder id(@NonNull Number... ids);

  MyPrizeChallengePlanModelBuilder layout(@LayoutRes int layoutRes);

  MyPrizeChallengePlanModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The bind and unbind listeners receive the generated model type and the Holder.
   */
  MyPrizeChallengePlanModelBuilder onBind(OnModelBoundListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.Holder> listener);

  MyPrizeChallengePlanModelBuilder onUnbind(OnModelUnboundListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.Holder> listener);

  MyPrizeChallengePlanModelBuilder context(Context context);

  MyPrizeChallengePlanModelBuilder title(String title);

  MyPrizeChallengePlanModelBuilder desc(String desc);

  MyPrizeChallengePlanModelBuilder pic(String pic);

  MyPrizeChallengePlanModelBuilder progress(String progress);

  MyPrizeChallengePlanModelBuilder statusName(String statusName);

  MyPrizeChallengePlanModelBuilder statusBackgroundDrawable(Drawable statusBackgroundDrawable);

  /**
   * Two overloads share one field: a model-aware listener is wrapped into a View.OnClickListener,
   * a plain one is stored as given, and null clears it.
   */
  MyPrizeChallengePlanModelBuilder onClickListener(OnModelClickListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.Holder> onClickListener);

  MyPrizeChallengePlanModelBuilder onClickListener(View.OnClickListener onClickListener);
}
