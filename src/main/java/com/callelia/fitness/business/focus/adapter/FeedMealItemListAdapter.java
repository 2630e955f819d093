/*
 * Renders a list of meal entries as rows of the adapter_feed_meal_list_item layout, each with a
 * name on the left and amount and calories on the right. getView reuses a recycled row through a
 * ViewHolder kept in the view's tag. It fills the row from the MealItemDto at that position or,
 * when isShowMore is set, turns the final row into a label carrying totalSize. When a NoteVO is
 * supplied, every row opens FeedDetailActivity for that note on click.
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
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.List;

public class FeedMealItemListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this list, so getCount and getView index the caller's list
     * directly.
     */
    List<MealItemDto> mealItemList = new ArrayList<>();
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(28));
    private LayoutInflater inflater;
    boolean isShowMore;
    NoteVO vo;
    int totalSize;
    public FeedMealItemListAdapter(List<MealItemDto> mealItemList){
        this.mealItemList = mealItemList;
        inflater = LayoutInflater.from(ApplicationEx.getAppContext());
    }

    /**
     * isShowMore, vo and totalSize only matter inside getView; the one-argument constructor leaves
     * them false, null and 0, so its rows are plain and not clickable.
     */
    public FeedMealItemListAdapter(List<MealItemDto> mealItemList, boolean isShowMore, NoteVO vo, int totalSize) {
        this.mealItemList = mealItemList;
        inflater = LayoutInflater.from(ApplicationEx.getAppContext());
        this.isShowMore = isShowMore;
        this.vo = vo;
        this.totalSize = totalSize;
    }

    @Override
    public int getCount() {
        return mealItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mealItemList.get(position);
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

        viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.name_textview);
        viewHolder.rightTextView = (TextView) convertView.findViewById(R.id.right_textview);

        // With isShowMore, the last position shows the label instead of its own item, so that
        // entry's data is never displayed; e.g. 4 entries with totalSize 9 give three meal rows
        // and a label containing 9.
        if(isShowMore&&position==mealItemList.size()-1){
            viewHolder.nameTextView.setText("查看全部" + totalSize + "条");
            viewHolder.rightTextView.setText(null);
        }else {
            // A mealTime above 0 picks a prefix from DietRecordDto.mealTimesWithPoint at index
            // mealTime-1 (mealTime 2 reads index 1); 0 or below shows the name alone, and a
            // mealTime larger than the array length would throw.
            MealItemDto mealItemDto = mealItemList.get(position);
            //餐拼接
            String mealTime = mealItemDto.getMealTime() > 0 ? DietRecordDto.mealTimesWithPoint[mealItemDto.getMealTime()-1] + mealItemDto.getName() : mealItemDto.getName();
            viewHolder.nameTextView.setText(mealTime);
            // The getter values are concatenated as they are, e.g. amount "1碗" and kcal 120 give
            // "1碗 / 120千卡".
            String rightInfo = mealItemDto.getAmount() + " / " + mealItemDto.getKcal() + "千卡";
            viewHolder.rightTextView.setText(rightInfo);
        }
        if(vo!=null){
            // The listener is set again on every bind; vo is fixed for the adapter, so all its
            // rows open the same note.
            convertView.setOnClickListener(view -> FeedDetailActivity.launchActivity(view.getContext(),vo.getId(),vo));
        }
        return convertView;
    }

    private class ViewHolder{

        TextView nameTextView;

        TextView rightTextView;

    }
}
