/*
 * Defines the main title row, which shows a count and a percent. It has a question area whose
 * click listener the caller supplies, and a detail button that opens the bonus detail screen. bind
 * writes the attributes to the holder's views, which ButterKnife fills through the @BindView ids.
 * The detail button's listener is built inside the model and is not an attribute. So it plays no
 * part in deciding whether the row changed.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BonusDetailActivity;

@EpoxyModelClass(layout = R.layout.model_yuekang_main_title)
public abstract class YueKangMainTitleModel extends EpoxyModelWithHolder<YueKangMainTitleModel.ModelHolder> {
    @EpoxyAttribute Context context;
    @EpoxyAttribute int count;
    @EpoxyAttribute double percent;
    @EpoxyAttribute View.OnClickListener onQuestionListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // String concatenation prints the raw number. Example: count 3 shows "3".
        holder.yuekang_main_title_count_tv.setText(count+"");
        // The double is printed unformatted. Example: 0.5 shows "0.5" and 12 shows "12.0".
        holder.yuekang_main_title_percent_tv.setText(percent+"");
        holder.yuekang_main_title_question_layout.setOnClickListener(onQuestionListener);
        // A new listener is created on every bind. It reads the model's context field when clicked
        // and passes it to M7BonusDetailActivity.lauchActivity.
        holder.yuekang_main_title_clock_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                M7BonusDetailActivity.lauchActivity(context);
            }
        });
    }

    /**
     * The fields are package-private so that the binding class in this package can assign and
     * clear them.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.yuekang_main_title_count_tv)
        TextView yuekang_main_title_count_tv;
        @BindView(R.id.yuekang_main_title_percent_tv)
        TextView yuekang_main_title_percent_tv;
        @BindView(R.id.yuekang_main_title_question_layout) LinearLayout yuekang_main_title_question_layout;
        @BindView(R.id.yuekang_main_title_clock_detail) Button yuekang_main_title_clock_detail;
    }
}
