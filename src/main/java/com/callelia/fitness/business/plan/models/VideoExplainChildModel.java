package com.callelia.fitness.business.plan.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.db.UserModel;

/**
 * The line under an opened day of the action explanations, greeting the user and counting the
 * day's actions. It is shown and hidden together with the day's action strip.
 */
public class VideoExplainChildModel extends EpoxyModel<TextView> {

    @EpoxyAttribute
    SportExplainDto item;

    @EpoxyAttribute
    UserModel user;

    @Override
    public void bind(TextView view) {
        super.bind(view);
        int count = item.getItems() == null ? 0 : item.getItems().size();
        String name = user == null || user.getNickName() == null ? "" : user.getNickName() + "，";
        view.setText(name + "这一天共" + count + "个动作，点开看看讲解吧");
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_video_explain_child;
    }
}
