/*
 * Butter Knife view binding for QMallShoppingCartFragment. The constructor looks up each view in
 * the inflated source, casts it to its field type and assigns it to the fragment, and Butter Knife
 * throws if a required view is absent. The three clickable views all route to the fragment's
 * single onClick through debouncing listeners. They are kept in fields so that unbind can detach
 * those listeners. unbind nulls every bound field and the target, so a second call throws.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;

public class QMallShoppingCartFragment_ViewBinding implements Unbinder {

    private QMallShoppingCartFragment target;

    private View allChooseLayoutView;
    private View settlementButtonView;
    private View goShoppingView;

    @UiThread
    public QMallShoppingCartFragment_ViewBinding(final QMallShoppingCartFragment target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarView.class);
        target.shoppingcartListview = Utils.findRequiredViewAsType(source, R.id.shoppingcart_listview, "field 'shoppingcartListview'", ScrollListView.class);
        target.shoppingcart_recommend_layout = Utils.findRequiredViewAsType(source, R.id.shoppingcart_recommend_layout, "field 'shoppingcart_recommend_layout'", LinearLayout.class);
        target.shoppingcartGridview = Utils.findRequiredViewAsType(source, R.id.shoppingcart_gridview, "field 'shoppingcartGridview'", ScrollGridView.class);
        // findRequiredView followed by castView is used where the view also needs a listener; the
        // description string names both the field and the method for the error message.
        View view = Utils.findRequiredView(source, R.id.all_choose_layout, "field 'allChooseLayout' and method 'onClick'");
        target.allChooseLayout = Utils.castView(view, R.id.all_choose_layout, "field 'allChooseLayout'", LinearLayout.class);
        allChooseLayoutView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.allChooseCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_all_choose, "field 'allChooseCheckBox'", CheckBox.class);
        target.totalPriceTextview = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTextview'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.settlement_button, "field 'settlementButton' and method 'onClick'");
        target.settlementButton = Utils.castView(view1, R.id.settlement_button, "field 'settlementButton'", Button.class);
        settlementButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.all_pay_layout = Utils.findRequiredViewAsType(source, R.id.all_pay_layout, "field 'all_pay_layout'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.qm_shoppingcart_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.go_shopping_btn, "field 'goShoppingTextview' and method 'onClick'");
        target.goShoppingTextview = Utils.castView(view2, R.id.go_shopping_btn, "field 'goShoppingTextview'", TextView.class);
        goShoppingView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QMallShoppingCartFragment target = this.target;
        // The target field doubles as the bound flag: null means the bindings were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.shoppingcartListview = null;
        target.shoppingcart_recommend_layout = null;
        target.shoppingcartGridview = null;
        target.allChooseLayout = null;
        target.allChooseCheckBox = null;
        target.totalPriceTextview = null;
        target.settlementButton = null;
        target.all_pay_layout = null;
        target.emptyLayout = null;
        target.goShoppingTextview = null;
        // Removing the listeners stops these views from keeping the fragment reachable through the
        // captured target.
        allChooseLayoutView.setOnClickListener(null);
        allChooseLayoutView = null;
        settlementButtonView.setOnClickListener(null);
        settlementButtonView = null;
        goShoppingView.setOnClickListener(null);
        goShoppingView = null;
    }
}
