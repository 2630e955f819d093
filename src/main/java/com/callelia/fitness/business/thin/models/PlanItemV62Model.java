/*
 * Renders one plan card from data: a background image, the name, the description, the join count,
 * a recommend marker and a diamond icon. Flags on data decide which of these are visible. Tapping
 * the container opens the plan detail. Card height is shared by every instance.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.Utils;

/**
 * 方案item
 */

public class PlanItemV62Model extends EpoxyModelWithHolder<PlanItemV62Model.Holder> {

    /**
     * Computed once when the class initializes, with integer math. For example, 990px of usable
     * width (1080 less 90) gives 990 * 104 / 345 = 298.
     */
    private static int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 104 / 345;

    @EpoxyAttribute
    PlanDto data;

    @Override
    public void bind(PlanItemV62Model.Holder holder) {
        // With no data, nothing is set, not even the height or the click handler.
        if (data == null) {
            return;
        }

        // The height is written on every bind, so each card gets the shared value.
        holder.itemView.getLayoutParams().height = height;

        StImageUtils.loadCommonImage(holder.getContext(),data.getPic(),
                R.color.defalut_model_background_color,holder.ivBg);

        holder.tvM7MorePlanTitle.setText(data.getName());

        //subscribed = 0:显示描述
        holder.tvM7MorePlanDesc.setVisibility(data.getSubscribed() == 0 ? View.VISIBLE : View.GONE);

        //参与人数
        holder.tvM7MorePlanJoinedCount.setText(data.getJoinNum());

        //isSelection = 0:显示推荐标志
        holder.viewIsRecommend.setVisibility(data.getIsSelection() == 0 ? View.VISIBLE : View.GONE);

        //showSubIcon=0：显示钻石
        holder.tvM7MorePlanTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                data.getShowSubIcon() == 0 ? R.mipmap.slim_ic_diamond_money : 0, 0);

        Utils.setRxViewClicks(holder.rlContainter,v -> {
            data.jumpToPlanDetail(holder.getContext());
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_item_v62;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * An inner class, so each holder keeps a reference to its model.
     * PlanItemV62Model$Holder_ViewBinding fills and clears these fields using the same ids.
     */
    class Holder extends BaseEpoxyHolder{
        @BindView(R.id.rl_container)
        RelativeLayout rlContainter;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_m7_more_plan_title)
        TextView tvM7MorePlanTitle;
        @BindView(R.id.tv_m7_more_plan_desc)
        TextView tvM7MorePlanDesc;
        @BindView(R.id.tv_m7_more_plan_joined_count)
        TextView tvM7MorePlanJoinedCount;
        @BindView(R.id.view_is_recommend)
        View viewIsRecommend;
    }
}
