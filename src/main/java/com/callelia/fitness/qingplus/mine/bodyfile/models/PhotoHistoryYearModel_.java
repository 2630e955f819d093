/*
 * Concrete Epoxy model for the year row. It stores bound and unbound listeners alongside the
 * inherited context and year, and returns itself from every setter so calls chain. It also hooks
 * Epoxy's bind cycle to run those listeners and to check that the model was not changed once
 * added. The attribute and listener setters call onMutation first, so Epoxy can reject edits made
 * after the model was added to a controller. equals and hashCode cover the attributes, so Epoxy's
 * diffing can tell when a row must be rebound.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;

public class PhotoHistoryYearModel_ extends PhotoHistoryYearModel
  implements GeneratedModel<PhotoHistoryYearModel.PhotoHistoryYearHolder>, PhotoHistoryYearModelBuilder
{
  /**
   * Only whether each listener is null or not counts in equals and hashCode, so swapping one
   * listener for another does not by itself mark the model as changed.
   */
  private OnModelBoundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller)
  {
    // super.addTo registers the model, then addWithDebugValidation adds it under Epoxy's debug
    // validation, which the checks in the bind hooks rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PhotoHistoryYearModel.PhotoHistoryYearHolder photoHistoryYearHolder, int position)
  {
    // Runs before bind; a setter called between addTo and this point makes the check fail with
    // this message, and position names the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PhotoHistoryYearModel.PhotoHistoryYearHolder object, int position) {
    // The listener runs after bind and the state is checked afterwards, so a bind or listener that
    // mutates the model is reported.
    if (this.onModelBoundListener_epoxyGeneratedModel != null)
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PhotoHistoryYearModel_ onBind(OnModelBoundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> onModelBoundListener)
  {
    // onMutation comes before the assignment, so a model that is already added is rejected before
    // anything changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(PhotoHistoryYearModel.PhotoHistoryYearHolder holder)
  {
    // super.unbind runs first, so the listener sees the holder after the model's own unbind work.
    super.unbind(holder);
    if (this.onModelUnboundListener_epoxyGeneratedModel != null)
      this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
  }

  @Override
  public PhotoHistoryYearModel_ onUnbind(OnModelUnboundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> onModelUnboundListener)
  {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ context(Activity context)
  {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Getters do not call onMutation, so reading is allowed at any time.
   */
  public Activity context()
  {
    return this.context;
  }

  @Override
  public PhotoHistoryYearModel_ year(String year)
  {
    onMutation();
    this.year = year;
    return this;
  }

  public String year()
  {
    return this.year;
  }

  @Override
  public PhotoHistoryYearModel_ id(long id)
  {
    // The id overloads delegate to EpoxyModel and only narrow the return type, so chained calls
    // keep the generated type.
    super.id(id);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(@NonNull Number... ids)
  {
    super.id(ids);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(long key1, long key2)
  {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(@NonNull CharSequence key)
  {
    super.id(key);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2)
  {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(@NonNull CharSequence key1, long key2)
  {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ layout(@LayoutRes int layoutRes)
  {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride)
  {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ show()
  {
    super.show();
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ show(boolean shouldShow)
  {
    super.show(shouldShow);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ hide()
  {
    super.hide();
    return this;
  }

  @Override
  protected PhotoHistoryYearModel.PhotoHistoryYearHolder createNewHolder()
  {
    // Epoxy calls this for each new view holder; its view field is filled later when the holder is
    // bound to a view.
    return new PhotoHistoryYearModel.PhotoHistoryYearHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout()
  {
    // Matches the layout in the @EpoxyModelClass annotation; layout() can still override it per
    // model.
    return R.layout.model_photo_history_year;
  }

  @Override
  public PhotoHistoryYearModel_ reset()
  {
    // The generated fields are cleared before super.reset, so the model returns to a fresh state
    // and can be reused.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.year = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof PhotoHistoryYearModel_))
      return false;
    if (!super.equals(o))
      return false;

    PhotoHistoryYearModel_ that = (PhotoHistoryYearModel_)o;

    // For example, two models whose bound listeners are different non-null objects still pass this
    // check.
    if ((this.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0) != (that.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0))
      return false;
    if ((this.onModelUnboundListener_epoxyGeneratedModel == null ? 1 : 0) != (that.onModelUnboundListener_epoxyGeneratedModel == null ? 1 : 0))
      return false;
    // An Activity does not override equals, so this compares identity; the same year held with two
    // activities gives unequal models.
    if (this.context != null ? !this.context.equals(that.context) : that.context != null)
      return false;
    if (this.year != null ? !this.year.equals(that.year) : that.year != null)
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    // Mirrors equals: each step multiplies by 31, a set listener adds 1 and an unset one adds 0,
    // and null attributes add 0.
    int result = super.hashCode();
    result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (this.context != null ? this.context.hashCode() : 0);
    result = 31 * result + (this.year != null ? this.year.hashCode() : 0);
    return result;
  }

  @Override
  public String toString()
  {
    // Prints the two attributes, then appends the base model's description.
    return "PhotoHistoryYearModel_{context=" + this.context + ", year=" + this.year + "}" + super.toString();
  }
}
