/*
 * Connects a DashBoardMovingSupScaleView to the child views of a source view and later undoes that
 * link. The two-argument constructor looks up each required child by id and stores it in the
 * target's fields. For the six tappable rows it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses
 * this: it clears its own target reference, nulls every target field, then removes each listener.
 * unbind is valid only after construction and only once per binding.
 */
package com.drarebex.senssuncloudv3.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DashBoardMovingSupScaleView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; a null here marks the binding as cleared, so a second
   * unbind throws.
   */
  private DashBoardMovingSupScaleView target;

  /**
   * Keeps the clickable weight row so unbind can detach its listener; the next five fields do the
   * same for the BMI, fat, moisture, muscle and bone rows.
   */
  private View view2131296896;

  private View view2131296856;

  private View view2131296867;

  private View view2131296878;

  private View view2131296943;

  private View view2131296424;

  @UiThread
  public DashBoardMovingSupScaleView_ViewBinding(DashBoardMovingSupScaleView target) {
    // Uses the target itself as the source, so children are searched inside the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public DashBoardMovingSupScaleView_ViewBinding(final DashBoardMovingSupScaleView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted description names the field in that error; a failure stops construction with
    // only the earlier fields filled.
    target.bodyAnalysis = Utils.findRequiredViewAsType(source, R.id.body_analysis, "field 'bodyAnalysis'", MyMovingBodyAnalysisView.class);
    target.tvWeightValue = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tvWeightValue'", WeightTextView.class);
    target.tvWeightName = Utils.findRequiredViewAsType(source, R.id.tv_weight_name, "field 'tvWeightName'", TextView.class);
    target.tvWeightStatus = Utils.findRequiredViewAsType(source, R.id.tv_weight_status, "field 'tvWeightStatus'", TextView.class);
    target.tvBmiValue = Utils.findRequiredViewAsType(source, R.id.tv_bmi_value, "field 'tvBmiValue'", WeightTextView.class);
    target.tvBmiStatus = Utils.findRequiredViewAsType(source, R.id.tv_bmi_status, "field 'tvBmiStatus'", TextView.class);
    target.tvFatValue = Utils.findRequiredViewAsType(source, R.id.tv_fat_value, "field 'tvFatValue'", WeightTextView.class);
    target.tvFatStatus = Utils.findRequiredViewAsType(source, R.id.tv_fat_status, "field 'tvFatStatus'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvHydrationValue = Utils.findRequiredViewAsType(source, R.id.tv_hydration_value, "field 'tvHydrationValue'", WeightTextView.class);
    target.tvHydrationStatus = Utils.findRequiredViewAsType(source, R.id.tv_hydration_status, "field 'tvHydrationStatus'", TextView.class);
    target.tvMuscleValue = Utils.findRequiredViewAsType(source, R.id.tv_muscle_value, "field 'tvMuscleValue'", WeightTextView.class);
    target.tvMuscleStatus = Utils.findRequiredViewAsType(source, R.id.tv_muscle_status, "field 'tvMuscleStatus'", TextView.class);
    target.tvBoneValue = Utils.findRequiredViewAsType(source, R.id.tv_bone_value, "field 'tvBoneValue'", WeightTextView.class);
    target.tvBoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_bone_status, "field 'tvBoneStatus'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", DrawableTextView.class);
    // Each clickable row is found once, cast into its field, saved for unbind and then given a
    // listener, so one view object serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'llWeight' and method 'onViewClicked'");
    target.llWeight = Utils.castView(view, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
    view2131296896 = view;
    // The debouncing listener drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same onViewClicked with the tapped view, so the target must tell
        // them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bmi, "field 'llBmi' and method 'onViewClicked'");
    target.llBmi = Utils.castView(view, R.id.ll_bmi, "field 'llBmi'", LinearLayout.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fat, "field 'llFat' and method 'onViewClicked'");
    target.llFat = Utils.castView(view, R.id.ll_fat, "field 'llFat'", LinearLayout.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moisture, "field 'llMoisture' and method 'onViewClicked'");
    target.llMoisture = Utils.castView(view, R.id.ll_moisture, "field 'llMoisture'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.muscle, "field 'muscle' and method 'onViewClicked'");
    target.muscle = Utils.castView(view, R.id.muscle, "field 'muscle'", LinearLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bone, "field 'bone' and method 'onViewClicked'");
    target.bone = Utils.castView(view, R.id.bone, "field 'bone'", LinearLayout.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardMovingSupScaleView target = this.target;
    // Fails fast on a second unbind instead of touching fields that were already reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the resets means the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    target.bodyAnalysis = null;
    target.tvWeightValue = null;
    target.tvWeightName = null;
    target.tvWeightStatus = null;
    target.tvBmiValue = null;
    target.tvBmiStatus = null;
    target.tvFatValue = null;
    target.tvFatStatus = null;
    target.llTop = null;
    target.tvHydrationValue = null;
    target.tvHydrationStatus = null;
    target.tvMuscleValue = null;
    target.tvMuscleStatus = null;
    target.tvBoneValue = null;
    target.tvBoneStatus = null;
    target.llBottom = null;
    target.tvDetails = null;
    target.llWeight = null;
    target.llBmi = null;
    target.llFat = null;
    target.llMoisture = null;
    target.muscle = null;
    target.bone = null;

    // Listeners are removed through the saved views because the matching target fields were just
    // nulled; this also drops each anonymous listener's hold on target.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
