/*
 * Wires CropImageActivity's views to its fields and routes clicks on the cancel, confirm and
 * rotate views to its onClick. Each clickable view is kept in a field so that unbind can detach
 * its listener. unbind then clears every bound field and can run only once.
 */
package com.callelia.fitness.view.cropper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View view2131296875;

  private View view2131298955;

  private View view2131299585;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Without an explicit root view, the search for views starts from the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.cancle_text, "field 'cancle_text' and method 'onClick'");
    target.cancle_text = Utils.castView(view, R.id.cancle_text, "field 'cancle_text'", TextView.class);
    view2131296875 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'onClick'");
    target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", TextView.class);
    view2131298955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roate_btn, "field 'roate_btn' and method 'onClick'");
    target.roate_btn = Utils.castView(view, R.id.roate_btn, "field 'roate_btn'", Button.class);
    view2131299585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The crop view is bound only as a field and gets no click listener.
    target.crop_image = Utils.findRequiredViewAsType(source, com.alveren.stcore.R.id.crop_image, "field 'crop_image'", CropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle_text = null;
    target.ok_btn = null;
    target.roate_btn = null;
    target.crop_image = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131298955.setOnClickListener(null);
    view2131298955 = null;
    view2131299585.setOnClickListener(null);
    view2131299585 = null;
  }
}
