/*
 * Adapts a sport record list row to Epoxy's model API. It adds chainable setters for the delete
 * click listener, the context and the record item held by the parent model, plus bind and unbind
 * callbacks. Each setter calls onMutation before writing. addTo registers the model for debug
 * validation, so the bind hooks can check that state was not changed after adding or while
 * binding. equals and hashCode cover the row's data but only whether the callbacks are present,
 * and that is what the validation compares.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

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
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;

public class SportRecordListItemModel_ extends SportRecordListItemModel
    implements GeneratedModel<SportRecordListItemModel.ModelPlaceHolder>,
        SportRecordListItemModelBuilder {
  /**
   * Invoked from handlePostBind once the row is bound. Equality sees only whether it is null.
   */
  private OnModelBoundListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder>
      onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked from unbind after the parent's unbind work has run.
   */
  private OnModelUnboundListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder>
      onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first and then recorded for Epoxy's debug checks. The
    // validateStateHasNotChangedSinceAdded calls in the bind hooks depend on that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final SportRecordListItemModel.ModelPlaceHolder holder, final int position) {
    // Runs before the view is bound, so a setter called after addTo is reported with this message
    // instead of showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final SportRecordListItemModel.ModelPlaceHolder holder,
      int position) {
    // The listener runs before the check below, so a listener that changes the model is caught by
    // the bind-time check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportRecordListItemModel_ onBind(
      OnModelBoundListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> onModelBoundListener_epoxyGeneratedModel) {
    // Every setter calls onMutation first, so Epoxy can flag a change made after the model was
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(SportRecordListItemModel.ModelPlaceHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SportRecordListItemModel_ onUnbind(
      OnModelUnboundListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SportRecordListItemModel_ onDeleteClickListener(
      OnModelClickListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> onDeleteClickListener) {
    onMutation();
    // A null listener clears the field rather than wrapping null. Otherwise the model-aware
    // listener is wrapped into a plain View.OnClickListener stored in the same field the other
    // overload sets.
    if (onDeleteClickListener == null) {
      this.onDeleteClickListener = null;
    } else {
      this.onDeleteClickListener = new WrappedEpoxyModelClickListener<>(onDeleteClickListener);
    }
    return this;
  }

  @Override
  public SportRecordListItemModel_ onDeleteClickListener(
      View.OnClickListener onDeleteClickListener) {
    onMutation();
    this.onDeleteClickListener = onDeleteClickListener;
    return this;
  }

  public View.OnClickListener onDeleteClickListener() {
    return onDeleteClickListener;
  }

  @Override
  public SportRecordListItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public SportRecordListItemModel_ item(SportRecordItemDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SportRecordItemDto item() {
    return item;
  }

  /**
   * Each id, layout, span and visibility override delegates to EpoxyModel and returns this typed
   * as the subclass so calls can chain.
   */
  @Override
  public SportRecordListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout inflated for this row unless layout(...) sets another.
    return R.layout.model_sport_record_list_item;
  }

  @Override
  public SportRecordListItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportRecordListItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportRecordListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportRecordListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportRecordListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SportRecordListItemModel.ModelPlaceHolder createNewHolder() {
    // Each call returns a fresh, empty holder for a newly created view.
    return new SportRecordListItemModel.ModelPlaceHolder();
  }

  @Override
  public SportRecordListItemModel_ reset() {
    // Clears every attribute and callback before super.reset, so a reused instance starts from
    // defaults.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onDeleteClickListener = null;
    this.context = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SportRecordListItemModel_)) return false;
    if (!super.equals(o)) return false;
    SportRecordListItemModel_ that = (SportRecordListItemModel_) o;
    // Only the presence of the bind callbacks is compared, so two models carrying different
    // listener instances are equal when their data matches.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onDeleteClickListener != null ? !onDeleteClickListener.equals(that.onDeleteClickListener) : that.onDeleteClickListener != null) {
      return false;
    }
    // context and item use their own equals, and null equals only null.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence counts as 1 and absence as 0. Example: with super.hashCode() 0, a bound listener
    // set and every other field null, result goes 1, 31, 961, 29791, 923521. Larger values wrap on
    // int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onDeleteClickListener != null ? onDeleteClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind callbacks are left out of the text, and the parent's description follows the
    // closing brace.
    return "SportRecordListItemModel_{" +
        "onDeleteClickListener=" + onDeleteClickListener +
        ", context=" + context +
        ", item=" + item +
        "}" + super.toString();
  }
}
