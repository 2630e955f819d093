/*
 * Concrete, buildable form of DietSportArticleTwoModel. It adds a holder factory, the default
 * layout, chainable setters with matching getters, and hooks around bind and unbind. Each setter
 * first calls onMutation(), which lets Epoxy detect changes made after the model was added.
 * addTo() records the state, and handlePreBind and handlePostBind check it around binding.
 * equals() and hashCode() compare data attributes by value but listeners only by whether they are
 * set; Epoxy's diffing relies on both to decide whether a row must be rebound.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyClickGridView;

import java.util.List;

public class DietSportArticleTwoModel_ extends DietSportArticleTwoModel implements GeneratedModel<DietSportArticleTwoModel.DietSportArticleTwoHolder>, DietSportArticleTwoModelBuilder {
  /**
   * Optional callback given the model, holder and position after each bind; null means none.
   */
  private OnModelBoundListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which the bind checks below compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietSportArticleTwoModel.DietSportArticleTwoHolder object, final int position) {
    // Fails if any attribute changed between addTo() and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietSportArticleTwoModel.DietSportArticleTwoHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after bind() has filled the views; the check that follows catches any attribute the
      // listener or bind() changed.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietSportArticleTwoModel_ onBind(
      OnModelBoundListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> onModelBoundListener) {
    // Listeners count toward equals() and hashCode() by presence, so setting one is a mutation
    // like any attribute.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DietSportArticleTwoModel.DietSportArticleTwoHolder object) {
    // The superclass unbinds first, then the listener receives this model and the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietSportArticleTwoModel_ onUnbind(
      OnModelUnboundListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  public DietSportArticleTwoModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  public DietSportArticleTwoModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  public DietSportArticleTwoModel_ user(String user) {
    onMutation();
    this.user = user;
    return this;
  }

  public String user() {
    return this.user;
  }

  public DietSportArticleTwoModel_ smallPicUrls(List<String> smallPicUrls) {
    onMutation();
    this.smallPicUrls = smallPicUrls;
    return this;
  }

  public List<String> smallPicUrls() {
    return this.smallPicUrls;
  }

  public DietSportArticleTwoModel_ bigPicUrls(List<String> bigPicUrls) {
    onMutation();
    this.bigPicUrls = bigPicUrls;
    return this;
  }

  public List<String> bigPicUrls() {
    return this.bigPicUrls;
  }

  public DietSportArticleTwoModel_ clickListener(
      OnModelClickListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> clickListener) {
    onMutation();
    // A null listener clears the field instead of wrapping null. Otherwise the model-aware
    // callback is wrapped as a plain View.OnClickListener, so bind() can set it on the row layout.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public DietSportArticleTwoModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  public DietSportArticleTwoModel_ onTouchBlankPositionListener(
      EmptyClickGridView.OnTouchBlankPositionListener onTouchBlankPositionListener) {
    onMutation();
    this.onTouchBlankPositionListener = onTouchBlankPositionListener;
    return this;
  }

  public EmptyClickGridView.OnTouchBlankPositionListener onTouchBlankPositionListener(
      ) {
    return this.onTouchBlankPositionListener;
  }

  /**
   * Each id overload only forwards to the base model and narrows the return type, so chaining can
   * continue into this class's own setters.
   */
  @Override
  public DietSportArticleTwoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(@NonNull Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ layout(@LayoutRes int layoutRes) {
    // Overrides the layout that getDefaultLayout() would otherwise supply.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DietSportArticleTwoModel.DietSportArticleTwoHolder createNewHolder() {
    // Returns a new empty holder; its view fields stay null until it is bound to an inflated view.
    return new DietSportArticleTwoModel.DietSportArticleTwoHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_diet_sport_two_article;
  }

  @Override
  public DietSportArticleTwoModel_ reset() {
    // Returns every attribute and both callbacks to null so the instance can be configured from
    // scratch. super.reset() then clears the base model's state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.title = null;
    this.user = null;
    this.smallPicUrls = null;
    this.bigPicUrls = null;
    this.clickListener = null;
    this.onTouchBlankPositionListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DietSportArticleTwoModel_)) {
      return false;
    }
    // Base model fields such as id and layout must match as well.
    if (!super.equals(o)) {
      return false;
    }
    DietSportArticleTwoModel_ that = (DietSportArticleTwoModel_) o;
    // Listeners are compared only by presence, not identity. Two models with different lambdas but
    // the same data are equal, so a new listener alone does not force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data attributes use null-safe equals(); for the two URL lists this compares element by
    // element, in order.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (smallPicUrls != null ? !smallPicUrls.equals(that.smallPicUrls) : that.smallPicUrls != null) {
      return false;
    }
    if (bigPicUrls != null ? !bigPicUrls.equals(that.bigPicUrls) : that.bigPicUrls != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((onTouchBlankPositionListener == null) != (that.onTouchBlankPositionListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals(). Each step multiplies by 31 and adds the next field's part,
    // where a listener adds 1 if set and 0 if null. For example, a model with only clickListener
    // set hashes differently from one with no listeners.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (smallPicUrls != null ? smallPicUrls.hashCode() : 0);
    result = 31 * result + (bigPicUrls != null ? bigPicUrls.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (onTouchBlankPositionListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound callbacks are left out of this text.
    return "DietSportArticleTwoModel_{" +
        "context=" + context +
        ", title=" + title +
        ", user=" + user +
        ", smallPicUrls=" + smallPicUrls +
        ", bigPicUrls=" + bigPicUrls +
        ", clickListener=" + clickListener +
        ", onTouchBlankPositionListener=" + onTouchBlankPositionListener +
        "}" + super.toString();
  }
}
