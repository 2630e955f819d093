/*
 * Epoxy model for a VerticalGridCarousel whose view is built in code rather than inflated. Each
 * chained setter marks its attribute in a bit set, calls onMutation so Epoxy can reject changes
 * made after the model was added, and stores the value. addTo insists that models was set. At bind
 * time the three padding forms are resolved to one, and the size hints, span count and child
 * models are pushed onto the view. equals and hashCode cover every attribute, so Epoxy's diffing
 * rebinds the view only when something changed.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.DimenRes;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify!
 * Written by hand in the shape Epoxy's processor gives a {@link VerticalGridCarousel} (@ModelView):
 * the view is built in code, and bind applies padding, size hints, the span count and the models.
 */
public class VerticalGridCarouselModel_ extends EpoxyModel<VerticalGridCarousel>
        implements GeneratedModel<VerticalGridCarousel>, VerticalGridCarouselModelBuilder {
  /**
   * Records which setters were called: bit 0 hasFixedSize, 1 numViewsToShowOnScreen, 2
   * initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding, 6 models, 7 spanCount. bind
   * reads bits 3 to 5 to pick the padding, and addTo reads bit 6.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  private OnModelBoundListener<VerticalGridCarouselModel_, VerticalGridCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VerticalGridCarouselModel_, VerticalGridCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private boolean hasFixedSize_Boolean = false;

  private float numViewsToShowOnScreen_Float = 0.0f;

  private int initialPrefetchItemCount_Int = 0;

  @DimenRes
  private int paddingRes_Int = 0;

  /**
   * Holds -1 whenever paddingDp is not the active padding choice. It is also the value bind passes
   * when no padding setter was called.
   */
  @Dimension(unit = Dimension.DP)
  private int paddingDp_Int = -1;

  @Nullable
  private Carousel.Padding padding_Padding = (Carousel.Padding) null;

  /**
   * Null until models is called. The setter rejects null, and addTo refuses the model while bit 6
   * is unset.
   */
  @NonNull
  private List<? extends EpoxyModel<?>> models_List;

  private int spanCount_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-models check runs after the base add and its debug validation, so a model
    // without models fails here with IllegalStateException rather than at bind.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  protected VerticalGridCarousel buildView(ViewGroup parent) {
    VerticalGridCarousel v = new VerticalGridCarousel(parent.getContext());
    // The view fills the parent's width and takes the height of its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VerticalGridCarousel object, int position) {
    // Before binding, this fails if the model's state changed after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final VerticalGridCarousel object) {
    super.bind(object);
    // Only one padding form is applied. The resource wins, then the dp value, then the Padding
    // object. If none was set, the default paddingDp of -1 is passed. The padding setters clear
    // the other two bits, so normally at most one of bits 3 to 5 is set.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    }
    else {
      object.setPaddingDp(paddingDp_Int);
    }
    // These calls run on every bind, so unset attributes reach the view as their defaults (false,
    // 0.0f, 0, 0) and a recycled view always gets this model's values. The span count is set
    // before setModels hands over the children.
    object.setHasFixedSize(hasFixedSize_Boolean);
    object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    object.setSpanCount(spanCount_Int);
    object.setModels(models_List);
  }

  @Override
  public void handlePostBind(final VerticalGridCarousel object, int position) {
    // The bound listener runs after bind. The state is then checked again, so a listener or bind
    // that mutated this model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VerticalGridCarouselModel_ onBind(OnModelBoundListener<VerticalGridCarouselModel_, VerticalGridCarousel> listener) {
    // Listeners count as model state: onMutation guards them like any other attribute, and equals
    // checks whether one is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VerticalGridCarousel object) {
    super.unbind(object);
    // The unbind listener still sees the view before clear is called on it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public VerticalGridCarouselModel_ onUnbind(OnModelUnboundListener<VerticalGridCarouselModel_, VerticalGridCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Set true only when item changes never alter the carousel's own size.
   */
  public VerticalGridCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    // Every setter marks its bit before onMutation; the value itself is stored only after
    // onMutation returns.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize_Boolean;
  }

  /**
   * How many views to show on screen at once.
   */
  public VerticalGridCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen_Float;
  }

  /**
   * Number of items the layout manager may prefetch when the carousel is nested.
   */
  public VerticalGridCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount_Int;
  }

  public VerticalGridCarouselModel_ paddingRes(@DimenRes int paddingRes) {
    // A padding resource replaces any dp or Padding choice: their bits are cleared and their
    // fields go back to -1 and null, so the last padding setter called wins. For example,
    // paddingDp(8) followed by paddingRes(r) binds with r only.
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = -1;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = (Carousel.Padding) null;
    onMutation();
    this.paddingRes_Int = paddingRes;
    return this;
  }

  @DimenRes
  public int paddingResInt() {
    return paddingRes_Int;
  }

  /**
   * Mirrors paddingRes: the resource bit is cleared and its field reset to 0, and the Padding
   * choice is dropped.
   */
  public VerticalGridCarouselModel_ paddingDp(@Dimension(unit = Dimension.DP) int paddingDp) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = (Carousel.Padding) null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  @Dimension(unit = Dimension.DP)
  public int paddingDpInt() {
    return paddingDp_Int;
  }

  /**
   * Padding to use around the carousel recycler view.
   */
  public VerticalGridCarouselModel_ padding(@Nullable Carousel.Padding padding) {
    // Even a null Padding sets bit 5, so bind then calls setPadding(null) instead of falling back
    // to paddingDp.
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Nullable
  public Carousel.Padding paddingPadding() {
    return padding_Padding;
  }

  /**
   * The list of models for this carousel. Required.
   */
  public VerticalGridCarouselModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected before the bit is set, so bit 6 is only set by a call with a non-null list.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  @NonNull
  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  /**
   * The number of spans for the vertical grid layout.
   */
  public VerticalGridCarouselModel_ spanCount(int spanCount) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.spanCount_Int = spanCount;
    return this;
  }

  public int spanCountInt() {
    return spanCount_Int;
  }

  @Override
  public VerticalGridCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 since there is no layout id to serve as the view type.
    return 0;
  }

  @Override
  public VerticalGridCarouselModel_ reset() {
    // Puts the model back in its freshly built state: listeners and bits are cleared, each field
    // returns to its declared default, and then the base fields are reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.hasFixedSize_Boolean = false;
    this.numViewsToShowOnScreen_Float = 0.0f;
    this.initialPrefetchItemCount_Int = 0;
    this.paddingRes_Int = 0;
    this.paddingDp_Int = -1;
    this.padding_Padding = (Carousel.Padding) null;
    this.models_List = null;
    this.spanCount_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VerticalGridCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VerticalGridCarouselModel_ that = (VerticalGridCarouselModel_) o;
    // Listeners are compared only by whether each is set. Two models that differ only in listener
    // instance are therefore equal and cause no rebind.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare gives a consistent answer for NaN and treats 0.0f and -0.0f as different.
    if ((Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    if (spanCount_Int != that.spanCount_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both 0.0f and -0.0f add 0 here. Any other value adds its bit pattern; for example, 1.5f adds
    // 1069547520.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    result = 31 * result + spanCount_Int;
    return result;
  }

  @Override
  public String toString() {
    return "VerticalGridCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        ", spanCount_Int=" + spanCount_Int +
        "}" + super.toString();
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state, such as its scroll position, when the view
    // is recycled.
    return true;
  }
}
