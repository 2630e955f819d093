/*
 * Shows every question of one sub-category in a list. newInstance stores the sub-category in the
 * arguments under the key "questionCategoryDTO". init reads it back by that same key and fills the
 * list view through CshQuestionCommonAdapter.
 */
package com.callelia.fitness.business.cshcenter.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCommonAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryDTO;
import com.callelia.fitness.qingplus.base.BaseFragment;

/**
 * 一个问题小分类下的全部问题。
 */
public class CshQuestionListFragment extends BaseFragment {

    public static CshQuestionListFragment newInstance(QuestionCategoryDTO questionCategoryDTO) {
        CshQuestionListFragment fragment = new CshQuestionListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionCategoryDTO", questionCategoryDTO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_csh_question_list;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // Missing arguments or no stored category leave the list empty instead of failing.
        QuestionCategoryDTO questionCategoryDTO = bundle == null ? null : (QuestionCategoryDTO) bundle.getParcelable("questionCategoryDTO");
        if (questionCategoryDTO != null) {
            // mView must already hold the inflated layout when init runs.
            ListView listView = (ListView) mView.findViewById(R.id.csh_question_list_listview);
            listView.setAdapter(new CshQuestionCommonAdapter(getActivity(), questionCategoryDTO.getQuestionInfoDTOS()));
        }
    }
}
