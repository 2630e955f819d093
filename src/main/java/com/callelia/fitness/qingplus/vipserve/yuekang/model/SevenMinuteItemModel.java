/*
 * Describes one tappable row in an Epoxy list. Binding attaches a click handler to the item
 * layout, and on each tap the handler records analytics event "8021" and then opens the route
 * "/plan/MyPrizeChallengeActivity".
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

@EpoxyModelClass(layout = R.layout.model_seven_minute_item)
public abstract class SevenMinuteItemModel extends EpoxyModelWithHolder<SevenMinuteItemModel.ModelHolder> {

    /**
     * Passed to the analytics call on every tap, so it must be set before the row can be clicked.
     */
    @EpoxyAttribute
    Context context;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // A new listener is installed on each bind, which replaces whatever listener a recycled
        // view still carried.
        holder.seven_minute_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(context,"8021");
                QJRouter.launch("/plan/MyPrizeChallengeActivity");
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.seven_minute_item_layout)
        RelativeLayout seven_minute_item_layout;

    }
}
