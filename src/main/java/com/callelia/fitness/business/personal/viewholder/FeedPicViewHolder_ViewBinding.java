/*
 * Binds the photo_img view of a FeedPicViewHolder and routes its clicks to Onclick. Unbind clears
 * the field and removes the listener.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FeedPicViewHolder_ViewBinding implements Unbinder {
  private FeedPicViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View photoImgView;

  @UiThread
  public FeedPicViewHolder_ViewBinding(final FeedPicViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'photo_img' and method 'Onclick'");
    target.photo_img = Utils.castView(view, R.id.photo_img, "field 'photo_img'", ImageView.class);
    photoImgView = view;
    // The debouncing listener lets rapid repeat taps through only once before calling Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_img = null;

    // Removing the listener stops later taps from reaching a holder that is no longer bound.
    photoImgView.setOnClickListener(null);
    photoImgView = null;
  }
}
