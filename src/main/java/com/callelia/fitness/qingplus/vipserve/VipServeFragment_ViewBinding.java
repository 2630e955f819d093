// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.qingplus.vipserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds VipServeFragment's four view fields to views under the fragment's root view and releases
 * them in unbind(). The target's fields must be non-private for these direct assignments.
 */
public class VipServeFragment_ViewBinding implements Unbinder {
  private VipServeFragment target;

  @UiThread
  public VipServeFragment_ViewBinding(VipServeFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's type and fails, naming the quoted field, if the id is
    // missing or the view has another type. Ids need not match field names: mRecyclerView comes
    // from epoxy_recycler.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.thin_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.thin_step_num_textview = Utils.findRequiredViewAsType(source, R.id.thin_step_num_textview, "field 'thin_step_num_textview'", TextView.class);
    target.thin_show_handbook_textview = Utils.findRequiredViewAsType(source, R.id.thin_show_handbook_textview, "field 'thin_show_handbook_textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipServeFragment target = this.target;
    // Unbinding twice throws: target is cleared first, so a second call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no references to these views after unbinding.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.thin_step_num_textview = null;
    target.thin_show_handbook_textview = null;
  }
}
