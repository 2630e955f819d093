/*
 * Lets the user pick a date and time slot for one course session and book it. init creates the
 * presenter, which loads the course and calls back parseCourseData. That builds a horizontal strip
 * of dates from the sorted date keys, preselects the first date, and fills the time grid through
 * getTimeList. Tapping another date repeats that step, and the confirm button hands booking to the
 * presenter. The activity and presenter share state: timeList is shared with the adapter, and the
 * chosen courseDate, startTime and endTime live in the presenter.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.CourseSelectClassAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.presenter.SelectCourseClassViewPresenter;
import com.callelia.fitness.business.qmall.ui.my.camp.view.SelectCourseClassView;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseOneDayTimesGroupDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeMapDto;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.ScrollGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @desc 选择课程时间Activity
 */
public class SelectCourseClassActivity extends BaseActivity implements View.OnClickListener, SelectCourseClassView {

    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;

    /**
     * Public because the activity reads its part field and writes courseDate, startTime and
     * endTime into it.
     */
    public SelectCourseClassViewPresenter mPresenter;

    //课程时间列表
    @BindView(R.id.course_time_gridView)
    ScrollGridView mClassGridView;

    //返回
    @BindView(R.id.back_tv)
    TextView mBackTextView;

    //头部课程名称
    @BindView(R.id.course_name_tv)
    TextView mCourseNameTv;

    //头部课程状态
    @BindView(R.id.course_status_tv)
    TextView mCourseStatusTv;

    //教练
    @BindView(R.id.couse_coach_layout)
    RelativeLayout mCoachLayout;

    //教练头像
    @BindView(R.id.couse_coach_detail_img)
    ImageView mCourseCoachIconIv;

    //教练名字
    @BindView(R.id.couse_coach_name_tv)
    TextView mCourseCoachNameTv;

    //教练备注
    @BindView(R.id.couse_coach_remark_tv)
    TextView mCourseCoachRemarkTv;

    //教练时间Adapter
    private CourseSelectClassAdapter mAdapter;
    /**
     * Shared with mAdapter, so getTimeList refills it in place instead of replacing it.
     */
    private ArrayList<CourseTimeDto> timeList = new ArrayList<CourseTimeDto>();
    /**
     * Holds one map per date in the strip, with the keys date, status, dateD (day of month), data
     * (the whole date-to-times map) and dateW (weekday text); parseCourseData rebuilds it.
     */
    private List<HashMap<String, Object>> dateList = new ArrayList<HashMap<String, Object>>();

    //确定按钮
    @BindView(R.id.course_sure_button)
    Button courseSureBtn;

    @BindView(R.id.subscribe_date_top_layout)
    RelativeLayout subscribeDateTopLayout;

    @BindView(R.id.subscribe_date_all_layout)
    LinearLayout subscribeDateLayout;

    @BindView(R.id.subscribe_more_date_iv)
    ImageView moreDateIv;

