/*
 * Shows a paged list of outdoor track records under a summary header with total distance and run
 * time. The base list fragment drives the flow: loadData requests a page from the track service,
 * parseData turns the response into GpsTrackMetaVO items, and createHolder builds a row holder
 * that fills each item. createHeader reuses a single header view and holder, and each call starts
 * a separate summary request whose callback fills that header. init must run before either holder
 * binds data, because both read the font and the host activity set there.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.outdoor.gps.GpsRecordActivity;
import com.callelia.fitness.business.outdoor.gps.GpsRecordDetailActivity;
import com.callelia.fitness.business.outdoor.gps.WatchRecordDetailActivity;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 户外跑运动 记录列表
 */
public class GpsRecordFragment extends BaseListFragment<GpsTrackMetaVO> {

    /**
     * Config key under which the header stores the total distance, already divided by 1000, as a
     * string.
     */
    public static String GPS_TRACK_RECORD_TOTAL_DISTANCE = "gps_track_record_total_distance";

    /**
     * Host activity, set by the cast in init; the start button in the empty header closes it.
     */
    private GpsRecordActivity gpsRecordActivity;

    /**
     * Font loaded once from assets in init and shared by every numeric text in the rows and the
     * header.
     */
    private Typeface fontFace;

    private View headerView;
    private GpsRecordHeaderHolder headerHolder;

    public static GpsRecordFragment newInstance() {
        return new GpsRecordFragment();
    }

