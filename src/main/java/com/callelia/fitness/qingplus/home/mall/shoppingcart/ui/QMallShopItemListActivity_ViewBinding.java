/*
 * Assigns the activity's single ListView field from its id under a root view, which defaults to
 * the window's decor view. unbind nulls that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class QMallShopItemListActivity_ViewBinding implements Unbinder {

    private QMallShopItemListActivity target;

    @UiThread
    public QMallShopItemListActivity_ViewBinding(QMallShopItemListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QMallShopItemListActivity_ViewBinding(QMallShopItemListActivity target, View source) {
        this.target = target;

        // Fails if the id is absent under the root or the view found is not a ListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.beautyonline_packages_detail_listview, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QMallShopItemListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
