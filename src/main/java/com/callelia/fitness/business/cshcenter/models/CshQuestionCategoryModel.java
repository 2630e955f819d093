/*
 * Abstract Epoxy model for one question category block, made up of a name, a grid of its
 * sub-category entries and an expand/collapse control. bind fills the grid through a
 * CshQuestionCategoryAdapter, showing at most four entries, or all entries when expand is true. It
 * also wires the control to swap between the two adapters. The expand flag lives on the model
 * rather than the holder, so the chosen state is reapplied when the same model binds again.
 * Setters, layout and holder creation live in CshQuestionCategoryModel_.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCategoryAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.view.ScrollLineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 问题分类模块
 */
@EpoxyModelClass(layout = R.layout.model_csh_question_category)
public abstract class CshQuestionCategoryModel extends EpoxyModelWithHolder<CshQuestionCategoryModel.ModelHolder> {

    /**
     * Passed to both adapters and used to load the arrow drawables, so it must be set before bind.
     */
    @EpoxyAttribute
    Activity context;
    /**
     * Supplies the name and the sub-category list; bind calls size() on that list, so a null list
     * fails there.
     */
    @EpoxyAttribute
    QuestionCategoryRsDTO questionCategoryRsDTO;

    /**
     * A plain field, not an attribute, so toggling it in the click handler leaves equals, hashCode
     * and the subclass's change checks untouched.
     */
    boolean expand = false;

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);
        holder.csh_question_category_name_tv.setText(questionCategoryRsDTO.getName());

        List allQuestionCategoryDTOs =
                questionCategoryRsDTO.getQuestionCategoryDTOS();
        List questionCategoryDTOs = new ArrayList<>();
        int size = allQuestionCategoryDTOs.size();
        // With 7 entries the control is shown and the short list holds entries 0 to 3; with 4 or
        // fewer the control is hidden and both adapters get the same list.
        if (size > 4) {
            holder.csh_question_category_expland_layout.setVisibility(View.VISIBLE);
            for (int i = 0;i< 4;i++){
                questionCategoryDTOs.add(allQuestionCategoryDTOs.get(i));
            }
        } else {
            holder.csh_question_category_expland_layout.setVisibility(View.GONE);
            questionCategoryDTOs = allQuestionCategoryDTOs;

        }
        // Both adapters are built on every bind so the click handler can switch between them
        // without rebuilding anything.
        final CshQuestionCategoryAdapter fourAdapter = new CshQuestionCategoryAdapter(context, questionCategoryRsDTO, questionCategoryDTOs);
        final CshQuestionCategoryAdapter AllAdapter = new CshQuestionCategoryAdapter(context, questionCategoryRsDTO, allQuestionCategoryDTOs);
        // Applies the saved state, so a model that was expanded stays expanded after a rebind.
        holder.csh_question_category_gridview.setAdapter(expand ? AllAdapter : fourAdapter);
        holder.csh_question_category_expland_tv.setText(expand ? "收缩" : "展开");
        holder.csh_question_category_arrow_iv.setBackground(context.getResources().getDrawable(expand ? R.mipmap.center_ic_pullup : R.mipmap.center_ic_pulldown));
        // The listener captures this holder and both adapters, and the next bind replaces it.
        holder.csh_question_category_expland_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch updates the grid, label and arrow together and then flips expand,
                // keeping all three views in step with the flag.
                if (expand) {
                    holder.csh_question_category_gridview.setAdapter(fourAdapter);
                    holder.csh_question_category_expland_tv.setText("展开");
                    holder.csh_question_category_arrow_iv.setBackground(context.getResources().getDrawable(R.mipmap.center_ic_pulldown));
                    expand = false;
                } else {
                    holder.csh_question_category_gridview.setAdapter(AllAdapter);
                    holder.csh_question_category_expland_tv.setText("收缩");
                    holder.csh_question_category_arrow_iv.setBackground(context.getResources().getDrawable(R.mipmap.center_ic_pullup));
                    expand = true;
                }
            }
        });

    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_question_category_name_tv)
        TextView csh_question_category_name_tv;
        @BindView(R.id.csh_question_category_gridview)
        ScrollLineGridView csh_question_category_gridview;
        @BindView(R.id.csh_question_category_expland_layout)
        LinearLayout csh_question_category_expland_layout;
        @BindView(R.id.csh_question_category_expland_tv)
        TextView csh_question_category_expland_tv;
        @BindView(R.id.csh_question_category_arrow_iv)
        ImageView csh_question_category_arrow_iv;
    }


}
