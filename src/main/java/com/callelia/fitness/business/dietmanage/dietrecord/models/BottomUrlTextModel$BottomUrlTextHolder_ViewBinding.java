/*
 * Binds and releases the one text view of a BottomUrlTextModel holder: the constructor finds
 * bottom_url_text in the inflated view and stores it on the holder. unbind clears the target and
 * that field, so a second unbind call fails.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class BottomUrlTextModel$BottomUrlTextHolder_ViewBinding implements Unbinder {
  private BottomUrlTextModel.BottomUrlTextHolder target;

  @UiThread
  public BottomUrlTextModel$BottomUrlTextHolder_ViewBinding(
      BottomUrlTextModel.BottomUrlTextHolder target, View source) {
    this.target = target;

    target.bottom_url_text = Utils.findRequiredViewAsType(source, R.id.bottom_url_text, "field 'bottom_url_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomUrlTextModel.BottomUrlTextHolder target = this.target;
    // unbind works once. The target is cleared before the field, so a repeated call throws instead
    // of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_url_text = null;
  }
}
