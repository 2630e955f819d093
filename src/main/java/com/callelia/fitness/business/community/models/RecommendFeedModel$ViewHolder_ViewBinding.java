/*
 * Finds the thumbnail image and the title text inside an item view and assigns them to the feed
 * holder's fields, then clears both on unbind. A lookup throws if its id is missing or the view
 * has the wrong type, and unbind throws if it is called a second time.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class RecommendFeedModel$ViewHolder_ViewBinding implements Unbinder {
  private RecommendFeedModel.ViewHolder target;

  @UiThread
  public RecommendFeedModel$ViewHolder_ViewBinding(RecommendFeedModel.ViewHolder target,
      View source) {
    this.target = target;

    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_imageview, "field 'thumbnailImageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFeedModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.titleText = null;
  }
}
