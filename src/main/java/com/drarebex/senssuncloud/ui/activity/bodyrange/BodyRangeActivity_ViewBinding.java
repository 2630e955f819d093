/*
 * Connects a body-range activity to its layout: the constructor looks up each view by id in a root
 * view and stores it in the activity's matching field. It also gives two layout areas click
 * listeners that pass clicks to the activity's onClick. unbind reverses both steps. It must run at
 * most once after the constructor, because the second call throws.
 */
package com.drarebex.senssuncloud.ui.activity.bodyrange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;
import com.util.ListView.NoScrollListView;

public class BodyRangeActivity_ViewBinding implements Unbinder {
  private BodyRangeActivity target;
  
  /**
   * Kept only so unbind can remove the click listener from this view; the activity has no field
   * for it.
   */
  private View currBodyRangeLayoutView;
  
  private View llAddBodyRangeView;
  
  @UiThread
  public BodyRangeActivity_ViewBinding(BodyRangeActivity target) {
    // With no root view given, the activity window's decor view is searched, so every id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public BodyRangeActivity_ViewBinding(final BodyRangeActivity target, View source) {
    this.target = target;
    
    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, so a layout change fails here rather than later with a null field.
    target.bodyRangeListView = Utils.findRequiredViewAsType(source, R.id.bodyRangeList, "field 'bodyRangeListView'", NoScrollListView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.bodyRangeLevel = Utils.findRequiredViewAsType(source, R.id.bodyRangeLevel, "field 'bodyRangeLevel'", TextView.class);
    target.currWaist = Utils.findRequiredViewAsType(source, R.id.currWaist, "field 'currWaist'", TextView.class);
    target.currHip = Utils.findRequiredViewAsType(source, R.id.currHip, "field 'currHip'", TextView.class);
    target.currBust = Utils.findRequiredViewAsType(source, R.id.currBust, "field 'currBust'", TextView.class);
    target.currArm = Utils.findRequiredViewAsType(source, R.id.currArm, "field 'currArm'", TextView.class);
    target.currThigh = Utils.findRequiredViewAsType(source, R.id.currThigh, "field 'currThigh'", TextView.class);
    target.currCalf = Utils.findRequiredViewAsType(source, R.id.currCalf, "field 'currCalf'", TextView.class);
    target.WaistStandard = Utils.findRequiredViewAsType(source, R.id.WaistStandard, "field 'WaistStandard'", TextView.class);
    target.HipStandard = Utils.findRequiredViewAsType(source, R.id.HipStandard, "field 'HipStandard'", TextView.class);
    target.BustStandard = Utils.findRequiredViewAsType(source, R.id.BustStandard, "field 'BustStandard'", TextView.class);
    target.ArmStandard = Utils.findRequiredViewAsType(source, R.id.ArmStandard, "field 'ArmStandard'", TextView.class);
    target.ThighStandard = Utils.findRequiredViewAsType(source, R.id.ThighStandard, "field 'ThighStandard'", TextView.class);
    target.CalfStandard = Utils.findRequiredViewAsType(source, R.id.CalfStandard, "field 'CalfStandard'", TextView.class);
    target.addBodyRangeLayout = Utils.findRequiredViewAsType(source, R.id.addBodyRangeLayout, "field 'addBodyRangeLayout'", LinearLayout.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // This view only gets a click handler; no activity field holds it, so the description passed
    // names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.currBodyRangeLayout, "method 'onClick'");
    currBodyRangeLayoutView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so one fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-entry area shares the same onClick, which has to tell the two sources apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.ll_add_body_range, "method 'onClick'");
    llAddBodyRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    BodyRangeActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.bodyRangeListView = null;
    target.date = null;
    target.bodyRangeLevel = null;
    target.currWaist = null;
    target.currHip = null;
    target.currBust = null;
    target.currArm = null;
    target.currThigh = null;
    target.currCalf = null;
    target.WaistStandard = null;
    target.HipStandard = null;
    target.BustStandard = null;
    target.ArmStandard = null;
    target.ThighStandard = null;
    target.CalfStandard = null;
    target.addBodyRangeLayout = null;
    target.tbTitle = null;
    
    // Removing the listeners drops their references to the activity, and nulling the fields lets
    // the views be freed along with it.
    currBodyRangeLayoutView.setOnClickListener(null);
    currBodyRangeLayoutView = null;
    llAddBodyRangeView.setOnClickListener(null);
    llAddBodyRangeView = null;
  }
}
