/*
 * Describes one course row in the Epoxy list. Its three attributes are a context, the course and a
 * click listener, and the activity sets all three for each row. bind copies the course's sort text
 * and title into the holder, attaches the listener to the whole row and picks the status icon.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;

@EpoxyModelClass(layout = R.layout.model_yuezhi_main_item)
public abstract class YueZhiMainItemModel extends EpoxyModelWithHolder<YueZhiMainItemModel.ModelHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    YueZhiCourseDTO  yueZhiCourseDTO;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // The listener goes on the root layout, so the whole row is the tap target.
        holder.yuezhi_main_item_root_layout.setOnClickListener(onClickListener);
        holder.yuezhi_main_item_course_index_tv.setText(yueZhiCourseDTO.getSortDesc());
        holder.yuezhi_main_item_course_desc_tv.setText(yueZhiCourseDTO.getTitle());
        // isLocked of 0 shows the lock icon and any other value shows the arrow; the activity's
        // click listener splits on the same test, opening the unlock dialog or the detail screen.
        if(yueZhiCourseDTO.getIsLocked()==0){//未解锁
            holder.yuezhi_main_item_course_status_iv.setBackgroundResource(R.mipmap.light_common_ic_lock);
        }else{
            holder.yuezhi_main_item_course_status_iv.setBackgroundResource(R.mipmap.light_common_ic_arrow);
        }
    }

    /**
     * The matching ViewBinding class in this package assigns these four fields by id under the
     * row's item view.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.yuezhi_main_item_root_layout)
        RelativeLayout yuezhi_main_item_root_layout;
        @BindView(R.id.yuezhi_main_item_course_index_tv)
        TextView yuezhi_main_item_course_index_tv;
        @BindView(R.id.yuezhi_main_item_course_desc_tv)
        TextView yuezhi_main_item_course_desc_tv;
        @BindView(R.id.yuezhi_main_item_course_status_iv)
        ImageView yuezhi_main_item_course_status_iv;
    }
}
