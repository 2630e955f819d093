/*
 * Epoxy model for a single teacher row in the serve list; its bind only hooks the click listener
 * attribute onto the holder's root layout, while the generated ServeTeacherModel_ subclass
 * supplies the setters, holder creation and equality.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_serve_teacher)
    public abstract class ServeTeacherModel extends EpoxyModelWithHolder<ServeTeacherModel.ModelHolder> {
        @EpoxyAttribute
        Context context;

        @EpoxyAttribute
        View.OnClickListener onClickListener;

        int screenWidth =  ScreenUtils.getScreenWidth();


        @Override
        public void bind(ServeTeacherModel.ModelHolder holder) {

            super.bind(holder);


            // Runs on every bind, so a recycled view always gets this model's listener, or none if
            // it is null.
            holder.serve_teacher_root_layout.setOnClickListener(onClickListener);



    }

    /**
     * Holds the row's views; its root layout field is filled by
     * ServeTeacherModel$ModelHolder_ViewBinding.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.serve_teacher_root_layout)
        LinearLayout serve_teacher_root_layout;

    }

    }
