/*
 * Lists the chainable setters that configure a title row model before it is added to a list. Each
 * method returns the builder, so calls can be chained. YKChallengeItemTitleModel_ implements it
 * and adds the check that rejects setter calls after the model has been added.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface YKChallengeItemTitleModelBuilder {
  /**
   * The id overloads give several ways to form the row's identity from numbers, strings or a mix
   * of the two.
   */
  YKChallengeItemTitleModelBuilder id(long id);

  YKChallengeItemTitleModelBuilder id(long id1, long id2);

  YKChallengeItemTitleModelBuilder id(@NonNull CharSequence key);

  YKChallengeItemTitleModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  YKChallengeItemTitleModelBuilder id(@NonNull CharSequence key, long id);

  YKChallengeItemTitleModelBuilder id(@NonNull Number... ids);

  YKChallengeItemTitleModelBuilder layout(@LayoutRes int layoutRes);

  YKChallengeItemTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  YKChallengeItemTitleModelBuilder context(Context context);

  /**
   * This overload takes a listener that is given the model and its holder along with the click.
   * The next overload takes a plain view listener; both set the same attribute.
   */
  YKChallengeItemTitleModelBuilder onRuleClickListener(
      OnModelClickListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> onRuleClickListener);

  YKChallengeItemTitleModelBuilder onRuleClickListener(
      View.OnClickListener onRuleClickListener);

  YKChallengeItemTitleModelBuilder title(String title);

  /**
   * The bound and unbound hooks run after bind and after unbind of this row.
   */
  YKChallengeItemTitleModelBuilder onBind(
      OnModelBoundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> onModelBound);

  YKChallengeItemTitleModelBuilder onUnbind(
      OnModelUnboundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> onModelUnbound);
}
