/*
 * Attaches the report screen's views to fields of a MeasureWeightCsbiasReportActivity and later
 * detaches them, using the Butter Knife Unbinder contract. The constructor looks up each view by
 * resource id under a root view, checks its type and assigns it to the matching activity field.
 * One image view also gets a click listener that forwards clicks to the activity's onViewClicked.
 * unbind() must run at most once, after construction; it clears every assigned field and removes
 * that listener so the views no longer reference the activity.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.Relative.BodyAnalysisView;
import com.drarebex.senssuncloud.common.Relative.HealthScoreView;
import com.drarebex.senssuncloud.common.Relative.ProgressBar_Component2;
import com.drarebex.senssuncloud.widget.FontTextView;

/**
 * Holds the bound activity and the one view with a listener, so unbind() can undo exactly what the
 * constructor set up.
 */
public class MeasureWeightCsbiasReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and uses that null to
   * reject a second call.
   */
  private MeasureWeightCsbiasReportActivity target;

  /**
   * Keeps the image view whose click listener the constructor installs, because unbind() must
   * reach that same view to remove the listener.
   */
  private View view2131298041;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be set, or the first required lookup fails.
   */
  @UiThread
  public MeasureWeightCsbiasReportActivity_ViewBinding(MeasureWeightCsbiasReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed; each lookup searches only below source, so all ids used here must
   * be present in that subtree.
   */
  @UiThread
  public MeasureWeightCsbiasReportActivity_ViewBinding(final MeasureWeightCsbiasReportActivity target,
      View source) {
    // The field is set before any lookup, so the object is in its bound state even though a later
    // lookup may still throw.
    this.target = target;

    // Reused only for the view that is both stored in a field and given a click listener.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException when the id is missing or the
    // view is not of the given class; the quoted text names the field in that error, so removing a
    // view from the layout breaks binding at startup rather than leaving a null field.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvDateLongcsbias = Utils.findRequiredViewAsType(source, R.id.tv_date_long_csbias, "field 'tvDateLongcsbias'", TextView.class);
    target.healthScoreView = Utils.findRequiredViewAsType(source, R.id.healthScoreView, "field 'healthScoreView'", HealthScoreView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", FontTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", FontTextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", FontTextView.class);
    target.tvBMI = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBMI'", TextView.class);
    target.tvHealthHint = Utils.findRequiredViewAsType(source, R.id.tv_health_hint, "field 'tvHealthHint'", FontTextView.class);
    target.progressbarFat = Utils.findRequiredViewAsType(source, R.id.progressbarFat, "field 'progressbarFat'", ProgressBar_Component2.class);
    target.pBodyFatRange = Utils.findRequiredViewAsType(source, R.id.pBodyFatRange, "field 'pBodyFatRange'", FontTextView.class);
    target.tvBodyFat = Utils.findRequiredViewAsType(source, R.id.tv_BodyFat, "field 'tvBodyFat'", FontTextView.class);
    target.progressbarHydration = Utils.findRequiredViewAsType(source, R.id.progressbarHydration, "field 'progressbarHydration'", ProgressBar_Component2.class);
    target.pHydrationRange = Utils.findRequiredViewAsType(source, R.id.pHydrationRange, "field 'pHydrationRange'", FontTextView.class);
    target.tvHydration = Utils.findRequiredViewAsType(source, R.id.tv_Hydration, "field 'tvHydration'", FontTextView.class);
    target.progressbarProtein = Utils.findRequiredViewAsType(source, R.id.progressbarProtein, "field 'progressbarProtein'", ProgressBar_Component2.class);
    target.pProteinRange = Utils.findRequiredViewAsType(source, R.id.pProteinRange, "field 'pProteinRange'", FontTextView.class);
    target.tvProtein = Utils.findRequiredViewAsType(source, R.id.tv_Protein, "field 'tvProtein'", FontTextView.class);
    target.progressbarBone = Utils.findRequiredViewAsType(source, R.id.progressbarBone, "field 'progressbarBone'", ProgressBar_Component2.class);
    target.pBoneRange = Utils.findRequiredViewAsType(source, R.id.pBoneRange, "field 'pBoneRange'", FontTextView.class);
    target.tvBonemass = Utils.findRequiredViewAsType(source, R.id.tv_Bonemass, "field 'tvBonemass'", FontTextView.class);
    target.btnBonemass = Utils.findRequiredViewAsType(source, R.id.btn_Bonemass, "field 'btnBonemass'", Button.class);
    target.progressbarWeight = Utils.findRequiredViewAsType(source, R.id.progressbarWeight, "field 'progressbarWeight'", ProgressBar_Component2.class);
    target.pWeightRange = Utils.findRequiredViewAsType(source, R.id.pWeightRange, "field 'pWeightRange'", FontTextView.class);
    target.progressbarMuscle = Utils.findRequiredViewAsType(source, R.id.progressbarMuscle, "field 'progressbarMuscle'", ProgressBar_Component2.class);
    target.pMuscleRange = Utils.findRequiredViewAsType(source, R.id.pMuscleRange, "field 'pMuscleRange'", FontTextView.class);
    target.progressbarLeanBodyWeight = Utils.findRequiredViewAsType(source, R.id.progressbarLeanBodyWeight, "field 'progressbarLeanBodyWeight'", ProgressBar_Component2.class);
    target.tvLeanBodyWeight = Utils.findRequiredViewAsType(source, R.id.tv_LeanBodyWeight, "field 'tvLeanBodyWeight'", FontTextView.class);
    target.progressbarSkeletalMuscle = Utils.findRequiredViewAsType(source, R.id.progressbarSkeletalMuscle, "field 'progressbarSkeletalMuscle'", ProgressBar_Component2.class);
    target.pSkeletalRange = Utils.findRequiredViewAsType(source, R.id.pSkeletalRange, "field 'pSkeletalRange'", FontTextView.class);
    // Custom view types such as BodyAnalysisView and ProgressBar_Component2 are checked by class
    // just like the platform widgets, so the layout must declare these exact classes or subclasses
    // of them.
    target.bodyAnalysisView = Utils.findRequiredViewAsType(source, R.id.bodyAnalysisView, "field 'bodyAnalysisView'", BodyAnalysisView.class);
    target.tvSkeletalMuscle = Utils.findRequiredViewAsType(source, R.id.tv_skeletalMuscle, "field 'tvSkeletalMuscle'", FontTextView.class);
    target.tvUpperLimb = Utils.findRequiredViewAsType(source, R.id.tv_upperLimb, "field 'tvUpperLimb'", FontTextView.class);
    target.tvLowerLimb = Utils.findRequiredViewAsType(source, R.id.tv_lowerLimb, "field 'tvLowerLimb'", FontTextView.class);
    target.tvLeftRight = Utils.findRequiredViewAsType(source, R.id.tv_leftRight, "field 'tvLeftRight'", FontTextView.class);
    target.tvTotalTrunkFat = Utils.findRequiredViewAsType(source, R.id.tv_totalTrunkFat, "field 'tvTotalTrunkFat'", FontTextView.class);
    target.tvVisceralFat = Utils.findRequiredViewAsType(source, R.id.tv_visceralFat, "field 'tvVisceralFat'", FontTextView.class);
    target.btnSkeletalMuscle = Utils.findRequiredViewAsType(source, R.id.btn_skeletalMuscle, "field 'btnSkeletalMuscle'", Button.class);
    target.btnUpperLimb = Utils.findRequiredViewAsType(source, R.id.btn_upperLimb, "field 'btnUpperLimb'", Button.class);
    target.btnLowerLimb = Utils.findRequiredViewAsType(source, R.id.btn_lowerLimb, "field 'btnLowerLimb'", Button.class);
    target.btnLeftRight = Utils.findRequiredViewAsType(source, R.id.btn_leftRight, "field 'btnLeftRight'", Button.class);
    target.btnTotalTrunkFat = Utils.findRequiredViewAsType(source, R.id.btn_totalTrunkFat, "field 'btnTotalTrunkFat'", Button.class);
    target.btnVisceralFat = Utils.findRequiredViewAsType(source, R.id.btn_visceralFat, "field 'btnVisceralFat'", Button.class);
    target.tvStandardWeight = Utils.findRequiredViewAsType(source, R.id.tv_standardWeight, "field 'tvStandardWeight'", FontTextView.class);
    target.tvWeightControl = Utils.findRequiredViewAsType(source, R.id.tv_weightControl, "field 'tvWeightControl'", FontTextView.class);
    target.tvFatControl = Utils.findRequiredViewAsType(source, R.id.tv_fatControl, "field 'tvFatControl'", FontTextView.class);
    target.tvMuscleControl = Utils.findRequiredViewAsType(source, R.id.tv_muscleControl, "field 'tvMuscleControl'", FontTextView.class);
    target.tvBasalMetabolism = Utils.findRequiredViewAsType(source, R.id.tv_basalMetabolism, "field 'tvBasalMetabolism'", FontTextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Looked up untyped first because the same view is needed both as the field and as the
    // listener host; the description names both the field and the method so a failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.img_shot, "field 'imgShot' and method 'onViewClicked'");
    // castView raises the same kind of error as the typed lookups if the view is not an ImageView.
    target.imgShot = Utils.castView(view, R.id.img_shot, "field 'imgShot'", ImageView.class);
    // Stored so unbind() can later remove the listener from this exact view.
    view2131298041 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap reaches the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on, so the activity can tell which view fired.
        target.onViewClicked(clickedView);
      }
    });
    // Lookups after the listener setup follow the same rules as those before it; any of them
    // failing still leaves the listener installed.
    target.displayScore = Utils.findRequiredViewAsType(source, R.id.display_score, "field 'displayScore'", LinearLayout.class);
    target.relativeScore = Utils.findRequiredViewAsType(source, R.id.relative_score, "field 'relativeScore'", RelativeLayout.class);
    target.tvBodyWeightStr = Utils.findRequiredViewAsType(source, R.id.tv_body_weight_str, "field 'tvBodyWeightStr'", FontTextView.class);
    target.tvBodyMuscleStr = Utils.findRequiredViewAsType(source, R.id.tv_body_muscle_str, "field 'tvBodyMuscleStr'", FontTextView.class);
    target.tvBodyBoneStr = Utils.findRequiredViewAsType(source, R.id.tv_body_bone_str, "field 'tvBodyBoneStr'", FontTextView.class);
    target.llContentScreen = Utils.findRequiredViewAsType(source, R.id.ll_contentScreen, "field 'llContentScreen'", NestedScrollView.class);
  }

  /**
   * Must be called once, after construction; the activity's bound fields are unusable afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared before the activity's fields are reset.
    MeasureWeightCsbiasReportActivity target = this.target;
    // A second call finds the field already null and fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null leaves the activity holding no references to the views it
    // was bound to.
    target.tbTitle = null;
    target.tvDateLongcsbias = null;
    target.healthScoreView = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvHeight = null;
    target.tvBMI = null;
    target.tvHealthHint = null;
    target.progressbarFat = null;
    target.pBodyFatRange = null;
    target.tvBodyFat = null;
    target.progressbarHydration = null;
    target.pHydrationRange = null;
    target.tvHydration = null;
    target.progressbarProtein = null;
    target.pProteinRange = null;
    target.tvProtein = null;
    target.progressbarBone = null;
    target.pBoneRange = null;
    target.tvBonemass = null;
    target.btnBonemass = null;
    target.progressbarWeight = null;
    target.pWeightRange = null;
    target.progressbarMuscle = null;
    target.pMuscleRange = null;
    target.progressbarLeanBodyWeight = null;
    target.tvLeanBodyWeight = null;
    target.progressbarSkeletalMuscle = null;
    target.pSkeletalRange = null;
    target.bodyAnalysisView = null;
    target.tvSkeletalMuscle = null;
    target.tvUpperLimb = null;
    target.tvLowerLimb = null;
    target.tvLeftRight = null;
    target.tvTotalTrunkFat = null;
    target.tvVisceralFat = null;
    target.btnSkeletalMuscle = null;
    target.btnUpperLimb = null;
    target.btnLowerLimb = null;
    target.btnLeftRight = null;
    target.btnTotalTrunkFat = null;
    target.btnVisceralFat = null;
    target.tvStandardWeight = null;
    target.tvWeightControl = null;
    target.tvFatControl = null;
    target.tvMuscleControl = null;
    target.tvBasalMetabolism = null;
    target.clContent = null;
    target.llContent = null;
    target.imgShot = null;
    target.displayScore = null;
    target.relativeScore = null;
    target.tvBodyWeightStr = null;
    target.tvBodyMuscleStr = null;
    target.tvBodyBoneStr = null;
    target.llContentScreen = null;

    // The anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through the view tree.
    view2131298041.setOnClickListener(null);
    // Drops the binding's own reference to the view as well.
    view2131298041 = null;
  }
}
