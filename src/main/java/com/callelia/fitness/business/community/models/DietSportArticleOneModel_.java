/*
 * Completes the article row model for Epoxy. Each setter calls onMutation before storing a value
 * and returns this for chaining, while addTo and the bind hooks check that the model stays
 * unchanged between being added, being bound and after binding. Click handling accepts either a
 * plain view listener or a model-aware one, which is wrapped so it can reach this model and its
 * holder. equals and hashCode compare the context and text fields by value and the listeners only
 * by presence, which decides whether diffing rebinds a row.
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

public class DietSportArticleOneModel_ extends DietSportArticleOneModel
    implements GeneratedModel<DietSportArticleOneModel.DietSportArticleOneHolder>,
    DietSportArticleOneModelBuilder {
  /**
   * Set through onBind and invoked in handlePostBind after the row is bound; null means nothing is
   * called.
   */
  private OnModelBoundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and invoked after the parent's unbind; null means nothing is called.
   */
  private OnModelUnboundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at the time of adding, which both validateStateHasNotChangedSinceAdded
    // calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DietSportArticleOneModel.DietSportArticleOneHolder object,
      int position) {
    // Fails before binding when any attribute changed after addTo, for example a title set on a
    // model already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(DietSportArticleOneModel.DietSportArticleOneHolder object, int position) {
    // The callback runs ahead of the final check, so any change it makes to the model is reported
    // at that point.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietSportArticleOneModel_ onBind(
      OnModelBoundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietSportArticleOneModel.DietSportArticleOneHolder object) {
    // The parent's unbind runs before the callback, so the callback observes the holder after
    // normal cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietSportArticleOneModel_ onUnbind(
      OnModelUnboundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietSportArticleOneModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public DietSportArticleOneModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public DietSportArticleOneModel_ user(String user) {
    onMutation();
    this.user = user;
    return this;
  }

  public String user() {
    return user;
  }

  @Override
  public DietSportArticleOneModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return bgUrl;
  }

  @Override
  public DietSportArticleOneModel_ clickListener(
      OnModelClickListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> clickListener) {
    onMutation();
    // A null callback stays null instead of being wrapped, so bind then clears the layout's click
    // handler.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper lets the model-aware callback receive this model and its bound holder when the
      // plain view listener fires.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public DietSportArticleOneModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Both clickListener overloads write the same field, so the last call wins and replaces any
    // wrapped listener set earlier.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public DietSportArticleOneModel_ id(long id) {
    // The id overloads only delegate and return this model's own type, so a chain such as id then
    // title still compiles.
    super.id(id);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietSportArticleOneModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DietSportArticleOneModel.DietSportArticleOneHolder createNewHolder() {
    return new DietSportArticleOneModel.DietSportArticleOneHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This must match the layout in the class annotation, because the holder's view ids are looked
    // up in it.
    return R.layout.model_diet_sport_one_article;
  }

  @Override
  public DietSportArticleOneModel_ reset() {
    // Clears every attribute and both callbacks before the parent resets its own state, so a
    // reused instance starts empty.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.title = null;
    this.user = null;
    this.bgUrl = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietSportArticleOneModel_)) return false;
    if (!super.equals(o)) return false;
    DietSportArticleOneModel_ that = (DietSportArticleOneModel_) o;
    // Callbacks and the click listener compare only by whether they are set, so swapping one
    // non-null listener for another keeps the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    // This is the last step, so with everything else equal, a model with a click listener hashes
    // exactly 1 higher than one without.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes the click listener but not the bound and unbound callbacks; the parent's string is
    // appended after the brace.
    return "DietSportArticleOneModel_{" +
        "context=" + context +
        ", title=" + title +
        ", user=" + user +
        ", bgUrl=" + bgUrl +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
