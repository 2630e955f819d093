/*
 * Holds the concrete Epoxy model for the recommended-users title row, adding chainable setters,
 * bind and unbind hooks, and state validation to RecommendUsersTitleModel. Setters call onMutation
 * before writing, addTo records the model's state, and both bind phases check that it is
 * unchanged. The click listener comes in either as a View.OnClickListener or as an
 * OnModelClickListener wrapped to fit. Whether it is null decides if the base bind shows the hide
 * icon. equals and hashCode cover tarentoList and the listener, so Epoxy's diff binds the row
 * again when either changes.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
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
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

public class RecommendUsersTitleModel_ extends RecommendUsersTitleModel
    implements GeneratedModel<RecommendUsersTitleModel.RecommendUserViewHolder>, RecommendUsersTitleModelBuilder {
  /**
   * Runs after each bind with the model, the holder and the position. In equals it counts only as
   * present or absent.
   */
  private OnModelBoundListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Runs after the base unbind has finished.
   */
  private OnModelUnboundListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This comes after super.addTo so the recorded state is that of the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, RecommendUsersTitleModel.RecommendUserViewHolder object, final int position) {
    // Fails before the holder is filled if, for example, tarentoList was replaced after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendUsersTitleModel.RecommendUserViewHolder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the listener, so edits made during bind or by the listener are
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendUsersTitleModel_ onBind(
      OnModelBoundListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener) {
    // onMutation comes before the write, which lets Epoxy report changes to a model already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendUsersTitleModel.RecommendUserViewHolder object) {
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendUsersTitleModel_ onUnbind(
      OnModelUnboundListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ tarentoList(List<TarentoVO> tarentoList) {
    onMutation();
    // The list reference is kept as given. Changing the list's contents after the model is added
    // changes its hash and makes the bind checks fail.
    this.tarentoList = tarentoList;
    return this;
  }

  public List<TarentoVO> tarentoList() {
    return tarentoList;
  }

  @Override
  public RecommendUsersTitleModel_ listener(
      OnModelClickListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener) {
    onMutation();
    // Null stays null instead of being wrapped, so bind still sees no listener and hides the icon.
    if(listener == null) {
      this.listener = null;
    } else {
      // The wrapper adapts the model-aware listener to the View.OnClickListener field that bind
      // reads.
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ listener(View.OnClickListener listener) {
    onMutation();
    // Stored as given. Because equals calls listener.equals, a new lambda on each build makes the
    // models differ, and the row is bound again.
    this.listener = listener;
    return this;
  }

  public View.OnClickListener listener() {
    return listener;
  }

  @Override
  public RecommendUsersTitleModel_ id(long id) {
    // Each id overload defers to EpoxyModel and only narrows the return type, so chaining keeps
    // RecommendUsersTitleModel_.
    super.id(id);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(@android.support.annotation.NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(@android.support.annotation.NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(@android.support.annotation.NonNull CharSequence key1,
      @android.support.annotation.NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(@android.support.annotation.NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ layout(@LayoutRes int layoutRes) {
    // Replaces model_recommend_user_title as the layout for this instance only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ reset() {
    // Clears both hook listeners and both attributes before the base reset. With a null listener,
    // the icon is hidden on the next bind.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    tarentoList = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks identity, then type, then base state, then fields. The hook listeners compare by
    // null-ness only, tarentoList by List.equals, and the click listener by its own equals.
    if (o == this) return true;
    if(!(o instanceof RecommendUsersTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendUsersTitleModel_ that = (RecommendUsersTitleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (tarentoList != null ? !tarentoList.equals(that.tarentoList) : that.tarentoList != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals. With a base hash of 0, only the bound hook set, and a null list and
    // listener, the steps give 1, 31, 961 and then 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (tarentoList != null ? tarentoList.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The hook listeners are left out, and the base string follows the closing brace.
    return "RecommendUsersTitleModel_{" +
        "tarentoList=" + tarentoList +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
