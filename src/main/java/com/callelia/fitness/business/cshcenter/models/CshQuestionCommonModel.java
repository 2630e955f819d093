/*
 * Shows the questions of all given categories as one list block that starts with at most four
 * entries and can be expanded to the full list. bind flattens every category's questions into one
 * list. It builds one adapter for the first four and one for all of them, then picks one by the
 * expand flag. The click handler on the expand row swaps the adapter, label and arrow and flips
 * the flag. Because expand lives on the model, a rebind restores whichever state the user last
 * chose.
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
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCommonAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

@EpoxyModelClass(layout = R.layout.model_csh_question_common)
public abstract class CshQuestionCommonModel extends EpoxyModelWithHolder<CshQuestionCommonModel.ModelHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    List<QuestionCategoryRsDTO> questionInfoRsDTOS;

    /**
     * Not an Epoxy attribute, so it takes no part in the generated equals or hashCode and survives
     * rebinding of this same model instance.
     */
    boolean expand = false;//记录是否已展开

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);
        // questionInfoRsDTOS and each category's question list must be non-null; a null throws
        // here. The block has one list, so the categories' questions are shown one after another.
        List<QuestionInfoDTO> list = new ArrayList<>();
        for(final QuestionCategoryRsDTO categoryRsDTO : questionInfoRsDTOS) {
            list.addAll(categoryRsDTO.getQuestionInfoDTOS());
        }
        List<QuestionInfoDTO> fourList = new ArrayList<>();
        // Example: 6 questions give fourList entries 0 to 3 and a visible expand row. With exactly
        // 4, the row is hidden, since nothing is left to reveal.
        if(list.size() > 4) {//显示展开结构
            holder.csh_question_common_expland_layout.setVisibility(View.VISIBLE);
            for(int i = 0; i < 4;i++) {
                fourList.add(list.get(i));
            }
        } else {//不显示展开布局
            holder.csh_question_common_expland_layout.setVisibility(View.GONE);
            // Here fourList and list are the same object, so both adapters below show the same
            // questions.
            fourList = list;
        }
        final CshQuestionCommonAdapter fourAdapter = new CshQuestionCommonAdapter(context,fourList);
        final CshQuestionCommonAdapter AllAdapter = new CshQuestionCommonAdapter(context,list);

        // Applying the saved flag here, not only in the click handler, keeps a rebound view in
        // step with the state the user chose.
        holder.csh_question_common_listview.setAdapter(expand ? AllAdapter : fourAdapter);
        holder.csh_question_common_expland_tv.setText(expand ? "收缩" : "展开");
        holder.csh_question_common_arrow_iv.setBackground(context.getResources().getDrawable(expand ? R.mipmap.center_ic_pullup : R.mipmap.center_ic_pulldown));
        // Both adapters are created once per bind and captured here, so toggling only swaps
        // adapters and never rebuilds the question list.
        holder.csh_question_common_expland_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(expand) {//已展开，收缩
                    holder.csh_question_common_listview.setAdapter(fourAdapter);
                    holder.csh_question_common_expland_tv.setText("展开");
                    holder.csh_question_common_arrow_iv.setBackground(context.getResources().getDrawable(R.mipmap.center_ic_pulldown));
                    expand = false;
                } else {
                    holder.csh_question_common_listview.setAdapter(AllAdapter);
                    holder.csh_question_common_expland_tv.setText("收缩");
                    holder.csh_question_common_arrow_iv.setBackground(context.getResources().getDrawable(R.mipmap.center_ic_pullup));
                    expand = true;
                }
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_question_common_listview)
        ScrollListView csh_question_common_listview;
        @BindView(R.id.csh_question_common_expland_layout)
        LinearLayout csh_question_common_expland_layout;
        @BindView(R.id.csh_question_common_expland_tv)
        TextView csh_question_common_expland_tv;
        @BindView(R.id.csh_question_common_arrow_iv)
        ImageView csh_question_common_arrow_iv;

    }
}
