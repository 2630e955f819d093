/*
 * Shows one chat message from the logged-in user: their profile image next to the item's text. The
 * holder's views are filled through the ButterKnife BindView annotations. tarentoType is passed
 * unchanged to the image view's loader.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.ProfileImageView;

public class PlanChooseUserMsgModel extends EpoxyModelWithHolder<PlanChooseUserMsgModel.MessageHolder> {

    @EpoxyAttribute
    ShowDataSiriDto item;
    @EpoxyAttribute
    int tarentoType;

    @Override
    public void bind(MessageHolder holder) {
        // With no item, the method returns before touching any view, so the holder keeps whatever
        // a previous bind put in it.
        if (item == null) return;
        // The avatar and gender come from the app-wide current user, not from item, so every user
        // message shows the same sender image.
        UserModel currentUser = ApplicationEx.getInstance().getCurrentUser();
        String avatarUrl = currentUser.getAvatarUrl();
        String gender = currentUser.getGender();
        holder.senderIcon.loadProfileImaage(avatarUrl, gender, tarentoType);
        holder.messageContent.setText(item.getContent());
    }

    @Override
    protected MessageHolder createNewHolder() {
        return new MessageHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_plan_choose_user_msg;
    }

    static class MessageHolder extends BaseEpoxyHolder {

        @BindView(R.id.chat_sender_icon)
        ProfileImageView senderIcon;

        @BindView(R.id.chat_sender_content)
        TextView messageContent;

    }
}
