/*
 * Epoxy model for one system chat message in the plan-choosing flow. bind shows a fixed sender
 * icon, the item's content text, and one inflated text row per entry in schemes. Holders are
 * recycled between models, so bind undoes its own earlier changes to the icon container's layout
 * params and to the added rows, using state kept on MessageHolder.
 */
package com.callelia.fitness.business.thin.models;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 健身方案选择机器人消息
 *
 */
public class PlanChooseSysMsgModel extends EpoxyModelWithHolder<PlanChooseSysMsgModel.MessageHolder> {

    @EpoxyAttribute
    ShowDataSiriDto item;
    @EpoxyAttribute
    List<String> schemes;
    @EpoxyAttribute
    boolean extraMarginTop;

    @Override
    protected MessageHolder createNewHolder() {
        return new MessageHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_plan_choose_sys_msg;
    }

    @Override
    public void bind(MessageHolder holder) {
        // With no item, bind returns before touching any view, so the holder keeps whatever an
        // earlier bind set.
        if (item == null) return;

        holder.senderIcon.setImageResource(R.mipmap.siri_ic_head);

        if (extraMarginTop) {
            LogUtils.d("planchoose", "已为第一条信息设置额外marginTop");
            // The cast requires the icon's parent to be a RelativeLayout.
            RelativeLayout rl_icon = (RelativeLayout) holder.senderIcon.getParent();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the margins put 14dp above
            // and 50dp to the right of the icon's container.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, SizeUtils.dp2px(14f), SizeUtils.dp2px(50f), 0);
            // The original params are saved only once, before the first replacement, so the else
            // branch can restore them when this holder is later bound to a model without the flag.
            if (holder.defaultIconParams == null) holder.defaultIconParams = rl_icon.getLayoutParams();
            rl_icon.setLayoutParams(layoutParams);
        } else if (holder.defaultIconParams != null) {
            ((RelativeLayout) holder.senderIcon.getParent()).setLayoutParams(holder.defaultIconParams);
        }

        holder.messageContent.setText(item.getContent());

        // Removes only the rows a previous bind added, leaving the layout's own children in place;
        // without this, rows pile up each time a recycled holder is rebound.
        for (TextView old : holder.schemeViews) {
            holder.ll_content_container.removeView(old);
        }
        holder.schemeViews.clear();

        if (!Utils.isListEmpty(schemes)) {
            for (int i=0;i<schemes.size();i++) {
                // Inflated with attachToRoot false and then added, so the row gets layout params
                // from the container. For schemes ["A","B"], two rows are appended after the
                // existing children, in list order.
                TextView tv_scheme = (TextView) LayoutInflater.from(holder.getContext()).inflate(R.layout.textview_siri_scheme_v62,holder.ll_content_container,false);
                holder.ll_content_container.addView(tv_scheme);
                holder.schemeViews.add(tv_scheme);
                tv_scheme.setText(schemes.get(i));
            }
        }
    }

    static class MessageHolder extends BaseEpoxyHolder {
        @BindView(R.id.chat_sender_icon)
        ImageView senderIcon;
        @BindView(R.id.chat_sender_content)
        TextView messageContent;

        @BindView(R.id.siri_chat_sender_content_layout)
        LinearLayout ll_content_container;

        /**
         * Stays null until extraMarginTop is first applied on this holder.
         */
        ViewGroup.LayoutParams defaultIconParams;
        /**
         * Holds exactly the rows the last bind added, which the next bind removes.
         */
        final List<TextView> schemeViews = new ArrayList<>();
    }
}
