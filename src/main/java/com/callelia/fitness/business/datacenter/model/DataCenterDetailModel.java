/*
 * Shows one calorie entry in the data center detail list. Epoxy calls bind() with the four
 * attributes, and bindData pushes them into the row's views. The row's label and icon depend on
 * the entry kind (1 exercise, 2 intake) and the entry's own subtype. The date header is shown on
 * tab 0 and otherwise only when isShowDate is set.
 */
package com.callelia.fitness.business.datacenter.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.DateUtils;

import java.util.Date;

/**
 * 数据中心 -> 详细数据item
 */
public class DataCenterDetailModel extends EpoxyModelWithHolder<DataCenterDetailModel.DataCenterDetailHolder> {

    /**
     * Entry being shown; bindData dereferences it, so it must be set before binding.
     */
    @EpoxyAttribute
    DCDetailDataListItemModel item;
    /**
     * 1 shows a burned-calorie row, 2 an intake row; any other value leaves the calorie text and
     * the icon as they were, apart from the cleared background.
     */
    @EpoxyAttribute
    int type;
    /**
     * Tab 0 always shows the date header; other tabs defer to isShowDate.
     */
    @EpoxyAttribute
    int tabIndex;
    /**
     * Lets the caller show the date only on the first row of each day.
     */
    @EpoxyAttribute
    boolean isShowDate;

    @Override
    protected DataCenterDetailHolder createNewHolder() {
        return new DataCenterDetailHolder();
    }

    @Override
    public void bind(DataCenterDetailHolder holder) {
        holder.bindData(item, type,tabIndex,isShowDate);
    }

    @Override
    public void unbind(DataCenterDetailHolder holder) {
        // Drops any RxBus registration of this model before Epoxy releases the holder.
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_datacenter_detail_item;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this row's view state when it is recycled.
        return true;
    }

    /**
     * Keeps the bound views, filled by the generated ViewBinding, plus the last values passed to
     * bindData.
     */
    static class DataCenterDetailHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.date_textview)
        TextView mDateTv;
        @BindView(R.id.name_textview)
        TextView mNameTv;
        @BindView(R.id.time_textview)
        TextView mTimeTv;
        @BindView(R.id.cals_textview)
        TextView mCalsTv;
        @BindView(R.id.type_imageview)
        ImageView mTypeImageView;

        DCDetailDataListItemModel dto;
        int type;
        int tabIndex;
        boolean isShowDate;

        /**
         * Rows are recycled, so every call has to set each view again rather than rely on an
         * earlier row's state.
         */
        public void bindData(DCDetailDataListItemModel dto,int type,int tabIndex,boolean isShowDate) {
            this.dto = dto;
            this.type = type;
            this.tabIndex = tabIndex;
            this.isShowDate = isShowDate;

            mNameTv.setText(dto.getName());
            // Clears the icon left by a recycled row before the branches below pick a new one.
            CompatibleUtils.setBackgroundNull(mTypeImageView);//置空

            if (type == 1) {//运动

                mCalsTv.setText("消耗"+dto.getKcal()+"千卡");
                // Exercise subtype 1 gets the step icon; every other subtype gets the generic
                // sport icon.
                if (dto.getType() == 1) {
                    mTypeImageView.setBackgroundResource(R.mipmap.data_ic_step);
                } else {
                    mTypeImageView.setBackgroundResource(R.mipmap.data_ic_sport);
                }

            } else if (type == 2) {//摄入
                mCalsTv.setText("摄入"+dto.getKcal()+"千卡");
                // Meal subtypes 1 to 4 each get their own icon. Any other value falls through, so
                // the icon stays blank after the clear above.
                switch (dto.getType()) {
                    case 1:
                        mTypeImageView.setBackgroundResource(R.mipmap.data_ic_breakfast);
                        break;
                    case 2:
                        mTypeImageView.setBackgroundResource(R.mipmap.data_ic_lunch);
                        break;
                    case 3:
                        mTypeImageView.setBackgroundResource(R.mipmap.data_ic_dinner);
                        break;
                    case 4:
                        mTypeImageView.setBackgroundResource(R.mipmap.data_ic_addfood);
                        break;
                }
            }

            // Time label is the raw date code, a space, then the time string, both as the entry
            // gives them.
            mTimeTv.setText(dto.getDateCode()+" "+dto.getTime());

            Date timeDate = DateUtils.parseDate(dto.getDateCode());

            // Date.getMonth() counts from 0, hence +1: a date in March gives 2 and is shown as
            // "3月". getDate() is the day of the month.
            mDateTv.setText((timeDate.getMonth()+1)+"月"+timeDate.getDate()+"日");
            // When tabIndex is not 0, isShowDate decides the visibility. On tab 0 the date view is
            // always shown.
            if (tabIndex!=0){
                if (isShowDate){
                    mDateTv.setVisibility(View.VISIBLE);
                }else {
                    mDateTv.setVisibility(View.GONE);
                }
            }else {
                mDateTv.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                default:
                    break;
            }
        }
    }

}
