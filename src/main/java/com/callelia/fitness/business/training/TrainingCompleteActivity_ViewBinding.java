/*
 * Looks up each view the activity declares with BindView by its id under a root view, casts it to
 * the field's type and assigns it; unbind later sets the same twenty fields to null. The
 * one-argument constructor uses the window's decor view as the root, so it needs the content view
 * to be set first. Every lookup is required: findRequiredViewAsType throws when the id is absent
 * or the view has a different type, and the field description it is given names the field in the
 * message.
 */
package com.callelia.fitness.business.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.CircleProgressBar;

public class TrainingCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value means the bindings have already been
   * cleared.
   */
  private TrainingCompleteActivity target;

  @UiThread
  public TrainingCompleteActivity_ViewBinding(TrainingCompleteActivity target) {
    // Searches the whole window hierarchy, so the ids need only exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingCompleteActivity_ViewBinding(TrainingCompleteActivity target, View source) {
    this.target = target;

    // Each lookup gets a description of its field, which appears in the error if the view cannot
    // be found or cast.
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textTrainingName = Utils.findRequiredViewAsType(source, R.id.text_training_name, "field 'textTrainingName'", TextView.class);
    target.textCurrentCal = Utils.findRequiredViewAsType(source, R.id.text_current_cal, "field 'textCurrentCal'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", TextView.class);
    target.textTotalCal = Utils.findRequiredViewAsType(source, R.id.text_total_cal, "field 'textTotalCal'", TextView.class);
    target.progressbarStage = Utils.findRequiredViewAsType(source, R.id.progressbar_stage, "field 'progressbarStage'", ProgressBar.class);
    target.layoutStage = Utils.findRequiredViewAsType(source, R.id.layout_stage, "field 'layoutStage'", LinearLayout.class);
    target.layoutStageProgress = Utils.findRequiredViewAsType(source, R.id.layout_stage_progress, "field 'layoutStageProgress'", FrameLayout.class);
    target.textUploadFail = Utils.findRequiredViewAsType(source, R.id.text_upload_fail, "field 'textUploadFail'", TextView.class);
    target.btnReupload = Utils.findRequiredViewAsType(source, R.id.btn_reupload, "field 'btnReupload'", TextView.class);
    target.btnLeave = Utils.findRequiredViewAsType(source, R.id.btn_leave, "field 'btnLeave'", TextView.class);
    target.fd_advert_image = Utils.findRequiredViewAsType(source, R.id.fd_advert_image, "field 'fd_advert_image'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.textFeedbackTag1 = Utils.findRequiredViewAsType(source, R.id.text_feedback_tag1, "field 'textFeedbackTag1'", TextView.class);
    target.textFeedbackTag2 = Utils.findRequiredViewAsType(source, R.id.text_feedback_tag2, "field 'textFeedbackTag2'", TextView.class);
    target.textFeedbackTag3 = Utils.findRequiredViewAsType(source, R.id.text_feedback_tag3, "field 'textFeedbackTag3'", TextView.class);
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", RelativeLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCompleteActivity target = this.target;
    // A second unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.textDate = null;
    target.textTrainingName = null;
    target.textCurrentCal = null;
    target.progressbar = null;
    target.layoutProgress = null;
    target.textSubTitle = null;
    target.textTotalCal = null;
    target.progressbarStage = null;
    target.layoutStage = null;
    target.layoutStageProgress = null;
    target.textUploadFail = null;
    target.btnReupload = null;
    target.btnLeave = null;
    target.fd_advert_image = null;
    target.btnClose = null;
    target.textFeedbackTag1 = null;
    target.textFeedbackTag2 = null;
    target.textFeedbackTag3 = null;
    target.layoutFeedback = null;
    target.animationView = null;
  }
}
