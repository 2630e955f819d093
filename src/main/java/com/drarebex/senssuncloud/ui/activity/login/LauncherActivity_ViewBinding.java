/*
 * Binds the splash layout to LauncherActivity. It finds the skip label and the ad image in the
 * source view, stores them in the activity's fields and routes clicks on the label to skipMethod;
 * unbind undoes all three.
 */
package com.drarebex.senssuncloud.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.FontTextView;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  private View skipView;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.adtextview, "field 'txtView' and method 'skipMethod'");
    target.txtView = Utils.castView(view, R.id.adtextview, "field 'txtView'", FontTextView.class);
    skipView = view;
    // A ButterKnife debouncing listener, so several rapid taps on the skip label do not each call
    // skipMethod.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipMethod();
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.adimageview, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtView = null;
    target.mImageView = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
