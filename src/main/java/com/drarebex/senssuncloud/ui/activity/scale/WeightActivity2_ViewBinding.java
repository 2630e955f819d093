/*
 * Binds about a hundred views from a weight-report layout into fields of a WeightActivity2 and
 * wires five of them to its single onViewClicked handler. The constructor looks up each view by
 * resource id under a root view, checks its type, and assigns it to the matching field on the
 * activity. For the five clickable views it also keeps its own reference so that unbind can remove
 * the listener later. unbind must run at most once; it nulls every field it set and detaches the
 * listeners, which leaves the activity without references to the inflated views.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.Relative.BodyAnalysisView;
import com.drarebex.senssuncloud.common.Relative.HealthScoreView;
import com.drarebex.senssuncloud.common.Relative.ProgressBar_Component2;
import com.drarebex.senssuncloud.widget.BMIView;
import com.drarebex.senssuncloud.widget.ExpandableLayout;
import com.drarebex.senssuncloud.widget.FontTextView;

/**
 * Implements Butterknife's Unbinder, so the owner keeps the returned instance and calls unbind
 * when its views go away, typically in onDestroy.
 */
public class WeightActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set once by the constructor and nulled by
   * unbind, and that null is what makes a second unbind call fail.
   */
  private WeightActivity2 target;

  /**
   * Kept separately from target.imgHistory because unbind nulls the activity field first and still
   * needs this reference to remove the click listener.
   */
  private View imgHistoryView;

  /**
   * Same role as imgHistoryView, for the img_shot view, which also gets a listener.
   */
  private View imgShotView;

  /**
   * The day, week and month containers each keep their own reference for the same reason: they are
   * the only other views that receive a click listener here.
   */
  private View llDayView;

  private View llWeekView;

  private View llMonthView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView. Otherwise the first required id is missing and binding throws before any field
   * is set.
   */
  @UiThread
  public WeightActivity2_ViewBinding(WeightActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. Any id absent from source, or any view of an unexpected class, throws
   * IllegalStateException at that point, which leaves the fields before it assigned and the rest
   * untouched. The description strings are used only to build those exception messages.
   */
  @UiThread
  public WeightActivity2_ViewBinding(final WeightActivity2 target, View source) {
    this.target = target;

    // A reused temporary that holds each clickable view between lookup, cast, storage and listener
    // registration.
    View view;
    // The description names both the field and the method, so a failure message points to both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.img_history, "field 'imgHistory' and method 'onViewClicked'");
    // castView confirms the view is an ImageView before the assignment and throws with the field
    // description if it is not.
    target.imgHistory = Utils.castView(view, R.id.img_history, "field 'imgHistory'", ImageView.class);
    imgHistoryView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run on the
    // main thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every one of the five listeners calls the same method and passes the clicked view. The
        // activity therefore tells the sources apart by the view, for example its id, and a new
        // clickable view has to be handled there as well.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shot, "field 'imgShot' and method 'onViewClicked'");
    target.imgShot = Utils.castView(view, R.id.img_shot, "field 'imgShot'", ImageView.class);
    imgShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. No reference is
    // stored here because the title bar gets no listener and unbind only needs to null the field.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // Bound as a plain View with no cast, so any view class in the layout with this id is
    // accepted.
    target.viewDay = Utils.findRequiredView(source, R.id.view_day, "field 'viewDay'");
    // The day, week and month rows below follow the same pattern: a label, a plain indicator view
    // and a clickable container. Only the containers get listeners.
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onViewClicked'");
    target.llDay = Utils.castView(view, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    llDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.viewWeek = Utils.findRequiredView(source, R.id.view_week, "field 'viewWeek'");
    view = Utils.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onViewClicked'");
    target.llWeek = Utils.castView(view, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    llWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.viewMonth = Utils.findRequiredView(source, R.id.view_month, "field 'viewMonth'");
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to the end of the constructor, every binding is field-only. These views get no
    // listeners, so the binding keeps no reference to them.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.tvDateLong = Utils.findRequiredViewAsType(source, R.id.tv_date_long, "field 'tvDateLong'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
    target.tvWeightDif = Utils.findRequiredViewAsType(source, R.id.tv_weight_dif, "field 'tvWeightDif'", TextView.class);
    target.tvWeightDifUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_dif_unit, "field 'tvWeightDifUnit'", TextView.class);
    target.bmiView = Utils.findRequiredViewAsType(source, R.id.bmiView, "field 'bmiView'", BMIView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // These three score views are bound as FontTextView. If the layout declares them as a plain
    // TextView, castView throws.
    target.tvHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'tvHealthScore'", FontTextView.class);
    // The lookup key is the id textViewScore, not the field name tvViewScore. Renaming either one
    // in the layout or the activity breaks binding independently.
    target.tvViewScore = Utils.findRequiredViewAsType(source, R.id.textViewScore, "field 'tvViewScore'", FontTextView.class);
    target.beatUsers = Utils.findRequiredViewAsType(source, R.id.tv_beat, "field 'beatUsers'", FontTextView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.specialFocusLinearLayout = Utils.findRequiredViewAsType(source, R.id.specialFocusLinearLayout, "field 'specialFocusLinearLayout'", LinearLayout.class);
    target.specialFocusLayout = Utils.findRequiredViewAsType(source, R.id.specialFocusLayout, "field 'specialFocusLayout'", LinearLayout.class);
    target.needAttentionLinearLayout = Utils.findRequiredViewAsType(source, R.id.needAttentionLinearLayout, "field 'needAttentionLinearLayout'", LinearLayout.class);
    target.needAttentionLayout = Utils.findRequiredViewAsType(source, R.id.needAttentionLayout, "field 'needAttentionLayout'", LinearLayout.class);
    target.standardLinearLayout = Utils.findRequiredViewAsType(source, R.id.standardLinearLayout, "field 'standardLinearLayout'", LinearLayout.class);
    target.standardLayout = Utils.findRequiredViewAsType(source, R.id.standardLayout, "field 'standardLayout'", LinearLayout.class);
    target.bodyageNum = Utils.findRequiredViewAsType(source, R.id.bodyageNum, "field 'bodyageNum'", FontTextView.class);
    target.bodyageStatus = Utils.findRequiredViewAsType(source, R.id.bodyageStatus, "field 'bodyageStatus'", FontTextView.class);
    target.bodyAgeStatusInfo = Utils.findRequiredViewAsType(source, R.id.bodyAgeStatusInfo, "field 'bodyAgeStatusInfo'", FontTextView.class);
    target.bodyageExpandLayout = Utils.findRequiredViewAsType(source, R.id.bodyageExpandLayout, "field 'bodyageExpandLayout'", ExpandableLayout.class);
    target.bodytypeStatus = Utils.findRequiredViewAsType(source, R.id.bodytypeStatus, "field 'bodytypeStatus'", FontTextView.class);
    // Bound as a GridView, so the activity has to fill it through an adapter and not through
    // setText like the FontTextView fields around it.
    target.bodytypeRange = Utils.findRequiredViewAsType(source, R.id.bodytypeRange, "field 'bodytypeRange'", GridView.class);
    target.bodytypeStatusInfo = Utils.findRequiredViewAsType(source, R.id.bodytypeStatusInfo, "field 'bodytypeStatusInfo'", FontTextView.class);
    target.bodytypeExpandLayout = Utils.findRequiredViewAsType(source, R.id.bodytypeExpandLayout, "field 'bodytypeExpandLayout'", ExpandableLayout.class);
    // The ListView and the layout that contains it are both required, even when that section is
    // hidden at runtime.
    target.mideaListView = Utils.findRequiredViewAsType(source, R.id.mideaListView, "field 'mideaListView'", ListView.class);
    target.mideaHealthKnowLayout = Utils.findRequiredViewAsType(source, R.id.mideaHealthKnowLayout, "field 'mideaHealthKnowLayout'", LinearLayout.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'reportLayout'", LinearLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.nsContent = Utils.findRequiredViewAsType(source, R.id.ns_content, "field 'nsContent'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The fields ending in Only, and the ids ending in _only, form a second set of date, weight,
    // difference and BMI views alongside tvDateLong, tvWeight and bmiView. Both sets must exist in
    // the same layout, because every lookup here is required.
    target.textView19Only = Utils.findRequiredViewAsType(source, R.id.textView19_only, "field 'textView19Only'", TextView.class);
    target.constraintLayoutScoreOnly = Utils.findRequiredViewAsType(source, R.id.constraintLayout_score_only, "field 'constraintLayoutScoreOnly'", ConstraintLayout.class);
    target.onlyWeightReportLayout = Utils.findRequiredViewAsType(source, R.id.only_weight_reportLayout, "field 'onlyWeightReportLayout'", LinearLayout.class);
    target.constraintLayoutScore = Utils.findRequiredViewAsType(source, R.id.constraintLayout_score, "field 'constraintLayoutScore'", ConstraintLayout.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.llHeartRate = Utils.findRequiredViewAsType(source, R.id.ll_heart_rate, "field 'llHeartRate'", LinearLayout.class);
    target.displayScore = Utils.findRequiredViewAsType(source, R.id.display_score, "field 'displayScore'", LinearLayout.class);
    target.tvBodyWeightStr = Utils.findRequiredViewAsType(source, R.id.tv_body_weight_str, "field 'tvBodyWeightStr'", FontTextView.class);
    target.tvBodyMuscleStr = Utils.findRequiredViewAsType(source, R.id.tv_body_muscle_str, "field 'tvBodyMuscleStr'", FontTextView.class);
    target.tvBodyBoneStr = Utils.findRequiredViewAsType(source, R.id.tv_body_bone_str, "field 'tvBodyBoneStr'", FontTextView.class);
    target.tvDateLongOnly = Utils.findRequiredViewAsType(source, R.id.tv_date_long_only, "field 'tvDateLongOnly'", TextView.class);
    target.tvWeightOnly = Utils.findRequiredViewAsType(source, R.id.tv_weight_only, "field 'tvWeightOnly'", TextView.class);
    target.tvWeightUnitOnly = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit_only, "field 'tvWeightUnitOnly'", TextView.class);
    target.tvWeightDifOnly = Utils.findRequiredViewAsType(source, R.id.tv_weight_dif_only, "field 'tvWeightDifOnly'", TextView.class);
    target.tvWeightDifUnitOnly = Utils.findRequiredViewAsType(source, R.id.tv_weight_dif_unit_only, "field 'tvWeightDifUnitOnly'", TextView.class);
    // The second BMIView is required just like the first; a missing bmiView_only fails binding
    // even when only one of them is shown.
    target.bmiViewOnly = Utils.findRequiredViewAsType(source, R.id.bmiView_only, "field 'bmiViewOnly'", BMIView.class);
    target.reportCsbiasLayout = Utils.findRequiredViewAsType(source, R.id.reportCsbiasLayout, "field 'reportCsbiasLayout'", LinearLayout.class);
    // This date view belongs to the csbias report block bound just above it and is separate from
    // the two date views in the other sets.
    target.tvDateLongcsbias = Utils.findRequiredViewAsType(source, R.id.tv_date_long_csbias, "field 'tvDateLongcsbias'", TextView.class);
    target.healthScoreView = Utils.findRequiredViewAsType(source, R.id.healthScoreView, "field 'healthScoreView'", HealthScoreView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", FontTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", FontTextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", FontTextView.class);
    target.tvBMI = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBMI'", TextView.class);
    target.tvHealthHint = Utils.findRequiredViewAsType(source, R.id.tv_health_hint, "field 'tvHealthHint'", FontTextView.class);
    // Each body metric below is grouped as a ProgressBar_Component2, a range label and usually a
    // value label. Some metrics, such as weight and muscle, bind only the bar and the range label.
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
    // Buttons like this one are bound as fields only and get no listener from this class. Any
    // click handling for them has to be attached by the activity, and unbind will not remove it.
    target.btnBonemass = Utils.findRequiredViewAsType(source, R.id.btn_Bonemass, "field 'btnBonemass'", Button.class);
    target.progressbarWeight = Utils.findRequiredViewAsType(source, R.id.progressbarWeight, "field 'progressbarWeight'", ProgressBar_Component2.class);
    target.pWeightRange = Utils.findRequiredViewAsType(source, R.id.pWeightRange, "field 'pWeightRange'", FontTextView.class);
    target.progressbarMuscle = Utils.findRequiredViewAsType(source, R.id.progressbarMuscle, "field 'progressbarMuscle'", ProgressBar_Component2.class);
    target.pMuscleRange = Utils.findRequiredViewAsType(source, R.id.pMuscleRange, "field 'pMuscleRange'", FontTextView.class);
    target.progressbarLeanBodyWeight = Utils.findRequiredViewAsType(source, R.id.progressbarLeanBodyWeight, "field 'progressbarLeanBodyWeight'", ProgressBar_Component2.class);
    target.tvLeanBodyWeight = Utils.findRequiredViewAsType(source, R.id.tv_LeanBodyWeight, "field 'tvLeanBodyWeight'", FontTextView.class);
    target.progressbarSkeletalMuscle = Utils.findRequiredViewAsType(source, R.id.progressbarSkeletalMuscle, "field 'progressbarSkeletalMuscle'", ProgressBar_Component2.class);
    target.pSkeletalRange = Utils.findRequiredViewAsType(source, R.id.pSkeletalRange, "field 'pSkeletalRange'", FontTextView.class);
    // The custom BodyAnalysisView is bound right before the segmental values (skeletal muscle,
    // limbs, left-right balance, trunk and visceral fat) that sit next to it in the layout.
    target.bodyAnalysisView = Utils.findRequiredViewAsType(source, R.id.bodyAnalysisView, "field 'bodyAnalysisView'", BodyAnalysisView.class);
    target.tvSkeletalMuscle = Utils.findRequiredViewAsType(source, R.id.tv_skeletalMuscle, "field 'tvSkeletalMuscle'", FontTextView.class);
    target.tvUpperLimb = Utils.findRequiredViewAsType(source, R.id.tv_upperLimb, "field 'tvUpperLimb'", FontTextView.class);
    target.tvLowerLimb = Utils.findRequiredViewAsType(source, R.id.tv_lowerLimb, "field 'tvLowerLimb'", FontTextView.class);
    target.tvLeftRight = Utils.findRequiredViewAsType(source, R.id.tv_leftRight, "field 'tvLeftRight'", FontTextView.class);
    target.tvTotalTrunkFat = Utils.findRequiredViewAsType(source, R.id.tv_totalTrunkFat, "field 'tvTotalTrunkFat'", FontTextView.class);
    target.tvVisceralFat = Utils.findRequiredViewAsType(source, R.id.tv_visceralFat, "field 'tvVisceralFat'", FontTextView.class);
    // These six buttons pair one-to-one with the six text views above them. Like btnBonemass, they
    // get no listener from this class.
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
    // This is the final binding. Once it returns without throwing, every field listed in unbind is
    // non-null.
    target.tvBasalMetabolism = Utils.findRequiredViewAsType(source, R.id.tv_basalMetabolism, "field 'tvBasalMetabolism'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the field clearing after this.target is nulled
    // two lines down.
    WeightActivity2 target = this.target;
    // A second call finds target already null and throws. Owners should therefore call unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used, so a repeated call fails at the
    // check above.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so those views can be
    // collected even if the activity object outlives its window. Any code that reads these fields
    // after unbind gets null.
    target.imgHistory = null;
    target.imgShot = null;
    target.tbTitle = null;
    target.chart = null;
    target.tvDay = null;
    target.viewDay = null;
    target.llDay = null;
    target.tvWeek = null;
    target.viewWeek = null;
    target.llWeek = null;
    target.tvMonth = null;
    target.viewMonth = null;
    target.llMonth = null;
    target.linearLayout = null;
    target.imageView7 = null;
    target.textView19 = null;
    target.tvDateLong = null;
    target.tvWeight = null;
    target.tvWeightUnit = null;
    target.tvWeightDif = null;
    target.tvWeightDifUnit = null;
    target.bmiView = null;
    target.imageView = null;
    target.tvHealthScore = null;
    target.tvViewScore = null;
    target.beatUsers = null;
    target.constraintLayout2 = null;
    target.specialFocusLinearLayout = null;
    target.specialFocusLayout = null;
    target.needAttentionLinearLayout = null;
    target.needAttentionLayout = null;
    target.standardLinearLayout = null;
    target.standardLayout = null;
    target.bodyageNum = null;
    target.bodyageStatus = null;
    target.bodyAgeStatusInfo = null;
    target.bodyageExpandLayout = null;
    target.bodytypeStatus = null;
    target.bodytypeRange = null;
    target.bodytypeStatusInfo = null;
    target.bodytypeExpandLayout = null;
    target.mideaListView = null;
    target.mideaHealthKnowLayout = null;
    target.reportLayout = null;
    target.clContent = null;
    target.nsContent = null;
    target.llContent = null;
    target.textView19Only = null;
    target.constraintLayoutScoreOnly = null;
    target.onlyWeightReportLayout = null;
    target.constraintLayoutScore = null;
    target.tvHeartRate = null;
    target.llHeartRate = null;
    target.displayScore = null;
    target.tvBodyWeightStr = null;
    target.tvBodyMuscleStr = null;
    target.tvBodyBoneStr = null;
    target.tvDateLongOnly = null;
    target.tvWeightOnly = null;
    target.tvWeightUnitOnly = null;
    target.tvWeightDifOnly = null;
    target.tvWeightDifUnitOnly = null;
    target.bmiViewOnly = null;
    target.reportCsbiasLayout = null;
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

    // The anonymous listeners capture the activity through the final target parameter. Setting
    // them to null removes that link from the views back to the activity.
    imgHistoryView.setOnClickListener(null);
    imgHistoryView = null;
    imgShotView.setOnClickListener(null);
    imgShotView = null;
    llDayView.setOnClickListener(null);
    llDayView = null;
    llWeekView.setOnClickListener(null);
    llWeekView = null;
    llMonthView.setOnClickListener(null);
    // After this, the binding holds no references to either the activity or any view.
    llMonthView = null;
  }
}
