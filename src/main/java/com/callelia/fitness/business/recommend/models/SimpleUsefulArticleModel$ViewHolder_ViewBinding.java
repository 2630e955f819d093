/*
 * Attaches a SimpleUsefulArticleModel.ViewHolder to an inflated article row. The constructor looks
 * up six views by id and stores them in the holder; unbind nulls them and forgets the holder. The
 * constructor must run before the holder's views are read, and unbind succeeds only once per
 * instance.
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

public class SimpleUsefulArticleModel$ViewHolder_ViewBinding implements Unbinder {
  private SimpleUsefulArticleModel.ViewHolder target;

  @UiThread
  public SimpleUsefulArticleModel$ViewHolder_ViewBinding(SimpleUsefulArticleModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field when the id is missing or the view
    // has another class.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.useful_model_image, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.useful_model_title, "field 'titleText'", TextView.class);
    target.readCountText = Utils.findRequiredViewAsType(source, R.id.useful_model_read_count, "field 'readCountText'", TextView.class);
    target.themeNametext = Utils.findRequiredViewAsType(source, R.id.theme_name, "field 'themeNametext'", TextView.class);
    // The divider is looked up without a type check because its field is a plain View.
    target.divideLine = Utils.findRequiredView(source, R.id.top_divide_line, "field 'divideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleUsefulArticleModel.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.imageView = null;
    target.titleText = null;
    target.readCountText = null;
    target.themeNametext = null;
    target.divideLine = null;
  }
}
