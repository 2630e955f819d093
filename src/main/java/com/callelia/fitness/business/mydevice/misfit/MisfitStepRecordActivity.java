/*
 * Shows synced Misfit step records: a header with totals over all records,
 * MisfitStepRecordFragment in the content area, and a share button. init registers this activity
 * with the ClassConcrete observer registry, sizes the header and adds the fragment. onDataUpdate
 * takes the record list from matching events, stores it in mData, reveals the share button and
 * refreshes the totals. Sharing reads today's values from the first record, asks the slim service
 * for a link and opens a share board with it. onDestroy unregisters the observer.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * misfit同步记录页面
 */

public class MisfitStepRecordActivity extends BaseActivity implements View.OnClickListener, ClassObserver {

    @BindView(R.id.title_left)
    TextView backTextView;
    @BindView(R.id.misfit_step_share)
    ImageButton shareButton;
    @BindView(R.id.misfit_step_head_layout)
    LinearLayout headLayout;

    @BindView(R.id.pedometer_record_distance_textView)
    TextView totalDistanceTextView;

    @BindView(R.id.pedometer_record_calorie_textView)
    TextView totalKcalTextView;

    @BindView(R.id.pedometer_record_step_textView)
    TextView totalStepTextView;

    private ISlimService slimService;

    /**
     * Set only by onDataUpdate, so it stays null until the first matching event, and until then
     * the share branch and the header totals do nothing.
     */
    ArrayList<MisfitActivityVO> mData;

    /**
     * Formats the distance total with exactly two decimals, for example 3.456 becomes "3.46".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        ClassConcrete.getInstance().addObserver(this);
        backTextView.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headLayout.getLayoutParams();
        // Keeps the header at a 3:2 width-to-height ratio: a 1080-pixel-wide screen gives 1080 / 9
        // * 6 = 720.
        layoutParams.height = (int) (DisplayUtils.getScreenWidth(this) / 9f * 6);
        headLayout.setLayoutParams(layoutParams);

        slimService = applicationEx.getServiceHelper().getSlimService();

        addFragment(R.id.misft_step_record_content_layout, MisfitStepRecordFragment.newInstance(), MisfitStepRecordFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.misfit_step_share:
                double shareCal = 0;
                int shareCount = 0;
                double distance = 0;

                if(!Utils.isListEmpty(mData)) {
                    // Only the first record is compared with today's date, and later entries are
                    // never shared.
                    MisfitActivityVO vo = mData.get(0);
                    // 判断今天是否有数据
                    if (DateUtils.formatDate(vo.getDate()).equals(DateUtils.getCurrentDate())) {
                        shareCal = vo.getActivityCalories();
                        distance = vo.getDistance();
                        shareCount = (int)vo.getSteps();
                    } else {
                        // In this branch the three values stay 0, and sharePedometer below still
                        // runs with them.
                        ToastUtils.showShort("未获取到今天计步数据，请先同步哦~~");
                    }
                    sharePedometer(shareCal, shareCount, distance);
                }

                break;
        }
    }

    /**
     * 从后台获取分享链接并弹出分享面板
     * @param shareCal
     * @param shareCount
     * @param distance
     */
    private void sharePedometer(final double shareCal, final int shareCount, final double distance) {
        // The share title and text are built from the passed values only after an OK result
        // carries a link in its "url" field. A JSON error skips the share board.
        ValidationHttpResponseHandler responseHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String content, String errorMsg) {
                ToastUtils.showShort("获取分享链接失败，请重试！");
                super.onFailure(statusCode, content, errorMsg);
            }

            @Override
            public void onComplete(Result result) {
                if (result.OK()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        String url = jsonObject.getString("url");

                        String title = "我用轻+记录走了" + shareCount + "步，不服来挑战！";
                        String content = "轻+官方合作伙伴-轻奢智能穿戴Misfit，今日记录我走了" + shareCount + "步，共" + distance + "公里，消耗热量约" + shareCal + "千卡。#轻+#";

                            QJShareUtils.socialShareWithBoard( MisfitStepRecordActivity.this , url , title , content , null, null);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The base handling runs whether or not the result was OK.
                super.onComplete(result);
            }
        };

        slimService.pedometerShare(this, responseHandler, shareCal, shareCount);
    }

    @Override
    public boolean onDataUpdate(Object data) {
        EventBean eventBean = (EventBean)data;
        // Only type 2 events from the load_misfit_data action are handled, all others are ignored,
        // and false is returned either way.
        if(eventBean.getType() == 2
                && eventBean.getClickId() == R.id.load_misfit_data) {
            mData = (ArrayList<MisfitActivityVO>)eventBean.getObj();
            if(shareButton.getVisibility() != View.VISIBLE)
                shareButton.setVisibility(View.VISIBLE);

            updateHeadData();
        }
        return false;
    }

    /**
     * Sums distance, steps and active calories over every non-null record as floats, then shows
     * steps and calories truncated to whole numbers, for example 1234.9 steps shows as 1234. An
     * empty or null list leaves the previous text in place.
     */
    private void updateHeadData() {
        if(!Utils.isListEmpty(mData)) {
            float totalSteps = 0;
            float totalDistance = 0;
            float totalKcal = 0;

            for (int i = 0; i < mData.size(); i++) {
                MisfitActivityVO vo = mData.get(i);
                if(vo != null) {
                    totalDistance += vo.getDistance();
                    totalSteps += vo.getSteps();
                    totalKcal += vo.getActivityCalories();
                }
            }

            totalKcalTextView.setText("" + (int) totalKcal);
            totalStepTextView.setText("" + (int) totalSteps);
            totalDistanceTextView.setText(df.format(totalDistance));
        }
    }

    @Override
    public void postDataUpdate(Object eventBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the registry stops calling back into this destroyed activity.
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_misfit_step_record;
    }
}
