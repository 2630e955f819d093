/*
 * Connects a CshQuestionCategoryModel.ModelHolder to the views of an inflated row. The constructor
 * looks up five views by id in source and stores them on the holder, and unbind clears them again.
 * One instance serves one holder, and unbind may be called only once.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollLineGridView;

public class CshQuestionCategoryModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards to mark the bindings as cleared.
   */
  private CshQuestionCategoryModel.ModelHolder target;

  @UiThread
  public CshQuestionCategoryModel$ModelHolder_ViewBinding(CshQuestionCategoryModel.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, naming the field in its message.
    target.csh_question_category_name_tv = Utils.findRequiredViewAsType(source, R.id.csh_question_category_name_tv, "field 'csh_question_category_name_tv'", TextView.class);
    target.csh_question_category_gridview = Utils.findRequiredViewAsType(source, R.id.csh_question_category_gridview, "field 'csh_question_category_gridview'", ScrollLineGridView.class);
    target.csh_question_category_expland_layout = Utils.findRequiredViewAsType(source, R.id.csh_question_category_expland_layout, "field 'csh_question_category_expland_layout'", LinearLayout.class);
    target.csh_question_category_expland_tv = Utils.findRequiredViewAsType(source, R.id.csh_question_category_expland_tv, "field 'csh_question_category_expland_tv'", TextView.class);
    target.csh_question_category_arrow_iv = Utils.findRequiredViewAsType(source, R.id.csh_question_category_arrow_iv, "field 'csh_question_category_arrow_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshQuestionCategoryModel.ModelHolder target = this.target;
    // A second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding no longer reaches the holder.
    this.target = null;

    target.csh_question_category_name_tv = null;
    target.csh_question_category_gridview = null;
    target.csh_question_category_expland_layout = null;
    target.csh_question_category_expland_tv = null;
    target.csh_question_category_arrow_iv = null;
  }
}
