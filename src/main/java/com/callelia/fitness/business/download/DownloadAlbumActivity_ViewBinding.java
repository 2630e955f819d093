/*
 * Wires DownloadAlbumActivity's views and its back-button click, then undoes both. The
 * one-argument constructor searches the whole window, and the two-argument one searches under a
 * given root. The title_left click is forwarded to the activity's onClick. unbind() clears the
 * fields and that listener, and a second call throws.
 */
package com.callelia.fitness.business.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyLayout;

public class DownloadAlbumActivity_ViewBinding implements Unbinder {
  private DownloadAlbumActivity target;

  /**
   * Kept only so unbind() can remove the click listener it set.
   */
  private View titleLeftView;

  @UiThread
  public DownloadAlbumActivity_ViewBinding(DownloadAlbumActivity target) {
    // Uses the decor view so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadAlbumActivity_ViewBinding(final DownloadAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.download_center_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalSpaceText = Utils.findRequiredViewAsType(source, R.id.download_center_total_space_text, "field 'mTotalSpaceText'", TextView.class);
    target.mFreeSpaceText = Utils.findRequiredViewAsType(source, R.id.download_center_free_space_text, "field 'mFreeSpaceText'", TextView.class);
    target.mSpaceProgress = Utils.findRequiredViewAsType(source, R.id.download_center_space_progress, "field 'mSpaceProgress'", ProgressBar.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.download_center_error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // findRequiredView only checks that the view exists, since this view is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // The debouncing listener drops rapid repeat clicks before calling target.onClick.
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
    DownloadAlbumActivity target = this.target;
    // Clearing target first makes any later unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mTotalSpaceText = null;
    target.mFreeSpaceText = null;
    target.mSpaceProgress = null;
    target.mEmptyLayout = null;

    // Removes the listener so the view no longer holds a reference to the activity through the
    // inner class.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
