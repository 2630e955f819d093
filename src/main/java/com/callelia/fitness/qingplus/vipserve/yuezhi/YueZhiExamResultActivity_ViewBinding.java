/*
 * Connects the five views of the exam result layout to the activity's fields and releases them
 * again. The one-argument constructor looks them up in the window's decor view, while the
 * two-argument one accepts any root view. Each lookup fails with an exception naming the field if
 * the id is missing or the view has another type.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueZhiExamResultActivity_ViewBinding implements Unbinder {
  private YueZhiExamResultActivity target;

  @UiThread
  public YueZhiExamResultActivity_ViewBinding(YueZhiExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueZhiExamResultActivity_ViewBinding(YueZhiExamResultActivity target, View source) {
    this.target = target;

    target.yuezhi_exam_result_bg_iv = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_bg_iv, "field 'yuezhi_exam_result_bg_iv'", ImageView.class);
    target.yuezhi_exam_result_title_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_title_tv, "field 'yuezhi_exam_result_title_tv'", TextView.class);
    target.yuezhi_exam_result_content_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_content_tv, "field 'yuezhi_exam_result_content_tv'", TextView.class);
    target.yuezhi_exam_result_next_btn = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_next_btn, "field 'yuezhi_exam_result_next_btn'", Button.class);
    target.yuezhi_exam_result_back_btn = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_back_btn, "field 'yuezhi_exam_result_back_btn'", Button.class);
  }

  /**
   * Clears the target reference first, so a second call is refused, and then nulls each bound
   * field.
   */
  @Override
  @CallSuper
  public void unbind() {
    YueZhiExamResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once bindings are released.
    target.yuezhi_exam_result_bg_iv = null;
    target.yuezhi_exam_result_title_tv = null;
    target.yuezhi_exam_result_content_tv = null;
    target.yuezhi_exam_result_next_btn = null;
    target.yuezhi_exam_result_back_btn = null;
  }
}
