package com.callelia.fitness.business.community.models;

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
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;

import java.util.List;

/**
 * Generated file. Do not edit.
 */
public class RecommendArticleCategoryModel_ extends RecommendArticleCategoryModel implements GeneratedModel<RecommendArticleCategoryModel.RecommendArticleCategoryHolder>, RecommendArticleCategoryModelBuilder {
  private OnModelBoundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryModel.RecommendArticleCategoryHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryModel.RecommendArticleCategoryHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RecommendArticleCategoryModel.RecommendArticleCategoryHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendArticleCategoryModel.RecommendArticleCategoryHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendArticleCategoryModel_ onBind(
      OnModelBoundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryModel.RecommendArticleCategoryHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendArticleCategoryModel.RecommendArticleCategoryHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendArticleCategoryModel_ onUnbind(
      OnModelUnboundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryModel.RecommendArticleCategoryHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public RecommendArticleCategoryModel_ recommendArticleCategoryDtos(
      List<RecommendArticleCategoryDto> recommendArticleCategoryDtos) {
    onMutation();
    this.recommendArticleCategoryDtos = recommendArticleCategoryDtos;
    return this;
  }

  public List<RecommendArticleCategoryDto> recommendArticleCategoryDtos() {
    return this.recommendArticleCategoryDtos;
  }

  @Override
  public RecommendArticleCategoryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(@NonNull CharSequence key1,
      @NonNull CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RecommendArticleCategoryHolder createNewHolder() {
    return new RecommendArticleCategoryHolder();
  }

  @Override
  public RecommendArticleCategoryModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.recommendArticleCategoryDtos = null;
    super.reset();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.model_recommend_article_category;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendArticleCategoryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendArticleCategoryModel_ that = (RecommendArticleCategoryModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (recommendArticleCategoryDtos != null ? !recommendArticleCategoryDtos.equals(that.recommendArticleCategoryDtos) : that.recommendArticleCategoryDtos != null) {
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
    result = 31 * result + (recommendArticleCategoryDtos != null ? recommendArticleCategoryDtos.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecommendArticleCategoryModel_{" +
        "context=" + context +
        ", recommendArticleCategoryDtos=" + recommendArticleCategoryDtos +
        "}" + super.toString();
  }
}
