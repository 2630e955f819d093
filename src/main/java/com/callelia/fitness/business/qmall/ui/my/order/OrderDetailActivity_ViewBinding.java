/*
 * Binds the views of an order detail screen to fields of an OrderDetailActivity and sends clicks
 * on six of those views to the activity's onClick method. Each constructor looks up every view by
 * resource id under a root view, casts it to the field's type and stores it on the target. Views
 * that get a click listener are also held in private fields here, so unbind can detach the
 * listeners later. unbind undoes both steps and may succeed only once per instance, because a
 * second call throws.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Keeps the activity and the clickable views between binding and unbind. A null target marks an
 * instance whose bindings are already cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled at the start of unbind. Its null state is the only
     * thing that guards against a second unbind.
     */
    private OrderDetailActivity target;

    /**
     * These six references exist so unbind can remove the click listeners after the activity's
     * fields are nulled. The payment and cancel views have no field on the activity, so these are
     * their only references.
     */
    private View expressTextView;
    private View confirmOrderTextView;
    private View menuTextView;
    private View groupTextView;
    private View paymentTextView;
    private View cancelOrderTextView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        // The activity's content must already be set, or the required lookups fail for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        // The target is stored before any lookup. Butter Knife's required lookups throw when an id
        // is missing or a view has the wrong type, and that exception stops construction partway.
        this.target = target;

        // The quoted description ends up in the exception message, so a missing or mistyped view
        // can be traced to the field it was meant for.
        target.orderNoText = Utils.findRequiredViewAsType(source, R.id.order_no_text, "field 'orderNoText'", TextView.class);
        target.createtimeText = Utils.findRequiredViewAsType(source, R.id.createtime_text, "field 'createtimeText'", TextView.class);
        target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
        target.orderStatusImageView = Utils.findRequiredViewAsType(source, R.id.order_status_imageview, "field 'orderStatusImageView'", ImageView.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
        target.qqText = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qqText'", TextView.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
        target.deliverMoneyText = Utils.findRequiredViewAsType(source, R.id.delivery_money_text, "field 'deliverMoneyText'", TextView.class);
        target.deliverMoneyHintText = Utils.findRequiredViewAsType(source, R.id.delivery_money_hint_text, "field 'deliverMoneyHintText'", TextView.class);
        target.amoutPriceSalesText = Utils.findRequiredViewAsType(source, R.id.amount_price_sales_text, "field 'amoutPriceSalesText'", TextView.class);
        target.amountPriceText = Utils.findRequiredViewAsType(source, R.id.amount_price_text, "field 'amountPriceText'", TextView.class);
        target.orderItemContainer = Utils.findRequiredViewAsType(source, R.id.order_item_layout, "field 'orderItemContainer'", LinearLayout.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
        target.orderPayTypeText = Utils.findRequiredViewAsType(source, R.id.order_pay_type_text, "field 'orderPayTypeText'", TextView.class);
        target.payTimeText = Utils.findRequiredViewAsType(source, R.id.paytime_text, "field 'payTimeText'", TextView.class);
        target.identityText = Utils.findRequiredViewAsType(source, R.id.identity_text, "field 'identityText'", TextView.class);
        target.closeTimeText = Utils.findRequiredViewAsType(source, R.id.close_time_text, "field 'closeTimeText'", TextView.class);
        target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", RelativeLayout.class);
        target.deliveryText = Utils.findRequiredViewAsType(source, R.id.delivery_text, "field 'deliveryText'", TextView.class);
        target.receivingText = Utils.findRequiredViewAsType(source, R.id.receiving_text, "field 'receivingText'", TextView.class);
        target.consultationInfoLayout = Utils.findRequiredViewAsType(source, R.id.consultationInfo_layout, "field 'consultationInfoLayout'", RelativeLayout.class);
        target.consultationText = Utils.findRequiredViewAsType(source, R.id.consultation_text, "field 'consultationText'", TextView.class);
        target.timeInfoText = Utils.findRequiredViewAsType(source, R.id.timeInfo_text, "field 'timeInfoText'", TextView.class);
        // A click-bound view is found as a plain View first and only then cast. That way the same
        // object can be stored on the activity, kept here for unbind, and given a listener. The
        // description names both the field and the method, so a failed lookup points at both.
        View view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
        target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
        expressTextView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on the last handled
        // one, so a fast double tap on the express view reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor calls the same onClick, so the activity must
                // tell the views apart by the id of clickedView. The final constructor parameter
                // is captured here. Once unbind removes the listener, this call no longer runs.
                target.onClick(clickedView);
            }
        });
        // Same find, cast, keep and listen sequence as the express view, with the confirm-order
        // id.
        view = Utils.findRequiredView(source, R.id.confirm_order_text, "field 'confirmOrderText' and method 'onClick'");
        target.confirmOrderText = Utils.castView(view, R.id.confirm_order_text, "field 'confirmOrderText'", TextView.class);
        confirmOrderTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same sequence again, for the menu view.
        view = Utils.findRequiredView(source, R.id.menu_text, "field 'menuText' and method 'onClick'");
        target.menuText = Utils.castView(view, R.id.menu_text, "field 'menuText'", TextView.class);
        menuTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The group layout only receives a field, with no listener. It sits between the
        // click-bound views because each lookup stands alone, so the order of these steps does not
        // matter.
        target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
        // The group text is both a field on the activity and a click target, and it is bound the
        // same way as the express view.
        view = Utils.findRequiredView(source, R.id.group_text, "field 'groupText' and method 'onClick'");
        target.groupText = Utils.castView(view, R.id.group_text, "field 'groupText'", TextView.class);
        groupTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The four schedule stages each bind a text and an image view, and all of them are
        // required to exist in the layout.
        target.ungroupScheduleText = Utils.findRequiredViewAsType(source, R.id.ungroup_schedule_text, "field 'ungroupScheduleText'", TextView.class);
        target.ungroupScheduleImageView = Utils.findRequiredViewAsType(source, R.id.ungroup_schedule_imageview, "field 'ungroupScheduleImageView'", ImageView.class);
        target.undeliverScheduleText = Utils.findRequiredViewAsType(source, R.id.undeliver_schedule_text, "field 'undeliverScheduleText'", TextView.class);
        target.undeliverScheduleImageView = Utils.findRequiredViewAsType(source, R.id.undeliver_schedule_imageview, "field 'undeliverScheduleImageView'", ImageView.class);
        target.deliverScheduleText = Utils.findRequiredViewAsType(source, R.id.deliver_schedule_text, "field 'deliverScheduleText'", TextView.class);
        target.deliverScheduleImageView = Utils.findRequiredViewAsType(source, R.id.deliver_schedule_imageview, "field 'deliverScheduleImageView'", ImageView.class);
        target.completeScheduleText = Utils.findRequiredViewAsType(source, R.id.complete_schedule_text, "field 'completeScheduleText'", TextView.class);
        target.completeScheduleImageView = Utils.findRequiredViewAsType(source, R.id.complete_schedule_imageview, "field 'completeScheduleImageView'", ImageView.class);
        // The schedule lines are bound as plain View with no cast, so any kind of view with these
        // ids is accepted.
        target.groupScheduleLine11 = Utils.findRequiredView(source, R.id.group_schedule_line11, "field 'groupScheduleLine11'");
        target.groupScheduleLine12 = Utils.findRequiredView(source, R.id.group_schedule_line12, "field 'groupScheduleLine12'");
        target.groupScheduleLine21 = Utils.findRequiredView(source, R.id.group_schedule_line21, "field 'groupScheduleLine21'");
        target.groupScheduleLine22 = Utils.findRequiredView(source, R.id.group_schedule_line22, "field 'groupScheduleLine22'");
        target.groupScheduleLine31 = Utils.findRequiredView(source, R.id.group_schedule_line31, "field 'groupScheduleLine31'");
        target.groupScheduleLine32 = Utils.findRequiredView(source, R.id.group_schedule_line32, "field 'groupScheduleLine32'");
        // The payment view only gets a listener and no activity field. This is why its description
        // mentions only the method.
        view = Utils.findRequiredView(source, R.id.payment_text, "method 'onClick'");
        paymentTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound the same way as the payment view. The id must stay spelled exactly as the resource
        // name.
        view = Utils.findRequiredView(source, R.id.cancle_order_text, "method 'onClick'");
        cancelOrderTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * CallSuper requires any override to call this method, or the views and listeners stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and nulling the field before any other work means a repeated call
        // sees null and throws. Without this order, a second call could work on views that were
        // already released.
        OrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every view field on the activity is nulled, so the activity no longer holds references
        // to these views. Code in the activity that reads them after unbind gets null.
        target.orderNoText = null;
        target.createtimeText = null;
        target.orderStatusText = null;
        target.orderStatusImageView = null;
        target.usernameText = null;
        target.phoneText = null;
        target.qqText = null;
        target.addressText = null;
        target.deliverMoneyText = null;
        target.deliverMoneyHintText = null;
        target.amoutPriceSalesText = null;
        target.amountPriceText = null;
        target.orderItemContainer = null;
        target.payLayout = null;
        target.orderPayTypeText = null;
        target.payTimeText = null;
        target.identityText = null;
        target.closeTimeText = null;
        target.deliveryLayout = null;
        target.deliveryText = null;
        target.receivingText = null;
        target.consultationInfoLayout = null;
        target.consultationText = null;
        target.timeInfoText = null;
        target.expressText = null;
        target.confirmOrderText = null;
        target.menuText = null;
        target.groupLayout = null;
        target.groupText = null;
        target.ungroupScheduleText = null;
        target.ungroupScheduleImageView = null;
        target.undeliverScheduleText = null;
        target.undeliverScheduleImageView = null;
        target.deliverScheduleText = null;
        target.deliverScheduleImageView = null;
        target.completeScheduleText = null;
        target.completeScheduleImageView = null;
        target.groupScheduleLine11 = null;
        target.groupScheduleLine12 = null;
        target.groupScheduleLine21 = null;
        target.groupScheduleLine22 = null;
        target.groupScheduleLine31 = null;
        target.groupScheduleLine32 = null;

        // The listeners are removed through the references kept here, because the activity no
        // longer holds any of these views. All six are non-null at this point, since a constructor
        // that returns has set each of them.
        expressTextView.setOnClickListener(null);
        expressTextView = null;
        confirmOrderTextView.setOnClickListener(null);
        confirmOrderTextView = null;
        menuTextView.setOnClickListener(null);
        menuTextView = null;
        groupTextView.setOnClickListener(null);
        groupTextView = null;
        // The payment and cancel views have no field on the activity, so these two private
        // references are the only way to reach their listeners.
        paymentTextView.setOnClickListener(null);
        paymentTextView = null;
        cancelOrderTextView.setOnClickListener(null);
        cancelOrderTextView = null;
    }
}
