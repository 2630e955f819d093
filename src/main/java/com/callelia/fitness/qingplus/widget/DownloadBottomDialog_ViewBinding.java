/*
 * Connects the seven annotated view fields of DownloadBottomDialog to views in its dialog and
 * sends clicks on the close text, select layout and start layout to its onClick. Each clickable
 * view is also kept in a field of its own so unbind can remove its listener.
 * DebouncingOnClickListener ignores a click that follows another too quickly. unbind clears the
 * fields and listeners; because it nulls target first, a second call throws.
 */
package com.callelia.fitness.qingplus.widget;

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

public class DownloadBottomDialog_ViewBinding implements Unbinder {
  private DownloadBottomDialog target;

  /**
   * These three fields keep only the click targets, so unbind can detach their listeners after the
   * dialog's own fields are already null.
   */
  private View view2131297311;

  private View view2131297314;

  private View view2131297317;

  @UiThread
  public DownloadBottomDialog_ViewBinding(DownloadBottomDialog target, View source) {
    this.target = target;

    View view;
    target.mSpaceText = Utils.findRequiredViewAsType(source, R.id.dialog_download_space_text, "field 'mSpaceText'", TextView.class);
    // Lookup and cast are separate here because the same view also gets a click listener; the
    // description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.dialog_download_close_text, "field 'mCloseText' and method 'onClick'");
    target.mCloseText = Utils.castView(view, R.id.dialog_download_close_text, "field 'mCloseText'", TextView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_download_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_download_select_layout, "field 'mSelectLayout' and method 'onClick'");
    target.mSelectLayout = Utils.castView(view, R.id.dialog_download_select_layout, "field 'mSelectLayout'", LinearLayout.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.dialog_download_select_text, "field 'mSelectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_download_start_layout, "field 'mStartLayout' and method 'onClick'");
    target.mStartLayout = Utils.castView(view, R.id.dialog_download_start_layout, "field 'mStartLayout'", LinearLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStartText = Utils.findRequiredViewAsType(source, R.id.dialog_download_start_text, "field 'mStartText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any later unbind fail fast instead of clearing the
    // fields twice.
    this.target = null;

    target.mSpaceText = null;
    target.mCloseText = null;
    target.mRecyclerView = null;
    target.mSelectLayout = null;
    target.mSelectText = null;
    target.mStartLayout = null;
    target.mStartText = null;

    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
