/*
 * Binds WatchRecordDetailActivity's eleven view fields to views in its layout by id, and clears
 * them in unbind. The one-argument constructor searches the window's decor view; the other
 * constructor searches any root view it is given.
 */
package com.callelia.fitness.business.outdoor.gps;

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

public class WatchRecordDetailActivity_ViewBinding implements Unbinder {
  private WatchRecordDetailActivity target;

  @UiThread
  public WatchRecordDetailActivity_ViewBinding(WatchRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchRecordDetailActivity_ViewBinding(WatchRecordDetailActivity target, View source) {
    // Remembered so that unbind can null the same fields; null here marks the bindings as cleared.
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes
    // findRequiredViewAsType throw, naming the field in the message. gps_watch_screen_layout is
    // the view that shareScreenShot captures as the share image.
    target.gps_watch_screen_layout = Utils.findRequiredViewAsType(source, R.id.gps_watch_screen_layout, "field 'gps_watch_screen_layout'", LinearLayout.class);
    target.gps_watch_code_layout = Utils.findRequiredViewAsType(source, R.id.gps_watch_code_layout, "field 'gps_watch_code_layout'", RelativeLayout.class);
    target.gps_watch_record_layout = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_layout, "field 'gps_watch_record_layout'", RelativeLayout.class);
    target.recordMapImage = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_map_image, "field 'recordMapImage'", ImageView.class);
    target.recordDistanceTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_distance_textview, "field 'recordDistanceTextView'", TextView.class);
    target.recordUserNameTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_user_name_textview, "field 'recordUserNameTextView'", TextView.class);
    target.recordUserIdTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_user_id_textview, "field 'recordUserIdTextView'", TextView.class);
    target.recordUserImageView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_user_imageview, "field 'recordUserImageView'", ImageView.class);
    target.recordSpeedTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_speed_textview, "field 'recordSpeedTextView'", TextView.class);
    target.recordTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_totaltime_textview, "field 'recordTotalTimeTextView'", TextView.class);
    target.recordCalTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_cal_textview, "field 'recordCalTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchRecordDetailActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are set to null, so the activity no longer holds references to any of its
    // bound views.
    target.gps_watch_screen_layout = null;
    target.gps_watch_code_layout = null;
    target.gps_watch_record_layout = null;
    target.recordMapImage = null;
    target.recordDistanceTextView = null;
    target.recordUserNameTextView = null;
    target.recordUserIdTextView = null;
    target.recordUserImageView = null;
    target.recordSpeedTextView = null;
    target.recordTotalTimeTextView = null;
    target.recordCalTextView = null;
  }
}
