/*
 * Fills the four view fields of CyDeliveryDescriptionPopupWindow from the inflated source view,
 * and nulls them on unbind. A missing id stops binding with an error naming the field.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CyDeliveryDescriptionPopupWindow_ViewBinding implements Unbinder {
  private CyDeliveryDescriptionPopupWindow target;

  @UiThread
  public CyDeliveryDescriptionPopupWindow_ViewBinding(CyDeliveryDescriptionPopupWindow target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.remark_detail_title, "field 'titleText'", TextView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImage'", ImageView.class);
    // topView is declared as a plain View, so findRequiredView is used here with no type cast.
    target.topView = Utils.findRequiredView(source, R.id.top_layout, "field 'topView'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CyDeliveryDescriptionPopupWindow target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backImage = null;
    target.topView = null;
    target.contentLayout = null;
  }
}
