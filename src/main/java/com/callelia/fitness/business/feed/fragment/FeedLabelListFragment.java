/*
 * Shows the full set of topic labels in one list, fetched from the community service in a single
 * request and cached under a fixed key. parseData flattens the label tree into one list: each
 * top-level label marked with type "P", followed by its child labels.
 */
package com.callelia.fitness.business.feed.fragment;

import android.view.View;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.viewholder.FeedLabelHolder;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FeedLabelListFragment extends BaseListFragment<LabelVO> {

	public static FeedLabelListFragment newInstance() {
		return new FeedLabelListFragment();
	}

	@Override
	public void init() {
		super.init();
		// Paging is switched off because one request returns every label.
		setLoadMoreEnabled(false);
	}

	@Override
	public void loadData(boolean cleanCache) {
		applicationEx.getServiceHelper().getCommunityService()
				.choiceAllLable(getNaturalHttpResponseHandler());
	}

	@Override
	public String getCacheKey() {
		return FeedLabelListFragment.class.getSimpleName()
				+ "v44_community_getlabelall";
	}

	@Override
	public List<LabelVO> parseData(String responseString) {
		List<LabelVO> result = new ArrayList<>();
		List<LabelVO> tempList = LabelVO.parseArray(responseString);
		// Order matters: parent A with children [a1, a2] and parent B with none gives [A, a1, a2,
		// B], so each child row sits under its parent.
		for (LabelVO bean : tempList) {
			// Only top-level labels get "P"; child labels keep whatever type they were parsed
			// with.
			bean.setType("P");
			result.add(bean);
			if (Utils.isListEmpty(bean.getChildList())){
				continue;
			}
			result.addAll(bean.getChildList());
		}
		return result;
	}

	@Override
	public BaseRecyclerViewHolder createHolder(View itemView) {
		return new FeedLabelHolder(itemView, getActivity());
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.adapter_label;
	}
}
