/*
 * Wires the views of a UsefulArticleHolder to their layout ids and releases them again. The
 * constructor looks up each view in source and stores it in the holder's fields. unbind nulls
 * those fields and works only once for each binding.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class UsefulArticleModel$UsefulArticleHolder_ViewBinding implements Unbinder {
  private UsefulArticleModel.UsefulArticleHolder target;

  @UiThread
  public UsefulArticleModel$UsefulArticleHolder_ViewBinding(UsefulArticleModel.UsefulArticleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing in source or the view
    // has another type, so the layout and the holder must stay in step.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.useful_model_image, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.useful_model_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.useful_model_content, "field 'contentText'", TextView.class);
    target.readCountText = Utils.findRequiredViewAsType(source, R.id.useful_model_read_count, "field 'readCountText'", TextView.class);
    target.removeCollectText = Utils.findRequiredViewAsType(source, R.id.remove_collect_textview, "field 'removeCollectText'", TextView.class);
    // This view alone is looked up untyped, matching the holder's plain View field.
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsefulArticleModel.UsefulArticleHolder target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the view tree.
    target.itemLayout = null;
    target.imageView = null;
    target.titleText = null;
    target.contentText = null;
    target.readCountText = null;
    target.removeCollectText = null;
    target.mTopLine = null;
  }
}
