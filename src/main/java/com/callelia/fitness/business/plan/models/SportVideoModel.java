/*
 * Epoxy model for one video tile of a sport plan, identified by the item's day and drawn through a
 * nested ViewHolder. bind stores the holder and calls refreshHolder. refreshHolder highlights the
 * tile when the day stored for planId in SportPlanDetailPresenter.currentDayMap equals the item's
 * day, installs a click handler and passes the item to ViewHolder.bindData. bindData combines the
 * model's attributes with SportPlanDetailPresenter.currentStageMap to set the day label, edge
 * lines, overlay, lock icon and status row. Both maps are static and keyed by planId, so every
 * tile of a plan reads the same entries.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.util.StringUtils;

public class SportVideoModel extends EpoxyModelWithHolder<SportVideoModel.ViewHolder> {

    @EpoxyAttribute
    int position;

    @EpoxyAttribute
    SportVideoDto item;

    @EpoxyAttribute
    AdapterNotifyListener adapterNotifyListener;

    @EpoxyAttribute
    boolean isExercise;

    @EpoxyAttribute
    boolean isSub;

    @EpoxyAttribute
    boolean isChallenger;

    @EpoxyAttribute
    int currentDay;

    @EpoxyAttribute
    int planType;

    @EpoxyAttribute
    int totalDay;

    @EpoxyAttribute
    String planId;

    /**
     * Together with currentDay, this picks the highlighted tile: both the day and this stage must
     * match the stage stored for planId.
     */
    @EpoxyAttribute
    int stageCode;

    /**
     * Set in bind. refreshHolder returns without doing anything while it is null.
     */
    ViewHolder holder;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        this.holder = holder;
        refreshHolder();
    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void refreshHolder() {
        if (holder == null) {
            return;
        }

        // Day 0 is used when currentDayMap has no entry for planId, so no tile is highlighted
        // unless an item reports day 0.
        int p = 0;

        if (SportPlanDetailPresenter.currentDayMap.containsKey(planId)) {
            p = SportPlanDetailPresenter.currentDayMap.get(planId);
        }

        if (p == item.getDay()) {
            holder.viewChecked.setBackgroundResource(R.drawable.rectangle_round_red_bg);
        } else {
            // Background resource 0 clears the highlight that a recycled view may still show from
            // an earlier tile.
            holder.viewChecked.setBackgroundResource(0);
        }

        // The click handler captures the selected day as it was at this refresh and keeps it until
        // refreshHolder runs again.
        int finalP = p;
        holder.itemView.setOnClickListener(v -> {
            if (adapterNotifyListener != null) {
                // Clicking the already selected tile does nothing. Otherwise the listener is
                // called with 0 and this model, and nothing here updates currentDayMap.
                if (finalP != item.getDay()) {
                    adapterNotifyListener.notifyModelsChanged(0, SportVideoModel.this);
                }
            }
        });

        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_video;
    }

    /**
     * The class is inner, so bindData reads totalDay, planId, the flags and stageCode from the
     * enclosing model instance.
     */
    class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.view_layer)
        View viewLayer;
        @BindView(R.id.text_day)
        TextView textDay;
        @BindView(R.id.view_left_line)
        View viewLeftLine;
        @BindView(R.id.view_right_line)
        View viewRightLine;
        @BindView(R.id.text_status_info)
        TextView textStatusInfo;
        @BindView(R.id.layout_status_info)
        RelativeLayout layoutStatusInfo;
        @BindView(R.id.layout_video)
        FrameLayout layoutVideo;
        @BindView(R.id.view_checked)
        View viewChecked;

        SportVideoDto item;

        public void bindData(SportVideoDto item) {
            this.item = item;
            StImageUtils.loadCommonImage(getContext(), item.getPic(), 0, imgVideo);

            // Day 1 hides the left line, the day equal to totalDay hides the right line, and any
            // other day shows both: with totalDay 5, day 3 shows both.
            if (item.getDay() == 1) {
                viewLeftLine.setVisibility(View.GONE);
                viewRightLine.setVisibility(View.VISIBLE);
            } else if (item.getDay() == totalDay) {
                viewLeftLine.setVisibility(View.VISIBLE);
                viewRightLine.setVisibility(View.GONE);
            } else {
                viewLeftLine.setVisibility(View.VISIBLE);
                viewRightLine.setVisibility(View.VISIBLE);
            }

            // A one-day plan hides both lines, overriding the branch above, where day 1 took the
            // first case.
            if (totalDay == 1) {
                viewLeftLine.setVisibility(View.GONE);
                viewRightLine.setVisibility(View.GONE);
            }

            int status = item.getStatus();

            // This local shadows the stageCode attribute, which is read as
            // SportVideoModel.this.stageCode below. It stays 0 when currentStageMap has no entry
            // for planId.
            int stageCode = 0;
            if (SportPlanDetailPresenter.currentStageMap.containsKey(planId)) {
                stageCode = SportPlanDetailPresenter.currentStageMap.get(planId);
            }

            // The red highlighted label, whose text depends on isChallenger, appears only when
            // isExercise is set, or isSub with planType 1, and the day and stage match. Otherwise
            // the tile gets the numbered day label on black with a visible overlay.
            if ((isExercise || (isSub && planType == 1))) {
                if (currentDay == item.getDay() && stageCode == SportVideoModel.this.stageCode) {
                    textDay.setText(isChallenger ? "今日挑战" : "今日运动");
                    textDay.setBackgroundResource(R.drawable.fillet_red_bg);
                    viewLayer.setVisibility(View.GONE);
                } else {
                    textDay.setText("第" + item.getDay() + "天");
                    textDay.setBackgroundResource(R.drawable.fillet_black_bg);
                    viewLayer.setVisibility(View.VISIBLE);
                }
            } else {
                textDay.setText("第" + item.getDay() + "天");
                textDay.setBackgroundResource(R.drawable.fillet_black_bg);
                viewLayer.setVisibility(View.VISIBLE);
            }

            // Status 4 and -1 mean the video is locked
            if (4 == status || -1 == status) {
                // This runs after the label branch, so a locked status forces the overlay visible
                // even on the highlighted tile and turns it into a white layer at 0.7 alpha.
                viewLayer.setBackgroundResource(com.hjq.base.R.color.white);
                viewLayer.setAlpha(0.7f);
                viewLayer.setVisibility(View.VISIBLE);
            } else {
                viewLayer.setBackgroundResource(com.hjq.base.R.color.black);
                viewLayer.setAlpha(0.5f);
            }

            int iconId = 0;

            if (4 == status || -1 == status) {
                iconId = R.mipmap.slim_detail_ic_doy_lock;
            }

            // Icon 0 clears a lock icon left from an earlier binding.
            textDay.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);

            // The status row is shown only when the status name is non-empty and either planType
            // is 2 or isChallenger is set.
            if (StringUtils.isEmpty(item.getStatusName()) || (2 != planType && !isChallenger)) {
                layoutStatusInfo.setVisibility(View.GONE);
            } else {
                layoutStatusInfo.setVisibility(View.VISIBLE);
                int iconIdTemp = 0;

                // Status 4 gets the prompt colour and no icon. Other statuses get the content
                // colour, and only status 1 and status 2 get an icon.
                if (4 != status) {
                    textStatusInfo.setTextColor(getContext().getResources().getColor(com.alveren.stcore.R.color.text_content));
                    switch (status) {
                        case 1: {
                            iconIdTemp = R.mipmap.slim_detail_ic_sport_done;
                            break;
                        }
                        case 2: {
                            iconIdTemp = R.mipmap.slim_detail_ic_sport_lack;
                            break;
                        }
                    }
                } else {
                    textStatusInfo.setTextColor(getContext().getResources().getColor(com.alveren.stcore.R.color.text_prompt));
                }

                textStatusInfo.setText(item.getStatusName());
                textStatusInfo.setCompoundDrawablesWithIntrinsicBounds(iconIdTemp, 0, 0, 0);

                // The row uses 5dp left and 8dp right padding when it has an icon, and 12dp on
                // each side when it has none, converted to pixels by SizeUtils.dp2px.
                if (iconIdTemp != 0) {
                    textStatusInfo.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(8), 0);
                } else {
                    textStatusInfo.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
            }
        }
    }

}