    @Override
    public void init() {
        super.init();

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // GpsRecordActivity.
        gpsRecordActivity = (GpsRecordActivity) getActivity();
        fontFace = Typeface.createFromAsset(gpsRecordActivity.getAssets(), "fonts/Fitness.ttf");

        // recyclerView comes from the base class; when it is null, the scroll listener and gray
        // background are skipped.
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mOnScrollListener);
            recyclerView.setBackgroundColor(getResources().getColor(R.color.window_background_gray));
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh restarts at page 0; otherwise the current pageIndex is requested as it stands.
        if (isRefresh) {
            pageIndex = getFirstPage();
        }
        applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackList(pageIndex,
                getValidationHttpResponseHandler());
    }

    @Override
    public List<GpsTrackMetaVO> parseData(String content) {
        return GpsTrackMetaVO.parseArray(content);
    }

    @Override
    public GpsRecordHeaderHolder createHeader(View v) {
        // The holder is built only once, so its views are bound on the first call and later calls
        // only refresh its data.
        if (headerHolder == null) {
            headerHolder = new GpsRecordHeaderHolder(getHeaderView());
        }
        // The holder is returned before this response arrives, so the header shows its layout
        // defaults until the callback runs; a failed result leaves the header as it was.
        applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackInfo(new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result data) {
                super.onComplete(data);

                if (data.OK()) {
                    headerHolder.bindData(data);
                }
            }
        });
        return headerHolder;
    }

    @Override
    public View getHeaderView() {
        if (headerView == null) {
            // Inflated with a null parent, so the view carries no layout params; the params below
            // make it span the full width and are reapplied on every call.
            headerView = LayoutInflater.from(getActivity())
                    .inflate(com.drarebex.senssuncloud.R.layout.adapter_gps_record_header, null);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(lp);

        return headerView;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View root) {
        return new GpsRecordItemHolder(root);
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return com.drarebex.senssuncloud.R.layout.adapter_gps_record;
    }

    @Override
    public boolean isShowEmptyLayout() {
        // The base empty layout is turned off; the header's own empty layout takes its place when
        // the total run time is zero.
        return false;
    }

    class GpsRecordItemHolder extends BaseRecyclerViewHolder<GpsTrackMetaVO> {

        @BindView(com.drarebex.senssuncloud.R.id.adapter_gps_record_map_image)
        ImageView mMapImage;
        @BindView(com.drarebex.senssuncloud.R.id.adapter_gps_record_date_textview)
        TextView mDateTextView;
        @BindView(com.drarebex.senssuncloud.R.id.adapter_gps_record_distance_textview)
        TextView mDistanceTextview;
        @BindView(com.drarebex.senssuncloud.R.id.adapter_gps_record_avgspeed_textview)
        TextView mAvgSpeedTextview;
        @BindView(com.drarebex.senssuncloud.R.id.adapter_gps_record_runtime_textview)
        TextView mRuntimeTextview;
        @BindView(com.drarebex.senssuncloud.R.id.adapter_gps_record_calorie_textview)
        TextView mCalorieTextview;
        @BindView(com.drarebex.senssuncloud.R.id.adapter_gps_record_watch_text)
        TextView mWatchTextview;
        @BindView(com.drarebex.senssuncloud.R.id.adapter_gps_record_watch_image)
        ImageView mWatchImage;

        public GpsRecordItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            // Type 0 shows the track's path image, and any other type shows the watch image and
            // label. Both branches set all three views because a recycled holder may still show
            // the other layout.
            if (item.getRecordType() == 0) {
                mWatchTextview.setVisibility(View.GONE);
                mWatchImage.setVisibility(View.GONE);
                mMapImage.setVisibility(View.VISIBLE);
                StImageUtils.loadDefault(getContext(), item.getPathImageUrl(), mMapImage);
            } else {
                mWatchTextview.setVisibility(View.VISIBLE);
                mWatchImage.setVisibility(View.VISIBLE);
                mMapImage.setVisibility(View.GONE);
            }
            mDateTextView.setTypeface(fontFace);
            mDateTextView.setText(DateUtils.convertDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"));

            mDistanceTextview.setTypeface(fontFace);
            // Length is divided by 1000 to two decimals; for example, 5234 becomes 5.23.
            mDistanceTextview.setText(DoubleUtil.div(item.getLength(), 1000.00, 2) + "");

            mAvgSpeedTextview.setTypeface(fontFace);
            mAvgSpeedTextview.setText(GpsUtils.formatNormalSecond(item.getAvgPace()));

            mRuntimeTextview.setTypeface(fontFace);
            mRuntimeTextview.setText(GpsUtils.formatClockSecond(item.getRunTime()));

            mCalorieTextview.setTypeface(fontFace);
            mCalorieTextview.setText(item.getCalories() + "");
        }

        @Override
        public void setListener() {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same type test as initData picks the detail screen: type 0 opens the GPS
                    // detail and any other type opens the watch detail.
                    if (item.getRecordType() == 0) {
                        GpsRecordDetailActivity.launchActivity(getContext(), item);
                    } else {
                        WatchRecordDetailActivity.launchActivity(getContext(), item);
                    }
                }
            });
        }
    }

    class GpsRecordHeaderHolder extends BaseRecyclerViewHolder<Result> {

        @BindView(com.drarebex.senssuncloud.R.id.header_gps_record_distance_textview)
        TextView mDistanceTextView;
        @BindView(com.drarebex.senssuncloud.R.id.header_gps_record_hours_textview)
        TextView mHoursTextView;
        @BindView(com.drarebex.senssuncloud.R.id.header_gps_record_empty_layout)
        LinearLayout mRecordEmptyLayout;
        @BindView(com.drarebex.senssuncloud.R.id.header_gps_record_start_button)
        Button mRecordStartButton;

        public GpsRecordHeaderHolder(View itemView) {
            super(itemView);
        }

        public void bindData(Result result) {
            mDistanceTextView.setTypeface(fontFace);
            mHoursTextView.setTypeface(fontFace);
            try {
                // The result data must be a JSON object string. If parsing fails, the error is
                // only logged, the texts keep their old values, and the font set above remains.
                JSONObject jsonObj = new JSONObject(result.getData());
                // The total is scaled the same way as the rows, so 12340 becomes 12.34. It is
                // saved under the config key before it is displayed.
                double length = DoubleUtil.div(jsonObj.optDouble("length"), 1000.00, 2);

                applicationEx.setAppConfig(GpsRecordFragment.GPS_TRACK_RECORD_TOTAL_DISTANCE,
                        length + "");

                mDistanceTextView.setText(length + "");

                // optInt returns 0 when runTime is absent or not numeric, which leads to the
                // empty-layout branch below.
                int hours = jsonObj.optInt("runTime");
                mHoursTextView.setText(GpsUtils.formatClockSecond(hours) + "");

                // A positive run time hides the start prompt. Zero or a negative value shows it
                // and attaches a listener that finishes the host activity.
                if (hours > 0) {
                    mRecordEmptyLayout.setVisibility(View.GONE);
                } else {
                    mRecordEmptyLayout.setVisibility(View.VISIBLE);
                    mRecordStartButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gpsRecordActivity.finish();
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
