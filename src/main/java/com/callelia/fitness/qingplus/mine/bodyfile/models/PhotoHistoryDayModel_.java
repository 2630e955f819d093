/*
 * Concrete photo history day model that adds setters, getters, bind hooks and value equality on
 * top of PhotoHistoryDayModel. Each setter calls onMutation before writing, which lets Epoxy
 * refuse changes to a model it already holds. addTo records the model's hash, and handlePreBind
 * and handlePostBind compare against it around the bind, with the optional bound listener running
 * between them. unbind runs the base unbind before the optional unbound listener. equals and
 * hashCode use the same fields, so Epoxy's diffing can skip rebinding rows whose values are
 * unchanged.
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
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;

import java.util.ArrayList;

/**
 * Generated file. Do not modify!
 */
public class PhotoHistoryDayModel_ extends PhotoHistoryDayModel implements GeneratedModel<PhotoHistoryDayModel.PhotoHistoryDayHolder>, PhotoHistoryDayModelBuilder {

  private OnModelBoundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> onModelUnboundListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The hash recorded here is the reference for both validate calls, and a setter used after
    // this point makes them fail.
    addWithDebugValidation(controller);
  }

  @Override
  protected PhotoHistoryDayModel.PhotoHistoryDayHolder createNewHolder() {
    return new PhotoHistoryDayModel.PhotoHistoryDayHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This is the same layout named in the class annotation on PhotoHistoryDayModel, and the
    // layout setter can replace it for a single model.
    return R.layout.model_photo_history_day;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PhotoHistoryDayModel.PhotoHistoryDayHolder photoHistoryDayHolder, final int position) {
    // Compares the hash now with the one from addTo; any setter call in between makes them differ
    // and raises this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final PhotoHistoryDayModel.PhotoHistoryDayHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null)
    {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that calls a setter is caught as a change made during
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PhotoHistoryDayModel_ onBind(
      OnModelBoundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> listener) {
    // Setting a listener counts as a mutation because whether it is set takes part in equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PhotoHistoryDayModel.PhotoHistoryDayHolder holder) {
    // The parent's unbind comes first, and the unbound listener is called only when one is set.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PhotoHistoryDayModel_ onUnbind(
      OnModelUnboundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public PhotoHistoryDayModel_ day(String day) {
    onMutation();
    this.day = day;
    return this;
  }

  public String day() {
    return this.day;
  }

  @Override
  public PhotoHistoryDayModel_ month(String month) {
    onMutation();
    this.month = month;
    return this;
  }

  public String month() {
    return this.month;
  }

  @Override
  public PhotoHistoryDayModel_ bodyphotoDtos(ArrayList<BodyPhotoDto> bodyphotoDtos) {
    onMutation();
    // Stores the caller's list itself, so later changes to that list alter this model's equals and
    // hash and fail the bind-time checks.
    this.bodyphotoDtos = bodyphotoDtos;
    return this;
  }

  public ArrayList<BodyPhotoDto> bodyphotoDtos() {
    return this.bodyphotoDtos;
  }

  @Override
  public PhotoHistoryDayModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(@NonNull final Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(final long key1, final long key2) {
    super.id(key1,key2);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(@NonNull final CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(@NonNull final CharSequence id, @NonNull final CharSequence... otherIds) {
    super.id(id,otherIds);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(@NonNull final CharSequence key, final long id) {
    super.id(key,id);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ show(final boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ reset() {
    // Sets the listeners and all four attributes back to null before the base reset, so a reused
    // model holds no activity or photo list from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.day = null;
    this.month = null;
    this.bodyphotoDtos = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PhotoHistoryDayModel_)) return false;
    if (!super.equals(o)) return false;

    PhotoHistoryDayModel_ that = (PhotoHistoryDayModel_) o;
    // Only whether each listener is set matters, so swapping one listener for another leaves two
    // models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (day != null ? !day.equals(that.day) : that.day != null) return false;
    if (month != null ? !month.equals(that.month) : that.month != null) return false;
    // ArrayList.equals compares element by element, so two separate lists with equal entries in
    // the same order count as equal, as judged by BodyPhotoDto's own equals.
    if (bodyphotoDtos != null ? !bodyphotoDtos.equals(that.bodyphotoDtos) : that.bodyphotoDtos != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener adds 1 and an unset one adds 0, mirroring equals, so models that are equal
    // there also hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (day != null ? day.hashCode() : 0);
    result = 31 * result + (month != null ? month.hashCode() : 0);
    result = 31 * result + (bodyphotoDtos != null ? bodyphotoDtos.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PhotoHistoryDayModel_{");

    sb.append("context=");
    sb.append(context);
    sb.append(", ");
    sb.append("day=");
    sb.append(day);
    sb.append(", ");
    sb.append("month=");
    sb.append(month);
    sb.append(", ");
    sb.append("bodyphotoDtos=");
    sb.append(bodyphotoDtos);
    sb.append("}");
    // Appends the base model's description after the closing brace.
    sb.append(super.toString());
    return sb.toString();
  }
}
