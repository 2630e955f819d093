/*
 * Binds and releases the four child views of UploadTrainingDataView. The constructor looks up each
 * id under source and assigns the result to the target's package-visible fields, checking the type
 * for three of them. unbind sets those fields back to null. ButterKnife.bind(this, this) in that
 * view resolves to this class, with the view itself as source.
 */
package com.callelia.fitness.business.training.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class UploadTrainingDataView_ViewBinding implements Unbinder {
  private UploadTrainingDataView target;

  @UiThread
  public UploadTrainingDataView_ViewBinding(UploadTrainingDataView target) {
    this(target, target);
  }

  @UiThread
  public UploadTrainingDataView_ViewBinding(UploadTrainingDataView target, View source) {
    this.target = target;

    // findRequiredView fails, using the given field description, when the id is absent from the
    // inflated layout, so the layout must be inflated before binding.
    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.textUploadText = Utils.findRequiredViewAsType(source, R.id.text_upload_text, "field 'textUploadText'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadTrainingDataView target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPoint = null;
    target.progressbar = null;
    target.textUploadText = null;
    target.btnDelete = null;
  }
}
