/*
 * Binds the eight child views of one download-task list row to the fields of a
 * DownloadTaskActivity.TaskItemViewHolder, and clears them again. The constructor finds each view
 * by resource id in the inflated row and casts it to the field's type. unbind nulls every field
 * and the stored holder. It may run only once per binding, because a second call finds target null
 * and throws.
 */
package com.callelia.fitness.business.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DownloadTaskActivity$TaskItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private DownloadTaskActivity.TaskItemViewHolder target;

  @UiThread
  public DownloadTaskActivity$TaskItemViewHolder_ViewBinding(
      DownloadTaskActivity.TaskItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type.
    // The quoted field name only appears in that error message.
    target.mTaskRootLayout = Utils.findRequiredViewAsType(source, R.id.download_task_item_rootlayout, "field 'mTaskRootLayout'", LinearLayout.class);
    target.mTaskCheckbox = Utils.findRequiredViewAsType(source, R.id.download_task_item_checkbox, "field 'mTaskCheckbox'", CheckBox.class);
    target.mTaskImage = Utils.findRequiredViewAsType(source, R.id.download_task_item_image, "field 'mTaskImage'", ImageView.class);
    target.mTaskNameText = Utils.findRequiredViewAsType(source, R.id.download_task_item_name_text, "field 'mTaskNameText'", TextView.class);
    target.mTaskActionButton = Utils.findRequiredViewAsType(source, R.id.download_task_item_action_button, "field 'mTaskActionButton'", ImageView.class);
    target.mTaskStatusText = Utils.findRequiredViewAsType(source, R.id.download_task_item_status_text, "field 'mTaskStatusText'", TextView.class);
    target.mTaskSpaceText = Utils.findRequiredViewAsType(source, R.id.download_task_item_space_text, "field 'mTaskSpaceText'", TextView.class);
    target.mTaskProgressBar = Utils.findRequiredViewAsType(source, R.id.download_task_item_progress, "field 'mTaskProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadTaskActivity.TaskItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the exception above instead of running
    // the nulling again.
    this.target = null;

    target.mTaskRootLayout = null;
    target.mTaskCheckbox = null;
    target.mTaskImage = null;
    target.mTaskNameText = null;
    target.mTaskActionButton = null;
    target.mTaskStatusText = null;
    target.mTaskSpaceText = null;
    target.mTaskProgressBar = null;
  }
}
