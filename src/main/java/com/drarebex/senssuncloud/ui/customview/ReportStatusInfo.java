/*
 * Builds one status row per group item inside a container layout. setData inflates list_item1 for
 * each item and fills its title, RangeView and explanatory text according to the item's mode. It
 * then sets the value and a status badge from the item's result status and appends the row to
 * addLinearLayout. The outer section is shown only when there is at least one item. setData reads
 * every field, so it needs an instance made with the four-argument constructor. Some modes read
 * the current user from ApplicationEx to choose sex- or age-dependent reference text.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.ui.adapter.ExpandableAdapter;
import com.drarebex.senssuncloud.widget.FontTextView;
import com.drarebex.senssuncloud.widget.RangeView;
import com.callelia.fitness.main.ApplicationEx;

import java.text.MessageFormat;
import java.util.List;

public class ReportStatusInfo {
    private Context mContext;
    /**
     * Outer section that is made visible when there are rows and gone when the list is empty.
     */
    private LinearLayout mLinearLayout;
    /**
     * Container that receives the inflated rows. It is emptied at the start of each non-empty
     * setData call, so calling it again replaces the rows instead of adding to them.
     */
    private LinearLayout addLinearLayout;
    /**
     * Source rows. Each item's mode chooses the labels and its num gives the displayed value. The
     * first entry of its items supplies the point value, the ranges and the status text.
     */
    private List<ExpandableAdapter.GroupItem> groupItemList;

    public ReportStatusInfo() {

    }

    public ReportStatusInfo(Context context, LinearLayout linearLayout, LinearLayout addLinearLayout, List<ExpandableAdapter.GroupItem> groupItemList) {
        mContext = context;
        mLinearLayout = linearLayout;
        this.addLinearLayout = addLinearLayout;
        this.groupItemList = groupItemList;
    }

    /**
     * Rebuilds all rows from groupItemList. Call it on the UI thread, because it inflates views
     * and changes the hierarchy.
     */
    public void setData() {
        // With an empty list the section is hidden, but any rows from an earlier call stay inside
        // addLinearLayout.
        if (groupItemList.size() > 0) {
            mLinearLayout.setVisibility(View.VISIBLE);
            addLinearLayout.removeAllViews();
            for (int i = 0; i < groupItemList.size(); i++) {
                // The row is inflated with a null parent, so the layout params on its XML root are
                // not applied and addView's defaults are used instead.
                final View view1 = LayoutInflater.from(mContext).inflate(R.layout.list_item1, null);
                final FontTextView tvTitle = (FontTextView) view1.findViewById(R.id.title);
                final FontTextView tvNum = (FontTextView) view1.findViewById(R.id.num);
                final TextView tvStatus = (TextView) view1.findViewById(R.id.status);
                final RangeView range = (RangeView) view1.findViewById(R.id.range);
                final FontTextView tvExpandInfo = (FontTextView) view1.findViewById(R.id.expandInfo);
                final FontTextView tvStatusStr = (FontTextView) view1.findViewById(R.id.statusInfo);
                // A mode without a case here leaves the title, range and explanatory text as the
                // layout sets them. The shared value and status lines below still run.
                switch (groupItemList.get(i).mode) {
                    case WEIGHT:
                        tvTitle.setText(R.string.mark_weight);
                        // pointNum is parsed with Float.valueOf, so a non-numeric string throws
                        // NumberFormatException. An empty items list throws on get(0). The same
                        // holds in every case below.
                        range.SetInfo(CountMetricalData.Mode.WEIGHT, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.WeightInfo);
                        break;
                    case BMI:
                        tvTitle.setText(R.string.mark_bmi);
                        range.SetInfo(CountMetricalData.Mode.BMI, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.BmiInfo);
                        break;
                    case FAT:
                        tvTitle.setText(R.string.mark_fat);
                        range.SetInfo(CountMetricalData.Mode.FAT, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        // Sex codes 1 and 2 each choose between two ranges, with age 30 counted in
                        // the lower group. For example, sex 1 at age 30 gets "14-20%" and at 31
                        // gets "17-24%". Any other sex code skips setText and leaves the layout's
                        // text.
                        UserVo userVo1 = ApplicationEx.getmUser(mContext);
                        if (userVo1 != null) {
                            int age = userVo1.getDistanceAge();
                            switch (userVo1.getSex()) {
                                case 1:
                                    tvExpandInfo.setText(MessageFormat.format(mContext.getString(R.string.FatInfo), age <= 30 ? "14-20%" : "17-24%"));
                                    break;
                                case 2:
                                    tvExpandInfo.setText(MessageFormat.format(mContext.getString(R.string.FatInfo), age <= 30 ? "17-24%" : "20-27%"));
                                    break;
                            }
                        } else {
                            // When there is no current user, a single range with no sex or age
                            // split fills the FatInfo placeholder.
                            tvExpandInfo.setText(MessageFormat.format(mContext.getString(R.string.FatInfo), "14-33%"));
                        }
                        break;
                    case FATWEIGHT:
                        tvTitle.setText(R.string.mark_fat_weight);
                        range.SetInfo(CountMetricalData.Mode.FATWEIGHT, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.FatWeightInfo);
                        break;
                    case SUBFAT:
                        tvTitle.setText(R.string.mark_subfat);
                        range.SetInfo(CountMetricalData.Mode.SUBFAT, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.SubFatInfo);
                        break;
                    case MUSCLE:
                        tvTitle.setText(R.string.mark_muscle);
                        range.SetInfo(CountMetricalData.Mode.MUSCLE, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        UserVo userVo2 = ApplicationEx.getmUser(mContext);
                        if (userVo2 != null) {
                            // Only sex code 2 selects the first range; every other code, including
                            // unknown ones, gets "73-81%".
                            tvExpandInfo.setText(MessageFormat.format(mContext.getString(R.string.MuscleInfo), userVo2.getSex() == 2 ? "69-78%" : "73-81%"));
                        } else {
                            tvExpandInfo.setText(MessageFormat.format(mContext.getString(R.string.MuscleInfo), "20-40%"));
                        }
                        break;
                    case MUSCLEWEIGHT:
                        // The MUSCLEWEIGHT row is still filled and added below, but it is set to
                        // GONE so it takes no space in the container.
                        view1.setVisibility(View.GONE);
                        tvTitle.setText(R.string.mark_muscle_weight);
                        range.SetInfo(CountMetricalData.Mode.MUSCLEWEIGHT, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.MuscleWeightInfo);
                        break;
                    case BONEMUSCLE:
                        tvTitle.setText(R.string.mark_boneMuscle);
                        range.SetInfo(CountMetricalData.Mode.BONEMUSCLE, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.BoneMuscleInfo);
                        break;
                    case MOISTURE:
                        tvTitle.setText(R.string.mark_moisture);
                        range.SetInfo(CountMetricalData.Mode.MOISTURE, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        UserVo userVo3 = ApplicationEx.getmUser(mContext);
                        if (userVo3 != null) {
                            // As for muscle, only sex code 2 selects the lower bound, and every
                            // other code falls through to "55-69.5%".
                            tvExpandInfo.setText(MessageFormat.format(mContext.getString(R.string.MoistureInfo), userVo3.getSex() == 2 ? "50-69.5%" : "55-69.5%"));
                        } else {
                            tvExpandInfo.setText(MessageFormat.format(mContext.getString(R.string.MoistureInfo), "50-70%"));
                        }
                        break;
                    case BONEWEIGHT:
                        tvTitle.setText(R.string.mark_bone_weight);
                        range.SetInfo(CountMetricalData.Mode.BONEWEIGHT, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.BoneWeightInfo);
                        break;
                    case VISCERALFAT:
                        tvTitle.setText(R.string.mark_visceralfat);
                        range.SetInfo(CountMetricalData.Mode.VISCERALFAT, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.VisceralFatInfo);
                        break;
                    case PROTEIN:
                        tvTitle.setText(R.string.mark_protein);
                        range.SetInfo(CountMetricalData.Mode.PROTEIN, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.ProteinInfo);
                        break;
                    case BMR:
                        tvTitle.setText(R.string.mark_bmr);
                        range.SetInfo(CountMetricalData.Mode.BMR, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.BmrInfo);
                        break;
                    case AMR:
                        tvTitle.setText(R.string.mark_amr);
                        range.SetInfo(CountMetricalData.Mode.AMR, Float.valueOf(groupItemList.get(i).items.get(0).pointNum), groupItemList.get(i).items.get(0).ranges);
                        tvExpandInfo.setText(R.string.AmrInfo);
                        break;
                }

                // This part runs for every mode, so each item must carry a non-null resultStatus
                // and num.
                CountMetricalData.ResultStatus resultStatus = groupItemList.get(i).resultStatus;
                tvNum.setText(groupItemList.get(i).num);
                tvStatus.setText(resultStatus.Value());
                tvStatus.setBackgroundResource(resultStatus.BackgroundRes());
                // The status line takes its text color from the result status, matching the badge
                // background set just above.
                tvStatusStr.setTextColor(mContext.getResources().getColor(resultStatus.ColorRes()));
                tvStatusStr.setText(groupItemList.get(i).items.get(0).statusInfo);
                addLinearLayout.addView(view1);

            }
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }
    }

}
