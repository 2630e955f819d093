/*
 * Connects GpsMainActivity to its layout. The constructor fills the activity's view fields
 * (layouts, text views, buttons, both chronometers, the map view and the GPS signal widgets) from
 * the source view, and unbind sets each of them back to null. Nine views also get a debouncing
 * click listener that forwards to target.onClick, and each of these is kept in its own view field
 * so unbind can remove its listener. Lookups fail at once when the layout lacks an id or a found
 * view has the wrong type. unbind clears target first, so it works only once per binding.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.GpsMapBlinkView;
import com.callelia.fitness.view.LongPressToFinishButton;

public class GpsMainActivity_ViewBinding implements Unbinder {
  private GpsMainActivity target;

  /**
   * Share button (title_right_share), kept so unbind can remove its click listener.
   */
  private View view2131300376;

  /**
   * Start-running button (gps_running_button), kept so unbind can remove its listener.
   */
  private View view2131297774;

  /**
   * Pause button (gps_pause_button), kept so unbind can remove its listener.
   */
  private View view2131297771;

  /**
   * Resume button (gps_resume_button), kept so unbind can remove its listener.
   */
  private View view2131297773;

  /**
   * Show-map view (gps_show_map_button), kept so unbind can remove its listener.
   */
  private View view2131297780;

  /**
   * First reset-location button (reset_loc_btn), kept so unbind can remove its listener.
   */
  private View view2131299539;

  /**
   * The narrow_btn view, kept so unbind can remove its listener.
   */
  private View view2131298910;

  /**
   * Pace button (loc_pace_btn), kept so unbind can remove its listener.
   */
  private View view2131298326;

  /**
   * Second reset-location button (reset_loc_btn2), kept so unbind can remove its listener.
   */
  private View view2131299540;

  @UiThread
  public GpsMainActivity_ViewBinding(GpsMainActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be
    // inflated or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsMainActivity_ViewBinding(final GpsMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing, and its description string
    // names the field or method involved so the failure points to the right binding.
    target.gpsNormalLayout = Utils.findRequiredViewAsType(source, R.id.gps_normal_layout, "field 'gpsNormalLayout'", RelativeLayout.class);
    target.finishTitleTextView = Utils.findRequiredViewAsType(source, R.id.finish_title_textView, "field 'finishTitleTextView'", TextView.class);
    target.normalTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'normalTitleTextView'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast to the
    // field's type with castView (which throws on a type mismatch), and saved as View for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
    view2131300376 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable task runs, so a
    // quick double tap reaches onClick once. All nine listeners call the same onClick, which must
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_running_button, "field 'startRunningBtn' and method 'onClick'");
    target.startRunningBtn = Utils.castView(view, R.id.gps_running_button, "field 'startRunningBtn'", Button.class);
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stopBtn gets no click listener from this binding, so unbind has nothing to detach for it
    // beyond nulling the field.
    target.stopBtn = Utils.findRequiredViewAsType(source, R.id.gps_end_button, "field 'stopBtn'", LongPressToFinishButton.class);
    view = Utils.findRequiredView(source, R.id.gps_pause_button, "field 'pauseBtn' and method 'onClick'");
    target.pauseBtn = Utils.castView(view, R.id.gps_pause_button, "field 'pauseBtn'", Button.class);
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_resume_button, "field 'resumeBtn' and method 'onClick'");
    target.resumeBtn = Utils.castView(view, R.id.gps_resume_button, "field 'resumeBtn'", Button.class);
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
    target.paceTextView = Utils.findRequiredViewAsType(source, R.id.pace_textview, "field 'paceTextView'", TextView.class);
    target.gpsControlLayout = Utils.findRequiredViewAsType(source, R.id.gps_control_layout, "field 'gpsControlLayout'", RelativeLayout.class);
    target.calsTextView = Utils.findRequiredViewAsType(source, R.id.cals_textview, "field 'calsTextView'", TextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.countdown_text, "field 'countDownText'", TextView.class);
    target.gpsEndLayout = Utils.findRequiredViewAsType(source, R.id.gps_end_layout, "field 'gpsEndLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_show_map_button, "field 'gpsShowMapBtn' and method 'onClick'");
    target.gpsShowMapBtn = Utils.castView(view, R.id.gps_show_map_button, "field 'gpsShowMapBtn'", GpsMapBlinkView.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // historyBtn is bound only as a field, with no click listener from this class.
    target.historyBtn = Utils.findRequiredViewAsType(source, R.id.history_btn, "field 'historyBtn'", RelativeLayout.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'tipsTextView'", TextView.class);
    target.gpsMapLayout = Utils.findRequiredViewAsType(source, R.id.gps_map_layout, "field 'gpsMapLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = Utils.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'", ImageButton.class);
    view2131299539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.narrow_btn, "field 'narrowBtn' and method 'onClick'");
    target.narrowBtn = Utils.castView(view, R.id.narrow_btn, "field 'narrowBtn'", ImageButton.class);
    view2131298910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.narrowDisTextView = Utils.findRequiredViewAsType(source, R.id.narrow_distance_textview, "field 'narrowDisTextView'", TextView.class);
    target.narrowChronometer = Utils.findRequiredViewAsType(source, R.id.narrow_trace_timer, "field 'narrowChronometer'", Chronometer.class);
    target.gpsMapDataLayout = Utils.findRequiredViewAsType(source, R.id.gps_map_data_layout, "field 'gpsMapDataLayout'", RelativeLayout.class);
    // The map view is only assigned here and nulled in unbind, and this binding makes no lifecycle
    // calls on it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.gpsSignalImageView = Utils.findRequiredViewAsType(source, R.id.gps_signal_imageView, "field 'gpsSignalImageView'", ImageView.class);
    target.gpsSignalTextView = Utils.findRequiredViewAsType(source, R.id.gps_signal_textView, "field 'gpsSignalTextView'", TextView.class);
    target.gpsSignalLeftTextView = Utils.findRequiredViewAsType(source, R.id.gps_signal_left_textView, "field 'gpsSignalLeftTextView'", TextView.class);
    target.gpsSigalLayout = Utils.findRequiredViewAsType(source, R.id.gps_signal_layout, "field 'gpsSigalLayout'", LinearLayout.class);
    target.gpsFinishLayout = Utils.findRequiredViewAsType(source, R.id.gps_finish_layout, "field 'gpsFinishLayout'", RelativeLayout.class);
    // gpsFinishLayout and gpsFinishLayout2 are separate ids and both must exist in the layout.
    target.gpsFinishLayout2 = Utils.findRequiredViewAsType(source, R.id.gps_finish_layout2, "field 'gpsFinishLayout2'", RelativeLayout.class);
    target.finishDistanceTextView = Utils.findRequiredViewAsType(source, R.id.finish_distance_textview, "field 'finishDistanceTextView'", TextView.class);
    target.finishUserNameTextView = Utils.findRequiredViewAsType(source, R.id.finish_user_name_textview, "field 'finishUserNameTextView'", TextView.class);
    target.finishUserIdTextView = Utils.findRequiredViewAsType(source, R.id.finish_user_id_textview, "field 'finishUserIdTextView'", TextView.class);
    target.finishUserImageView = Utils.findRequiredViewAsType(source, R.id.finish_user_imageview, "field 'finishUserImageView'", ImageView.class);
    target.finishSpeedTextView = Utils.findRequiredViewAsType(source, R.id.finish_speed_textview, "field 'finishSpeedTextView'", TextView.class);
    target.finishTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'", TextView.class);
    target.finishCalTextView = Utils.findRequiredViewAsType(source, R.id.finish_cal_textview, "field 'finishCalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
    target.paceBtn = Utils.castView(view, R.id.loc_pace_btn, "field 'paceBtn'", ImageButton.class);
    view2131298326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_loc_btn2, "field 'resetLocBtn2' and method 'onClick'");
    target.resetLocBtn2 = Utils.castView(view, R.id.reset_loc_btn2, "field 'resetLocBtn2'", ImageButton.class);
    view2131299540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gpsFinishShareLayout = Utils.findRequiredViewAsType(source, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'", RelativeLayout.class);
    // chronometer (trace_timer) and narrowChronometer (narrow_trace_timer) are distinct views,
    // each bound to its own field.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.trace_timer, "field 'chronometer'", Chronometer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before any other work makes a repeated call throw instead of
    // clearing twice.
    GpsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, 42 in all, in the same order, so the activity
    // keeps no references to the unbound views.
    target.gpsNormalLayout = null;
    target.finishTitleTextView = null;
    target.normalTitleTextView = null;
    target.shareBtn = null;
    target.titleLayout = null;
    target.startRunningBtn = null;
    target.stopBtn = null;
    target.pauseBtn = null;
    target.resumeBtn = null;
    target.distanceTextView = null;
    target.paceTextView = null;
    target.gpsControlLayout = null;
    target.calsTextView = null;
    target.countDownText = null;
    target.gpsEndLayout = null;
    target.gpsShowMapBtn = null;
    target.historyBtn = null;
    target.tipsTextView = null;
    target.gpsMapLayout = null;
    target.resetLocBtn = null;
    target.narrowBtn = null;
    target.narrowDisTextView = null;
    target.narrowChronometer = null;
    target.gpsMapDataLayout = null;
    target.mMapView = null;
    target.gpsSignalImageView = null;
    target.gpsSignalTextView = null;
    target.gpsSignalLeftTextView = null;
    target.gpsSigalLayout = null;
    target.gpsFinishLayout = null;
    target.gpsFinishLayout2 = null;
    target.finishDistanceTextView = null;
    target.finishUserNameTextView = null;
    target.finishUserIdTextView = null;
    target.finishUserImageView = null;
    target.finishSpeedTextView = null;
    target.finishTotalTimeTextView = null;
    target.finishCalTextView = null;
    target.paceBtn = null;
    target.resetLocBtn2 = null;
    target.gpsFinishShareLayout = null;
    target.chronometer = null;

    // Removes each saved view's click listener before dropping the reference, so those views no
    // longer call back into the activity after unbinding.
    view2131300376.setOnClickListener(null);
    view2131300376 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131299539.setOnClickListener(null);
    view2131299539 = null;
    view2131298910.setOnClickListener(null);
    view2131298910 = null;
    view2131298326.setOnClickListener(null);
    view2131298326 = null;
    view2131299540.setOnClickListener(null);
    view2131299540 = null;
  }
}
