package com.callelia.fitness.business.plan.models;

import android.text.TextUtils;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * One chip of the equipment a training needs. Equipment with a link shows the shopping icon and
 * opens the link in the web view when tapped.
 */
public class EquipmentModel extends EpoxyModel<TextView> {

    @EpoxyAttribute
    String equipmentName;

    @EpoxyAttribute
    String link;

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(equipmentName);
        if (TextUtils.isEmpty(link)) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.setOnClickListener(null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_course_ic_shopping, 0, 0, 0);
            view.setOnClickListener(v -> WebViewActivity.launchActivity(v.getContext(), link));
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_equipment;
    }
}
