// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine views of FeedEditActivity into its fields: the title and content inputs, the photo
 * grid, and the label, lock and locate buttons with their texts. No click listeners are attached
 * in this class.
 */
public class FeedEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null.
   */
  private FeedEditActivity target;

  @UiThread
  public FeedEditActivity_ViewBinding(FeedEditActivity target) {
    // Uses the window's decor view as the search root, so binding must happen after the layout is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedEditActivity_ViewBinding(FeedEditActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails here at bind
    // time.
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.lableBtn = Utils.findRequiredViewAsType(source, R.id.lable_btn, "field 'lableBtn'", LinearLayout.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.lockBtn = Utils.findRequiredViewAsType(source, R.id.lock_btn, "field 'lockBtn'", LinearLayout.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_imageview, "field 'lockImageView'", ImageView.class);
    target.lockTextView = Utils.findRequiredViewAsType(source, R.id.lock_textview, "field 'lockTextView'", TextView.class);
    target.locateBtn = Utils.findRequiredViewAsType(source, R.id.locate_btn, "field 'locateBtn'", LinearLayout.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedEditActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind.
    target.contentEdit = null;
    target.lableBtn = null;
    target.photoRecyclerView = null;
    target.lockBtn = null;
    target.lockImageView = null;
    target.lockTextView = null;
    target.locateBtn = null;
    target.titleEdit = null;
    target.addressText = null;
  }
}
