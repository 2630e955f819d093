/*
 * Connects the four view fields of a CshQuestionCommonModel.ModelHolder to views in an inflated
 * layout, and later disconnects them. The constructor looks up each resource id under the given
 * source view and casts the view to the field's type. unbind clears the stored holder reference,
 * then sets every field back to null so the holder no longer keeps those views.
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
import com.callelia.fitness.view.ScrollListView;

public class CshQuestionCommonModel$ModelHolder_ViewBinding implements Unbinder {
  private CshQuestionCommonModel.ModelHolder target;

  @UiThread
  public CshQuestionCommonModel$ModelHolder_ViewBinding(CshQuestionCommonModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type, and the quoted field
    // name goes into that error.
    target.csh_question_common_listview = Utils.findRequiredViewAsType(source, R.id.csh_question_common_listview, "field 'csh_question_common_listview'", ScrollListView.class);
    target.csh_question_common_expland_layout = Utils.findRequiredViewAsType(source, R.id.csh_question_common_expland_layout, "field 'csh_question_common_expland_layout'", LinearLayout.class);
    target.csh_question_common_expland_tv = Utils.findRequiredViewAsType(source, R.id.csh_question_common_expland_tv, "field 'csh_question_common_expland_tv'", TextView.class);
    target.csh_question_common_arrow_iv = Utils.findRequiredViewAsType(source, R.id.csh_question_common_arrow_iv, "field 'csh_question_common_arrow_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshQuestionCommonModel.ModelHolder target = this.target;
    // A second unbind call finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_question_common_listview = null;
    target.csh_question_common_expland_layout = null;
    target.csh_question_common_expland_tv = null;
    target.csh_question_common_arrow_iv = null;
  }
}
