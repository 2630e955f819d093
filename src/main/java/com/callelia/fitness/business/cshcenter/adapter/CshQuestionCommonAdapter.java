/*
 * Lists questions by their text and opens the answer screen for the tapped one. getView reuses a
 * recycled row when one is given and rewrites its text and click listener. That listener hands the
 * row's own QuestionInfoDTO to CshAnswerActivity.launchActivity.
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
import com.callelia.fitness.business.cshcenter.CshAnswerActivity;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;

import java.util.List;

/**
 * 问题列表，点击一行打开它的解答。
 */
public class CshQuestionCommonAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<QuestionInfoDTO> mItems;

    public CshQuestionCommonAdapter(Context context, List<QuestionInfoDTO> items) {
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public QuestionInfoDTO getItem(int position) {
        // No bounds check; the list view only asks for positions below getCount.
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_csh_question_common, parent, false);
        }
        // Captured as final so each row's listener opens the question it shows, even after the row
        // view is recycled.
        final QuestionInfoDTO item = getItem(position);
        TextView questionTv = (TextView) convertView.findViewById(R.id.csh_question_common_item_tv);
        questionTv.setText(item.getQuestion());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires mContext to be an Activity; otherwise the cast throws.
                CshAnswerActivity.launchActivity((Activity) mContext, item);
            }
        });
        return convertView;
    }
}
