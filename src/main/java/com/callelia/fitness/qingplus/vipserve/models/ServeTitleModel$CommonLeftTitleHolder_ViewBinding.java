/*
 * Butter Knife binding for the title row holder: the constructor finds the title and subtitle
 * TextViews in the given view and stores them on the holder, and unbind nulls both fields and its
 * own target so a second unbind throws.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ServeTitleModel$CommonLeftTitleHolder_ViewBinding implements Unbinder {
  private ServeTitleModel.CommonLeftTitleHolder target;

  @UiThread
  public ServeTitleModel$CommonLeftTitleHolder_ViewBinding(
      ServeTitleModel.CommonLeftTitleHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view lacks that id or the view
    // found is not a TextView.
    target.serve_left_title_text = Utils.findRequiredViewAsType(source, R.id.serve_left_title_text, "field 'serve_left_title_text'", TextView.class);
    target.serve_left_subtitle_text = Utils.findRequiredViewAsType(source, R.id.serve_left_subtitle_text, "field 'serve_left_subtitle_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeTitleModel.CommonLeftTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_left_title_text = null;
    target.serve_left_subtitle_text = null;
  }
}
