/*
 * Renders one health-monitoring card in an Epoxy list from a HealthMonitorDTO, choosing one of two
 * layouts by how many of its three steps are finished. With two or more finished, bind shows body
 * data in four FatScaleSingleDataLayout rows and the card opens the fat scale screen. Otherwise it
 * fills a row with three inflated step tiles whose clicks pass through a gate that checks the
 * previous step. The gate either calls jumpStep, which records an analytics event and opens the
 * step's screen, or showJumpDialog, whose button leads to the unfinished earlier step. context and
 * healthMonitorDTO must be non-null when bind runs.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.vipserve.CustomServeActivity;
import com.callelia.fitness.qingplus.vipserve.dto.HealthMonitorDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthMonitorItemDTO;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

@EpoxyModelClass(layout = R.layout.model_health_monitor_item)
public abstract class HealthMonitorItemModel extends EpoxyModelWithHolder<HealthMonitorItemModel.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onItemClickListener;

    @EpoxyAttribute
    HealthMonitorDTO healthMonitorDTO;

    /**
     * Appended as a query parameter to the step-one web page address in jumpStep.
     */
    @EpoxyAttribute
    String userId;

    int screenWidth = ScreenUtils.getScreenWidth();

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);


        // A value of 2 or more shows the result layout, and anything lower, including 0, shows the
        // step tiles with a progress text such as 1 over 3.
        final int finishAmount = healthMonitorDTO.getFinishAmount();
        if (finishAmount >= 2) {
            holder.health_monitor_before_layout.setVisibility(View.GONE);
            holder.health_monitor_after_layout.setVisibility(View.VISIBLE);
            holder.health_monitor_item_progress_tv.setVisibility(View.GONE);

            // Converted once from the DTO's body fat record log and shared by all four rows.
            FatScaleBodyDataDto bodyDataDto = FatScaleBodyDataDto.covertByHealthBodyData(healthMonitorDTO.getBodyfatRecordLogDto());
            holder.health_monitor_item_weight_tv.setText(""+bodyDataDto.getWeight());

            // A BMI of exactly 0 is treated as no value and hides that row, while the other three
            // rows are filled on every bind in this branch.
            if (bodyDataDto.getBMI() == 0) {
                holder.fatscale_weight_data_layout.setVisibility(View.GONE);
            } else {
                holder.fatscale_weight_data_layout.setVisibility(View.VISIBLE);
                holder.fatscale_weight_data_layout.setShowView(false,false,true);
                holder.fatscale_weight_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI,bodyDataDto);
            }

            holder.fatscale_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat,bodyDataDto);
            holder.fatscale_viscera_data_layout.setData(FatScaleDataTypeEnums.DataType_Viscera,bodyDataDto);
            holder.fatscale_bmr_data_layout.setData(FatScaleDataTypeEnums.DataType_BMR,bodyDataDto);

            holder.health_monitor_after_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.startActivity(FatScaleMainActivity.class);
                }
            });
        } else {

            // Visibility of both layouts is set on every bind because the holder is recycled and
            // may still show the other state.
            holder.health_monitor_before_layout.setVisibility(View.VISIBLE);
            holder.health_monitor_after_layout.setVisibility(View.GONE);
            holder.health_monitor_item_progress_tv.setVisibility(View.VISIBLE);
            holder.health_monitor_item_progress_tv.setText("已完成"+finishAmount+"/3");

            // Must hold at least three items in step order, since get(i-1) below throws
            // IndexOutOfBoundsException with fewer. Any extras are ignored.
            final List<HealthMonitorItemDTO> healthMonitorItemDTOS = healthMonitorDTO.getData(HealthMonitorItemDTO.class);

            // Clears tiles left by an earlier bind of this recycled holder; without it each bind
            // would append three more.
            holder.health_monitor_before_layout.removeAllViews();

            LinearLayout.LayoutParams healthParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The one params object shared by all three tiles gives each a third of the screen
            // width less 30dp. For example, a 1080px screen at density 3 gives (1080 - 90) / 3 =
            // 330px, and integer division drops any remainder.
            healthParams.width =  (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(30))/3;

            for (int i=1;i<4;i++) {
                View item = LayoutInflater.from(context).inflate(R.layout.view_health_monitor_item,null);
                RelativeLayout itemLayout = item.findViewById(R.id.health_monitor_item_layout);
                ImageView health_monitor_item_bg = item.findViewById(R.id.health_monitor_item_bg);
                TextView health_monitor_item_index = item.findViewById(R.id.health_monitor_item_index);
                TextView health_monitor_item_title = item.findViewById(R.id.health_monitor_item_title);
                ImageView health_monitor_item_status = item.findViewById(R.id.health_monitor_item_status);

                HealthMonitorItemDTO dto = healthMonitorItemDTOS.get(i-1);
                StImageUtils.loadDefault(context,dto.getPic(),health_monitor_item_bg);
                health_monitor_item_index.setText(""+i);
                health_monitor_item_title.setText(dto.getName());
                // Status 0 gets the uncompleted icon; any other value gets the completed one.
                if (dto.getStatus()==0) {
                    health_monitor_item_status.setBackgroundResource(R.mipmap.qbuy_service_img_uncompleted);
                } else {
                    health_monitor_item_status.setBackgroundResource(R.mipmap.qbuy_service_img_completed);
                }
                // The one-based step number is stored as a string and parsed back in the listener,
                // so the click handler knows which tile was tapped.
                itemLayout.setTag(""+i);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int jumpI = Integer.parseInt(view.getTag().toString());
                        //第一步不需要判断
                        if (jumpI>1) {
                            // Step jumpI is gated by step jumpI - 1, held at list index jumpI - 2.
                            // For example, tapping tile 3 checks index 1, which is step 2. The
                            // list is the one captured at bind time, so status changes take effect
                            // only after the next bind.
                            HealthMonitorItemDTO dto = healthMonitorItemDTOS.get(jumpI-2);
                            if (dto.getStatus()==0) {
                                // Passes the earlier step's number, so the dialog's button opens
                                // that step rather than the one tapped.
                                showJumpDialog(jumpI-1,dto.getName());
                            } else {
                                jumpStep(jumpI);
                            }
                        } else {
                            jumpStep(jumpI);
                        }

                    }
                });
                holder.health_monitor_before_layout.addView(item,healthParams);
            }
        }

    }

    /**
     * Records the step's analytics event and then opens its destination. Step 1 is a web page
     * under RxService.BASE_H5_URL carrying userId, step 2 is CustomServeActivity and step 3 is
     * FatScaleMainActivity. Values outside 1 to 3 do nothing.
     */
    private void jumpStep(int jumpI) {
        if (jumpI==1) {
            QJAnalyticsUtils.recordEvent(context,"8002");
            String url = RxService.BASE_H5_URL + "/community/V6/views/diagnosis-app.html?userid=" + userId;
            WebViewActivity.launchActivity(context,url);
        } else if (jumpI==2) {
            QJAnalyticsUtils.recordEvent(context,"8003");
            ActivityUtils.startActivity(CustomServeActivity.class);
        } else if (jumpI==3) {
            QJAnalyticsUtils.recordEvent(context,"8004");
            ActivityUtils.startActivity(FatScaleMainActivity.class);
        }
    }

    private CommonTipsDialog jumpDialog;

    /**
     * Created on each call, so its text and button match the step passed in.
     */
    private void showJumpDialog(final int jumpI,String title) {

        final CommonTipsDialog dialog = QJDialogUtils.getCommonTipsDialog(context,
                "请先完成"+title,
                "先完成第"+jumpI+"步“"+title+"”后\n才能进行接下的步骤哦",
                "去完成",
                "");
        jumpDialog = dialog;

        // The button opens the blocking step and then dismisses, so the tapped step is never
        // opened from this dialog.
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpStep(jumpI);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Field ids here must match those looked up in HealthMonitorItemModel$ModelHolder_ViewBinding,
     * which assigns these fields and clears them.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.health_monitor_item_progress_tv)
        TextView health_monitor_item_progress_tv;

        @BindView(R.id.health_monitor_before_layout)
        LinearLayout health_monitor_before_layout;

        @BindView(R.id.health_monitor_after_layout)
        LinearLayout health_monitor_after_layout;

        @BindView(R.id.health_monitor_item_weight_tv)
        TextView health_monitor_item_weight_tv;
        @BindView(R.id.fatscale_weight_data_layout)
        FatScaleSingleDataLayout fatscale_weight_data_layout;
        @BindView(R.id.fatscale_fat_data_layout)
        FatScaleSingleDataLayout fatscale_fat_data_layout;
        @BindView(R.id.fatscale_viscera_data_layout)
        FatScaleSingleDataLayout fatscale_viscera_data_layout;
        @BindView(R.id.fatscale_bmr_data_layout)
        FatScaleSingleDataLayout fatscale_bmr_data_layout;

    }
}
