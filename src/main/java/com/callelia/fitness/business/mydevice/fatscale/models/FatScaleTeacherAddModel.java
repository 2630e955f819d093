/*
 * Declares an Epoxy model for the model_fatscale_teacher_add layout. Binding puts the model's
 * click listener on the layout's single image button.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_fatscale_teacher_add)
public abstract class FatScaleTeacherAddModel extends EpoxyModelWithHolder<FatScaleTeacherAddModel.ModelPlaceHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(ModelPlaceHolder holder) {
        super.bind(holder);
        // Setting a null listener clears any listener left from an earlier bind of a recycled
        // view.
        holder.fatscale_teacher_get_btn.setOnClickListener(onClickListener);
    }

    static class ModelPlaceHolder extends BaseEpoxyHolder {

        /**
         * Filled in by the Butterknife view binding for this holder.
         */
        @BindView(R.id.fatscale_teacher_get_btn)
        ImageView fatscale_teacher_get_btn;

    }

}
