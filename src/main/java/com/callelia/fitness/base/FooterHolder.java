/*
 * Builds footer rows for the adapter. getFooterHolder inflates the load-more row. The two
 * getEmptyFooterHolder variants inflate a blank padding row whose height is bottomHeight converted
 * from dp to pixels, and the second also colors its empty_content layout. Inflating against the
 * parent without attaching gives the view layout params, which the height change depends on.
 */
package com.callelia.fitness.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alveren.analytics.R;
import com.callelia.fitness.util.DisplayUtils;

public class FooterHolder extends BaseRecyclerViewHolder {
	
	public static FooterHolder getFooterHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_load_more, parent, false);
		return new FooterHolder(view);
	}

	public static FooterHolder getEmptyFooterHolder(ViewGroup parent, int bottomHeight) {
		View view = LayoutInflater.from(parent.getContext()).inflate(com.drarebex.senssuncloud.R.layout.view_for_recyclerview_padding_bottom, parent, false);
		ViewGroup.LayoutParams layoutParmas = view.getLayoutParams();
		layoutParmas.height = DisplayUtils.dip2px(parent.getContext() ,bottomHeight);
		view.setLayoutParams(layoutParmas);
		return new FooterHolder(view);
	}

	public static FooterHolder getEmptyFooterHolder(ViewGroup parent, int bottomHeight,int bgColor) {
		View view = LayoutInflater.from(parent.getContext()).inflate(com.drarebex.senssuncloud.R.layout.view_for_recyclerview_padding_bottom, parent, false);
		ViewGroup.LayoutParams layoutParmas = view.getLayoutParams();
		layoutParmas.height = DisplayUtils.dip2px(parent.getContext() ,bottomHeight);
		view.setLayoutParams(layoutParmas);

		LinearLayout emptyContent = (LinearLayout) view.findViewById(com.drarebex.senssuncloud.R.id.empty_content);
		emptyContent.setBackgroundColor(bgColor);

		return new FooterHolder(view);
	}

	/**
	 * The base constructor also runs ButterKnife binding and the initView and setListener hooks
	 * for footer rows.
	 */
	public FooterHolder(View itemView) {
		super(itemView);
	}
}
