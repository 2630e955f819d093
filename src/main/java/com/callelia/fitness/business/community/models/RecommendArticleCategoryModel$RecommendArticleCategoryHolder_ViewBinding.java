/*
 * Looks up the category container inside an inflated item view and stores it on the holder, then
 * clears that reference again on unbind. The constructor does the lookup once per holder. Unbind
 * may run only once, because it nulls the target and a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class RecommendArticleCategoryModel$RecommendArticleCategoryHolder_ViewBinding implements Unbinder {
  private RecommendArticleCategoryModel.RecommendArticleCategoryHolder target;

  @UiThread
  public RecommendArticleCategoryModel$RecommendArticleCategoryHolder_ViewBinding(RecommendArticleCategoryModel.RecommendArticleCategoryHolder target,
      View source) {
    this.target = target;

    // Throws with this field description if the id is absent or the view found is not a
    // LinearLayout.
    target.recommend_article_category_layout = Utils.findRequiredViewAsType(source, R.id.recommend_article_category_layout, "field 'recommend_article_category_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendArticleCategoryModel.RecommendArticleCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_article_category_layout = null;
  }
}
