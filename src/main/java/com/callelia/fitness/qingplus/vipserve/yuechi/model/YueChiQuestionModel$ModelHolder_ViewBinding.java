/*
 * Binds the four views of a two-choice question layout to a YueChiQuestionModel.ModelHolder and
 * clears them again. The constructor finds each view by id in the inflated source view, checks its
 * type, and writes it into the matching holder field. unbind() nulls the same four fields so the
 * holder stops referencing those views. Only one unbind per binding is allowed.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueChiQuestionModel$ModelHolder_ViewBinding implements Unbinder {
  private YueChiQuestionModel.ModelHolder target;

  @UiThread
  public YueChiQuestionModel$ModelHolder_ViewBinding(YueChiQuestionModel.ModelHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, with the
    // quoted description in the message.
    target.model_yuechi_question_tv = Utils.findRequiredViewAsType(source, R.id.model_yuechi_question_tv, "field 'model_yuechi_question_tv'", TextView.class);
    target.model_yuechi_answer_radiogroup = Utils.findRequiredViewAsType(source, R.id.model_yuechi_answer_radiogroup, "field 'model_yuechi_answer_radiogroup'", RadioGroup.class);
    target.model_yuechi_answer_a_radio = Utils.findRequiredViewAsType(source, R.id.model_yuechi_answer_a_radio, "field 'model_yuechi_answer_a_radio'", RadioButton.class);
    target.model_yuechi_answer_b_radio = Utils.findRequiredViewAsType(source, R.id.model_yuechi_answer_b_radio, "field 'model_yuechi_answer_b_radio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueChiQuestionModel.ModelHolder target = this.target;
    // target is nulled just below, so any repeated unbind() stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_yuechi_question_tv = null;
    target.model_yuechi_answer_radiogroup = null;
    target.model_yuechi_answer_a_radio = null;
    target.model_yuechi_answer_b_radio = null;
  }
}
