/*
 * Connects the photo holder to its inflated row: it looks up the required image view, stores it in
 * the holder's viewImg field, and forwards taps on it to the holder's onClick through a debouncing
 * listener. unbind reverses both steps and may be called only once.
 */
package com.callelia.fitness.qingplus.mine.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FixedPhotoImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FixedPhotoImageAdapter.ViewHolder target;

  private View viewImgView;

  @UiThread
  public FixedPhotoImageAdapter$ViewHolder_ViewBinding(FixedPhotoImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg' and method 'onClick'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    viewImgView = view;
    // The click is debounced, so a burst of quick taps reaches onClick once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedPhotoImageAdapter.ViewHolder target = this.target;
    // Because target is taken and cleared first, a second unbind throws instead of quietly nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImg = null;

    viewImgView.setOnClickListener(null);
    viewImgView = null;
  }
}
