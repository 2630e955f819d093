/*
 * Looks up ShareAwardDialog's two TextViews, dialog_share_award_desc and
 * dialog_share_award_employ, in the inflated content and stores them in its fields. unbind nulls
 * them again and throws if called a second time. No click handling is bound here.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ShareAwardDialog_ViewBinding implements Unbinder {
  private ShareAwardDialog target;

  @UiThread
  public ShareAwardDialog_ViewBinding(ShareAwardDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found is not a TextView.
    target.mDescTextview = Utils.findRequiredViewAsType(source, R.id.dialog_share_award_desc, "field 'mDescTextview'", TextView.class);
    target.mEmployTextview = Utils.findRequiredViewAsType(source, R.id.dialog_share_award_employ, "field 'mEmployTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAwardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescTextview = null;
    target.mEmployTextview = null;
  }
}
