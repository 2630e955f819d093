/*
 * Describes a hot-activity row whose data fields are set from outside as Epoxy attributes and
 * copied into a HotActivitiesHolder in bind. The holder resolves its three views once in init, and
 * bind refills them each time Epoxy binds the row.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

/**
 * One hot activity as a full-width card: background picture, name and state (running or ended);
 * a tap runs the given listener.
 */
public class HotActivitiesModel extends EpoxyModelWithHolder<HotActivitiesModel.HotActivitiesHolder> {

    /**
     * The only value bind treats as running, so the int default 0 shows an activity as ended.
     */
    static final int STATE_RUNNING = 1;

    /**
     * May be null; bind then loads the image through the holder's own context.
     */
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    String name;
    /** 1 running, any other value ended */
    @EpoxyAttribute
    int activityState;
    @EpoxyAttribute
    String bgUrl;
    /**
     * Left out of hashing, so a fresh listener object on each build does not make the row look
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected HotActivitiesHolder createNewHolder() {
        return new HotActivitiesHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_activities;
    }

    @Override
    public void bind(HotActivitiesHolder holder) {
        StImageUtils.loadDefault(context != null ? context : holder.getContext(), bgUrl, holder.bgImage);
        holder.nameText.setText(name);
        boolean running = activityState == STATE_RUNNING;
        holder.stateText.setText(running ? R.string.thin_activity_running : R.string.thin_activity_ended);
        holder.stateText.setEnabled(running);
        // Assigned on every bind, so a null listener removes any handler left on a recycled view.
        holder.itemView.setOnClickListener(clickListener);
    }

    static class HotActivitiesHolder extends BaseEpoxyHolder {
        ImageView bgImage;
        TextView nameText;
        TextView stateText;

        @Override
        protected void init() {
            bgImage = (ImageView) itemView.findViewById(R.id.hot_activities_bg_image);
            nameText = (TextView) itemView.findViewById(R.id.hot_activities_name_text);
            stateText = (TextView) itemView.findViewById(R.id.hot_activities_state_text);
        }
    }
}
