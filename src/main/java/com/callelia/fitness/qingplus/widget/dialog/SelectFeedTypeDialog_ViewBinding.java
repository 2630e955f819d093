/*
 * Wires three tappable views of SelectFeedTypeDialog's layout (dialog_select_feed_photo_layout,
 * dialog_select_feed_video_layout and dialog_select_feed_close_image) to the dialog's single
 * onClick(View), which tells them apart by id. The constructor looks up each view in the source
 * hierarchy, keeps it in a field and installs a debouncing listener that forwards to the dialog.
 * unbind later detaches those listeners and drops the references, and may run only once per
 * binding.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SelectFeedTypeDialog_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so it also acts as the flag that makes a second unbind throw.
   */
  private SelectFeedTypeDialog target;

  private View view2131297346;

  private View view2131297348;

  private View view2131297345;

  @UiThread
  public SelectFeedTypeDialog_ViewBinding(SelectFeedTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.dialog_select_feed_photo_layout, "method 'onClick'");
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_select_feed_video_layout, "method 'onClick'");
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_select_feed_close_image, "method 'onClick'");
    view2131297345 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
  }
}
