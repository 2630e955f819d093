/*
 * Makes SearchRelatedWordModel usable in an Epoxy controller. It stores relatedWord, resultWord
 * and the click listener through chained setters, adds optional bind and unbind callbacks, and
 * defines the equality Epoxy uses to decide whether a row needs rebinding. Each setter calls
 * onMutation first. Once addTo has run, handlePreBind and handlePostBind check that nothing
 * changed before or during bind. createNewHolder and getDefaultLayout supply the holder and layout
 * that bind fills.
 */
package com.callelia.fitness.business.coursemarket.models;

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

public class SearchRelatedWordModel_ extends SearchRelatedWordModel
    implements GeneratedModel<SearchRelatedWordModel.SearchRelatedWordHolder>, SearchRelatedWordModelBuilder {
  /**
   * Called after each bind with the model, the holder and the position. Only whether it is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<SearchRelatedWordModel_, SearchRelatedWordHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the parent's unbind work. It is set by onUnbind and nulled by reset.
   */
  private OnModelUnboundListener<SearchRelatedWordModel_, SearchRelatedWordHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration happens before addWithDebugValidation, so the recorded state is the one the
    // controller saw.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchRelatedWordHolder object,
      final int position) {
    // Throws with this message if the model's state changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchRelatedWordHolder object, final int position) {
    // The listener runs first and the check second, so a change made during bind or inside the
    // listener is reported with the second message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded(
        "The model was changed during the bind call.", position);
  }

  @Override
  public SearchRelatedWordModel_ onBind(
      OnModelBoundListener<SearchRelatedWordModel_, SearchRelatedWordHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(
      SearchRelatedWordHolder object) {
    // The parent's unbind runs before the optional listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchRelatedWordModel_ onUnbind(
      OnModelUnboundListener<SearchRelatedWordModel_, SearchRelatedWordHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchRelatedWordModel_ onClickListener(
      OnModelClickListener<SearchRelatedWordModel_, SearchRelatedWordHolder> listener) {
    onMutation();
    // A null listener clears the field rather than being wrapped. A non-null model-aware listener
    // is wrapped so it fits the View.OnClickListener field that bind attaches to the row layout.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>( listener);;
    }
    return this;
  }

  @Override
  public SearchRelatedWordModel_ onClickListener(
      View.OnClickListener onClickListener) {
    onMutation();
    // Replaces any listener set earlier through either overload, because both write this field.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public SearchRelatedWordModel_ relatedWord(String relatedWord) {
    // relatedWord picks the branch in bind: an empty value gives plain resultWord text, and any
    // other value gives highlighted text.
    onMutation();
    this.relatedWord = relatedWord;
    return this;
  }

  public String relatedWord() {
    return relatedWord;
  }

  @Override
  public SearchRelatedWordModel_ resultWord(String resultWord) {
    onMutation();
    // resultWord is the text the row shows in both bind branches.
    this.resultWord = resultWord;
    return this;
  }

  public String resultWord() {
    return resultWord;
  }

  @Override
  public SearchRelatedWordModel_ id(long id) {
    // Each id overload only forwards to the parent and returns this, so chaining keeps the
    // subclass type.
    super.id(id);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchRelatedWordModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SearchRelatedWordHolder createNewHolder() {
    // Epoxy asks for a fresh holder object for each view it creates.
    return new SearchRelatedWordHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_search_related_word;
  }

  @Override
  public SearchRelatedWordModel_ reset() {
    // Listeners and words are nulled before super.reset, so nothing from the previous use leaks
    // into the next build.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    relatedWord = null;
    resultWord = null;
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof rejects null and other model classes, and super.equals compares the base model
    // state first.
    if (!(o instanceof SearchRelatedWordModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    SearchRelatedWordModel_ that = (SearchRelatedWordModel_) o;
    // Bind and unbind listeners count only by whether they are set, so swapping one for another
    // does not force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The click listener and both words use their own equals, with null equal only to null. For
    // example, "abc" matches "abc", but "abc" and null do not match.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (relatedWord != null ? !relatedWord.equals(that.relatedWord) : that.relatedWord != null) return false;
    if (resultWord != null ? !resultWord.equals(that.resultWord) : that.resultWord != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and each other field adds its hash. For example,
    // with a base hash of 0 and only the bound listener set, that 1 is multiplied by 31 four more
    // times, giving 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (relatedWord != null ? relatedWord.hashCode() : 0);
    result = 31 * result + (resultWord != null ? resultWord.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists the click listener and both words but not the bind or unbind listeners, then
    // appends the parent's text.
    return "SearchRelatedWordModel_{" +
        "onClickListener=" + onClickListener +
        ", relatedWord=" + relatedWord +
        ", resultWord=" + resultWord +
        "}" + super.toString();
  }
}
