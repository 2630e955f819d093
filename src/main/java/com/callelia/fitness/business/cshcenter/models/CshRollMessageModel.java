/*
 * Shows a list of strings as a flipping marquee row. On each bind it builds a SimpleMF factory
 * from the context, gives it messageList, hands it to the holder's SimpleMarqueeView, starts the
 * flipping and attaches the item click listener.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.content.Context;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

import java.util.List;

@EpoxyModelClass(layout = R.layout.model_csh_roll_message)
public abstract class CshRollMessageModel extends EpoxyModelWithHolder<CshRollMessageModel.CshRollMessageHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    OnItemClickListener onItemClickListener;

    @EpoxyAttribute
    List<String> messageList;

    @Override
    public void bind(CshRollMessageHolder holder) {
        super.bind(holder);
        // A new factory is built on every bind, so each rebind shows the model's current
        // messageList rather than the data from an earlier bind.
        SimpleMF<String> marqueeFactory = new SimpleMF<>(context);
        marqueeFactory.setData(messageList);
        holder.model_roll_message_tv.setMarqueeFactory(marqueeFactory);
        holder.model_roll_message_tv.startFlipping();
        holder.model_roll_message_tv.setOnItemClickListener(onItemClickListener);
    }

    static class CshRollMessageHolder extends BaseEpoxyHolder {
        /**
         * Filled by CshRollMessageModel$CshRollMessageHolder_ViewBinding, which looks up this view
         * by the same id.
         */
        @BindView(R.id.model_csh_roll_message_tv)
        SimpleMarqueeView<String> model_roll_message_tv;
    }
}
