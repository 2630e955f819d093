/*
 * Binds one MessageCenterModel into a message center list row and wires three gestures on it. When
 * the user is logged in, a tap marks the entry read in the database and opens TalkActivity with
 * the sender's details and the row position. A long press asks for confirmation, then deletes the
 * entry from storage and removes the row through the adapter. A tap on the avatar opens the
 * sender's profile. Listeners are replaced on every bind, so each one captures that bind's data
 * and position.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.adapter.MessageCenterListAdapter;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

public  class MessageCenterScripHolder extends BaseRecyclerViewHolder<MessageCenterModel>  {

    @BindView(R.id.message_red_iv)
    ImageView redIconImageView;
    @BindView(R.id.tarentoType_img)
    ProfileImageView userTarentoImg;
    @BindView(R.id.script_name_text)
    TextView nameText;
    @BindView(R.id.script_content_text)
    TextView contentText;
    @BindView(R.id.script_time_text)
    TextView timeText;

    /**
     * Taken once per holder from the application singleton. myDao is the store that receives the
     * updated read flag.
     */
    ApplicationEx applicationEx = ApplicationEx.getInstance();
    /**
     * Owning list adapter, used to remove this row after a confirmed delete.
     */
    MessageCenterListAdapter adapter;
    IMyDao myDao = applicationEx.getUserDaoHelper().getMyDao();
    /**
     * Held in a field so the dialog's own button callback can dismiss it. A new dialog is built on
     * each long press.
     */
    private CommonTipsDialog deleteScripDialog;


    public MessageCenterScripHolder(View itemView, MessageCenterListAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }




    @Override
    public void bindData(final int position, final MessageCenterModel data) {
        super.bindData(position, data);

        // A null model returns early, so the row keeps the views and listeners from its previous
        // bind.
        if (data == null) {
            return;
        }

        userTarentoImg.loadProfileImaage(data.getSenderLogo(), data.getSenderSex(), data.getTarentoType());
        contentText.setText(data.getMsgContent());
        timeText.setText(DateUtils.convertDateBylon(data.getMsgTime()));
        nameText.setText(data.getSenderNickname());
        // Without a sender id the red dot is hidden.
        if (!StringUtils.isEmpty(data.getSenderUserId())){
            // isRead 0 shows the dot and any other value hides it. For example, after a tap sets
            // it to 1, the next rebind hides the dot.
            if (data.getIsRead() == 0){
                redIconImageView.setVisibility(View.VISIBLE);
            }else {
                redIconImageView.setVisibility(View.GONE);
            }
        } else {
            redIconImageView.setVisibility(View.GONE);
        }

        // When not logged in, a tap does nothing and the read flag stays unchanged. The flag is
        // persisted before TalkActivity starts, but the row is not redrawn here, so the dot clears
        // only on a later rebind.
        itemView.setOnClickListener(view -> {
            if (Utils.isLogin(getContext())){
                data.setIsRead(1);
                myDao.updateMessageCenterModel(data);
                Bundle bundle = new Bundle();
                bundle.putString("targetId", data.getSenderUserId());
                bundle.putString("targetName", data.getSenderNickname());
                bundle.putString("targetSex", data.getSenderSex());
                bundle.putInt("tarentoType", data.getTarentoType());
                // This is the position captured at bind time, not one looked up at click time.
                bundle.putInt("itemPosition", position);
                // The targetPic extra is simply absent when the sender has no logo.
                if (!StringUtils.isEmpty(data.getSenderLogo())) {
                    bundle.putString("targetPic", data.getSenderLogo());
                }
                Intent intent = new Intent(getContext(), TalkActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });

        itemView.setOnLongClickListener(view -> {
            // The button callback switches on the clicked button's id. Cancel only dismisses the
            // dialog.
            deleteScripDialog = AlertDialogUtil.getCommonTipsDialog(getContext(), "", "删除对话（保留聊天记录）\n你确定要删除吗？", "确定", "取消", button -> {
                switch (button.getId()) {
                    case R.id.cancle_btn:
                        deleteScripDialog.dismiss();
                        break;
                    case R.id.confirm_btn:
                        // delete the conversation entry, keeping the chat history
                        applicationEx.getUserDaoHelper().getMyDao().deleteMessageCenterModel(data);
                        // Removes the row at the bind-time position after the database delete.
                        adapter.removeScrip(position);
                        deleteScripDialog.dismiss();
                        break;
                }
            });
            deleteScripDialog.show();
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        });

        userTarentoImg.setOnClickListener(view -> {
            // Without a sender id, taps on the avatar are ignored.
            if (!StringUtils.isEmpty(data.getSenderUserId())){
                PersonalInfoActivity.launchActivity(getContext(), data.getSenderUserId());
            }
        });
    }
}
