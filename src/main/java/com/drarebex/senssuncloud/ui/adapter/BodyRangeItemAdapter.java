/*
 * Backs a ListView of girth records, one row per BodyRange with a date label, six girth values and
 * a waist-to-hip band badge. addItem and removeItem change the list and re-sort it with
 * EntityComparator.BodyRangeComp before notifying, while setmAppList and remove(int) only notify.
 * getView reuses rows through a tag-held holder. It builds the date as month/day, the weekday
 * string and hour:minute. It rounds waist divided by hip to two places to pick one of three
 * labelled, coloured badges.
 */
package com.drarebex.senssuncloud.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.dbgreendao.util.EntityComparator;
import com.drarebex.senssuncloud.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BodyRangeItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so add and remove calls also change the caller's list.
     */
    private List<BodyRange> mAppList;
    private LayoutInflater mInflater;

    /**
     * A single field reused by every getView call; each call reassigns it, from the recycled
     * view's tag or as a new holder, before reading it.
     */
    private buttonViewHolder holder;

    public BodyRangeItemAdapter(Context context, List<BodyRange> list) {
        mContext = context;
        mAppList = list;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItem(BodyRange bodyRange) {
        this.mAppList.add(bodyRange);
        // Re-sorting after each append keeps the rows in BodyRangeComp order wherever the new item
        // would otherwise land.
        Collections.sort(mAppList, EntityComparator.BodyRangeComp);
        notifyDataSetChanged();
    }

    public void removeItem(BodyRange bodyRange) {

        // Matches by girth id and removes only the first entry found; with no match, the list is
        // just re-sorted.
        for (BodyRange range : mAppList) {
            if (range.getGirthId().equals(bodyRange.getGirthId())) {
                mAppList.remove(range);
                // Leaving the for-each right after removal stops its iterator from advancing over
                // the changed list, which fail-fast lists such as ArrayList report with
                // ConcurrentModificationException.
                break;
            }
        }

        Collections.sort(mAppList, EntityComparator.BodyRangeComp);
        notifyDataSetChanged();
    }


    public List<BodyRange> getmAppList() {
        return mAppList;
    }

    /**
     * Takes the new list as given and does not sort it, unlike addItem and removeItem.
     */
    public void setmAppList(List<BodyRange> mAppList) {
        this.mAppList = mAppList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAppList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAppList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Removes by index without re-sorting; removing an element leaves an already sorted list
     * sorted.
     */
    public void remove(int index) {
        mAppList.remove(index);
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (buttonViewHolder) convertView.getTag();
        } else {
            // Inflated with no parent, so layout_ attributes on the row's root element are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_bodyrange, null);
            holder = new buttonViewHolder();

            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.waistNum = (TextView) convertView.findViewById(R.id.waistNum);
            holder.hipNum = (TextView) convertView.findViewById(R.id.hipNum);
            holder.bustNum = (TextView) convertView.findViewById(R.id.bustNum);
            holder.armNum = (TextView) convertView.findViewById(R.id.armNum);
            holder.thighNum = (TextView) convertView.findViewById(R.id.thighNum);
            holder.calfNum = (TextView) convertView.findViewById(R.id.calfNum);
            holder.bodyRangeLevel = (TextView) convertView.findViewById(R.id.bodyRangeLevel);

            convertView.setTag(holder);
        }

        BodyRange bodyRange = mAppList.get(position);
        if (null != bodyRange) {
            // The label becomes the MM/dd date, a space, the weekday string from resources, a
            // space, then HH:mm, all from the record's timestamp in the default time zone.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(bodyRange.getRecordDate());
            SimpleDateFormat recTimeFormat = new SimpleDateFormat("MM/dd");
            String recTimeStr = recTimeFormat.format(mCalendar.getTime());
            int day = mCalendar.get(Calendar.DAY_OF_WEEK);
            switch (day) {
                case Calendar.SUNDAY:
                    recTimeStr += " " + mContext.getString(R.string.Sun);
                    break;
                case Calendar.MONDAY:
                    recTimeStr += " " + mContext.getString(R.string.Mon);
                    break;
                case Calendar.TUESDAY:
                    recTimeStr += " " + mContext.getString(R.string.Tue);
                    break;
                case Calendar.WEDNESDAY:
                    recTimeStr += " " + mContext.getString(R.string.Wed);
                    break;
                case Calendar.THURSDAY:
                    recTimeStr += " " + mContext.getString(R.string.Thu);
                    break;
                case Calendar.FRIDAY:
                    recTimeStr += " " + mContext.getString(R.string.Fri);
                    break;
                case Calendar.SATURDAY:
                    recTimeStr += " " + mContext.getString(R.string.Sat);
                    break;
                default:
                    break;
            }
            recTimeFormat = new SimpleDateFormat("HH:mm");
            recTimeStr += " " + recTimeFormat.format(mCalendar.getTime());

            holder.date.setText(recTimeStr);
            // Both girths must be nonzero. A zero hip would divide by zero, and either zero shows
            // "--" in place of a band.
            if (bodyRange.getWaist().floatValue() != 0 && bodyRange.getHip().floatValue() != 0) {
                float waistRatio = bodyRange.getWaist().floatValue() / bodyRange.getHip().floatValue();
                BigDecimal b = new BigDecimal(waistRatio);
                // Rounding to two places happens before banding. A raw 84.9/100 = 0.849 becomes
                // 0.85 and falls in the third band, while 68/90 ≈ 0.756 becomes 0.76 and falls in
                // the first.
                waistRatio = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                if (waistRatio < 0.8) {
                    holder.bodyRangeLevel.setText(mContext.getString(R.string.state2));
                    holder.bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range5_radius_10);
                } else if (waistRatio < 0.85) {
                    holder.bodyRangeLevel.setText(mContext.getString(R.string.state3));
                    holder.bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range9_radius_10);
                } else {
                    holder.bodyRangeLevel.setText(mContext.getString(R.string.state10));
                    holder.bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range6_radius_10);
                }
            } else {
                holder.bodyRangeLevel.setText("--");
                // Cleared explicitly because a recycled row may still carry the coloured badge
                // from the record it showed before.
                holder.bodyRangeLevel.setBackground(null);
            }

            // A zero value shows as "--"; any other value prints in the BigDecimal or number's own
            // string form.
            holder.waistNum.setText(bodyRange.getWaist().floatValue() == 0 ? "--" : String.valueOf(bodyRange.getWaist()));
            holder.hipNum.setText(bodyRange.getHip().floatValue() == 0 ? "--" : String.valueOf(bodyRange.getHip()));
            holder.bustNum.setText(bodyRange.getBust().floatValue() == 0 ? "--" : String.valueOf(bodyRange.getBust()));
            holder.armNum.setText(bodyRange.getArm().floatValue() == 0 ? "--" : String.valueOf(bodyRange.getArm()));
            holder.thighNum.setText(bodyRange.getThigh().floatValue() == 0 ? "--" : String.valueOf(bodyRange.getThigh()));
            holder.calfNum.setText(bodyRange.getCalf().floatValue() == 0 ? "--" : String.valueOf(bodyRange.getCalf()));
        }

        return convertView;
    }

    public class buttonViewHolder {
        public TextView date;
        public TextView waistNum;
        public TextView hipNum;
        public TextView bustNum;
        public TextView armNum;
        public TextView thighNum;
        public TextView calfNum;
        public TextView bodyRangeLevel;
    }
}
