/*
 * Binds the views of MeasureWeightReportActivity3's layout to that activity's fields, and later
 * releases them. The constructor looks up each of thirty-four view ids under a root view, casts
 * the view to the declared type and stores it in the matching field. unbind clears the same
 * fields. The two calls come as a pair: bind once after the content view exists, and unbind once
 * when the screen is torn down.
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

public class MeasureWeightReportActivity3_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind, which is how unbind detects a second
     * call.
     */
    private MeasureWeightReportActivity3 target;

    @UiThread
    public MeasureWeightReportActivity3_ViewBinding(MeasureWeightReportActivity3 target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeasureWeightReportActivity3_ViewBinding(MeasureWeightReportActivity3 target, View source) {
        // Stored first so unbind can later reach the same activity whose fields are filled here.
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing under source or
        // the view has another class. The quoted field name goes into that message, so a layout
        // mismatch points straight at the field to check.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.weightReport = Utils.findRequiredViewAsType(source, R.id.weight_report, "field 'weightReport'", WeightReportView.class);
        target.llWeightReport = Utils.findRequiredViewAsType(source, R.id.ll_weight_report, "field 'llWeightReport'", LinearLayout.class);
        target.tvTimeDisplay = Utils.findRequiredViewAsType(source, R.id.tv_time_display, "field 'tvTimeDisplay'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvBmiTop = Utils.findRequiredViewAsType(source, R.id.tv_bmi_top, "field 'tvBmiTop'", TextView.class);
        target.tvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tvFat'", TextView.class);
        // Field names here follow the layout ids as they stand, such as linearLayout, imageView
        // and textView. Renaming an id in the layout means changing this line and the activity
        // field together.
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
        // The body-age and body-type views are typed as FontTextView, GridView and
        // ExpandableLayout. The class passed must match what the layout declares, or the cast
        // fails at bind time.
        target.bodyageNum = Utils.findRequiredViewAsType(source, R.id.bodyageNum, "field 'bodyageNum'", FontTextView.class);
        target.bodyageStatus = Utils.findRequiredViewAsType(source, R.id.bodyageStatus, "field 'bodyageStatus'", FontTextView.class);
        target.bodyAgeStatusInfo = Utils.findRequiredViewAsType(source, R.id.bodyAgeStatusInfo, "field 'bodyAgeStatusInfo'", FontTextView.class);
        target.bodyageExpandLayout = Utils.findRequiredViewAsType(source, R.id.bodyageExpandLayout, "field 'bodyageExpandLayout'", ExpandableLayout.class);
        target.bodytypeStatus = Utils.findRequiredViewAsType(source, R.id.bodytypeStatus, "field 'bodytypeStatus'", FontTextView.class);
        target.bodytypeRange = Utils.findRequiredViewAsType(source, R.id.bodytypeRange, "field 'bodytypeRange'", GridView.class);
        target.bodytypeStatusInfo = Utils.findRequiredViewAsType(source, R.id.bodytypeStatusInfo, "field 'bodytypeStatusInfo'", FontTextView.class);
        target.bodytypeExpandLayout = Utils.findRequiredViewAsType(source, R.id.bodytypeExpandLayout, "field 'bodytypeExpandLayout'", ExpandableLayout.class);
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
        target.llHeartRate = Utils.findRequiredViewAsType(source, R.id.ll_heart_rate, "field 'llHeartRate'", LinearLayout.class);
        target.mideaListView = Utils.findRequiredViewAsType(source, R.id.mideaListView, "field 'mideaListView'", ListView.class);
        target.mideaHealthKnowLayout = Utils.findRequiredViewAsType(source, R.id.mideaHealthKnowLayout, "field 'mideaHealthKnowLayout'", LinearLayout.class);
        target.reportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'reportLayout'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // Last lookup. A failure on any line above aborts the constructor, leaving the earlier
        // fields set and the later ones still null.
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the null check and the
        // clearing both act on one reference.
        MeasureWeightReportActivity3 target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field the constructor set, in the same order, so the activity keeps no view
        // references after teardown. Any lookup added above needs a matching null here.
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
