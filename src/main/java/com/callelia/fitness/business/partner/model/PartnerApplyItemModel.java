/*
 * Describes one row of a partner invitation list shown through Epoxy. The attributes hold the
 * invitation, a Context, three button-visibility flags, a send-button style flag and four click
 * listeners. bind first attaches the listeners and sets each button's visibility and style on the
 * holder, whose views the binding class above finds. It then hands the invitation to the holder's
 * bindData, which fills the avatar, name, city, age and weight texts.
 */
package com.callelia.fitness.business.partner.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.partner.vo.InvitationVO;

@EpoxyModelClass(layout = R.layout.model_partner_apply_item)
public abstract class PartnerApplyItemModel extends EpoxyModelWithHolder<PartnerApplyItemModel.PartnerApplyTipHolder>{

    /**
     * Must be non-null when bound, because bindData reads its getters without checks.
     */
    @EpoxyAttribute
    InvitationVO item;

    /**
     * Both branches of the send-button styling use it, so it is needed on every bind, not only
     * when disableSendButton is set.
     */
    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    boolean showAcceptButton;

    @EpoxyAttribute
    boolean showIgnoreButton;

    @EpoxyAttribute
    boolean showSendButton;


    /**
     * Changes only the send button's look: a gray border and prompt text color instead of a red
     * border and primary color. The send listener is still attached, so the button stays
     * clickable.
     */
    @EpoxyAttribute
    boolean disableSendButton;


    /**
     * DoNotHash keeps the listener out of equals and hashCode, so a new listener instance alone
     * does not mark the model as changed during diffing.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onAvatarClickListener;


    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onAcceptApplyClickListener;


    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onIgnoreApplyClickListener;


    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onSendApplyClickListener;


    @Override
    public void bind(PartnerApplyTipHolder holder) {
        super.bind(holder);
        holder.model_partner_apply_avatar.setOnClickListener(onAvatarClickListener);
        holder.model_partner_apply_accept.setOnClickListener(onAcceptApplyClickListener);
        holder.model_partner_apply_ignore.setOnClickListener(onIgnoreApplyClickListener);
        holder.model_partner_apply_send.setOnClickListener(onSendApplyClickListener);
        // GONE rather than INVISIBLE, so a hidden button gives up its space in the row. An unset
        // flag is false, which hides that button.
        if(showAcceptButton){
            holder.model_partner_apply_accept.setVisibility(View.VISIBLE);
        }else {
            holder.model_partner_apply_accept.setVisibility(View.GONE);
        }

        if(showIgnoreButton){
            holder.model_partner_apply_ignore.setVisibility(View.VISIBLE);
        }else {
            holder.model_partner_apply_ignore.setVisibility(View.GONE);
        }

        if(showSendButton){
            holder.model_partner_apply_send.setVisibility(View.VISIBLE);
        }else {
            holder.model_partner_apply_send.setVisibility(View.GONE);
        }

        // Both branches set the background and the text color because holders are recycled;
        // styling only one case would leave the previous row's look on the button.
        if(disableSendButton){
            holder.model_partner_apply_send.setBackground(context.getResources().getDrawable(R.drawable.button_gray_border_selector));
            holder.model_partner_apply_send.setTextColor(context.getResources().getColor(com.alveren.stcore.R.color.text_prompt));
        }else {
            holder.model_partner_apply_send.setBackground(context.getResources().getDrawable(R.drawable.button_red_border_selector));
            holder.model_partner_apply_send.setTextColor(context.getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        }

        holder.bindData(item);
    }

    static class PartnerApplyTipHolder extends BaseEpoxyHolder {

        @BindView(R.id.model_partner_apply_avatar)
        ImageView model_partner_apply_avatar;

        @BindView(R.id.model_partner_apply_username)
        TextView model_partner_apply_username;

        @BindView(R.id.model_partner_apply_city)
        TextView model_partner_apply_city;

        @BindView(R.id.model_partner_apply_age)
        TextView model_partner_apply_age;

        @BindView(R.id.model_partner_apply_accept)
        TextView model_partner_apply_accept;

        @BindView(R.id.model_partner_apply_ignore)
        TextView model_partner_apply_ignore;

        @BindView(R.id.model_partner_apply_send)
        TextView model_partner_apply_send;


        @BindView(R.id.model_partner_apply_currentweight)
        TextView model_partner_apply_currentweight;

        @BindView(R.id.model_partner_apply_currenttype)
        TextView model_partner_apply_currenttype;

        @BindView(R.id.model_partner_apply_targetweight)
        TextView model_partner_apply_targetweight;



        /**
         * Fills the row by string concatenation. For example, a current weight of 60.5 shows as
         * the weight label, then 60.5, then kg. The age gets a fixed suffix the same way.
         */
        void bindData(InvitationVO data){
            StImageUtils.loadRoundUserAvatar(getContext(),data.getSex(),data.getPicurl(),model_partner_apply_avatar);
            model_partner_apply_username.setText(data.getName());
            // getSex() must not be null here, because equals is called on it. Only an exact match
            // with the literal picks me_ic_boy; every other value picks me_ic_girl, which is drawn
            // left of the name.
            int drawableResId = data.getSex().equals("男") ? R.mipmap.me_ic_boy : R.mipmap.me_ic_girl;
            model_partner_apply_username.setCompoundDrawablesWithIntrinsicBounds(drawableResId,0,0,0);
            model_partner_apply_city.setText(data.getCity());
            model_partner_apply_age.setText(data.getAge() + "岁");
            model_partner_apply_currentweight.setText("当前体重：" + data.getCurrentweight() + "kg");
            model_partner_apply_currenttype.setText("当前体型：" + data.getSize());
            model_partner_apply_targetweight.setText("目标体重：" + data.getTargetweight() + "kg");
        }
    }
}
