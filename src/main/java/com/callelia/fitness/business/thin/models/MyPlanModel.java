/*
 * Shows one of the user's plans as a clickable row. bind passes the PlanDto to the holder, which
 * sets the name, subtitle, progress text and background image. It also toggles an icon beside the
 * name and styles or hides a status badge. A click calls dto.jumpToPlanDetail with the view's
 * context. The view fields come from the @BindView ids, which MyPlanModel$ViewHolder_ViewBinding
 * resolves.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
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
import com.callelia.fitness.util.StringUtils;

public class MyPlanModel extends EpoxyModelWithHolder<MyPlanModel.ViewHolder> {

    @EpoxyAttribute
    PlanDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // item is passed on unchecked, so bindData receives whatever was set, including null.
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_my_plan;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.text_current_day)
        TextView textCurrentDay;
        @BindView(R.id.text_status)
        TextView textStatus;

        static int height = (int)((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 0.3014);

        public void bindData(PlanDto dto) {

            textName.setText(dto.getName());

            textDesc.setText(dto.getSubName());

            // A showSubIcon value of 0 puts slim_ic_diamond_money to the right of the name. Any
            // other value clears all four drawables, which also removes one left behind by a
            // recycled row.
            if(dto.getShowSubIcon() == 0) {
                textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_ic_diamond_money, 0);
            }else {
                textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            textCurrentDay.setText(dto.getProgress());

            StImageUtils.loadCommonImage(getContext(), dto.getPic(),0, imgPlanBg);

            itemView.setOnClickListener(v -> {
                dto.jumpToPlanDetail(v.getContext());
            });

            String statusName = dto.getStatusName();
            // An empty status name hides the badge. Otherwise status 1 picks the undone background
            // and any other status picks the completed one. The badge is then made visible again,
            // since a recycled row may have hidden it.
            if(StringUtils.isEmpty(dto.getStatusName())){
                textStatus.setVisibility(View.GONE);
            }else {
                if(dto.getStatus() == 1){
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_status_undone);
                }else {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_completed);
                }
                textStatus.setText(statusName);
                textStatus.setVisibility(View.VISIBLE);
            }
        }
    }
}
