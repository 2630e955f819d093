/*
 * Looks up MallListFragment's recycler, popup image and guide image in the inflated layout. Clicks
 * on the guide image and on the customer-service icon are routed to the fragment's onClick through
 * debouncing listeners. The customer-service icon is looked up only for its click and is not
 * stored on the fragment. unbind clears the three fields, removes both listeners and drops its own
 * references, and it throws if called a second time.
 */
package com.callelia.fitness.qingplus.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;

public class MallListFragment_ViewBinding implements Unbinder {
    private MallListFragment target;

    /**
     * Guide image view, kept so that its click listener can be removed in unbind.
     */
    private View view2131298550;
    /**
     * Customer-service icon view, kept so that unbind can remove its listener as well.
     */
    private View view2131298551;

    @UiThread
    public MallListFragment_ViewBinding(final MallListFragment target, View source) {
        this.target = target;

        View view;
        target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_list_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
        target.mall_list_popup_iv = Utils.findRequiredViewAsType(source, R.id.mall_list_popup_iv, "field 'mall_list_popup_iv'", ImageView.class);
        target.mall_guide_yanxuan_iv = Utils.castView(view = Utils.findRequiredView(source, R.id.mall_guide_yanxuan_iv, "field 'mall_guide_yanxuan_iv' and method 'onClick'"), R.id.mall_guide_yanxuan_iv, "field 'mall_guide_yanxuan_iv'", ImageView.class);
        view2131298550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local view variable is reused here after its previous value was saved in
        // view2131298550.
        view = Utils.findRequiredView(source, R.id.mall_list_kefu_iv, "method 'onClick'");
        view2131298551 = view;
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
        MallListFragment target = this.target;
        // target is set to null on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEpoxyRecyclerView = null;
        target.mall_list_popup_iv = null;
        target.mall_guide_yanxuan_iv = null;

        view2131298550.setOnClickListener(null);
        view2131298550 = null;
        view2131298551.setOnClickListener(null);
        view2131298551 = null;
    }
}
