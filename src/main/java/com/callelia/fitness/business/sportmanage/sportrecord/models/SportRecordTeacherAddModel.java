/*
 * Describes a list row with a single button whose click handler is an Epoxy attribute. bind
 * attaches that handler to the button held by the nested holder.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_sport_record_teacher_add)
public abstract class SportRecordTeacherAddModel extends EpoxyModelWithHolder<SportRecordTeacherAddModel.ModelPlaceHolder> {

	@EpoxyAttribute
	View.OnClickListener onClickListener;

	@Override
	public void bind(ModelPlaceHolder holder) {
		super.bind(holder);

		// A null listener clears any handler left on a reused view.
		holder.sport_record_teacher_get_btn.setOnClickListener(onClickListener);
	}

	static class ModelPlaceHolder extends BaseEpoxyHolder {

		/**
		 * Filled by the matching ViewBinding class in this package.
		 */
		@BindView(R.id.sport_record_teacher_get_btn)
		Button sport_record_teacher_get_btn;
	}
}
