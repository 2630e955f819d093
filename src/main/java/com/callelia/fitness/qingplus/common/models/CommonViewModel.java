/*
 * Epoxy model for a plain view whose layout comes from the constructor. bind attaches the optional
 * click listener through Utils.setRxViewClicks, and unbind clears the view's click listener.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.callelia.fitness.util.Utils;

public class CommonViewModel extends EpoxyModel<View> {

    @EpoxyAttribute
    View.OnClickListener clickListener;

    int layoutResId;

    /**
     * Private, so every instance must supply a layout id, which getDefaultLayout returns.
     */
    private CommonViewModel() {
    }

    public CommonViewModel(int layoutResId){
        this.layoutResId = layoutResId;
    }

    @Override
    protected int getDefaultLayout() {
        return layoutResId;
    }

    @Override
    public void bind(View view) {
        if (clickListener != null) {
            Utils.setRxViewClicks(clickListener, view);
        }
    }

    @Override
    public void unbind(View view) {
        view.setOnClickListener(null);
    }

}
