/*
 * Feeds an animated expandable list of per-metric results, one group per metric with at most one
 * detail row beneath it. setData supplies the GroupItems. getGroupView titles each group from its
 * Mode and fills the value and a status badge from its ResultStatus. getRealChildView draws the
 * group's first ChildItem as a RangeView marker plus explanatory text chosen by mode. For fat,
 * muscle and moisture that text is filled with a percentage band that depends on the current
 * user's sex code and, for fat, on age. Both view methods reuse recycled rows through holders kept
 * in the view tag, so anything a branch leaves unset keeps its earlier value.
 */
package com.drarebex.senssuncloud.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.ui.customview.AnimatedExpandableListView;
import com.drarebex.senssuncloud.widget.FontTextView;
import com.drarebex.senssuncloud.widget.RangeView;
import com.callelia.fitness.main.ApplicationEx;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Set only by setData and never null-checked, so count and view calls depend on setData having
     * run first.
     */
    private List<GroupItem> items;
    /**
     * pointNum is parsed with Float.valueOf when the row is drawn, so it must hold a decimal
     * number string. ranges is passed unchanged to RangeView alongside it.
     */
    public static class ChildItem {
        public float[] ranges;
        public String pointNum;
        public String statusInfo;
        public String title;

    }

    /**
     * Both the group row and the child row read items.get(0), so each group needs at least one
     * ChildItem, and entries after the first are never drawn.
     */
    public static class GroupItem {
        public CountMetricalData.Mode mode;
        public CountMetricalData.ResultStatus resultStatus;
        public String num;
        public List<ChildItem> items = new ArrayList<ChildItem>();
    }

    /**
     * Caches a child row's views in its tag so recycled rows skip the findViewById lookups.
     */
    public static class ChildHolder {
        RangeView range;
        FontTextView expandInfo;
        FontTextView statusInfo;
    }

    public static class GroupHolder {
        FontTextView title;
        FontTextView num;
        FontTextView status;
    }

    /**
     * Flat holder for one metric that combines the group fields with one child's fields; the
     * adapter's own methods work on GroupItem and ChildItem instead.
     */
    public static class ExpandableData{

        private CountMetricalData.Mode mode;
        private CountMetricalData.ResultStatus resultStatus;
        private String num;
        private String pointNum;
        private float[] ranges;
        private String title;
        private String statusInfo;

        public CountMetricalData.Mode getMode() {
            return mode;
        }

        public void setMode(CountMetricalData.Mode mode) {
            this.mode = mode;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public CountMetricalData.ResultStatus getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(CountMetricalData.ResultStatus resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getPointNum() {
            return pointNum;
        }

        public void setPointNum(String pointNum) {
            this.pointNum = pointNum;
        }

        public float[] getRanges() {
            return ranges;
        }

        public void setRanges(float[] ranges) {
            this.ranges = ranges;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(String statusInfo) {
            this.statusInfo = statusInfo;
        }
    }

    public ExpandableAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the list reference without notifying the list view, so a refresh after replacing data
     * has to be triggered elsewhere.
     */
    public void setData(List<GroupItem> items) {
        this.items = items;
    }

    @Override
    public ChildItem getChild(int groupPosition, int childPosition) {
        // Unlike the view methods, this honours childPosition instead of always taking the first
        // child.
        return items.get(groupPosition).items.get(childPosition);
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupItem groupItem = getGroup(groupPosition);
        // Only the first child is drawn, which matches the count of at most one that
        // getRealChildrenCount reports.
        ChildItem item = groupItem.items.get(0);
        ChildHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            holder = new ChildHolder();
            rowView = inflater.inflate(R.layout.list_item_1, parent, false);
            holder.range = (RangeView) rowView.findViewById(R.id.range);
            holder.expandInfo = (FontTextView) rowView.findViewById(R.id.expandInfo);
            holder.statusInfo = (FontTextView) rowView.findViewById(R.id.statusInfo);

            rowView.setTag(holder);
        } else {
            holder = (ChildHolder) rowView.getTag();
        }

        // Read here and applied after the switch, so most modes colour and fill the status line
        // through the same shared tail.
        CountMetricalData.ResultStatus resultStatus = groupItem.resultStatus;
        switch (groupItem.mode) {
            case WEIGHT:
                // Each case passes its own mode to RangeView with the parsed point value and the
                // child's range bounds.
                holder.range.SetInfo(CountMetricalData.Mode.WEIGHT, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.WeightInfo);

                break;
            case BMI:
                holder.range.SetInfo(CountMetricalData.Mode.BMI, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.BmiInfo);
                break;
            case FAT:
                holder.range.SetInfo(CountMetricalData.Mode.FAT, Float.valueOf(item.pointNum), item.ranges);

                // The current user from ApplicationEx decides which band the fat text shows; with
                // no user, the wide fallback band after this block is used.
                UserVo user = ApplicationEx.getmUser(mContext);

                if (null != user) {
                    // The fat reference range depends on age above 30 and on sex code. Codes 1 and
                    // 2 get different bands, and any other code gets the single wide band.
                    String ageStr = user.getDistanceAge() > 30 ? "17-24%" : "14-20%";
                    switch (user.getSex()) {

                        // Example: sex code 1 at age 35 gets "17-24%", and at age 25 gets
                        // "14-20%".
                        case 1:
                            holder.expandInfo.setText(MessageFormat.format(mContext.getString(R.string.FatInfo), ageStr));
                            break;

                        case 2:
                            // Overwrites the band chosen above: sex code 2 at age 35 gets
                            // "20-27%", and at age 25 gets "17-24%".
                            ageStr = user.getDistanceAge() > 30 ? "20-27%" : "17-24%";

                            holder.expandInfo.setText(MessageFormat.format(mContext.getString(R.string.FatInfo), ageStr));
                            break;

                        default:
                            holder.expandInfo.setText(MessageFormat.format(mContext.getString(R.string.FatInfo), "14-33%"));
                            break;

                    }

                    holder.statusInfo.setTextColor(mContext.getResources().getColor(resultStatus.ColorRes()));
                    holder.statusInfo.setText(item.statusInfo);
                    // Returns early because this path has already set the status colour and text
                    // that the shared tail after the switch would otherwise set.
                    return rowView;
                }
                String ageStr = "14-33%";
                holder.expandInfo.setText(MessageFormat.format(mContext.getString(R.string.FatInfo), ageStr));

                break;
            case FATWEIGHT:
                holder.range.SetInfo(CountMetricalData.Mode.FATWEIGHT, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.FatWeightInfo);
                break;
            case SUBFAT:
                holder.range.SetInfo(CountMetricalData.Mode.SUBFAT, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.SubFatInfo);

                break;
            case MUSCLE:
                holder.range.SetInfo(CountMetricalData.Mode.MUSCLE, Float.valueOf(item.pointNum), item.ranges);

                UserVo muscleUser = ApplicationEx.getmUser(mContext);
                if (null != muscleUser) {
                    // Sex code 2 gets one band and every other code gets the other; with no user,
                    // the fixed "20-40%" band is shown.
                    String rangStr = muscleUser.getSex() == 2 ? "69-78%" : "73-81%";
                    holder.expandInfo.setText(MessageFormat.format(mContext.getString(R.string.MuscleInfo), rangStr));
                } else {
                    String rangStr = "20-40%";
                    holder.expandInfo.setText(MessageFormat.format(mContext.getString(R.string.MuscleInfo), rangStr));
                }
                break;
            case MUSCLEWEIGHT:
                holder.range.SetInfo(CountMetricalData.Mode.MUSCLEWEIGHT, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.MuscleWeightInfo);
                break;
            case BONEMUSCLE:
                holder.range.SetInfo(CountMetricalData.Mode.BONEMUSCLE, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.BoneMuscleInfo);
                break;
            case MOISTURE:
                holder.range.SetInfo(CountMetricalData.Mode.MOISTURE, Float.valueOf(item.pointNum), item.ranges);
                UserVo moistureUser = ApplicationEx.getmUser(mContext);
                if (null != moistureUser) {

                    // Same pattern as muscle: sex code 2 picks the band starting at 50 and any
                    // other code the one starting at 55, while no user gives "50-70%".
                    String rangStr = moistureUser.getSex() == 2 ? "50-69.5%" : "55-69.5%";
                    holder.expandInfo.setText(MessageFormat.format(mContext.getString(R.string.MoistureInfo), rangStr));
                } else {
                    holder.expandInfo.setText(MessageFormat.format(mContext.getString(R.string.MoistureInfo), "50-70%"));

                }
                break;
            case BONEWEIGHT:
                holder.range.SetInfo(CountMetricalData.Mode.BONEWEIGHT, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.BoneWeightInfo);
                break;
            case VISCERALFAT:
                holder.range.SetInfo(CountMetricalData.Mode.VISCERALFAT, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.VisceralFatInfo);
                break;
            case PROTEIN:
                holder.range.SetInfo(CountMetricalData.Mode.PROTEIN, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.ProteinInfo);
                break;
            case BMR:
                holder.range.SetInfo(CountMetricalData.Mode.BMR, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.BmrInfo);
                break;
            case AMR:
                holder.range.SetInfo(CountMetricalData.Mode.AMR, Float.valueOf(item.pointNum), item.ranges);
                holder.expandInfo.setText(R.string.AmrInfo);
                break;
            // A mode not listed leaves the range and info text untouched, so a recycled row keeps
            // what it showed for an earlier group.
            default:
                break;
        }
        holder.statusInfo.setTextColor(mContext.getResources().getColor(resultStatus.ColorRes()));
        holder.statusInfo.setText(item.statusInfo);

        return rowView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Returns 1 whenever the child list exists, even when it is empty, and 0 only for a null
        // list, capping each group at one child row.
        return items.get(groupPosition).items == null ? 0 : 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which hasStableIds below reports as stable.
        return childPosition;
    }

    @Override
    public GroupItem getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        GroupItem item = getGroup(groupPosition);
        ChildItem childItem = item.items.get(0);
        GroupHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            holder = new GroupHolder();
            rowView = inflater.inflate(R.layout.group_item, parent, false);
            holder.title = (FontTextView) rowView.findViewById(R.id.title);
            holder.num = (FontTextView) rowView.findViewById(R.id.num);
            holder.status = (FontTextView) rowView.findViewById(R.id.status);
            rowView.setTag(holder);
        } else {
            holder = (GroupHolder) rowView.getTag();
        }

        // The title comes only from the mode; an unlisted mode keeps whatever title a recycled row
        // already had.
        switch (item.mode) {
            case WEIGHT:
                holder.title.setText(R.string.mark_weight);
                break;
            case BMI:
                holder.title.setText(R.string.mark_bmi);
                break;
            case FAT:
                holder.title.setText(R.string.mark_fat);
                break;
            case FATWEIGHT:
                holder.title.setText(R.string.mark_fat_weight);
                break;
            case SUBFAT:
                holder.title.setText(R.string.mark_subfat);
                break;
            case MUSCLE:
                holder.title.setText(R.string.mark_muscle);
                break;
            case MUSCLEWEIGHT:
                holder.title.setText(R.string.mark_muscle_weight);
                break;
            case BONEMUSCLE:
                holder.title.setText(R.string.mark_boneMuscle);
                break;
            case MOISTURE:
                holder.title.setText(R.string.mark_moisture);
                break;
            case BONEWEIGHT:
                holder.title.setText(R.string.mark_bone_weight);
                break;
            case VISCERALFAT:
                holder.title.setText(R.string.mark_visceralfat);
                break;
            case PROTEIN:
                holder.title.setText(R.string.mark_protein);
                break;
            case BMR:
                holder.title.setText(R.string.mark_bmr);
                break;
            case AMR:
                holder.title.setText(R.string.mark_amr);
                break;
            default:
                break;
        }

        CountMetricalData.ResultStatus resultStatus = item.resultStatus;
        holder.num.setText(item.num);
        // Text and background both come from the same ResultStatus, so the badge's label and
        // colour change together.
        holder.status.setText(resultStatus.Value());
        holder.status.setBackgroundResource(resultStatus.BackgroundRes());


        return rowView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows can be selected.
        return true;
    }

}
