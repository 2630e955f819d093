/*
 * Epoxy model that shows a SportVideoDto as a picture with its name and, when tapped, passes
 * itself to an AdapterNotifyListener. createNewHolder and getDefaultLayout give Epoxy the holder
 * and layout, and bind fills the holder's views, which ButterKnife attaches through the ids on its
 * fields.
 */
package com.callelia.fitness.business.plan.models;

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

public class SportPlanFreeVideoModel extends EpoxyModelWithHolder<SportPlanFreeVideoModel.ViewHolder> {

  @EpoxyAttribute
  SportVideoDto item;

  @EpoxyAttribute
  AdapterNotifyListener adapterNotifyListener;

  @Override
  protected ViewHolder createNewHolder () {
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout () {
    // Used unless layout() sets another resource.
    return R.layout.model_sport_plan_video_free;
  }

  @Override
  public void bind (ViewHolder holder) {
    super.bind(holder);

    // With no item, the views and any click listener from an earlier bind of this holder stay as
    // they were.
    if (item == null) {
      return;
    }

    StImageUtils.loadCommonImage(holder.getContext(), item.getPic(), 0, holder.imgView);
    holder.textDay.setText(item.getName());

    // The listener field is read at tap time, so a null listener makes the tap do nothing.
    holder.itemView.setOnClickListener(view -> {
      if (adapterNotifyListener != null) {
        adapterNotifyListener.notifyModelsChanged(0, this);
      }
    });
  }

  static class ViewHolder extends BaseEpoxyHolder {
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.text_day)
    TextView textDay;
  }
}