    /**
     * A single slot holding the day-number view that is highlighted now, so a tap can reset its
     * look before highlighting the new one.
     */
    View[] lastDateViews = new View[1];
    View[] lastTimeViews = new View[2];
    private static final int REQUEST_FOR_RESULT_COACH = 0x1;//选择教练课程列表页面requestCode


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter receives the intent, reads the launch arguments itself and reports back
        // through the SelectCourseClassView callbacks.
        mPresenter = new SelectCourseClassViewPresenter(this, this, applicationEx, getIntent());
        //删除默认背景色
        mClassGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new CourseSelectClassAdapter(SelectCourseClassActivity.this, timeList);
        mClassGridView.setAdapter(mAdapter);
        // Starts the load; the result comes back through parseCourseData or the loading callbacks.
        mPresenter.getCourseInfo();
    }

    @Override
    public void parseCourseData(CourseDto presetCourseDto) {
        if (presetCourseDto != null) {
            // Only the first group in getTimes is used; it is cast to CourseTimeMapDto to reach
            // its date-keyed map.
            if (presetCourseDto.getTimesGroupDto().getTimes().size() != 0) {
                subscribeDateTopLayout.setVisibility(View.VISIBLE);
                CourseTimeMapDto courseTimeMapDto = (CourseTimeMapDto) presetCourseDto.getTimesGroupDto().getTimes().get(0);
                dateList.clear();
                for (int i = 0; i < courseTimeMapDto.getSubscribeTimeMapDto().size(); i++) {
                    // The entries are sorted by key text on every pass and the i-th one is taken,
                    // so dates come out in ascending order. A key shaped like yyyy-MM-dd&true
                    // splits into the date text and the "true"/"false" full flag.
                    String[] keys = getSortedHashtable(courseTimeMapDto.getSubscribeTimeMapDto())[i].getKey().toString().split("&");
                    // convertStrDate returns null when the date text does not parse.
                    Date showDate = convertStrDate(keys[0], "yyyy-MM-dd");
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("date", showDate);
                    hashMap.put("status", keys[1]);
                    // getDate gives the day of the month, for example 5 for the fifth, which is
                    // shown as the large number.
                    hashMap.put("dateD", showDate.getDate());
                    hashMap.put("data", courseTimeMapDto.getSubscribeTimeMapDto());
                    hashMap.put("dateW", DateUtils.getWeekOfDate(showDate));
                    dateList.add(hashMap);
                }
                subscribeDateLayout.removeAllViews();
                // Each item is one seventh of the screen wide, so the more-dates arrow is needed
                // only for more than seven dates.
                if (dateList.size() > 7) {
                    moreDateIv.setVisibility(View.VISIBLE);
                } else {
                    moreDateIv.setVisibility(View.GONE);
                }
                for (int i = 0; i < dateList.size(); i++) {
                    LinearLayout dateItem = createDateItemLayout(i, DateUtils.convertDate((Date) dateList.get(i).get("date")),
                            String.valueOf(dateList.get(i).get("status")), String.valueOf(dateList.get(i).get("dateD")),
                            String.valueOf(dateList.get(i).get("dateW")), (Map<String, CourseOneDayTimesGroupDto>) dateList.get(i).get("data"));
                    subscribeDateLayout.addView(dateItem);
                }
            } else {
                subscribeDateTopLayout.setVisibility(View.GONE);
            }

            // The header is filled whether or not any dates exist.
            updateDataView(presetCourseDto);
        }
    }

    //更新视图数据
    private void updateDataView(CourseDto presetCourseDto) {
        // part comes from the presenter, and the status label is always set to "not booked".
        mCourseNameTv.setText("第" + mPresenter.part + "节");
        mCourseStatusTv.setText("未预约");
        mCourseCoachNameTv.setText(presetCourseDto.getCoachName());
        mCourseCoachRemarkTv.setText(presetCourseDto.getProfile());
        StImageUtils.loadRoundUserAvatar(SelectCourseClassActivity.this, "", presetCourseDto.getCoachPic(), mCourseCoachIconIv);

    }

    /**
     * Builds one column of the date strip: a weekday label on top, a month label shown only on the
     * first of a month, and the day number. The dateList parameter is the date-to-times map, not
     * the field of the same name. It is looked up with the same date&status key that produced this
     * item.
     */
    private LinearLayout createDateItemLayout(final int index, final String date, final String status, final String day, String dw, final Map<String, CourseOneDayTimesGroupDto> dateList) {
        final LinearLayout dateItem = new LinearLayout(SelectCourseClassActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dateItem.setOrientation(LinearLayout.VERTICAL);

        final TextView dayOfWeek = new TextView(SelectCourseClassActivity.this);
        LinearLayout.LayoutParams dayOfWeekParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dayOfWeekParams.gravity = Gravity.CENTER_HORIZONTAL;
        dayOfWeek.setTextColor(Color.parseColor("#999999"));
        dayOfWeek.setTextSize(14);
        dayOfWeek.setLayoutParams(dayOfWeekParams);

        //月份
        final TextView tvDate = new TextView(SelectCourseClassActivity.this);
        LinearLayout.LayoutParams tvDateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvDateParams.gravity = Gravity.CENTER_HORIZONTAL;
        tvDate.setTextColor(Color.parseColor("#999999"));
        tvDate.setTextSize(10);
        tvDate.setLayoutParams(tvDateParams);

        final TextView textView = new TextView(SelectCourseClassActivity.this);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setGravity(Gravity.CENTER);
        textParams.topMargin = 10;
        textView.setTextSize(16);
        textView.setLayoutParams(textParams);

        // Example: a 1080 px screen gives (1080 - 10) / 7 = 152 px per item, by integer division.
        params.width = (mScreenWidth - 10) / 7;
        params.bottomMargin = 10;
        dateItem.setLayoutParams(params);

        // The first date is preselected: it is highlighted, stored as the current view, and its
        // times are loaded at once.
        if (index == 0) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            dayOfWeek.setTextColor(Color.parseColor("#E8A387"));
            tvDate.setTextColor(Color.parseColor("#E8A387"));
            textView.setBackgroundResource(R.drawable.circle_big_pink);
            lastDateViews[0] = textView;
            getTimeList(date, dateList.get(date + "&" + status));
        }
        // The month label appears only on the first day of a month; getMonth counts from zero,
        // hence the plus one.
        if (day.equals("1")) {
            Date dt = DateUtils.parseDate(date);
            tvDate.setText((dt.getMonth() + 1) + "月");
        }
        textView.setText(day);


        // For today's date the weekday text is replaced by 今.
        if (date.equals(DateUtils.getCurrentDate())) {
            dw = "今";
        }

        // A status other than "false" or "true" leaves the weekday label empty.
        if (status.equals("false")) {
            dayOfWeek.setText(dw);
        } else if (status.equals("true")) {
            dayOfWeek.setText(dw + "(满)");
        }

        dateItem.addView(dayOfWeek);
        dateItem.addView(tvDate);
        dateItem.addView(textView);

        // On a tap, the previous day view loses its circle and white text, this one gains them,
        // and the grid switches to this date's times.
        dateItem.setOnClickListener((view) -> {
            lastDateViews[0].setBackgroundDrawable(null);
            ((TextView) lastDateViews[0]).setTextColor(Color.parseColor("#666666"));
            lastDateViews[0] = textView;
            textView.setBackgroundResource(R.drawable.circle_big_pink);
            textView.setTextColor(Color.parseColor("#ffffff"));
            getTimeList(date, dateList.get(date + "&" + status));
        });
        return dateItem;
    }

    /**
     * 获取课程列表
     *
     * @param courseDate
     */
    private void getTimeList(String courseDate, CourseOneDayTimesGroupDto oneDayTimesGroupDto) {
        timeList.clear();
        timeList.addAll(oneDayTimesGroupDto.getTimes());

        // Replaced with an empty array only when both slots are filled, so time picks from the
        // previous date are dropped.
        if (lastTimeViews[0] != null && lastTimeViews[1] != null) {
            lastTimeViews = null;
            lastTimeViews = new View[2];
        }

        // Whenever the adapter has a selection array, it gets a fresh five-slot one, so no time
        // cell stays marked after the date changes.
        if (mAdapter.lastTimeView != null) {
            mAdapter.lastTimeView = null;
            mAdapter.lastTimeView = new View[5];
        }
        // The chosen date goes to the presenter and the start and end times are cleared, so
        // subscribeCourse sees no time until one is picked for this date.
        mPresenter.courseDate = courseDate;
        mPresenter.startTime = null;//请求参数-开始时间
        mPresenter.endTime = null;//请求参数-结束时间
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back_tv, R.id.course_sure_button, R.id.couse_coach_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.course_sure_button: /*立即预约*/
                // Booking is left to the presenter, which works from the courseDate, startTime and
                // endTime set on it.
                mPresenter.subscribeCourse();
                break;
        }

    }

    /**
     * Builds a new formatter for each call; if the text does not match the pattern, it prints the
     * stack trace and returns null.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date convertStrDate(String strDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Copies the entries into an array and sorts them by the keys' natural order, leaving the map
     * unchanged. The keys must be Comparable with each other, which the String keys here are.
     */
    public static Map.Entry[] getSortedHashtable(Map<String, CourseOneDayTimesGroupDto> map) {
        Set<?> set = map.entrySet();
        Map.Entry[] entries = set.toArray(new Map.Entry[set.size()]);
        Arrays.sort(entries, new Comparator() {
            @SuppressWarnings("unchecked")
            public int compare(Object o1, Object o2) {
                Object key1 = ((Map.Entry) o1).getKey();
                Object key2 = ((Map.Entry) o2).getKey();
                return ((Comparable<Object>) key1).compareTo(key2);
            }
        });
        return entries;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setLoading() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void setLoadingHide() {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setLoadingError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // Tapping the error layout retries the course load; the date strip stays hidden until a
        // result with dates shows it again.
        mEmptyLayout.setOnLayoutClickListener((view) -> mPresenter.getCourseInfo());
        if (subscribeDateTopLayout != null) {
            subscribeDateTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        // The empty-string prefix turns a null message into the text "null" instead of passing
        // null.
        toast("" + msg);
    }

    @Override
    public void showProgress(String msg) {
        // msg is not shown; only the default progress dialog appears.
        showProgressDialog();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_course_select_class;
    }

}
