/*
 * Renders one day's video card in a sport plan. bind loads the thumbnail, sets a status overlay
 * through the holder, titles the card with its name or a day-number fallback, and shows the check
 * mark when the card's day matches the plan's entry in SportPlanDetailPresenter.currentDayMap. The
 * holder's setStaus hides every overlay view and then calls refreshViewByStatus to show those for
 * one status code. A click on a playable card passes this model to the adapter notify listener.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.util.StringUtils;

public class SportPlanPaidVideoModel extends EpoxyModelWithHolder<SportPlanPaidVideoModel.ViewHolder> {


    /**
     * These three values are set through SportPlanPaidVideoModelBuilder and read by bind and the
     * click handler.
     */
    @EpoxyAttribute
    String planId;
    @EpoxyAttribute
    SportVideoDto  item;

    @EpoxyAttribute
    AdapterNotifyListener adapterNotifyListener;
    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // With no item, bind returns early and leaves the views as they were.
        if (item==null){
            return;
        }
        StImageUtils.loadCommonImage(holder.getContext(), item.getSmallPic(), R.mipmap.empty_small_logo_bg, holder.imgView);
        holder.setStaus(item.getStatus());
        // When StringUtils.isEmpty reports the name empty, the day number is used instead. For
        // example, day 3 shows "第3天".
        holder.textDay.setText(StringUtils.isEmpty(item.getName())?"第"+item.getDay()+"天":item.getName());
        holder.itemView.setOnClickListener(view -> {
            // The listener and the status are read when the click happens, not when the card is
            // bound.
            if (adapterNotifyListener!=null&&playEnable()){
                adapterNotifyListener.notifyModelsChanged(0,this);
            }
        });
        // A plan with no map entry counts as day 0. For example, if the map holds 5 for this
        // planId, only the day-5 card shows the check; every other card explicitly hides it, since
        // holders are reused.
        int currentDay = SportPlanDetailPresenter.currentDayMap.containsKey(planId)?SportPlanDetailPresenter.currentDayMap.get(planId).intValue():0;
        if (currentDay==item.getDay()){
            holder.viewChecked.setVisibility(View.VISIBLE);
        }else{
            holder.viewChecked.setVisibility(View.GONE);
        }
    }


    /**
     * Statuses -1 and 4, the paid and not-unlocked cases in setStaus, cannot be played; every
     * other code can. item must be non-null here.
     */
    public boolean playEnable(){
        return item.getStatus()!=-1 &&item.getStatus()!=4;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_video_paid;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.view_paid_flag)
        View viewPaidFlag;
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.text_day)
        TextView textDay;
        @BindView(R.id.view_status_bg)
        View viewStatusBg;
        @BindView(R.id.view_lock)
        View viewLock;
        @BindView(R.id.img_lock)
        ImageView imgLock;
        @BindView(R.id.text_status)
        TextView textStatus;
        @BindView(R.id.view_checked)
        View viewChecked;

        public void setStaus(int status) {
            // Every overlay view is hidden and the status icon is cleared first, so a reused
            // holder keeps nothing from its previous status.
            viewPaidFlag.setVisibility(View.GONE);
            imgLock.setVisibility(View.GONE);
            viewLock.setVisibility(View.GONE);
            viewStatusBg.setVisibility(View.GONE);
            textStatus.setVisibility(View.GONE);
            textStatus.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            switch (status){
                // Codes 0 and 5 leave the overlay hidden. Any code not listed falls through the
                // switch with the same result.
                case 0:
                case 5:
                    break;
                case -1:
                    // 收费
                    viewPaidFlag.setVisibility(View.VISIBLE);
                    // Alpha 0.6 with empty text darkens the thumbnail, and refreshViewByStatus
                    // also shows the lock for this alpha.
                    refreshViewByStatus(0.6f,"",0,Color.BLACK);
                    break;
                case 4:
                    // 未解锁
                    refreshViewByStatus(0.6f,"",0,Color.BLACK);
                    break;
                case 3:
                    // 挑战
                    refreshViewByStatus(0.89f,"挑 战",0,getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                    break;
                case 1:
                    // 完成
                    refreshViewByStatus(0.89f,"完 成",R.mipmap.ic_finsh,Color.parseColor("#50CDD3"));
                    break;
                case 2:
                    // 缺席
                    refreshViewByStatus(0.59f,"缺 席",R.mipmap.ic_cancel,Color.BLACK);
                    break;
            }
        }

        private void refreshViewByStatus(float alpha,String strStatus,int imgId,int color){
            // The alpha applies only to the background view; the text keeps full opacity.
            viewStatusBg.setAlpha(alpha);
            textStatus.setText(strStatus);
            // A colour of 0 skips setting the background, so the previous background stays.
            if (color!=0){
                viewStatusBg.setBackgroundColor(color);
            }
            textStatus.setCompoundDrawablesWithIntrinsicBounds(imgId,0,0,0);
            // Every caller passes a positive alpha, so the text and background are always shown.
            // The lock appears only for an exact float match with 0.6f. For example, status 2
            // passes 0.59f, so it shows the absent text and icon on black without the lock.
            if (alpha>0){
                textStatus.setVisibility(View.VISIBLE);
                viewStatusBg.setVisibility(View.VISIBLE);
                if (alpha==0.6f){
                    viewLock.setVisibility(View.VISIBLE);
                    imgLock.setVisibility(View.VISIBLE);
                }

            }

        }
    }
}
