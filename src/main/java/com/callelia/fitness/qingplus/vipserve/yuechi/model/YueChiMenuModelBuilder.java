/*
 * Declares the chainable setters Epoxy callers use to configure a diet-menu card before adding it
 * to a controller. Each method returns the builder so calls can be chained. The id overloads give
 * the model its stable identity in the list. context, dietMenuDTO and the click listeners set the
 * attributes that bind() reads. onBind and onUnbind attach callbacks that run around binding.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;

public interface YueChiMenuModelBuilder {
  /**
   * Every id overload sets the same single model id. The last one called before the model is added
   * wins.
   */
  YueChiMenuModelBuilder id(long id);

  YueChiMenuModelBuilder id(long id1, long id2);

  YueChiMenuModelBuilder id(@NonNull CharSequence key);

  YueChiMenuModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2s);

  YueChiMenuModelBuilder id(@NonNull CharSequence key, long id);

  YueChiMenuModelBuilder id(@NonNull Number... ids);

  /**
   * Overrides the model_yuechi_menu layout that the model uses by default.
   */
  YueChiMenuModelBuilder layout(@LayoutRes int layoutRes);

  YueChiMenuModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  YueChiMenuModelBuilder context(Context context);

  YueChiMenuModelBuilder dietMenuDTO(YueChiDietMenuDTO dietMenuDTO);

  /**
   * This form receives the model, holder and position on a click. It is wrapped into a plain
   * View.OnClickListener, so the two clickListener overloads replace each other.
   */
  YueChiMenuModelBuilder clickListener(
      OnModelClickListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> clickListener);

  YueChiMenuModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Runs after bind() has filled the views.
   */
  YueChiMenuModelBuilder onBind(OnModelBoundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> onModelBoundListener);

  YueChiMenuModelBuilder onUnbind(OnModelUnboundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> onModelUnboundListener);
}
