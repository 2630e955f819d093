/*
 * Shows one picture in the personal space list at a fixed pixel height, loading it from a URL.
 * Tapping the picture passes this model to the optional notify listener.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.hepler.StImageUtils;

/**
 * 功能描述: 个人空间/图文
 */
public class PersonalPicModel extends EpoxyModel<ImageView> {

    @EpoxyAttribute
    int height;

    @EpoxyAttribute
    String url;

    @EpoxyAttribute
    AdapterNotifyListener notifyListener;


    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_personal_imgs;
    }

    @Override
    public void bind(ImageView view) {

        // Changes the existing layout params in place, so the view must already have params from
        // its layout.
        view.getLayoutParams().height = height;

        // The view's own context is used, so loading needs no outside context.
        StImageUtils.loadDefault(view.getContext(),url,view );

        // A new click listener is set on every bind, replacing the one from whatever model last
        // used this recycled view.
        view.setOnClickListener((View v)->{
            // No tap response when no listener is set.
            if (notifyListener!=null)
                 notifyListener.notifyModelsChanged(0,this);
        });



    }



    /**
     * Only delegates to the base class, so the span is the default.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return super.getSpanSize(totalSpanCount, position, itemCount);
    }
}
