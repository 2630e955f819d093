/*
 * Connects CacheManageActivity's annotated fields to views in its layout and sends clicks on the
 * three rows to its onClick. The constructor looks up each view by id and fails if one is missing
 * or of the wrong type. It keeps the clickable views so unbind can detach their listeners. unbind
 * clears the activity's fields and may be called only once.
 */
package com.callelia.fitness.business.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CacheManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a second unbind is detected.
   */
  private CacheManageActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131296813;

  private View view2131296816;

  private View view2131299798;

  @UiThread
  public CacheManageActivity_ViewBinding(CacheManageActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheManageActivity_ViewBinding(final CacheManageActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error thrown when the view is absent or of another type.
    target.videoSizeText = Utils.findRequiredViewAsType(source, R.id.cache_video_clear_size, "field 'videoSizeText'", TextView.class);
    target.imageSizeText = Utils.findRequiredViewAsType(source, R.id.cache_image_clear_size, "field 'imageSizeText'", TextView.class);
    target.imageProgressbar = Utils.findRequiredViewAsType(source, R.id.cache_image_progressbar, "field 'imageProgressbar'", ProgressBar.class);
    target.videoProgressbar = Utils.findRequiredViewAsType(source, R.id.cache_video_progressbar, "field 'videoProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cache_image_clear_linearlayout, "field 'imageLinearLayout' and method 'onClick'");
    target.imageLinearLayout = Utils.castView(view, R.id.cache_image_clear_linearlayout, "field 'imageLinearLayout'", LinearLayout.class);
    view2131296813 = view;
    // The debouncing listener ignores a click that follows another too closely, then passes the
    // tapped view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_video_clear_linearlayout, "field 'videoLinearLayout' and method 'onClick'");
    target.videoLinearLayout = Utils.castView(view, R.id.cache_video_clear_linearlayout, "field 'videoLinearLayout'", LinearLayout.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache_offline_map_layout, "field 'settingCacheOfflineMapLayout' and method 'onClick'");
    target.settingCacheOfflineMapLayout = Utils.castView(view, R.id.setting_cache_offline_map_layout, "field 'settingCacheOfflineMapLayout'", RelativeLayout.class);
    view2131299798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheManageActivity target = this.target;
    // A repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSizeText = null;
    target.imageSizeText = null;
    target.imageProgressbar = null;
    target.videoProgressbar = null;
    target.imageLinearLayout = null;
    target.videoLinearLayout = null;
    target.settingCacheOfflineMapLayout = null;

    // Removing the listeners stops the views from holding anonymous listeners that refer back to
    // the activity.
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131299798.setOnClickListener(null);
    view2131299798 = null;
  }
}
