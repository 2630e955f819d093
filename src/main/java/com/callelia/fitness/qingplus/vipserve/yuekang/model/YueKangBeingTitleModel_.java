/*
 * Concrete row model that the builder interface describes. Each setter calls onMutation before
 * storing its value, so the base model can reject changes made after the row was added to a
 * controller. addTo records the row's state. The pre-bind and post-bind hooks then check that
 * state against the stored one and fail if any attribute changed in between. equals and hashCode
 * decide whether Epoxy treats a rebuilt row as changed. For that reason they compare the bound and
 * unbound listeners only by presence, but compare the history click listener by its own equals.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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

/**
 * Note: This is an auto generated file by Epoxy!!
 */
public class YueKangBeingTitleModel_ extends YueKangBeingTitleModel
    implements GeneratedModel<YueKangBeingTitleModel.ModelHolder>, YueKangBeingTitleModelBuilder {
  /**
   * The only call site is handlePostBind, after the base bind has filled the views.
   */
  private OnModelBoundListener<YueKangBeingTitleModel_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<YueKangBeingTitleModel_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the row first, then stores a snapshot of its state for the validation calls below.
    addWithDebugValidation(controller);
  }

  /**
   * This layout is used by default unless {@link #layout(int)} is called.
   *
   * @see #layout(int)
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Same layout as the @EpoxyModelClass annotation on the parent model.
    return R.layout.model_yuekang_being_title;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder_, ModelHolder holder, int position) {
    // Example: title("A") is set, the row is added, then title("B") is set before display. The
    // state no longer matches and this check fails with the message shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ModelHolder holder, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes the model also fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueKangBeingTitleModel_ onBind(OnModelBoundListener<YueKangBeingTitleModel_, ModelHolder> l) {
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = l;
    return this;
  }

  @Override
  public void unbind(ModelHolder holder) {
    // The unbound listener sees the holder only after the parent's unbind has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null)  {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public YueKangBeingTitleModel_ onUnbind(OnModelUnboundListener<YueKangBeingTitleModel_, ModelHolder> l) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = l;
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueKangBeingTitleModel_ showHistory(boolean showHistory) {
    onMutation();
    this.showHistory = showHistory;
    return this;
  }

  public boolean showHistory() {
    return this.showHistory;
  }

  @Override
  public YueKangBeingTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public YueKangBeingTitleModel_ onHistoryClickListener(OnModelClickListener<YueKangBeingTitleModel_, ModelHolder> listener) {
    onMutation();
    // A null listener clears any existing history listener. A non-null one is wrapped so that
    // clicks reach it with the model, the holder and the clicked view.
    if (listener == null) {
      this.onHistoryClickListener = null;
    } else {
      this.onHistoryClickListener = new WrappedEpoxyModelClickListener<YueKangBeingTitleModel_, ModelHolder>(listener);
    }
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ onHistoryClickListener(View.OnClickListener onHistoryClickListener) {
    onMutation();
    this.onHistoryClickListener = onHistoryClickListener;
    return this;
  }

  public View.OnClickListener onHistoryClickListener() {
    return this.onHistoryClickListener;
  }

  @Override
  protected ModelHolder createNewHolder() {
    // The holder starts empty. Its views are filled later, when the base model hands it the
    // inflated row view.
    return new ModelHolder();
  }

  @Override
  public YueKangBeingTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(@NonNull CharSequence key, @NonNull CharSequence ... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ reset() {
    // Restores every attribute and listener to its Java default before the base model resets its
    // own state, so a reset row matches a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onHistoryClickListener = null;
    this.showHistory = false;
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof YueKangBeingTitleModel_)) return false;
    if (!super.equals(o)) return false;

    YueKangBeingTitleModel_ that = (YueKangBeingTitleModel_) o;

    // Only the presence of a bound listener counts. Swapping one bound listener for another leaves
    // two rows equal, so neither change forces a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // Listeners are compared by their own equals. Example: a new anonymous listener made on every
    // build usually does not equal the old one, so the row counts as changed and is bound again.
    if (onHistoryClickListener != null ? !onHistoryClickListener.equals(that.onHistoryClickListener) : that.onHistoryClickListener != null) {
      return false;
    }
    if (showHistory != that.showHistory) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step folds in one field, using the same fields and null rules as equals. Two equal rows
    // therefore always hash the same. Example: with showHistory true, 31 * result + 1 is computed
    // at that step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onHistoryClickListener != null ? onHistoryClickListener.hashCode() : 0);
    result = 31 * result + (showHistory ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out of this text. The base model's own text is
    // appended at the end.
    return "YueKangBeingTitleModel_{" +
        "context=" + context +
        ", onHistoryClickListener=" + onHistoryClickListener +
        ", showHistory=" + showHistory +
        ", title=" + title +
        "}" + super.toString();
  }
}
