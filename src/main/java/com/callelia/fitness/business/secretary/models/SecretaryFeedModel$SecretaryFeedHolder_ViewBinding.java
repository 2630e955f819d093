/*
 * Binds the eight view fields of a SecretaryFeedModel holder to the views with matching ids under
 * a given root, and clears them again on unbind. The constructor must run once with the inflated
 * item view. unbind may then be called once, which drops both the holder reference and every
 * field.
 */
package com.callelia.fitness.business.secretary.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SecretaryFeedModel$SecretaryFeedHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SecretaryFeedModel.SecretaryFeedHolder target;

  @UiThread
  public SecretaryFeedModel$SecretaryFeedHolder_ViewBinding(
      SecretaryFeedModel.SecretaryFeedHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view with this id is missing or has another type,
    // and the quoted field name goes into that error, so layout and field mismatches show up when
    // the holder is built.
    target.secretary_feed_time_text = Utils.findRequiredViewAsType(source, R.id.secretary_feed_time_text, "field 'secretary_feed_time_text'", TextView.class);
    target.secretary_feed_root_layout = Utils.findRequiredViewAsType(source, R.id.secretary_feed_root_layout, "field 'secretary_feed_root_layout'", LinearLayout.class);
    target.secretary_feed_bg_layout = Utils.findRequiredViewAsType(source, R.id.secretary_feed_bg_layout, "field 'secretary_feed_bg_layout'", RelativeLayout.class);
    target.secretary_feed_bg_image = Utils.findRequiredViewAsType(source, R.id.secretary_feed_bg_image, "field 'secretary_feed_bg_image'", ImageView.class);
    target.secretary_feed_type_image = Utils.findRequiredViewAsType(source, R.id.secretary_feed_type_image, "field 'secretary_feed_type_image'", ImageView.class);
    target.secretary_feed_type_text = Utils.findRequiredViewAsType(source, R.id.secretary_feed_type_text, "field 'secretary_feed_type_text'", TextView.class);
    target.secretary_feed_title_text = Utils.findRequiredViewAsType(source, R.id.secretary_feed_title_text, "field 'secretary_feed_title_text'", TextView.class);
    target.secretary_feed_read_text = Utils.findRequiredViewAsType(source, R.id.secretary_feed_read_text, "field 'secretary_feed_read_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretaryFeedModel.SecretaryFeedHolder target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the holder even though the
    // holder's own fields are reset next.
    this.target = null;

    // Dropping the view references lets the item's views be collected once the holder is gone.
    target.secretary_feed_time_text = null;
    target.secretary_feed_root_layout = null;
    target.secretary_feed_bg_layout = null;
    target.secretary_feed_bg_image = null;
    target.secretary_feed_type_image = null;
    target.secretary_feed_type_text = null;
    target.secretary_feed_title_text = null;
    target.secretary_feed_read_text = null;
  }
}
