/*
 * Binds the exam page's seven views to the activity's fields. Clicks on the next button and the
 * previous link both go to the activity's single onClick, which tells them apart by view id. The
 * two clickable views are also kept in their own fields so that unbind can remove the listeners
 * set here. As in the other binding, each required lookup fails with an exception naming the field
 * if the id is missing or the view has the wrong type.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueZhiExamingActivity_ViewBinding implements Unbinder {
  private YueZhiExamingActivity target;

  /**
   * The next button, held only so unbind can clear its click listener.
   */
  private View view2131301179;

  /**
   * The previous link, held for the same reason.
   */
  private View view2131301180;

  @UiThread
  public YueZhiExamingActivity_ViewBinding(YueZhiExamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueZhiExamingActivity_ViewBinding(final YueZhiExamingActivity target, View source) {
    this.target = target;

    View view;
    target.yuezhi_examing_course_index = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_course_index, "field 'yuezhi_examing_course_index'", TextView.class);
    target.yuezhi_examing_course_num = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_course_num, "field 'yuezhi_examing_course_num'", TextView.class);
    target.yuezhi_examing_course_question = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_course_question, "field 'yuezhi_examing_course_question'", TextView.class);
    target.yuezhi_examing_course_answer_group = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_course_answer_group, "field 'yuezhi_examing_course_answer_group'", RadioGroup.class);
    target.yuezhi_examing_answer_correct_number = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_answer_correct_number, "field 'yuezhi_examing_answer_correct_number'", TextView.class);
    // The untyped lookup is used first because the plain view receives the listener. castView then
    // checks that it is a Button before assigning the field.
    view = Utils.findRequiredView(source, R.id.yuezhi_examing_answer_next, "field 'yuezhi_examing_answer_next' and method 'onClick'");
    target.yuezhi_examing_answer_next = Utils.castView(view, R.id.yuezhi_examing_answer_next, "field 'yuezhi_examing_answer_next'", Button.class);
    view2131301179 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap cannot advance or step back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuezhi_examing_answer_previous, "field 'yuezhi_examing_answer_previous' and method 'onClick'");
    // Here the previous link is cast to a TextView, matching the field type in the activity.
    target.yuezhi_examing_answer_previous = Utils.castView(view, R.id.yuezhi_examing_answer_previous, "field 'yuezhi_examing_answer_previous'", TextView.class);
    view2131301180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YueZhiExamingActivity target = this.target;
    // Refuses a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.yuezhi_examing_course_index = null;
    target.yuezhi_examing_course_num = null;
    target.yuezhi_examing_course_question = null;
    target.yuezhi_examing_course_answer_group = null;
    target.yuezhi_examing_answer_correct_number = null;
    target.yuezhi_examing_answer_next = null;
    target.yuezhi_examing_answer_previous = null;

    // Removing the listeners drops their captured reference to the activity, which would otherwise
    // stay reachable through the views.
    view2131301179.setOnClickListener(null);
    view2131301179 = null;
    view2131301180.setOnClickListener(null);
    view2131301180 = null;
  }
}
