/*
 * Looks up ScaleStepTwoActivity's title bar, two text views and next button by id, stores them in
 * the activity's fields and nulls them all on unbind. The single-argument constructor searches the
 * window's decor view, so the activity's content must be in place first. Any missing or mistyped
 * view fails at construction.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;

public class ScaleStepTwoActivity_ViewBinding implements Unbinder {
  private ScaleStepTwoActivity target;

  @UiThread
  public ScaleStepTwoActivity_ViewBinding(ScaleStepTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaleStepTwoActivity_ViewBinding(ScaleStepTwoActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.textView41 = Utils.findRequiredViewAsType(source, R.id.textView41, "field 'textView41'", TextView.class);
    target.textView48 = Utils.findRequiredViewAsType(source, R.id.textView48, "field 'textView48'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the fields be cleared after this.target is already null, which marks
    // the binding as spent.
    ScaleStepTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.textView41 = null;
    target.textView48 = null;
    target.btnNext = null;
  }
}
