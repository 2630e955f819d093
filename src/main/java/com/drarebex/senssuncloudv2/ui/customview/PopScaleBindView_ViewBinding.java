/*
 * Connects PopScaleBindView to its inflated layout. The constructor looks up four required views,
 * stores them in the target's fields, and gives cancel and save a click listener that calls
 * onViewClicked. A missing view, or one of the wrong type, makes the lookup throw, and unbind
 * reverses all of it exactly once.
 */
package com.drarebex.senssuncloudv2.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloudv2.R;

public class PopScaleBindView_ViewBinding implements Unbinder {
  private PopScaleBindView target;

  private View cancelView;
  private View saveView;

  @UiThread
  public PopScaleBindView_ViewBinding(final PopScaleBindView target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // Debouncing drops a click that comes right after another, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopScaleBindView target = this.target;
    // Because target is nulled first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.img = null;
    target.tvCancel = null;
    target.tvSave = null;

    // Detaching the listeners keeps later clicks from reaching a target whose fields are null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
