/*
 * Connects a PopFailWeightView to the child views under a given root and clears that link again.
 * The constructor looks up each required child by id, stores it in the target's fields, and sends
 * clicks on the cancel and save texts to the target's onViewClicked. unbind nulls those fields and
 * detaches both listeners, and it works only once: a second call throws.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PopFailWeightView_ViewBinding implements Unbinder {
  private PopFailWeightView target;

  /**
   * Held here as well as on the target so that unbind can still reach these views to remove their
   * listeners after the target fields are nulled.
   */
  private View tvCancelView;
  private View tvSaveView;

  @UiThread
  public PopFailWeightView_ViewBinding(PopFailWeightView target, View view) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    // The lookup message names both the field and the click method, so a missing tv_cancel fails
    // with an error that points at each use of the view.
    View view1 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view1, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view1;
    // Both buttons call the same handler, so onViewClicked has to tell them apart by the clicked
    // view. The debouncing listener also drops rapid repeat clicks.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.line2 = Utils.findRequiredView(view, R.id.line2, "field 'line2'");
    View view2 = Utils.findRequiredView(view, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view2, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a repeated
    // unbind throws at once instead of clearing twice.
    PopFailWeightView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTip = null;
    target.img = null;
    target.line = null;
    target.tvCancel = null;
    target.line2 = null;
    target.tvSave = null;

    // Removing the listeners drops the anonymous handlers, which reference the target, from the
    // views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
