/*
 * Binds the four views of the GPS record list header holder by resource id and clears them again
 * on unbind. The constructor looks up each required view in the source and casts it to the field's
 * widget type. unbind drops its holder reference before nulling the fields, so a second call
 * throws instead of clearing twice.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class GpsRecordFragment$GpsRecordHeaderHolder_ViewBinding implements Unbinder {
  private GpsRecordFragment.GpsRecordHeaderHolder target;

  @UiThread
  public GpsRecordFragment$GpsRecordHeaderHolder_ViewBinding(GpsRecordFragment.GpsRecordHeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view or belongs
    // to a different widget type.
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'", TextView.class);
    target.mHoursTextView = Utils.findRequiredViewAsType(source, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'", TextView.class);
    target.mRecordEmptyLayout = Utils.findRequiredViewAsType(source, R.id.header_gps_record_empty_layout, "field 'mRecordEmptyLayout'", LinearLayout.class);
    target.mRecordStartButton = Utils.findRequiredViewAsType(source, R.id.header_gps_record_start_button, "field 'mRecordStartButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsRecordFragment.GpsRecordHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDistanceTextView = null;
    target.mHoursTextView = null;
    target.mRecordEmptyLayout = null;
    target.mRecordStartButton = null;
  }
}
