/*
 * Connects the fifteen view fields of PLVideoViewController to views looked up by resource id
 * under a root view, and detaches them again. The constructor fills every field at once, and
 * unbind nulls them all; unbind can succeed only once per binding object.
 */
package com.callelia.fitness.qingplus.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PLVideoViewController_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks that the bindings have already been cleared.
   */
  private PLVideoViewController target;

  @UiThread
  public PLVideoViewController_ViewBinding(PLVideoViewController target) {
    // The controller is its own root here, so all fifteen ids must exist among its own
    // descendants.
    this(target, target);
  }

  @UiThread
  public PLVideoViewController_ViewBinding(PLVideoViewController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field description is only used in that error message.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // viewLayer is looked up without a type check, so any View with this id is accepted.
    target.viewLayer = Utils.findRequiredView(source, R.id.view_layer, "field 'viewLayer'");
    target.textCurrentTime = Utils.findRequiredViewAsType(source, R.id.text_current_time, "field 'textCurrentTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    // The layout must declare this id as a VideoSeekBar, not a plain SeekBar, or binding fails.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", VideoSeekBar.class);
    target.layoutController = Utils.findRequiredViewAsType(source, R.id.layout_controller, "field 'layoutController'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.img_tv_guide = Utils.findRequiredViewAsType(source, R.id.img_tv_guide, "field 'img_tv_guide'", ImageView.class);
    target.text_video_source = Utils.findRequiredViewAsType(source, R.id.text_video_source, "field 'text_video_source'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.imgFullscreen = Utils.findRequiredViewAsType(source, R.id.img_fullscreen, "field 'imgFullscreen'", ImageView.class);
    target.layouToBeUploaded = Utils.findRequiredViewAsType(source, R.id.layout_to_be_uploaded, "field 'layouToBeUploaded'", RelativeLayout.class);
    target.textToBeUploadedNum = Utils.findRequiredViewAsType(source, R.id.text_to_be_uploaded_num, "field 'textToBeUploadedNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLVideoViewController target = this.target;
    // A second unbind call fails here instead of silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing fields, so even a partial unbind leaves
    // it marked as cleared.
    this.target = null;

    // Nulling each field stops the controller from keeping the old view tree alive after unbind.
    target.imgView = null;
    target.progressbar = null;
    target.viewLayer = null;
    target.textCurrentTime = null;
    target.textDuration = null;
    target.seekbar = null;
    target.layoutController = null;
    target.titleBack = null;
    target.playBtn = null;
    target.img_tv_guide = null;
    target.text_video_source = null;
    target.rootLayout = null;
    target.imgFullscreen = null;
    target.layouToBeUploaded = null;
    target.textToBeUploadedNum = null;
  }
}
