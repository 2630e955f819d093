/*
 * Connects TeacherGuidanceActivity's annotated fields to the views found by id under a source
 * view. It routes clicks on the copy and save buttons to target.onClick. The constructor does the
 * lookups and wiring, and unbind reverses them once.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollLineGridView;

public class TeacherGuidanceActivity_ViewBinding implements Unbinder {
  private TeacherGuidanceActivity target;

  /**
   * Holds the save button view so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View view7f090744;

  /**
   * Holds the copy button view for the same reason.
   */
  private View view7f090743;

  @UiThread
  public TeacherGuidanceActivity_ViewBinding(TeacherGuidanceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherGuidanceActivity_ViewBinding(final TeacherGuidanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has another type, and the quoted
    // string names the field in that failure.
    target.serve_teacher_root_layout = Utils.findRequiredViewAsType(source, R.id.serve_teacher_root_layout, "field 'serve_teacher_root_layout'", LinearLayout.class);
    target.teacher_wechat_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.teacher_wechat_qrcode_iv, "field 'teacher_wechat_qrcode_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_guide_copy_btn, "field 'teacher_guide_copy_btn' and method 'onClick'");
    target.teacher_guide_copy_btn = Utils.castView(view, R.id.teacher_guide_copy_btn, "field 'teacher_guide_copy_btn'", Button.class);
    view7f090743 = view;
    // The debouncing listener filters repeated clicks that come in quick succession before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_guide_save_btn, "field 'teacher_guide_save_btn' and method 'onClick'");
    target.teacher_guide_save_btn = Utils.castView(view, R.id.teacher_guide_save_btn, "field 'teacher_guide_save_btn'", Button.class);
    view7f090744 = view;
    // Both buttons call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teacher_guide_question_gridview = Utils.findRequiredViewAsType(source, R.id.teacher_guide_question_gridview, "field 'teacher_guide_question_gridview'", ScrollLineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherGuidanceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_teacher_root_layout = null;
    target.teacher_wechat_qrcode_iv = null;
    target.teacher_guide_copy_btn = null;
    target.teacher_guide_save_btn = null;
    target.teacher_guide_question_gridview = null;

    // Removing the listeners drops their references to the activity, which their anonymous classes
    // capture.
    view7f090743.setOnClickListener(null);
    view7f090743 = null;
    view7f090744.setOnClickListener(null);
    view7f090744 = null;
  }
}
