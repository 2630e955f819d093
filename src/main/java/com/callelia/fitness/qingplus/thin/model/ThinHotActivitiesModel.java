/*
 * Binds one activity card. Each bind passes context, bgUrl and the image view to
 * StImageUtils.loadDefault, writes the name, and maps activityState to a label and an enabled
 * flag. The fields marked @EpoxyAttribute are filled through the ThinHotActivitiesModel_ setters,
 * and Holder supplies the three views that bind writes to.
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
 * A hot activity card of a carousel: picture, name and state (1 running, any other value ended);
 * a click opens the activity's page.
 */
@EpoxyModelClass(layout = R.layout.model_thin_hot_activities)
public abstract class ThinHotActivitiesModel extends EpoxyModelWithHolder<ThinHotActivitiesModel.Holder> {

    /**
     * The only activityState that counts as running; 0, the value after reset, or any other number
     * shows the ended label.
     */
    static final int STATE_RUNNING = 1;

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    int activityState;
    @EpoxyAttribute
    String bgUrl;
    /**
     * DoNotHash keeps the listener's identity out of equals and hashCode; only whether it is null
     * counts.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, bgUrl, holder.image);
        holder.name.setText(name);
        // Example: state 1 sets the running string and enables the view; state 2 sets the ended
        // string and disables it, so the enabled flag always follows the label.
        boolean running = activityState == STATE_RUNNING;
        holder.state.setText(running ? R.string.thin_activity_running : R.string.thin_activity_ended);
        holder.state.setEnabled(running);
        // Assigned on every bind, so a null listener removes one left on a recycled view.
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * init looks up the three views by id; a layout without one of these ids leaves that field
     * null, and bind fails when it writes to it.
     */
    static class Holder extends BaseEpoxyHolder {
        ImageView image;
        TextView name;
        TextView state;

        @Override
        protected void init() {
            image = itemView.findViewById(R.id.model_thin_hot_activities_image);
            name = itemView.findViewById(R.id.model_thin_hot_activities_name);
            state = itemView.findViewById(R.id.model_thin_hot_activities_state);
        }
    }
}
