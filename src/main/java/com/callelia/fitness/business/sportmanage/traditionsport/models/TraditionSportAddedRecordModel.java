/*
 * Epoxy row for one sport the user has already added. It shows the sport's picture, name and a
 * minutes/calorie line, and wires two actions. Tapping the delete icon reports this model back
 * through the listener set on it. Tapping anywhere else on the row posts the sport on RxBus under
 * a fixed tag. bind hands the item to the holder, which formats the text and sets the row click
 * again on each bind.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.util.Utils;

/**
 * 已添加运动列表Model
 */
public class TraditionSportAddedRecordModel extends EpoxyModelWithHolder<TraditionSportAddedRecordModel.ViewHolder> {

    @EpoxyAttribute
    TraditionSportDto item;

    @EpoxyAttribute
    AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);

        // The click listener is set again on every bind so a recycled holder always reports the
        // model it now shows. listener must be non-null by the time of a click.
        holder.imageViewDelete.setOnClickListener(v -> {
            // 3: 删除已添加的运动
            listener.notifyModelsChanged(3, this);
            AppAnalytics.sharedInstance().recordEvent("5a17cf7f66b90e2aa4b89294");
        });

    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_tradition_sport_added_record;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_sport)
        ImageView imgSport;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_cal)
        TextView textCal;
        @BindView(R.id.image_delete_record)
        ImageView imageViewDelete;

        TraditionSportDto item;

        public ViewHolder() {
        }

        public void bindData(TraditionSportDto item) {
            this.item = item;
            StImageUtils.loadCommonImage(getContext(), item.getPic(), 0, imgSport);


            String name = item.getName();
            textName.setText(name);

            int minutes = item.getMinutes();
            double metsPerMinute = item.getMetsPerMinute();

            // Calories are minutes times metsPerMinute, cut to an int. For example, 30 minutes at
            // 4.5 gives 135 and is shown as 30, the unit, /135 and 千卡; 29 minutes at 4.5 gives
            // 130.5 and shows 130.
            textCal.setText(minutes + item.getUnit() + "/" + (int) (minutes * metsPerMinute) + "千卡");
            //点击条目弹出运动记录窗口
            Utils.setRxViewClicks(itemView, v -> {
                RxBus.getDefault().post(item, "RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW");
            });
        }
    }
}
