/*
 * Finds a TagHolder's name and remark text views in a given root view and stores them on the
 * holder. unbind clears both fields again and releases the holder.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class TagModel$TagHolder_ViewBinding implements Unbinder {
  private TagModel.TagHolder target;

  @UiThread
  public TagModel$TagHolder_ViewBinding(TagModel.TagHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing or the view is not a TextView, ButterKnife
    // throws, and the quoted field name goes into the error message.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'textRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagModel.TagHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textRemark = null;
  }
}
