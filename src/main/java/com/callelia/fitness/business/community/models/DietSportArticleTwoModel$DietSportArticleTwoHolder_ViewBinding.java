/*
 * Connects a DietSportArticleTwoHolder's four view fields to views found under a source view, and
 * clears those fields again on unbind. The constructor looks up each view by ID and expected
 * class, and fails if one is missing or has another type. unbind() can run only once, because it
 * nulls the stored target and a second call throws.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyClickGridView;

public class DietSportArticleTwoModel$DietSportArticleTwoHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is what marks the bindings as
   * cleared.
   */
  private DietSportArticleTwoModel.DietSportArticleTwoHolder target;

  @UiThread
  public DietSportArticleTwoModel$DietSportArticleTwoHolder_ViewBinding(
      DietSportArticleTwoModel.DietSportArticleTwoHolder target, View source) {
    this.target = target;

    target.model_diet_sport_two_article_layout = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_two_article_layout, "field 'model_diet_sport_two_article_layout'", LinearLayout.class);
    target.model_diet_sport_two_article_gridview = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_two_article_gridview, "field 'model_diet_sport_two_article_gridview'", EmptyClickGridView.class);
    target.model_diet_sport_two_article_title = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_two_article_title, "field 'model_diet_sport_two_article_title'", TextView.class);
    target.model_diet_sport_two_article_user = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_two_article_user, "field 'model_diet_sport_two_article_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietSportArticleTwoModel.DietSportArticleTwoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are released, so any repeat call fails the check above instead of
    // clearing twice.
    this.target = null;

    target.model_diet_sport_two_article_layout = null;
    target.model_diet_sport_two_article_gridview = null;
    target.model_diet_sport_two_article_title = null;
    target.model_diet_sport_two_article_user = null;
  }
}
