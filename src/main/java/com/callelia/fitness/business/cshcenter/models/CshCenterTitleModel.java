/*
 * Renders the help-centre header from three attributes set on the model: the activity, the hours
 * text and the list of service entries. bind writes the hours, empties the entry row, then adds
 * one equally wide TextView per entry. Clicking an entry hands its jump type and params to
 * QJPushUtils.jumpUi.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.cshcenter.dto.CustomerCategoryDTO;
import com.callelia.fitness.push.QJPushUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Top of the help centre: the service hours and one entry per way of reaching customer service.
 * Tapping an entry opens what its jump type and params name.
 */
@EpoxyModelClass(layout = R.layout.model_csh_center_title)
public abstract class CshCenterTitleModel extends EpoxyModelWithHolder<CshCenterTitleModel.ModelHolder> {

    /**
     * Used both to create the entry views and as the target passed to jumpUi.
     */
    @EpoxyAttribute
    SupportActivity context;
    @EpoxyAttribute
    String workTime;
    @EpoxyAttribute
    List<CustomerCategoryDTO> customerCategoryDTOS;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        holder.csh_center_title_worktime_tv.setText(workTime);
        // The holder is reused, so the entries of an earlier bind are removed first.
        holder.csh_center_title_category_layout.removeAllViews();
        if (customerCategoryDTOS == null) {
            // With no entries, the row stays empty after the removal above.
            return;
        }
        for (final CustomerCategoryDTO categoryDTO : customerCategoryDTOS) {
            TextView entry = new TextView(context);
            entry.setText(categoryDTO.getName());
            // Padding is in raw pixels, not dp.
            entry.setPadding(24, 24, 24, 24);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener holds its own entry, so taps on different cells open different
                    // targets.
                    QJPushUtils.jumpUi(context, categoryDTO.getJumpType(), categoryDTO.getParams(), false);
                }
            });
            // Width 0 with weight 1 splits the row evenly; with three entries, each gets a third.
            holder.csh_center_title_category_layout.addView(entry,
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_center_title_worktime_tv)
        TextView csh_center_title_worktime_tv;
        @BindView(R.id.csh_center_title_category_layout)
        LinearLayout csh_center_title_category_layout;
    }
}
