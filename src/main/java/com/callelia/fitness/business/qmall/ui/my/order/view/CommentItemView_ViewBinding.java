/*
 * Links each of CommentItemView's six @BindView fields to its child view by id. It also clears
 * those fields again on unbind. The binding holds the target until unbind, and a second unbind is
 * rejected.
 */
package com.callelia.fitness.business.qmall.ui.my.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CommentItemView_ViewBinding implements Unbinder {
  private CommentItemView target;

  @UiThread
  public CommentItemView_ViewBinding(CommentItemView target) {
    // Uses the view itself as the search root, since CommentItemView inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public CommentItemView_ViewBinding(CommentItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name appears in that error.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.attributeContainer = Utils.findRequiredViewAsType(source, R.id.attribute_container, "field 'attributeContainer'", LinearLayout.class);
    target.productRating = Utils.findRequiredViewAsType(source, R.id.product_rating, "field 'productRating'", RatingBar.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentImageContainer = Utils.findRequiredViewAsType(source, R.id.comment_image_container, "field 'commentImageContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemView target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the card no longer holds references to its children.
    target.productImage = null;
    target.productName = null;
    target.attributeContainer = null;
    target.productRating = null;
    target.commentContent = null;
    target.commentImageContainer = null;
  }
}
