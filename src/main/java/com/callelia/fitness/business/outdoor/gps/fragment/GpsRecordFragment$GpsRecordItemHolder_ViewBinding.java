/*
 * Wires the eight views of one GPS record row into the row holder's fields and releases them on
 * unbind. The constructor is marked for the UI thread and takes the row's inflated view. unbind
 * works only once: afterwards the holder's view fields are null and any repeated call throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class GpsRecordFragment$GpsRecordItemHolder_ViewBinding implements Unbinder {
  private GpsRecordFragment.GpsRecordItemHolder target;

  @UiThread
  public GpsRecordFragment$GpsRecordItemHolder_ViewBinding(GpsRecordFragment.GpsRecordItemHolder target,
      View source) {
    this.target = target;

    // The path image and the watch image and label pair are all bound here even though a row shows
    // only one of them; the holder decides visibility when it fills the row.
    target.mMapImage = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_map_image, "field 'mMapImage'", ImageView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'", TextView.class);
    target.mDistanceTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'", TextView.class);
    target.mAvgSpeedTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'", TextView.class);
    target.mRuntimeTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'", TextView.class);
    target.mCalorieTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'", TextView.class);
    target.mWatchTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_watch_text, "field 'mWatchTextview'", TextView.class);
    target.mWatchImage = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_watch_image, "field 'mWatchImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsRecordFragment.GpsRecordItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes the binding one-shot, because the null
    // check above rejects any later unbind call.
    this.target = null;

    target.mMapImage = null;
    target.mDateTextView = null;
    target.mDistanceTextview = null;
    target.mAvgSpeedTextview = null;
    target.mRuntimeTextview = null;
    target.mCalorieTextview = null;
    target.mWatchTextview = null;
    target.mWatchImage = null;
  }
}
