/*
 * Looks up the four header views of the course list fragment by id in the given layout and stores
 * them in the fragment's fields, on top of the views the base list binding sets. unbind clears
 * those fields and then hands off to the base class.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseListFragment_ViewBinding;

public class MyCourseListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyCourseListFragment target;

  @UiThread
  public MyCourseListFragment_ViewBinding(MyCourseListFragment target, View source) {
    // The base binding runs first, so its fields are set before the header fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type, so a layout change surfaces at bind time.
    target.mTotalClassTv = Utils.findRequiredViewAsType(source, R.id.total_class_hour_tv, "field 'mTotalClassTv'", TextView.class);
    target.mFinishClassTv = Utils.findRequiredViewAsType(source, R.id.finish_class_hour_tv, "field 'mFinishClassTv'", TextView.class);
    target.mValidityPeriodTv = Utils.findRequiredViewAsType(source, R.id.validity_period_tv, "field 'mValidityPeriodTv'", TextView.class);
    target.mTopDataLayout = Utils.findRequiredViewAsType(source, R.id.top_data_layout, "field 'mTopDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalClassTv = null;
    target.mFinishClassTv = null;
    target.mValidityPeriodTv = null;
    target.mTopDataLayout = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
