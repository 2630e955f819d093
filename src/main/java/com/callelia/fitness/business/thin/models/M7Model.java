/*
 * Shows one plan as a clickable card. bind passes the PlanDto to the holder, which fills the
 * subtitle, join count, title and background image, and toggles a status icon. The holder then
 * sets a click handler that passes a fixed event key to CustomEventUtil.onEvent and calls
 * dto.jumpToPlanDetail. The holder's view fields come from the @BindView ids, which
 * M7Model$Holder_ViewBinding resolves.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;

public class M7Model extends EpoxyModelWithHolder<M7Model.Holder> {

    @EpoxyAttribute
    PlanDto dto;

    @Override
    public void bind(M7Model.Holder holder) {
        // A null dto skips binding entirely and leaves the holder's views as they were.
        if (dto == null) {
            return;
        }
        holder.bindData(dto);
    }


    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_m7_model;
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.tv_m7_more_plan_desc)
        TextView planDescTv;
        @BindView(R.id.btn_m7_more_plan_join)
        TextView joinBtn;
        @BindView(R.id.iv_m7_more_plan_is_on)
        ImageView isJoinIv;
        @BindView(R.id.tv_m7_more_plan_joined_count)
        TextView joinedCountTv;
        @BindView(R.id.tv_m7_more_plan_title)
        TextView planTitleTv;
        @BindView(R.id.rl_m7_more_plan)
        ImageView contentBg;


        public void bindData(PlanDto dto){
            planDescTv.setText(dto.getSubName());
            // The icon shows only when the status name equals this exact literal. Any other value,
            // including null, hides it.
            isJoinIv.setVisibility("未开启".equals(dto.getStatusName()) ? View.VISIBLE : View.GONE);
            joinedCountTv.setText(dto.getJoinNum());
            planTitleTv.setText(dto.getName());
            StImageUtils.loadCommonImage(getContext(), dto.getPic(),R.mipmap.banner_ic_empty, contentBg);


            // Each bind sets a new click listener that replaces the old one, so a recycled view
            // acts on the dto it bound last.
            itemView.setOnClickListener((v) -> {
                CustomEventUtil.onEvent(v.getContext(),"参加其他挑战_6_1");
                dto.jumpToPlanDetail(getContext());
            });
        }
    }
}
