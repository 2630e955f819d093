/*
 * Concrete roll-message model used with an Epoxy controller. It adds chainable setters and getters
 * for context, item click listener and message list to CshRollMessageModel, optional callbacks
 * around bind and unbind, and state checks. Setters call onMutation, addTo records the model's
 * state, and handlePreBind and handlePostBind compare against that record, so the list and
 * listeners must stay fixed once the model is added. equals and hashCode define that state and
 * what the controller's diffing treats as changed.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.drarebex.senssuncloud.R;

import java.util.List;

public class CshRollMessageModel_ extends CshRollMessageModel
    implements GeneratedModel<CshRollMessageModel.CshRollMessageHolder>, CshRollMessageModelBuilder {
  /**
   * Called from handlePostBind, after the base bind has started the marquee; only its presence
   * counts in equals.
   */
  private OnModelBoundListener<CshRollMessageModel_, CshRollMessageModel.CshRollMessageHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once the base unbind has finished.
   */
  private OnModelUnboundListener<CshRollMessageModel_, CshRollMessageModel.CshRollMessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state right after adding. A change to messageList after this point, including
    // adding strings to the same list object, alters hashCode and is reported at the next bind
    // check.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CshRollMessageModel.CshRollMessageHolder object, final int position) {
    // Fails with this message if the model's state no longer matches the state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshRollMessageModel.CshRollMessageHolder object, int position) {
    // The null check keeps the callback optional, and the validation follows so that a callback
    // which changes the model is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CshRollMessageModel_ onBind(
      OnModelBoundListener<CshRollMessageModel_, CshRollMessageModel.CshRollMessageHolder> onModelBoundListener) {
    // Reports the change to the base model before the field is written, as every setter here does.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CshRollMessageModel.CshRollMessageHolder object) {
    // The listener runs only after the base unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshRollMessageModel_ onUnbind(
      OnModelUnboundListener<CshRollMessageModel_, CshRollMessageModel.CshRollMessageHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public CshRollMessageModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public CshRollMessageModel_ onItemClickListener(OnItemClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public OnItemClickListener onItemClickListener() {
    return this.onItemClickListener;
  }

  @Override
  public CshRollMessageModel_ messageList(List<String> messageList) {
    // The list is stored as given, not copied, so the caller must not change it after the model is
    // added.
    onMutation();
    this.messageList = messageList;
    return this;
  }

  public List<String> messageList() {
    return this.messageList;
  }

  @Override
  public CshRollMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CshRollMessageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshRollMessageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CshRollMessageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshRollMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshRollMessageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshRollMessageModel.CshRollMessageHolder createNewHolder() {
    // Each holder starts new and empty until its views are bound.
    return new CshRollMessageModel.CshRollMessageHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Default when layout(int) is not called; it matches the layout named in the @EpoxyModelClass
    // annotation of CshRollMessageModel.
    return R.layout.model_csh_roll_message;
  }

  @Override
  public CshRollMessageModel_ reset() {
    // Every attribute and listener is nulled before the base reset, so no data from the previous
    // use remains.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onItemClickListener = null;
    this.messageList = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshRollMessageModel_)) return false;
    if (!super.equals(o)) return false;

    CshRollMessageModel_ that = (CshRollMessageModel_) o;

    // Listeners count only as set or unset, so a new lambda of the same kind does not make two
    // models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) return false;
    // List.equals compares element by element. A new list holding the same strings in the same
    // order counts as equal, so rebuilding the list alone does not register as a change.
    if (messageList != null ? !messageList.equals(that.messageList) : that.messageList != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The presence flags mirror equals. Example: two models with the same base state, no
    // listeners, null context and null item listener, and lists ["a"] and a separate ["a"], reach
    // the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (messageList != null ? messageList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three attributes and the base text are printed; the bind and unbind listeners are
    // not.
    return "CshRollMessageModel_{"
        + "context=" + context
        + ", onItemClickListener=" + onItemClickListener
        + ", messageList=" + messageList
        + "}"
        + super.toString();
  }
}
