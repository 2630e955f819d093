/*
 * Fills the three view fields of a DownloadBottomDialog.VideoSelectViewHolder from one grid item
 * view, and unbind later clears them. Each lookup throws an error naming the field if the view is
 * absent or of another type. unbind works only once: it nulls target first, so a second call finds
 * null and throws IllegalStateException instead of touching the holder again.
 */
package com.callelia.fitness.qingplus.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DownloadBottomDialog$VideoSelectViewHolder_ViewBinding implements Unbinder {
  private DownloadBottomDialog.VideoSelectViewHolder target;

  @UiThread
  public DownloadBottomDialog$VideoSelectViewHolder_ViewBinding(
      DownloadBottomDialog.VideoSelectViewHolder target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.video_download_grid_item_rootlayout, "field 'mRootLayout'", RelativeLayout.class);
    target.mVideoCheckBox = Utils.findRequiredViewAsType(source, R.id.video_download_grid_item_checkbox, "field 'mVideoCheckBox'", CheckBox.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.video_download_grid_item_image, "field 'mStatusImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadBottomDialog.VideoSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mVideoCheckBox = null;
    target.mStatusImage = null;
  }
}
