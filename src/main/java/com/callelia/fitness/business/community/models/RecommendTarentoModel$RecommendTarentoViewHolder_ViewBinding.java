/*
 * Connects a RecommendTarentoViewHolder to the views of an inflated row. The constructor looks up
 * five required child views by id and stores them in the holder's fields. It also attaches a
 * debouncing click listener to the follow layout that forwards each click to the holder's onclick.
 * unbind reverses both steps, nulling the fields and detaching the listener, and can run only once
 * per binding.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

public class RecommendTarentoModel$RecommendTarentoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RecommendTarentoModel.RecommendTarentoViewHolder target;

  /**
   * Kept only so unbind can remove the click listener that was attached to the follow layout.
   */
  private View viewTarentoFollowLayout;

  @UiThread
  public RecommendTarentoModel$RecommendTarentoViewHolder_ViewBinding(
      final RecommendTarentoModel.RecommendTarentoViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mTarentoAvadarImageView = Utils.findRequiredViewAsType(source, R.id.tarento_avadar_imageview, "field 'mTarentoAvadarImageView'", ProfileImageView.class);
    target.mTarentoNameTextview = Utils.findRequiredViewAsType(source, R.id.tarento_name_textview, "field 'mTarentoNameTextview'", TextView.class);
    target.mTarentoDescTextview = Utils.findRequiredViewAsType(source, R.id.tarento_desc_textview, "field 'mTarentoDescTextview'", TextView.class);
    target.mTarentoFollowText = Utils.findRequiredViewAsType(source, R.id.tarento_follow_text, "field 'mTarentoFollowText'", TextView.class);
    target.mTarentoFollowGridview = Utils.findRequiredViewAsType(source, R.id.tarento_follow_gridview, "field 'mTarentoFollowGridview'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tarento_follow_layout, "method 'onclick'");
    viewTarentoFollowLayout = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has run the reset
    // it posts after an accepted click, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTarentoModel.RecommendTarentoViewHolder target = this.target;
    // A second unbind finds target already null and fails here, before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTarentoAvadarImageView = null;
    target.mTarentoNameTextview = null;
    target.mTarentoDescTextview = null;
    target.mTarentoFollowText = null;
    target.mTarentoFollowGridview = null;

    // Detaching the listener drops its reference to the holder, so the view no longer calls back
    // into it.
    viewTarentoFollowLayout.setOnClickListener(null);
    viewTarentoFollowLayout = null;
  }
}
