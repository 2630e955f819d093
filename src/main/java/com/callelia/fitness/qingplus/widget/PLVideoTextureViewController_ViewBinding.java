// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.qingplus.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the controller's view fields to the views of its layout, then clears them again. The
 * constructor looks up each view by id under source and stores it in the matching field of target;
 * unbind nulls those same fields and refuses a second call.
 */
public class PLVideoTextureViewController_ViewBinding implements Unbinder {
  private PLVideoTextureViewController target;

  @UiThread
  public PLVideoTextureViewController_ViewBinding(PLVideoTextureViewController target) {
    // The controller is itself the root that is searched, so its layout must already be inflated
    // into it when this runs.
    this(target, target);
  }

  @UiThread
  public PLVideoTextureViewController_ViewBinding(PLVideoTextureViewController target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field description is what appears in that error.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.imgTvGuide = Utils.findRequiredViewAsType(source, R.id.img_tv_guide, "field 'imgTvGuide'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.textCurrentTime = Utils.findRequiredViewAsType(source, R.id.text_current_time, "field 'textCurrentTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", VideoSeekBar.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    target.imgFullscreen = Utils.findRequiredViewAsType(source, R.id.img_fullscreen, "field 'imgFullscreen'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.layoutController = Utils.findRequiredViewAsType(source, R.id.layout_controller, "field 'layoutController'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.layouToBeUploaded = Utils.findRequiredViewAsType(source, R.id.layout_to_be_uploaded, "field 'layouToBeUploaded'", RelativeLayout.class);
    target.textToBeUploadedNum = Utils.findRequiredViewAsType(source, R.id.text_to_be_uploaded_num, "field 'textToBeUploadedNum'", TextView.class);
    // btnNext, btnLast and viewLayer are looked up without a type, so the controller sees them
    // only as plain Views.
    target.btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnLast = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast'");
    target.layoutLastProgress = Utils.findRequiredViewAsType(source, R.id.layout_last_progress, "field 'layoutLastProgress'", LinearLayout.class);
    target.btnCloseLastProgressView = Utils.findRequiredViewAsType(source, R.id.btn_close_last_progress_view, "field 'btnCloseLastProgressView'", ImageButton.class);
    target.textLastProgress = Utils.findRequiredViewAsType(source, R.id.text_last_progress, "field 'textLastProgress'", TextView.class);
    target.textSeekToLastProgress = Utils.findRequiredViewAsType(source, R.id.text_seek_to_last_progress, "field 'textSeekToLastProgress'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.layoutSelecteSource = Utils.findRequiredViewAsType(source, R.id.layout_selecte_source, "field 'layoutSelecteSource'", RelativeLayout.class);
    target.viewLayer = Utils.findRequiredView(source, R.id.view_layer, "field 'viewLayer'");
    target.layoutVideoLines = Utils.findRequiredViewAsType(source, R.id.layout_video_lines, "field 'layoutVideoLines'", LinearLayout.class);
    target.layoutVideoQualitys = Utils.findRequiredViewAsType(source, R.id.layout_video_qualitys, "field 'layoutVideoQualitys'", LinearLayout.class);
    target.textVideoSource = Utils.findRequiredViewAsType(source, R.id.text_video_source, "field 'textVideoSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLVideoTextureViewController target = this.target;
    // Unbinding twice is an error: the first call has already dropped target, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later line failed, a second unbind would
    // still be rejected.
    this.target = null;

    // Each field is set to null so the controller no longer holds the views after unbinding; any
    // later use of these fields in the controller must expect null.
    target.imgView = null;
    target.imgTvGuide = null;
    target.playBtn = null;
    target.textCurrentTime = null;
    target.seekbar = null;
    target.textDuration = null;
    target.imgFullscreen = null;
    target.progressbar = null;
    target.layoutController = null;
    target.titleBack = null;
    target.layouToBeUploaded = null;
    target.textToBeUploadedNum = null;
    target.btnNext = null;
    target.btnLast = null;
    target.layoutLastProgress = null;
    target.btnCloseLastProgressView = null;
    target.textLastProgress = null;
    target.textSeekToLastProgress = null;
    target.rootLayout = null;
    target.layoutSelecteSource = null;
    target.viewLayer = null;
    target.layoutVideoLines = null;
    target.layoutVideoQualitys = null;
    target.textVideoSource = null;
  }
}
