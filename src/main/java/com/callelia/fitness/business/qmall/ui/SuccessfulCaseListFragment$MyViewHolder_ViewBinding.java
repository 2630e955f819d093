/*
 * Links a case row holder's thumbnail and title fields to their views inside the row view the
 * caller passes in. unbind nulls both fields and clears its own reference, so a second call throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.qmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SuccessfulCaseListFragment$MyViewHolder_ViewBinding implements Unbinder {
  private SuccessfulCaseListFragment.MyViewHolder target;

  @UiThread
  public SuccessfulCaseListFragment$MyViewHolder_ViewBinding(SuccessfulCaseListFragment.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups run against the row's own view, not a window, so the ids only need to exist in the
    // item layout.
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_imageview, "field 'thumbnailImageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulCaseListFragment.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.titleText = null;
  }
}
