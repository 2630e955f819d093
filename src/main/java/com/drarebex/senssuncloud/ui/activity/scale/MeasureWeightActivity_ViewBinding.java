/*
 * Binds the views of MeasureWeightActivity to its fields and connects the user-name view's click
 * to onViewClicked; unbind nulls all the fields and detaches that listener.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ui.customview.CustomWeightRoundView;

public class MeasureWeightActivity_ViewBinding implements Unbinder {
  private MeasureWeightActivity target;

  /**
   * Keeps the clickable user-name view so unbind can still remove its listener after the target's
   * field has been nulled.
   */
  private View view2131300628;

  @UiThread
  public MeasureWeightActivity_ViewBinding(MeasureWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureWeightActivity_ViewBinding(final MeasureWeightActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // The view is first fetched untyped because both the field and the click listener need it, and
    // is then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view2131300628 = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so one tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
    target.ivMoveAction = Utils.findRequiredViewAsType(source, R.id.iv_move_action, "field 'ivMoveAction'", ImageView.class);
    target.imageView19 = Utils.findRequiredViewAsType(source, R.id.imageView19, "field 'imageView19'", ImageView.class);
    target.roundview = Utils.findRequiredViewAsType(source, R.id.roundview, "field 'roundview'", CustomWeightRoundView.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureWeightActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvUserName = null;
    target.textView42 = null;
    target.ivMoveAction = null;
    target.imageView19 = null;
    target.roundview = null;
    target.guideline4 = null;
    target.guideline5 = null;

    // The anonymous listener captures target, so removing it drops the view's path back to the
    // activity.
    view2131300628.setOnClickListener(null);
    view2131300628 = null;
  }
}
