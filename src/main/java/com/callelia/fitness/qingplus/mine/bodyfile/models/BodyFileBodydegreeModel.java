/*
 * Epoxy model that shows a card of seven body measurements (height, arm, chest, waist, hip, calf
 * and thigh) and routes taps to other screens. Its three attributes are set through the builder
 * before binding. bind applies an asset font to the seven value views, tags each measurement row
 * with its index 0–6 and gives all seven rows one shared listener that opens the trend screen at
 * that index. It also wires a help dialog and a record row, then calls bindData to write the
 * numbers.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodydegreeTrendActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.widget.dialog.QJBaseDialog;

@EpoxyModelClass(layout = R.layout.model_bodyfile_bodydegree)
public abstract class BodyFileBodydegreeModel extends EpoxyModelWithHolder<BodyFileBodydegreeModel.BodyFileBodydegreeHolder> {

    /**
     * Used to load assets, inflate the dialog and launch screens, so it must be set before bind
     * runs.
     */
    @EpoxyAttribute
    Activity context;

    /**
     * Read only in the help dialog, where its gender picks the picture; a null user or gender
     * throws when the help text is tapped.
     */
    @EpoxyAttribute
    UserModel user;

    /**
     * May be null: bindData then shows a fresh BodyDegreeDto, but the click handlers pass the null
     * on to the screens they launch.
     */
    @EpoxyAttribute
    BodyDegreeDto bodyDegreeDto;

    /**
     * One listener serves all seven rows, and the tag that bind sets on each row tells it which
     * measurement was tapped.
     */
    private View.OnClickListener onResultOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppAnalytics.sharedInstance().recordEvent("5b32f1910d754455d9c2211c");
            // Unboxing needs an Integer tag, so a view reaching here without one throws.
            int selectIndex =  (Integer) v.getTag();
            BodydegreeTrendActivity.launchActivity(context, bodyDegreeDto, selectIndex);
        }
    };

    @Override
    public void bind(BodyFileBodydegreeHolder holder) {
        super.bind(holder);

        // The font is read from assets on every bind and shared by the seven value views below.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
        holder.bodydegree_height_data_tv.setTypeface(typeFace);
        holder.bodydegree_arm_data_value_tv.setTypeface(typeFace);
        holder.bodydegree_chest_data_value_tv.setTypeface(typeFace);
        holder.bodydegree_waist_data_value_tv.setTypeface(typeFace);
        holder.bodydegree_hip_data_value_tv.setTypeface(typeFace);
        holder.bodydegree_calf_data_value_tv.setTypeface(typeFace);
        holder.bodydegree_thigh_data_value_tv.setTypeface(typeFace);

        // The index order is height 0, arm 1, chest 2, waist 3, hip 4, calf 5 and thigh 6; tapping
        // the waist row, for example, launches the trend screen with selectIndex 3.
        holder.bodydegree_height_data_layout.setTag(0);
        holder.bodydegree_height_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_arm_data_layout.setTag(1);
        holder.bodydegree_arm_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_chest_data_layout.setTag(2);
        holder.bodydegree_chest_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_waist_data_layout.setTag(3);
        holder.bodydegree_waist_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_hip_data_layout.setTag(4);
        holder.bodydegree_hip_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_calf_data_layout.setTag(5);
        holder.bodydegree_calf_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_thigh_data_layout.setTag(6);
        holder.bodydegree_thigh_data_layout.setOnClickListener(onResultOnClick);

        holder.bodydegree_how_measure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_fatscale_bodytype, null);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.fatscale_bodytype_tip_iv);
                // Only an exact match of this gender string selects the man picture; any other
                // value gets the women picture.
                if (user.getGender().equals("男")) {
                    imageView.setBackground(context.getResources().getDrawable(R.mipmap.me_degree_img_man));
                }else {
                    imageView.setBackground(context.getResources().getDrawable(R.mipmap.me_degree_img_women));
                }
                ((TextView)dialogView.findViewById(R.id.fatscale_bodytype_tip_tv)).setText("如何测量身体围度");

                QJBaseDialog qjBaseDialog = new QJBaseDialog(context);
                qjBaseDialog.setContentLayout(dialogView);
                qjBaseDialog.setCancleMsg("");
                qjBaseDialog.setConfirmMsg("");
                qjBaseDialog.isHideCloseBtn(false);
                // The close listener is the only handler this dialog is given, and it dismisses
                // the dialog.
                qjBaseDialog.setOnCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qjBaseDialog.dismiss();
                    }
                });
                qjBaseDialog.show();
            }
        });

        holder.bodydegree_record_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalytics.sharedInstance().recordEvent("5b32f19be137d56e85b78686");
                // Always opens the record screen at index 0, whichever measurement row was tapped
                // before.
                BodyDegreeRecordActivity.launchActivity(context, bodyDegreeDto, 0);
            }
        });
        holder.bindData(bodyDegreeDto,context);
    }


    static class BodyFileBodydegreeHolder extends BaseEpoxyHolder {
        @BindView(R.id.bodydegree_how_measure_tv)
        TextView bodydegree_how_measure_tv;

        @BindView(R.id.bodydegree_height_data_layout)
        LinearLayout bodydegree_height_data_layout;

        @BindView(R.id.bodydegree_height_data_tv)
        TextView bodydegree_height_data_tv;

        @BindView(R.id.bodydegree_arm_data_layout)
        LinearLayout bodydegree_arm_data_layout;

        @BindView(R.id.bodydegree_arm_data_value_tv)
        TextView bodydegree_arm_data_value_tv;

        @BindView(R.id.bodydegree_chest_data_layout)
        LinearLayout bodydegree_chest_data_layout;

        @BindView(R.id.bodydegree_chest_data_value_tv)
        TextView bodydegree_chest_data_value_tv;

        @BindView(R.id.bodydegree_waist_data_layout)
        LinearLayout bodydegree_waist_data_layout;

        @BindView(R.id.bodydegree_waist_data_value_tv)
        TextView bodydegree_waist_data_value_tv;

        @BindView(R.id.bodydegree_hip_data_layout)
        LinearLayout bodydegree_hip_data_layout;

        @BindView(R.id.bodydegree_hip_data_value_tv)
        TextView bodydegree_hip_data_value_tv;

        @BindView(R.id.bodydegree_calf_data_layout)
        LinearLayout bodydegree_calf_data_layout;

        @BindView(R.id.bodydegree_calf_data_value_tv)
        TextView bodydegree_calf_data_value_tv;

        @BindView(R.id.bodydegree_thigh_data_layout)
        LinearLayout bodydegree_thigh_data_layout;

        @BindView(R.id.bodydegree_thigh_data_value_tv)
        TextView bodydegree_thigh_data_value_tv;

        @BindView(R.id.bodydegree_record_layout)
        RelativeLayout bodydegree_record_layout;

        /**
         * A null DTO is replaced by a new BodyDegreeDto, so each value view still shows whatever
         * that object's getters return.
         */
        private void bindData(BodyDegreeDto bodydegree,Context context) {
            if(bodydegree == null) {
                bodydegree = new BodyDegreeDto();
            }
            // Concatenating with an empty string turns each getter result into its String form for
            // setText.
            bodydegree_height_data_tv.setText(bodydegree.getHeight()+"");
            bodydegree_arm_data_value_tv.setText(bodydegree.getArm()+"");
            bodydegree_chest_data_value_tv.setText(bodydegree.getChest()+"");
            bodydegree_waist_data_value_tv.setText(bodydegree.getWaist()+"");
            bodydegree_hip_data_value_tv.setText(bodydegree.getHipline()+"");
            bodydegree_calf_data_value_tv.setText(bodydegree.getCrus()+"");
            bodydegree_thigh_data_value_tv.setText(bodydegree.getThigh()+"");
        }

    }
}
