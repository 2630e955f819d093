/*
 * Connects MyCourseListFragment2's view fields to the views with matching ids in its layout, and
 * routes clicks on the equipment button to the fragment's onClick through a debouncing listener.
 * The constructor must run after the layout exists, and unbind undoes everything once, clearing
 * the fields and removing the listener.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollListView;

public class MyCourseListFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here means the bindings are already cleared.
   */
  private MyCourseListFragment2 target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View seeMyCampEquipmentBtnView;

  @UiThread
  public MyCourseListFragment2_ViewBinding(final MyCourseListFragment2 target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error raised when a view with this id is missing or of
    // the wrong type.
    target.mTotalClassTv = Utils.findRequiredViewAsType(source, R.id.total_class_hour_tv, "field 'mTotalClassTv'", TextView.class);
    target.mFinishClassTv = Utils.findRequiredViewAsType(source, R.id.finish_class_hour_tv, "field 'mFinishClassTv'", TextView.class);
    target.mValidityPeriodTv = Utils.findRequiredViewAsType(source, R.id.validity_period_tv, "field 'mValidityPeriodTv'", TextView.class);
    target.mCampNoStartTextView = Utils.findRequiredViewAsType(source, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'", TextView.class);
    // This view serves as both a field and a click source, so it is found untyped first, then cast
    // for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView' and method 'onClick'");
    target.mCampSeeEquipmentTextView = Utils.castView(view, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView'", TextView.class);
    seeMyCampEquipmentBtnView = view;
    // The debouncing listener drops clicks that come right after one it has just passed on, then
    // forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCampNoCourseTextView = Utils.findRequiredViewAsType(source, R.id.qm_camp_no_course_textview, "field 'mCampNoCourseTextView'", TextView.class);
    target.mTopDataLayout = Utils.findRequiredViewAsType(source, R.id.top_data_layout, "field 'mTopDataLayout'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseListFragment2 target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call fails at the check above instead of
    // clearing again.
    this.target = null;

    target.mTotalClassTv = null;
    target.mFinishClassTv = null;
    target.mValidityPeriodTv = null;
    target.mCampNoStartTextView = null;
    target.mCampSeeEquipmentTextView = null;
    target.mCampNoCourseTextView = null;
    target.mTopDataLayout = null;
    target.mListView = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    seeMyCampEquipmentBtnView.setOnClickListener(null);
    seeMyCampEquipmentBtnView = null;
  }
}
