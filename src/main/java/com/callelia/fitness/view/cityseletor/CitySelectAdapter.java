/*
 * Renders the picker's city rows and draws an initial-letter title above the first city of each
 * initial group. It reads the list object it was given, so changes the activity makes to that list
 * appear after notifyDataSetChanged.
 */
package com.callelia.fitness.view.cityseletor;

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

public class CitySelectAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CityVO> mCityData;

    public CitySelectAdapter(Context context, ArrayList<CityVO> cityData) {
        mCityData = cityData;
        mContext = context;
    }

    @Override
    public int getCount() {
        return (mCityData == null ? 0 : mCityData.size());
    }

    @Override
    public CityVO getItem(int i) {
        return (mCityData == null ? null : mCityData.get(i));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewHolder holder = null;
        String alpha = null;
        // Rows are recycled through the holder stored as the view's tag, so findViewById runs only
        // when a new row is inflated.
        if (convertView == null) {
            holder = new viewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_city_selector_item, null);
            holder.mCitySelectorTitleLayout = (LinearLayout) convertView.findViewById(R.id.city_selector_item_title_layout);
            holder.mCityTile = (TextView) convertView.findViewById(R.id.city_selector_item_alpha);
            holder.mCityName = (TextView) convertView.findViewById(R.id.city_selector_item_name);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        alpha = getItem(position).getFpy();

        // A title shows on row 0 and wherever the initial differs from the previous row; with
        // initials #, A, A, B, titles appear on rows 0, 1 and 3. GONE is set explicitly because a
        // recycled row may still be showing a title.
        if (position != 0) {
            if (!alpha.equals(getItem(position - 1).getFpy())) {
                holder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
                holder.mCityTile.setText(alpha);
            } else {
                holder.mCitySelectorTitleLayout.setVisibility(View.GONE);
            }
        } else {
            holder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
            holder.mCityTile.setText(alpha);
        }

        if (mCityData.size() != 0) {
            holder.mCityName.setText(getItem(position).getName());
        }
        return convertView;
    }

    private class viewHolder {
        LinearLayout mCitySelectorTitleLayout;
        TextView mCityTile;
        TextView mCityName;
    }
}
