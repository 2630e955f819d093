/*
 * Looks up the four views of an article holder in a source view, stores them in the holder's
 * fields, and clears them again on unbind.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietSportArticleOneModel$DietSportArticleOneHolder_ViewBinding implements Unbinder {
  private DietSportArticleOneModel.DietSportArticleOneHolder target;

  @UiThread
  public DietSportArticleOneModel$DietSportArticleOneHolder_ViewBinding(
      DietSportArticleOneModel.DietSportArticleOneHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the layout must contain all four views with these types.
    target.model_diet_sport_one_article_layout = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_one_article_layout, "field 'model_diet_sport_one_article_layout'", LinearLayout.class);
    target.model_diet_sport_one_article_image = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_one_article_image, "field 'model_diet_sport_one_article_image'", ImageView.class);
    target.model_diet_sport_one_article_title = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_one_article_title, "field 'model_diet_sport_one_article_title'", TextView.class);
    target.model_diet_sport_one_article_user = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_one_article_user, "field 'model_diet_sport_one_article_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietSportArticleOneModel.DietSportArticleOneHolder target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views so they can be released with
    // the layout.
    target.model_diet_sport_one_article_layout = null;
    target.model_diet_sport_one_article_image = null;
    target.model_diet_sport_one_article_title = null;
    target.model_diet_sport_one_article_user = null;
  }
}
