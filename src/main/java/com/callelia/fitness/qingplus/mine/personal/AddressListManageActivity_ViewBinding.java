/*
 * Butter Knife binding for AddressListManageActivity. The constructor finds the recycler and the
 * add button under a root view, puts the recycler into the activity's field and routes debounced
 * clicks to onClick. unbind undoes this once.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class AddressListManageActivity_ViewBinding implements Unbinder {
    private AddressListManageActivity target;

    private View viewAddressAddBtn;

    @UiThread
    public AddressListManageActivity_ViewBinding(AddressListManageActivity target) {
        // Uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListManageActivity_ViewBinding(final AddressListManageActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is absent or has the wrong type, and the quoted
        // field or method name ends up in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.address_add_btn, "method 'onClick'");
        viewAddressAddBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddressListManageActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // The listener is removed so the button no longer calls into the activity after unbind.
        viewAddressAddBtn.setOnClickListener(null);
        viewAddressAddBtn = null;
    }
}
