/*
 * Connects CommunityCommentActivity's fields to its layout views and routes send-button clicks to
 * its onClick. The constructor looks each view up in the given root and assigns it to the
 * activity, and unbind clears those fields and the click listener.
 */
package com.callelia.fitness.business.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CommunityCommentActivity_ViewBinding implements Unbinder {
  private CommunityCommentActivity target;

  private View commentSendBtnView;

  @UiThread
  public CommunityCommentActivity_ViewBinding(CommunityCommentActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCommentActivity_ViewBinding(final CommunityCommentActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.community_comment_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.community_comment_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.comment_send_layout = Utils.findRequiredViewAsType(source, R.id.comment_send_layout, "field 'comment_send_layout'", RelativeLayout.class);
    View view;
    // The required lookup fails when the view is missing, naming the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
    target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
    commentSendBtnView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCommentActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.comment_send_layout = null;
    target.commentSendBtn = null;
    target.commentEdit = null;

    commentSendBtnView.setOnClickListener(null);
    commentSendBtnView = null;
  }
}
