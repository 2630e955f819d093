/*
 * Butter Knife binding for the add-photo screen. The constructor finds the submit button and the
 * two photo views under the source view, assigns them to the activity's fields and routes their
 * clicks to onClick through debouncing listeners. unbind reverses every step.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class BodyFileAddPhotoActivity_ViewBinding implements Unbinder {
  private BodyFileAddPhotoActivity target;

  private View view2131297714;
  private View view2131299852;
  private View view2131299997;

  @UiThread
  public BodyFileAddPhotoActivity_ViewBinding(BodyFileAddPhotoActivity target) {
    // The one-argument form binds against the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFileAddPhotoActivity_ViewBinding(final BodyFileAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming both the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = Utils.castView(view, R.id.submit, "field 'mSubmitButton'", RelativeLayout.class);
    // The view is kept so unbind can detach the listener even after the activity's field has been
    // cleared.
    view2131299997 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.front_user_image, "field 'frontImageView' and method 'onClick'");
    target.frontImageView = Utils.castView(view, R.id.front_user_image, "field 'frontImageView'", ImageView.class);
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.side_user_image, "field 'sideImageView' and method 'onClick'");
    target.sideImageView = Utils.castView(view, R.id.side_user_image, "field 'sideImageView'", ImageView.class);
    view2131299852 = view;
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
    BodyFileAddPhotoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitButton = null;
    target.frontImageView = null;
    target.sideImageView = null;

    // Detaching the listeners drops their references to the activity held through the captured
    // target.
    view2131299997.setOnClickListener(null);
    view2131299997 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131299852.setOnClickListener(null);
    view2131299852 = null;
  }
}
