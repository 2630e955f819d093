/*
 * Looks up the fragment's recycler view and swipe-refresh layout by id in a root view and stores
 * them on the fragment's fields, then clears those fields on unbind so the fragment stops holding
 * the views.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerInvitationFragment_ViewBinding implements Unbinder {
  private PartnerInvitationFragment target;

  @UiThread
  public PartnerInvitationFragment_ViewBinding(PartnerInvitationFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from source or the view has another class,
    // and the error names the field from the quoted string.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.partner_invitation_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.partner_invitation_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerInvitationFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
