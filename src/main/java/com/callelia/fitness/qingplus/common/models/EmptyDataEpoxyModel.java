/*
 * Epoxy model for an empty-list placeholder. bind fills in the hint text, the image and the height
 * only when each is given, and otherwise leaves the layout's own values.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.StringUtils;

public class EmptyDataEpoxyModel extends EpoxyModel<View> {
    @DrawableRes
    @EpoxyAttribute
    int image;

    @EpoxyAttribute
    String text;

    @EpoxyAttribute
    int height;

    @Override
    public void bind(View view) {
        super.bind(view);
        if (!StringUtils.isEmpty(text)) {
            ((TextView) view.findViewById(R.id.empty_hint_text)).setText(text);
        }
        // Zero means no drawable, so the layout's image stays.
        if (image != 0) {
            ((ImageView) view.findViewById(R.id.empty_image)).setImageResource(image);
        }

        // Zero or a negative value leaves the layout height as it is. A positive value is written,
        // in pixels, into the view's existing layout params.
        if (height > 0) {
            view.getLayoutParams().height = height;
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_list_empty;
    }
}
