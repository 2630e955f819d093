/*
 * Connects MyOrderCampViewHolder to its row layout. The constructor looks up each required view by
 * id and casts it into the holder's fields. For seven clickable views it also installs a
 * DebouncingOnClickListener that forwards to the holder's onClick. unbind undoes all of it: it
 * clears the fields, removes the listeners and drops the holder reference.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Keeps the holder and each view that received a listener, so unbind can detach them later.
 */
public class MyOrderCampViewHolder_ViewBinding implements Unbinder {
    private MyOrderCampViewHolder target;

    /**
     * One field per clicked view, seven in all; the cancel-order view is held only here, because
     * the holder has no field for it.
     */
    private View view7f0900ba;
    private View view7f0900d0;
    private View view7f090142;
    private View view7f0900df;
    private View view7f09034e;
    private View view7f090236;
    private View view7f090246;

    @UiThread
    public MyOrderCampViewHolder_ViewBinding(final MyOrderCampViewHolder target, View source) {
        this.target = target;

        // Reused for each clickable view between its lookup, its cast and its listener setup.
        View view;
        target.orderNoText = Utils.findRequiredViewAsType(source, R.id.order_no_text, "field 'orderNoText'", TextView.class);
        target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
        target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
        target.goodsNameText = Utils.findRequiredViewAsType(source, R.id.goods_name_text, "field 'goodsNameText'", TextView.class);
        target.goodsPriceText = Utils.findRequiredViewAsType(source, R.id.goods_price_text, "field 'goodsPriceText'", TextView.class);
        target.goodsNumText = Utils.findRequiredViewAsType(source, R.id.goods_num_text, "field 'goodsNumText'", TextView.class);
        target.createTimeText = Utils.findRequiredViewAsType(source, R.id.createtime_text, "field 'createTimeText'", TextView.class);
        target.payInfoText = Utils.findRequiredViewAsType(source, R.id.pay_info_text, "field 'payInfoText'", TextView.class);
        // The view is fetched once and then cast into the field, so the field and the listener
        // refer to the same instance.
        view = Utils.findRequiredView(source, R.id.share_text, "field 'shareText' and method 'onClick'");
        target.shareText = Utils.castView(view, R.id.share_text, "field 'shareText'", TextView.class);
        view7f090142 = view;
        // The debouncing listener drops rapid repeated clicks before forwarding the view to
        // onClick, where its id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
        target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
        view7f0900d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_text, "field 'commentText' and method 'onClick'");
        target.commentText = Utils.castView(view, R.id.comment_text, "field 'commentText'", TextView.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up with no listener; the pay area is only shown or hidden by the holder.
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.payment_text, "field 'paymentText' and method 'onClick'");
        target.paymentText = Utils.castView(view, R.id.payment_text, "field 'paymentText'", TextView.class);
        view7f09034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_order_text, "field 'confirmOrderText' and method 'onClick'");
        target.confirmOrderText = Utils.castView(view, R.id.confirm_order_text, "field 'confirmOrderText'", TextView.class);
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_text, "field 'menuText' and method 'onClick'");
        target.menuText = Utils.castView(view, R.id.menu_text, "field 'menuText'", TextView.class);
        view7f090236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for clicks only: onClick handles this id, but the holder stores no field for it.
        view = Utils.findRequiredView(source, R.id.cancle_order_text, "method 'onClick'");
        view7f0900df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because target is cleared first; after that the
     * holder's view fields are nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyOrderCampViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNoText = null;
        target.orderStatusText = null;
        target.viewImg = null;
        target.goodsNameText = null;
        target.goodsPriceText = null;
        target.goodsNumText = null;
        target.createTimeText = null;
        target.payInfoText = null;
        target.shareText = null;
        target.expressText = null;
        target.commentText = null;
        target.payLayout = null;
        target.paymentText = null;
        target.confirmOrderText = null;
        target.menuText = null;

        // Removing each listener drops the last reference from these views back to the holder, and
        // each view field is then nulled.
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
        view7f09034e.setOnClickListener(null);
        view7f09034e = null;
        view7f090246.setOnClickListener(null);
        view7f090246 = null;
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
        view7f0900df.setOnClickListener(null);
        view7f0900df = null;
    }
}
