/*
 * Connects the two view fields of a CshQuestionModel.ModelHolder, the clickable row and its
 * question text, to views found by id under the inflated source view. unbind drops the stored
 * holder and nulls both fields. Calling it again throws IllegalStateException because the holder
 * reference is already gone.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CshQuestionModel$ModelHolder_ViewBinding implements Unbinder {
  private CshQuestionModel.ModelHolder target;

  @UiThread
  public CshQuestionModel$ModelHolder_ViewBinding(CshQuestionModel.ModelHolder target, View source) {
    this.target = target;

    target.csh_question_layout = Utils.findRequiredViewAsType(source, R.id.csh_question_layout, "field 'csh_question_layout'", LinearLayout.class);
    target.csh_question_tv = Utils.findRequiredViewAsType(source, R.id.csh_question_tv, "field 'csh_question_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshQuestionModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_question_layout = null;
    target.csh_question_tv = null;
  }
}
