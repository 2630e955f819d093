package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

/**
 * Builder for {@link SportVideoModel} epoxy models.
 */
public interface SportVideoModelBuilder {

  /**
   * Layout attribute used to match a model layout with its view.
   */
  SportVideoModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Epoxy matches models across builds by id. Ids must be unique among the models added in one
   * build.
   */
  SportVideoModelBuilder id(long id);

  /**
   * The two longs are combined into a single 64-bit id.
   */
  SportVideoModelBuilder id(long id1, long id2);

  /**
   * The key is hashed to a long, so two different strings could in rare cases yield the same id.
   */
  SportVideoModelBuilder id(@NonNull CharSequence key);

  /**
   * Combines a string key and a number into one id, for models that share a key and differ by
   * index.
   */
  SportVideoModelBuilder id(@NonNull CharSequence key1, long id2);

  /**
   * All keys are hashed together into one id. Their order changes the result.
   */
  SportVideoModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  /**
   * ID attribute of the Epoxy Model
   */
  SportVideoModelBuilder id(@NonNull Number... arg0);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder position(int position);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder item(SportVideoDto item);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder adapterNotifyListener(AdapterNotifyListener adapterNotifyListener);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder isExercise(boolean isExercise);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder isSub(boolean isSub);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder isChallenger(boolean isChallenger);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder currentDay(int currentDay);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder planType(int planType);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder totalDay(int totalDay);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder planId(String planId);

  /**
   * Attribute of the Epoxy Model
   */
  SportVideoModelBuilder stageCode(int stageCode);

  /**
   * Adds an OnModelBoundListener to the model, which is called when it's bound to a view.
   */
  SportVideoModelBuilder onBind(OnModelBoundListener<SportVideoModel_, SportVideoModel.ViewHolder> listener);

  /**
   * Adds an OnModelUnboundListener to the model, which is called when it's unbound from a view.
   */
  SportVideoModelBuilder onUnbind(OnModelUnboundListener<SportVideoModel_, SportVideoModel.ViewHolder> listener);

  /**
   * Overrides the default span size for this model.
   */
  SportVideoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
