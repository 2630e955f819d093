/*
 * Connects CshAnswerActivity's two TextView fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, the two-argument form
 * searches any given root, and unbind nulls both fields.
 */
package com.callelia.fitness.business.cshcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CshAnswerActivity_ViewBinding implements Unbinder {
  private CshAnswerActivity target;

  @UiThread
  public CshAnswerActivity_ViewBinding(CshAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CshAnswerActivity_ViewBinding(CshAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class; the quoted
    // field name goes into that error message.
    target.csh_answer_question_tv = Utils.findRequiredViewAsType(source, R.id.csh_answer_question_tv, "field 'csh_answer_question_tv'", TextView.class);
    target.csh_answer_content_tv = Utils.findRequiredViewAsType(source, R.id.csh_answer_content_tv, "field 'csh_answer_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshAnswerActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call sees null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_answer_question_tv = null;
    target.csh_answer_content_tv = null;
  }
}
