/*
 * Binds one course card. Each bind passes context, picUrl and the image view to
 * StImageUtils.loadDefault, puts name and time into their text views, and sets the click listener
 * on the whole item. ThinHotActivitiySportModel_ setters fill the @EpoxyAttribute fields, and
 * Holder.init finds the three views by id.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.drarebex.senssuncloud.R;

/**
 * A course card of a carousel: picture, name and training time; a click opens the plan.
 */
@EpoxyModelClass(layout = R.layout.model_thin_hot_activity_sport)
public abstract class ThinHotActivitiySportModel extends EpoxyModelWithHolder<ThinHotActivitiySportModel.Holder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String time;
    @EpoxyAttribute
    String picUrl;
    /**
     * DoNotHash leaves only the listener's null-ness in equals and hashCode.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, picUrl, holder.image);
        holder.name.setText(name);
        holder.time.setText(time);
        // Assigned on every bind, so null removes a listener left on a recycled view.
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        ImageView image;
        TextView name;
        TextView time;

        @Override
        protected void init() {
            image = itemView.findViewById(R.id.model_thin_hot_sport_image);
            name = itemView.findViewById(R.id.model_thin_hot_sport_name);
            time = itemView.findViewById(R.id.model_thin_hot_sport_time);
        }
    }
}
