/*
 * Binds the EpoxyRecyclerView of MyVipServiceFragment from the given root view by id and nulls it
 * on unbind. A missing view or a view of the wrong type fails at bind time.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;

public class MyVipServiceFragment_ViewBinding implements Unbinder {
  private MyVipServiceFragment target;

  @UiThread
  public MyVipServiceFragment_ViewBinding(MyVipServiceFragment target, View source) {
    this.target = target;

    // my_vip_service_recycler must exist in the fragment's layout and be an EpoxyRecyclerView.
    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_vip_service_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipServiceFragment target = this.target;
    // Each binding can be released once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
