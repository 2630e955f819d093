/*
 * Butter Knife binding for GpsRecordDetailActivity. The constructor looks up each bound view under
 * the source view, assigns it to the activity's field, and gives the four buttons a click listener
 * that forwards to the activity's onClick. It keeps its own references to those four button views,
 * so that unbind can detach their listeners after it has nulled every bound field. unbind works
 * once; a second call throws.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drarebex.senssuncloud.R;

public class GpsRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GpsRecordDetailActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those fields before it removes
   * these listeners.
   */
  private View shareBtnView;
  private View backBtnView;
  private View paceBtnView;
  private View resetLocBtnView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  @UiThread
  public GpsRecordDetailActivity_ViewBinding(GpsRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsRecordDetailActivity_ViewBinding(final GpsRecordDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into the message, so a layout change that drops or retypes a view
    // fails at bind time.
    target.finishTitleTextView = Utils.findRequiredViewAsType(source, R.id.finish_title_textView, "field 'finishTitleTextView'", TextView.class);
    target.finishDistanceTextView = Utils.findRequiredViewAsType(source, R.id.finish_distance_textview, "field 'finishDistanceTextView'", TextView.class);
    target.finishUserNameTextView = Utils.findRequiredViewAsType(source, R.id.finish_user_name_textview, "field 'finishUserNameTextView'", TextView.class);
    target.finishUserIdTextView = Utils.findRequiredViewAsType(source, R.id.finish_user_id_textview, "field 'finishUserIdTextView'", TextView.class);
    target.finishUserImageView = Utils.findRequiredViewAsType(source, R.id.finish_user_imageview, "field 'finishUserImageView'", ImageView.class);
    target.finishSpeedTextView = Utils.findRequiredViewAsType(source, R.id.finish_speed_textview, "field 'finishSpeedTextView'", TextView.class);
    target.finishTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'", TextView.class);
    target.finishCalTextView = Utils.findRequiredViewAsType(source, R.id.finish_cal_textview, "field 'finishCalTextView'", TextView.class);
    // Reused for each button: the view is found, cast into the activity field, saved for unbind,
    // and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
    shareBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap on
    // share does not request two screenshots.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.title_left, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
    target.paceBtn = Utils.castView(view, R.id.loc_pace_btn, "field 'paceBtn'", ImageButton.class);
    paceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = Utils.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'", ImageButton.class);
    resetLocBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gpsFinishShareLayout = Utils.findRequiredViewAsType(source, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsRecordDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishTitleTextView = null;
    target.finishDistanceTextView = null;
    target.finishUserNameTextView = null;
    target.finishUserIdTextView = null;
    target.finishUserImageView = null;
    target.finishSpeedTextView = null;
    target.finishTotalTimeTextView = null;
    target.finishCalTextView = null;
    target.shareBtn = null;
    target.backBtn = null;
    target.paceBtn = null;
    target.resetLocBtn = null;
    target.gpsFinishShareLayout = null;
    target.mMapView = null;

    // Listeners are removed last, through the views saved at bind time, because the activity's
    // button fields are already null by this point.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    paceBtnView.setOnClickListener(null);
    paceBtnView = null;
    resetLocBtnView.setOnClickListener(null);
    resetLocBtnView = null;
  }
}
