/*
 * Holds a list item for a body-degree entry: an activity, a BodyDegreeDto and a UserModel, each
 * set through a chained setter that returns this model. Every setter calls onMutation before
 * writing, so Epoxy can reject edits once the model is in a controller. addTo records the state
 * that handlePreBind and handlePostBind later check against. Bound and unbound listeners run
 * around the parent's bind cycle. equals and hashCode cover each attribute, and each listener only
 * by whether it is set, so the controller's diff sees a changed DTO or user as a different item.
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
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;

public class BodyFileBodydegreeModel_ extends BodyFileBodydegreeModel
    implements GeneratedModel<BodyFileBodydegreeModel.BodyFileBodydegreeHolder>, BodyFileBodydegreeModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called once the parent's unbind has finished; null means no callback.
   */
  private OnModelUnboundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo: it records the model's state at the moment it joined the
    // controller, which both bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, BodyFileBodydegreeHolder object,
      final int position) {
    // Throws with this message if any attribute changed after addTo, since the controller's diff
    // would otherwise hold a stale picture of this item.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BodyFileBodydegreeHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so a listener that edits the model also trips this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BodyFileBodydegreeModel_ onBind(
      OnModelBoundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeHolder> listener) {
    // Runs before the field is written, so a model that may no longer change fails before its
    // state is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BodyFileBodydegreeHolder object) {
    // The parent's own unbind work runs first; the listener is told only afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BodyFileBodydegreeModel_ onUnbind(
      OnModelUnboundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Getters like this one skip onMutation, so reading an attribute is allowed at any time.
   */
  public Activity context() {
    return context;
  }

  @Override
  public BodyFileBodydegreeModel_ bodyDegreeDto(BodyDegreeDto bodyDegreeDto) {
    onMutation();
    this.bodyDegreeDto = bodyDegreeDto;
    return this;
  }

  public BodyDegreeDto bodyDegreeDto() {
    return bodyDegreeDto;
  }

  @Override
  public BodyFileBodydegreeModel_ user(UserModel user) {
    onMutation();
    this.user = user;
    return this;
  }

  public UserModel user() {
    return user;
  }

  @Override
  public BodyFileBodydegreeModel_ id(long id) {
    // Each id overload hands its keys to the parent and returns this typed model, so a chain keeps
    // access to the attribute setters.
    super.id(id);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BodyFileBodydegreeHolder createNewHolder() {
    // Returns a fresh holder whose view fields are still empty.
    return new BodyFileBodydegreeHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever layout() was never called on this model.
    return R.layout.model_bodyfile_bodydegree;
  }

  @Override
  public BodyFileBodydegreeModel_ reset() {
    // Listeners and attributes are cleared before the parent's own reset, so a reused model
    // carries nothing from its last use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bodyDegreeDto = null;
    this.user = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BodyFileBodydegreeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    BodyFileBodydegreeModel_ that = (BodyFileBodydegreeModel_) o;

    // Listeners count only by presence: swapping one lambda for another leaves the models equal,
    // but adding or removing one makes them differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Each attribute is compared with its own equals, and two nulls count as equal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (bodyDegreeDto != null ? !bodyDegreeDto.equals(that.bodyDegreeDto) : that.bodyDegreeDto != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next part; with a parent hash of 7, a bound listener
    // set and no unbound listener, the first two steps give 7*31+1 = 218 and then 218*31+0 = 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bodyDegreeDto != null ? bodyDegreeDto.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the parent's text is appended after the closing brace.
    return "BodyFileBodydegreeModel_{"
        + "context=" + context
        + ", bodyDegreeDto=" + bodyDegreeDto
        + ", user=" + user
        + "}"
        + super.toString();
  }
}
