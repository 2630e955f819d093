/*
 * Binds the views of GeneratedPlanDetailActivity's layout into that activity's fields by resource
 * id, then clears them again in unbind. Each lookup is done against a root view given to the
 * constructor. The start, guide-to-wechat and retry views also get debounced click listeners that
 * all call the one target.onViewClicked handler. Those three views are kept in private fields so
 * unbind can detach their listeners after the target's fields have been nulled.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.CustomScrollView;

public class GeneratedPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private GeneratedPlanDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the target's own fields are nulled before
   * that happens.
   */
  private View tvStartView;
  private View tvGuideToWechatView;
  private View btnRetryView;

  @UiThread
  public GeneratedPlanDetailActivity_ViewBinding(GeneratedPlanDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneratedPlanDetailActivity_ViewBinding(final GeneratedPlanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup stops binding with an exception that names the quoted field when the id
    // is missing or the view has another type, so a layout change cannot leave a field silently
    // null.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.planBg = Utils.findRequiredViewAsType(source, R.id.plan_bg, "field 'planBg'", ImageView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.plan_title, "field 'planTitle'", TextView.class);
    target.planDesc = Utils.findRequiredViewAsType(source, R.id.plan_desc, "field 'planDesc'", TextView.class);
    target.planContainer = Utils.findRequiredViewAsType(source, R.id.plan_container, "field 'planContainer'", LinearLayout.class);
    target.dietPic = Utils.findRequiredViewAsType(source, R.id.diet_pic, "field 'dietPic'", ImageView.class);
    target.dietBrief = Utils.findRequiredViewAsType(source, R.id.diet_brief, "field 'dietBrief'", TextView.class);
    target.textPeriod = Utils.findRequiredViewAsType(source, R.id.text_period, "field 'textPeriod'", TextView.class);
    target.textDietIntake = Utils.findRequiredViewAsType(source, R.id.text_diet_intake, "field 'textDietIntake'", TextView.class);
    target.textExeriseConsume = Utils.findRequiredViewAsType(source, R.id.text_exerise_consume, "field 'textExeriseConsume'", TextView.class);
    target.textWeighLossTitle = Utils.findRequiredViewAsType(source, R.id.tv_weightLoss_title, "field 'textWeighLossTitle'", TextView.class);
    target.textAnticipateWeightLoss = Utils.findRequiredViewAsType(source, R.id.text_anticipate_weight_loss, "field 'textAnticipateWeightLoss'", TextView.class);
    target.textWeightLossUnit = Utils.findRequiredViewAsType(source, R.id.tv_weightLoss_unit, "field 'textWeightLossUnit'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    // The view is fetched untyped first because the same instance is also cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_exercise, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start_exercise, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // The debouncing listener drops rapid repeated taps, so onViewClicked is not run twice for one
    // quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the shared handler gets the view that was
        // pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guideto_wechat, "field 'tv_guideto_wechat' and method 'onViewClicked'");
    target.tv_guideto_wechat = Utils.castView(view, R.id.tv_guideto_wechat, "field 'tv_guideto_wechat'", TextView.class);
    tvGuideToWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the R class of another package, so the loading layout must come from that
    // module's resources.
    target.rlLoading = Utils.findRequiredViewAsType(source, com.alveren.stcore.R.id.loading, "field 'rlLoading'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
    target.text3333 = Utils.findRequiredViewAsType(source, R.id.text3333, "field 'text3333'", TextView.class);
    target.planStage = Utils.findRequiredViewAsType(source, R.id.plan_stage, "field 'planStage'", TextView.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.planStageLine = Utils.findRequiredView(source, R.id.plan_stage_line, "field 'planStageLine'");
    target.qcCode = Utils.findRequiredViewAsType(source, R.id.qc_code, "field 'qcCode'", ImageView.class);
    target.kuaiLaiDownloadApp = Utils.findRequiredViewAsType(source, R.id.kuai_lai_download_app, "field 'kuaiLaiDownloadApp'", TextView.class);
    target.shareView1 = Utils.findRequiredViewAsType(source, R.id.share_view1, "field 'shareView1'", FrameLayout.class);
    target.shareView2 = Utils.findRequiredViewAsType(source, R.id.share_view2, "field 'shareView2'", LinearLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneratedPlanDetailActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of running into the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.topLayout = null;
    target.planBg = null;
    target.planTitle = null;
    target.planDesc = null;
    target.planContainer = null;
    target.dietPic = null;
    target.dietBrief = null;
    target.textPeriod = null;
    target.textDietIntake = null;
    target.textExeriseConsume = null;
    target.textWeighLossTitle = null;
    target.textAnticipateWeightLoss = null;
    target.textWeightLossUnit = null;
    target.scrollView = null;
    target.tvStart = null;
    target.tv_guideto_wechat = null;
    target.rlLoading = null;
    target.ivLoading = null;
    target.userAvatar = null;
    target.text3333 = null;
    target.planStage = null;
    target.planStageLine = null;
    target.qcCode = null;
    target.kuaiLaiDownloadApp = null;
    target.shareView1 = null;
    target.shareView2 = null;
    target.llFail = null;
    target.btnRetry = null;
    target.tvTips = null;

    // Detaching the listeners matters because each anonymous listener holds the activity through
    // the final target parameter.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvGuideToWechatView.setOnClickListener(null);
    tvGuideToWechatView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
