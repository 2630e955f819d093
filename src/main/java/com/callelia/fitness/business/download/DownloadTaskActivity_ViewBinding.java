/*
 * Wires DownloadTaskActivity's title, list and bottom bar views and four click targets to the
 * activity. Every click is forwarded to the single onClick(View), which tells the sources apart by
 * view id. View references are kept in fields so unbind() can detach each listener. unbind() then
 * nulls the activity's fields and the stored views, and calling it twice throws.
 */
package com.callelia.fitness.business.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Generated-style binder for DownloadTaskActivity. Each stored view field pairs with one listener
 * set in the constructor.
 */
public class DownloadTaskActivity_ViewBinding implements Unbinder {
  private DownloadTaskActivity target;

  private View titleRightTextView;

  private View titleLeftView;

  private View selectLayoutView;

  private View deleteLayoutView;

  @UiThread
  public DownloadTaskActivity_ViewBinding(DownloadTaskActivity target) {
    // Searches the full decor view, covering both the title bar and the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadTaskActivity_ViewBinding(final DownloadTaskActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'mTitleText'", TextView.class);
    // One lookup serves two purposes: the view is cast into mRightText and also given a click
    // listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mRightText' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.mRightText = Utils.castView(view, R.id.title_right_text, "field 'mRightText'", TextView.class);
    titleRightTextView = view;
    // Debounced so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.download_task_recycler, "field 'mTaskRecyclerView'", RecyclerView.class);
    target.mTaskBottomLayout = Utils.findRequiredViewAsType(source, R.id.download_task_bottom_layout, "field 'mTaskBottomLayout'", LinearLayout.class);
    target.mTaskSelectText = Utils.findRequiredViewAsType(source, R.id.download_task_select_text, "field 'mTaskSelectText'", TextView.class);
    target.mTaskDeleteText = Utils.findRequiredViewAsType(source, R.id.download_task_delete_text, "field 'mTaskDeleteText'", TextView.class);
    // The back button is click-only, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The select and delete layouts also route to onClick and are told apart by id. Only their
    // inner text views are stored on the activity.
    view = Utils.findRequiredView(source, R.id.download_task_select_layout, "method 'onClick'");
    selectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_task_delete_layout, "method 'onClick'");
    deleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadTaskActivity target = this.target;
    // Throws on a repeated unbind, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRightText = null;
    target.mTaskRecyclerView = null;
    target.mTaskBottomLayout = null;
    target.mTaskSelectText = null;
    target.mTaskDeleteText = null;

    // Each listener is removed before its view reference is dropped. This keeps the stored views
    // from calling into the activity after unbind.
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
