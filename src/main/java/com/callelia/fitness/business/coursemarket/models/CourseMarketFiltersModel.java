/*
 * Shows one filter group of the course market as a list row: a label built from the group's name,
 * followed by one FilterRadioButton for each child item. On each bind the button container is
 * emptied and refilled from courseMarketFilterDto, so the buttons match the current item list. The
 * item models and the buttons are kept in step by hand: a click updates the clicked item and its
 * siblings, then passes the item to adapterCallbacks. radioEnable decides whether buttons show and
 * toggle a checked state at all.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioButton;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

import java.util.List;

@EpoxyModelClass(layout = R.layout.model_course_market_filters)
public abstract class CourseMarketFiltersModel extends EpoxyModelWithHolder<CourseMarketFiltersModel.CourseMarketFiltersHolder> {

    @EpoxyAttribute
    Context context;

    /**
     * Kept out of the model's hash, so a new callbacks object alone does not count as a changed
     * model; only null versus non-null matters.
     */
    @EpoxyAttribute(hash = false)
    CourseMarketAllActivity.AdapterCallbacks adapterCallbacks;

    @EpoxyAttribute
    CourseMarketFilterDto courseMarketFilterDto;

    @EpoxyAttribute
    boolean radioEnable;

    public CourseMarketFiltersModel() {
    }

    @Override
    public void bind(CourseMarketFiltersHolder holder) {
        super.bind(holder);

        // courseMarketFilterDto and its children list must be non-null here. The label is the
        // group name plus a fixed suffix character.
        holder.course_market_filter_type_text.setText(courseMarketFilterDto.getName()+"\uff1a");

        // A reused holder may still carry buttons from an earlier model, so they are removed
        // before new ones are added.
        holder.course_market_filter_radiogroup.removeAllViews();
        final List<FilterRadioItemModel> filterRadioItemModels = courseMarketFilterDto.getChildren();
        for (int k = 0; k < filterRadioItemModels.size(); k++) {
            final FilterRadioItemModel filterRadioItemModel = filterRadioItemModels.get(k);
            FilterRadioButton filterRadioButton = new FilterRadioButton(context);
            //设置radio显示文字
            filterRadioButton.setText(filterRadioItemModel.getText());
            //radioEnable为true 才设置checked
            if (radioEnable) {
                filterRadioButton.setChecked(filterRadioItemModel.isChecked());
            } else {
                filterRadioButton.setChecked(false);
            }

            filterRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example with items A, B and C, where A is checked. Clicking B checks B,
                    // marks only B's model as checked, and the sync loop sets A and C unchecked.
                    // Clicking B again unchecks it and its model, leaving no item checked.
                    if (radioEnable) {
                        if (!filterRadioButton.isChecked()) {
                            //1.把当前点击的radio设置为checked
                            filterRadioButton.setChecked(true);

                            //2.把这一组model中当前项设为checked，其余设为非checked
                            setOtherUnChecked(filterRadioItemModels, filterRadioItemModel);

                            //3.同步这一组radio的checked状态
                            int count = holder.course_market_filter_radiogroup.getChildCount();

                            for (int i = 0; i < count; i++) {
                                FilterRadioButton temp = (FilterRadioButton) holder.course_market_filter_radiogroup.getChildAt(i);
                                // Buttons are matched to the clicked one by their text, not by
                                // position.
                                if (filterRadioButton.getText().equals(temp.getText())) {
                                    temp.setChecked(true);
                                } else {
                                    temp.setChecked(false);
                                }
                            }



                        } else {
                            filterRadioButton.setChecked(false);
                            filterRadioItemModel.setChecked(false);
                        }
                    }

                    // The callback runs on every click, also when radioEnable is false and no
                    // checked state changed.
                    if (adapterCallbacks != null) {
                        adapterCallbacks.onCourseFilterClicked(filterRadioItemModel);
                    }


                }
            });

            holder.course_market_filter_radiogroup.addView(filterRadioButton);

        }
    }

    /**
     * Marks each item whose text equals the current item's text as checked and all others as
     * unchecked; items that share that text are all checked.
     */
    private static void setOtherUnChecked(List<FilterRadioItemModel> filterRadioItemModels,FilterRadioItemModel currentViewModel) {
        for (FilterRadioItemModel temp : filterRadioItemModels) {
            if (currentViewModel.getText().equals(temp.getText())) {
                temp.setChecked(true);
            } else {
                temp.setChecked(false);
            }
        }
    }


    static class CourseMarketFiltersHolder extends BaseEpoxyHolder {

        @BindView(R.id.course_market_filter_type_text)
        TextView course_market_filter_type_text;

        @BindView(R.id.course_market_filter_radiogroup)
        LinearLayout course_market_filter_radiogroup;
    }

}
