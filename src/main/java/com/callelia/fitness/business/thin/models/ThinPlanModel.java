/*
 * Renders one plan card in an Epoxy list from a PlanDto. The model holds the attributes the
 * controller sets, and bind pushes them into a ViewHolder whose view fields are filled by the
 * matching ViewBinding class. bind stores size, then calls bindData, which picks the image scale,
 * fills name, description, progress and status, and wires the click, and last it applies the card
 * width. The holder keeps size and modelType between binds, and the click handler reads modelType
 * at click time.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

public class ThinPlanModel extends EpoxyModelWithHolder<ThinPlanModel.ViewHolder> {

    @EpoxyAttribute
    int width;

    @EpoxyAttribute
    int position;

    @EpoxyAttribute
    boolean disable;

    @EpoxyAttribute
    PlanDto item;

    @EpoxyAttribute
    int type;

    @EpoxyAttribute
    int size;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // size must be stored before bindData runs, because bindData reads it to choose the image
        // scale type.
        holder.setSize(size);
        holder.bindData(item, disable, type);
        // Writes the model's width into the item view's existing layout params, replacing the
        // width the layout gives.
        holder.itemView.getLayoutParams().width = width;
    }

    /**
     * Equality and the matching hashCode rest on the superclass state plus width, disable and
     * item; position, type and size take no part here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ThinPlanModel model = (ThinPlanModel) o;

        if (width != model.width) return false;
        if (disable != model.disable) return false;
        return item != null ? item.equals(model.item) : model.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + width;
        result = 31 * result + (disable ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_plan;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.text_desc)
        TextView textDesc;

        @BindView(R.id.text_progress)
        TextView textProgress;

        @BindView(R.id.text_status)
        TextView textStatus;

        @BindView(R.id.view_disabled_cover)
        View viewDisableCover;

        private int size;
        private int modelType;

        public ViewHolder() {
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void bindData(PlanDto dto, boolean disable, int modelType) {
            // Kept in a field rather than captured, so the click handler reads the type from this
            // holder's latest bind.
            this.modelType = modelType;

            viewDisableCover.setVisibility(disable ? View.VISIBLE : View.GONE);

            // Types 20 and 18 shown alone are cropped to fill the card
            if ((20 == this.modelType || 18 == this.modelType) && size == 1) {
                imgPlanBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // Every other case lands here, e.g. type 18 with size 2 or type 23 with size 1;
                // FIT_XY scales width and height independently to the view bounds.
                imgPlanBg.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            StImageUtils.loadCommonImage(getContext(), dto.getPic(), 0, imgPlanBg);
            textName.setText(dto.getName());
            textDesc.setText(dto.getSubName());
            // Progress shows only once a day is under way: currentDay 3 and totalDay 21 give 3/21
            // with the day suffix, while currentDay 0 or below hides the text.
            if (dto.getCurrentDay() > 0) {
                textProgress.setText(dto.getCurrentDay() + "/" + dto.getTotalDay() + "天");
                textProgress.setVisibility(View.VISIBLE);
            } else {
                textProgress.setVisibility(View.GONE);
            }

            String statusName = dto.getStatusName();
            // An empty status name hides the badge; otherwise status 0 gets the completed
            // background and any other status the undone one.
            if (StringUtils.isEmpty(dto.getStatusName())) {
                textStatus.setVisibility(View.GONE);
            } else {
                if (dto.getStatus() == 0) {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_completed);
                } else {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_status_undone);
                }

                textStatus.setText(statusName);
                textStatus.setVisibility(View.VISIBLE);
            }

            // For type 23 the step submission and the analytics event run before the plan detail
            // opens; every other type only opens the detail. The handler is attached to itemView
            // through Utils.setRxViewClicks.
            Utils.setRxViewClicks(view -> {
                if (23 == this.modelType) {
                    AutoSubmitStepUtils.submitStepDateToServer(view.getContext(), true);
                    AppAnalytics.sharedInstance().recordEvent("599695d3137d2a1db4b56b70");
                }
                dto.jumpToPlanDetail(view.getContext());
            }, new View[]{itemView});
        }
    }
}
