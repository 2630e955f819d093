/*
 * Assigns the captcha dialog's input field and image by id, and routes clicks on
 * image_auth_code_text to its onClick through a debouncing listener. unbind clears both fields and
 * detaches that listener, and throws if it is called a second time.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ImageAuthCodeDialog_ViewBinding implements Unbinder {
  private ImageAuthCodeDialog target;

  /**
   * Holds the clicked view so that unbind can remove its listener later.
   */
  private View view2131297996;

  @UiThread
  public ImageAuthCodeDialog_ViewBinding(ImageAuthCodeDialog target, View source) {
    this.target = target;

    View view;
    target.mAuthCodeEditText = Utils.findRequiredViewAsType(source, R.id.image_auth_code_edittext, "field 'mAuthCodeEditText'", EditText.class);
    target.mAuthCodeImage = Utils.findRequiredViewAsType(source, R.id.image_auth_code_image, "field 'mAuthCodeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_auth_code_text, "method 'onClick'");
    view2131297996 = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a quick double tap
    // reloads the image once.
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
    ImageAuthCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthCodeEditText = null;
    target.mAuthCodeImage = null;

    // The listener is detached so the view no longer calls back into the released dialog.
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
  }
}
