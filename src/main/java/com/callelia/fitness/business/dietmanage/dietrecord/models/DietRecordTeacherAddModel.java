/*
 * Abstract row model with a single attribute, a click listener, that bind attaches to the row's
 * button. The layout comes from the class annotation, and the holder's button is filled through
 * its view binding.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_diet_record_teacher_add)
public abstract class DietRecordTeacherAddModel extends EpoxyModelWithHolder<DietRecordTeacherAddModel.ModelPlaceHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(ModelPlaceHolder holder) {
        super.bind(holder);
        // A null listener is passed straight through and replaces any listener left on a reused
        // button.
        holder.diet_record_teacher_get_btn.setOnClickListener(onClickListener);
    }

    static class ModelPlaceHolder extends BaseEpoxyHolder {

        @BindView(R.id.diet_record_teacher_get_btn)
        Button diet_record_teacher_get_btn;
    }
}
