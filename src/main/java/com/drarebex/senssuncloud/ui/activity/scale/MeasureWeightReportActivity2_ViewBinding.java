/*
 * Binds the second weight-report screen's views to fields of a MeasureWeightReportActivity2 and
 * clears them again through unbind(). The constructor resolves every field by resource id under a
 * root view and checks its type; unbind() nulls the same set of fields. No listeners are
 * installed, so the binding keeps no view references of its own.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ui.customview.WeightReportView;
import com.drarebex.senssuncloud.widget.ExpandableLayout;
import com.drarebex.senssuncloud.widget.FontTextView;

/**
 * Keeps only the target, since there is no click handling to undo later.
 */
public class MeasureWeightReportActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null means the bindings were already cleared.
   */
  private MeasureWeightReportActivity2 target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first, or
   * the required lookups throw.
   */
  @UiThread
  public MeasureWeightReportActivity2_ViewBinding(MeasureWeightReportActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source with a compatible class; the first that does not makes
   * the constructor throw IllegalStateException naming that field.
   */
  @UiThread
  public MeasureWeightReportActivity2_ViewBinding(MeasureWeightReportActivity2 target, View source) {
    // Set before the lookups, so it is already non-null if one of them fails.
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.weightReport = Utils.findRequiredViewAsType(source, R.id.weight_report, "field 'weightReport'", WeightReportView.class);
    target.llWeightReport = Utils.findRequiredViewAsType(source, R.id.ll_weight_report, "field 'llWeightReport'", LinearLayout.class);
    target.tvTimeDisplay = Utils.findRequiredViewAsType(source, R.id.tv_time_display, "field 'tvTimeDisplay'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBmiTop = Utils.findRequiredViewAsType(source, R.id.tv_bmi_top, "field 'tvBmiTop'", TextView.class);
    target.tvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tvFat'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvHealthScore = Utils.findRequiredViewAsType(source, R.id.tv_health_score, "field 'tvHealthScore'", TextView.class);
    target.tvBeat = Utils.findRequiredViewAsType(source, R.id.tv_beat, "field 'tvBeat'", TextView.class);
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
    // ExpandableLayout and GridView are checked by class like the other views, so changing their
    // tag in the layout breaks binding.
    target.bodyageExpandLayout = Utils.findRequiredViewAsType(source, R.id.bodyageExpandLayout, "field 'bodyageExpandLayout'", ExpandableLayout.class);
    target.bodytypeStatus = Utils.findRequiredViewAsType(source, R.id.bodytypeStatus, "field 'bodytypeStatus'", FontTextView.class);
    target.bodytypeRange = Utils.findRequiredViewAsType(source, R.id.bodytypeRange, "field 'bodytypeRange'", GridView.class);
    target.bodytypeStatusInfo = Utils.findRequiredViewAsType(source, R.id.bodytypeStatusInfo, "field 'bodytypeStatusInfo'", FontTextView.class);
    target.bodytypeExpandLayout = Utils.findRequiredViewAsType(source, R.id.bodytypeExpandLayout, "field 'bodytypeExpandLayout'", ExpandableLayout.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.llHeartRate = Utils.findRequiredViewAsType(source, R.id.ll_heart_rate, "field 'llHeartRate'", LinearLayout.class);
    // ListView is checked here by type only; this lookup does not attach any adapter.
    target.mideaListView = Utils.findRequiredViewAsType(source, R.id.mideaListView, "field 'mideaListView'", ListView.class);
    target.mideaHealthKnowLayout = Utils.findRequiredViewAsType(source, R.id.mideaHealthKnowLayout, "field 'mideaHealthKnowLayout'", LinearLayout.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'reportLayout'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
  }

  /**
   * Call once; afterwards every field the constructor set on the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local because the field is cleared before the activity's fields are reset.
    MeasureWeightReportActivity2 target = this.target;
    // Rejects a second unbind(), since target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Same fields as the constructor assigns, so adding a binding above means adding its reset
    // here.
    target.tbTitle = null;
    target.weightReport = null;
    target.llWeightReport = null;
    target.tvTimeDisplay = null;
    target.tvWeight = null;
    target.tvBmiTop = null;
    target.tvFat = null;
    target.linearLayout = null;
    target.imageView = null;
    target.textView = null;
    target.tvHealthScore = null;
    target.tvBeat = null;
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
    target.tvHeartRate = null;
    target.llHeartRate = null;
    target.mideaListView = null;
    target.mideaHealthKnowLayout = null;
    target.reportLayout = null;
    target.llContent = null;
    target.clContent = null;
  }
}
