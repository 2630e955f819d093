/*
 * Turns the country list into ListView rows, each showing a name and its dialing code under an
 * optional letter header. A header appears only on the first row of each first-key group. The
 * default China row gets an empty header stretched to a fixed height, setting it apart at the top.
 * Row views are recycled through a viewHolder kept in each view's tag.
 */
package com.callelia.fitness.view.countryselector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;

import java.util.ArrayList;

public class CountrySelectAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, so in-place changes the activity makes to this list appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<CountryVO> mCityData;

	public CountrySelectAdapter(Context context, ArrayList<CountryVO> citys) {
		mContext = context;
		mCityData = citys;
	}

	@Override
	public int getCount() {
		return mCityData == null ? 0 : mCityData.size();
	}

	@Override
	public CountryVO getItem(int position) {
		return mCityData == null ? null : mCityData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows reuse the child views already looked up and stored in their tag, instead
		// of calling findViewById again.
		viewHolder holder = null;
		if (convertView == null) {
			holder = new viewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.view_city_selector_item, null);

			holder.mCitySelectorTitleLayout = (LinearLayout) convertView
                    .findViewById(R.id.city_selector_item_title_layout);
			holder.mCityTile = (TextView) convertView
					.findViewById(R.id.city_selector_item_alpha);
			holder.mCityName = (TextView) convertView
					.findViewById(R.id.city_selector_item_name);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}

        CountryVO countryVO = getItem(position);
		String alpha = countryVO.getFirstkey();

        // The height is reset first because a recycled view may still carry the enlarged height
        // set for the default row.
        holder.mCityTile.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// With first keys [C, A, A, B], headers show at positions 0, 1 and 3. Position 2 repeats
		// A, so its header is hidden.
		if (position != 0) {
			if (!alpha.equals(getItem(position - 1).getFirstkey())) {
                holder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
                holder.mCityTile.setText(alpha);
			} else {
                holder.mCitySelectorTitleLayout.setVisibility(View.GONE);
			}
		} else {
			holder.mCityTile.setText(alpha);
            holder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
		}

        ////默认地区
        if(countryVO.getPinyin().equals("zhongguo")){
            holder.mCityTile.setText("");
            holder.mCityTile.getLayoutParams().height = (int)mContext.getResources().getDimension(R.dimen.country_select_top_height);
        }
		if (mCityData.size() != 0) {
			// For the default entry this shows "中国 (+86)".
			holder.mCityName.setText(countryVO.getName() + " (+" + countryVO.getCode() + ")");
		}

		return convertView;
	}

	private class viewHolder {
		LinearLayout mCitySelectorTitleLayout;
		TextView mCityTile;
		TextView mCityName;
	}
}
