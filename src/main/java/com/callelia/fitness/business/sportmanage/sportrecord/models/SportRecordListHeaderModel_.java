/*
 * Concrete header model used by Epoxy controllers. It implements the builder by writing each
 * attribute into the fields of SportRecordListHeaderModel, calling onMutation first, and it adds
 * bound and unbound callbacks, holder creation, the default layout, reset and value equality.
 * addTo records the model's state when it joins a controller, and handlePreBind and handlePostBind
 * check that this state has not changed around the inherited bind. equals and hashCode drive
 * Epoxy's diffing, so an attribute left out of them would not trigger a rebind when it changes.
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

public class SportRecordListHeaderModel_ extends SportRecordListHeaderModel implements GeneratedModel<SportRecordListHeaderModel.ModelPlaceHolder>, SportRecordListHeaderModelBuilder {
  /**
   * Called after each bind with the model, holder and position; only whether it is set counts for
   * equality.
   */
  private OnModelBoundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after each unbind; like the bound listener, it affects equality only by being null or
   * not.
   */
  private OnModelUnboundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the current state once the model has joined the controller, so the validation calls
    // below can detect later mutations.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportRecordListHeaderModel.ModelPlaceHolder object,
      final int position) {
    // Fails with this message if any attribute changed between addTo and binding, since the diff
    // would then rest on stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void handlePostBind(final SportRecordListHeaderModel.ModelPlaceHolder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model makes that
      // check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportRecordListHeaderModel_ onBind(
      OnModelBoundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> onModelBoundListener) {
    // onMutation comes before every field write so the base model can reject changes once the
    // model is part of a built list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SportRecordListHeaderModel.ModelPlaceHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportRecordListHeaderModel_ onUnbind(
      OnModelUnboundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ onQuestionClickListener(
      OnModelClickListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> onQuestionClickListener) {
    onMutation();
    // A null model-aware listener clears the field; otherwise it is wrapped as a
    // View.OnClickListener so one field and the same bind code serve both overloads.
    if (onQuestionClickListener == null) {
      super.onQuestionClickListener = null;
    } else {
      super.onQuestionClickListener = new WrappedEpoxyModelClickListener<>(onQuestionClickListener);
    }
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ onQuestionClickListener(View.OnClickListener onQuestionClickListener) {
    onMutation();
    // The plain listener is stored as given, replacing any wrapped one.
    super.onQuestionClickListener = onQuestionClickListener;
    return this;
  }

  public View.OnClickListener onQuestionClickListener() {
    return super.onQuestionClickListener;
  }

  @Override
  public SportRecordListHeaderModel_ onAddClickListener(
      OnModelClickListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.ModelPlaceHolder> onAddClickListener) {
    onMutation();
    if (onAddClickListener == null) {
      super.onAddClickListener = null;
    } else {
      super.onAddClickListener = new WrappedEpoxyModelClickListener<>(onAddClickListener);
    }
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ onAddClickListener(View.OnClickListener onAddClickListener) {
    onMutation();
    super.onAddClickListener = onAddClickListener;
    return this;
  }

  public View.OnClickListener onAddClickListener() {
    return super.onAddClickListener;
  }

  @Override
  public SportRecordListHeaderModel_ context(Context context) {
    onMutation();
    super.context = context;
    return this;
  }

  public Context context() {
    return super.context;
  }

  @Override
  public SportRecordListHeaderModel_ cal(int cal) {
    onMutation();
    super.cal = cal;
    return this;
  }

  public int cal() {
    return super.cal;
  }

  @Override
  public SportRecordListHeaderModel_ id(long id) {
    // Each id overload delegates to the base model and returns this type so chained calls keep the
    // concrete class.
    super.id(id);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SportRecordListHeaderModel.ModelPlaceHolder createNewHolder() {
    return new SportRecordListHeaderModel.ModelPlaceHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout has not been overridden, and it matches the layout named on
    // SportRecordListHeaderModel.
    return R.layout.model_sport_record_list_header;
  }

  @Override
  public SportRecordListHeaderModel_ reset() {
    // Every attribute returns to its default, cal to 0 and the rest to null, before the base reset
    // clears the model's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onQuestionClickListener = null;
    onAddClickListener = null;
    context = null;
    cal = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(this == o) return true;
    if (!(o instanceof SportRecordListHeaderModel_)) {
      return false;
    }
    // Base equality runs first, covering state held by EpoxyModel such as the id.
    if (!super.equals(o)) return false;
    SportRecordListHeaderModel_ that = (SportRecordListHeaderModel_) o;
    // Bound and unbound listeners match if both are set or both are null, whichever listener
    // objects they are.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Click listeners and context are compared with equals, so two models holding different
    // listener instances are unequal and the row is rebound.
    if ((onQuestionClickListener != null ? !onQuestionClickListener.equals(that.onQuestionClickListener) : that.onQuestionClickListener != null)) {
      return false;
    }
    if ((onAddClickListener != null ? !onAddClickListener.equals(that.onAddClickListener) : that.onAddClickListener != null)) {
      return false;
    }
    if ((context != null ? !context.equals(that.context) : that.context != null)) {
      return false;
    }
    if (cal != that.cal) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set bound listener adds 1 at this step and an unset one adds 0, so equal
    // models always produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onQuestionClickListener != null ? onQuestionClickListener.hashCode() : 0);
    result = 31 * result + (onAddClickListener != null ? onAddClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    // cal enters directly, so models that differ only by cal = 3 and cal = 5 have hashes that
    // differ by 2.
    result = 31 * result + cal;
    return result;
  }

  @Override
  public String toString() {
    // The text leaves out the bound and unbound listeners and appends the base model's
    // description.
    return "SportRecordListHeaderModel_{" +
        "onQuestionClickListener=" + onQuestionClickListener +
        ", onAddClickListener=" + onAddClickListener +
        ", context=" + context +
        ", cal=" + cal +
        "}" + super.toString();
  }
}
