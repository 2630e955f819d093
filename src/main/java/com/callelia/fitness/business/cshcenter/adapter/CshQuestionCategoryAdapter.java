/*
 * Shows one category's sub-categories as grid cells, each labelled with its name. On a tap, the
 * cell's position is looked up in the category's full sub-category list.
 * CshQuestionCategoryActivity then opens with that position and the whole category object, so
 * mItems may be any subset of that list.
 */
package com.callelia.fitness.business.cshcenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.cshcenter.CshQuestionCategoryActivity;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;

import java.util.List;

/**
 * 问题大分类下的小分类格子。点击打开该大分类的问题页，并停在所点的小分类上。
 * 位置取自大分类的完整列表，所以收起时的前四项和展开后的位置一致。
 */
public class CshQuestionCategoryAdapter extends BaseAdapter {

    private final Context mContext;
    private final QuestionCategoryRsDTO mQuestionCategoryRsDTO;
    private final List<QuestionCategoryDTO> mItems;

    public CshQuestionCategoryAdapter(Context context, QuestionCategoryRsDTO questionCategoryRsDTO, List<QuestionCategoryDTO> items) {
        this.mContext = context;
        this.mQuestionCategoryRsDTO = questionCategoryRsDTO;
        this.mItems = items;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid instead of failing.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public QuestionCategoryDTO getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled cell is given; a reused cell gets its text and click
            // listener replaced below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_csh_question_category, parent, false);
        }
        final QuestionCategoryDTO item = getItem(position);
        TextView nameTv = (TextView) convertView.findViewById(R.id.csh_question_category_item_tv);
        nameTv.setText(item.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<QuestionCategoryDTO> all = mQuestionCategoryRsDTO.getQuestionCategoryDTOS();
                // indexOf uses equals, which QuestionCategoryDTO does not override, so the cell
                // must hold the same instance as the full list. The third entry of that list gives
                // 2. A missing item (-1) or a null list falls back to 0, the first tab.
                int index = all == null ? 0 : Math.max(0, all.indexOf(item));
                // mContext must be an Activity, or this cast throws.
                CshQuestionCategoryActivity.launchActivity((Activity) mContext, index, mQuestionCategoryRsDTO);
            }
        });
        return convertView;
    }
}
