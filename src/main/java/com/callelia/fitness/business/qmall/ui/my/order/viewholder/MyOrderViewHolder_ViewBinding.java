// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyOrderViewHolder's views and click handlers from one source view and undoes all of it in
 * unbind; since target is cleared on unbinding, each source view needs a new binding.
 */
public class MyOrderViewHolder_ViewBinding implements Unbinder {
  private MyOrderViewHolder target;

  /**
   * Seven fields like this one keep each view that got a click listener, because unbind must
   * detach those listeners and the holder has no field for one of them, the cancel-order view.
   */
  private View view2131626875;

  private View view2131626842;

  private View view2131626852;

  private View view2131626865;

  private View view2131623992;

  private View view2131624068;

  private View view2131626838;

  /**
   * Runs on the UI thread; every lookup is required, so a layout missing any of these ids, or
   * holding a view of the wrong type, makes construction throw before the holder can be used.
   */
  @UiThread
  public MyOrderViewHolder_ViewBinding(final MyOrderViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView finds it, castView types it for the field,
    // and that same object then gets the listener.
    View view;
    // Display-only views are found and typed in one step; the quoted string names the field in any
    // failure message.
    target.goodsNameText = Utils.findRequiredViewAsType(source, R.id.goods_name_text, "field 'goodsNameText'", TextView.class);
    target.orderNoText = Utils.findRequiredViewAsType(source, R.id.order_no_text, "field 'orderNoText'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
    target.singleImageLayout = Utils.findRequiredViewAsType(source, R.id.product_single_image_layout, "field 'singleImageLayout'", RelativeLayout.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.product_image_container, "field 'imageContainer'", LinearLayout.class);
    target.multiImageLayout = Utils.findRequiredViewAsType(source, R.id.product_multi_image_layout, "field 'multiImageLayout'", HorizontalScrollView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.createtime_text, "field 'createTimeText'", TextView.class);
    target.goodsPriceText = Utils.findRequiredViewAsType(source, R.id.goods_price_text, "field 'goodsPriceText'", TextView.class);
    target.goodsNumText = Utils.findRequiredViewAsType(source, R.id.goods_num_text, "field 'goodsNumText'", TextView.class);
    target.payInfoText = Utils.findRequiredViewAsType(source, R.id.pay_info_text, "field 'payInfoText'", TextView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    // The description names both the field and the onClick method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.payment_text, "field 'paymentText' and method 'onClick'");
    target.paymentText = Utils.castView(view, R.id.payment_text, "field 'paymentText'", TextView.class);
    // Saved so unbind can remove this listener even after the holder's fields are nulled.
    view2131626875 = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that come in quick succession, so a
    // fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, so the holder has to tell the buttons
        // apart by the View it receives.
        target.onClick(p0);
      }
    });
    // Same sequence as the payment view: find, cast into confirmOrderText, save, then attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.confirm_order_text, "field 'confirmOrderText' and method 'onClick'");
    target.confirmOrderText = Utils.castView(view, R.id.confirm_order_text, "field 'confirmOrderText'", TextView.class);
    view2131626842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The express, group, comment and share views repeat this sequence, each with its own saved
    // field.
    view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
    view2131626852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_text, "field 'groupText' and method 'onClick'");
    target.groupText = Utils.castView(view, R.id.group_text, "field 'groupText'", TextView.class);
    view2131626865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // groupSignText only displays text, so it is bound without a listener and needs no saved view.
    target.groupSignText = Utils.findRequiredViewAsType(source, R.id.group_sign_text, "field 'groupSignText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.comment_text, "field 'commentText'", TextView.class);
    view2131623992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_text, "field 'shareText' and method 'onClick'");
    target.shareText = Utils.castView(view, R.id.share_text, "field 'shareText'", TextView.class);
    view2131624068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The holder has no field for this view, only the click handler, so the saved field below is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.cancle_order_text, "method 'onClick'");
    view2131626838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderViewHolder target = this.target;
    // A null target here means unbind already ran; it throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the holder drop its view references; the views still hold their listeners
    // until the steps below.
    target.goodsNameText = null;
    target.orderNoText = null;
    target.orderStatusText = null;
    target.viewImg = null;
    target.singleImageLayout = null;
    target.imageContainer = null;
    target.multiImageLayout = null;
    target.createTimeText = null;
    target.goodsPriceText = null;
    target.goodsNumText = null;
    target.payInfoText = null;
    target.payLayout = null;
    target.paymentText = null;
    target.confirmOrderText = null;
    target.expressText = null;
    target.groupText = null;
    target.groupSignText = null;
    target.commentText = null;
    target.shareText = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // holder alive.
    view2131626875.setOnClickListener(null);
    view2131626875 = null;
    view2131626842.setOnClickListener(null);
    view2131626842 = null;
    view2131626852.setOnClickListener(null);
    view2131626852 = null;
    view2131626865.setOnClickListener(null);
    view2131626865 = null;
    view2131623992.setOnClickListener(null);
    view2131623992 = null;
    view2131624068.setOnClickListener(null);
    view2131624068 = null;
    view2131626838.setOnClickListener(null);
    view2131626838 = null;
  }
}
