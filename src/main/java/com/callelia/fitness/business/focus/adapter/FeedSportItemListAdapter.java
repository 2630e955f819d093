/*
 * Renders sport records as two-text rows, reusing the meal row layout adapter_feed_meal_list_item
 * and its name_textview and right_textview ids. getView recycles rows through a ViewHolder kept in
 * the view's tag. It fills the left text with a fixed sport prefix plus the record name, and the
 * right text with the duration in minutes and the calories. The rows have no click handling.
 */
package com.callelia.fitness.business.focus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.List;

public class FeedSportItemListAdapter extends BaseAdapter {

     /**
      * The constructor replaces this list, so getCount and getView index the caller's list
      * directly.
      */
     List<SportRecordItemDto> otherSportList = new ArrayList<>();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(28));

    private LayoutInflater inflater;

    public FeedSportItemListAdapter(List<SportRecordItemDto> sportRecordItemDtos) {
        this.otherSportList = sportRecordItemDtos;

        inflater = LayoutInflater.from(ApplicationEx.getAppContext());
    }

    @Override
    public int getCount() {
        return otherSportList.size();
    }

    @Override
    public Object getItem(int position) {
        return otherSportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_feed_meal_list_item, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both views are looked up again on every bind, so a holder taken from the tag always gets
        // fresh references.
        viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.name_textview);
        viewHolder.rightTextView = (TextView) convertView.findViewById(R.id.right_textview);

        SportRecordItemDto sportRecordItemDto = otherSportList.get(position);

        String sportType = "运动 · " + sportRecordItemDto.getName();
        viewHolder.nameTextView.setText(sportType);
        // e.g. time 30 and kcal 120 give "30分钟 / 120千卡"; the getter values are concatenated as
        // they are.
        String rightInfo = sportRecordItemDto.getTime() + "分钟 / " + sportRecordItemDto.getKcal()+"千卡";
        viewHolder.rightTextView.setText(rightInfo);
        return convertView;
    }

    private class ViewHolder{

        TextView nameTextView;

        TextView rightTextView;

    }

}
