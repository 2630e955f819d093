/*
 * Drives the booking page. The constructor reads the camp id and class number from the launching
 * intent. getCourseInfo fetches the coach and bookable times, reshapes the reply with parseCourse
 * and gives it to the view. courseDate, startTime and endTime are public so the page can fill
 * them, and CourseSelectClassAdapter writes the two times when a slot is tapped. subscribeCourse
 * then sends all three with the base parameters; on success the page closes with RESULT_OK, and on
 * failure the server message is shown.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.camp.SelectCourseClassActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.view.SelectCourseClassView;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseOneDayTimesGroupDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeMapDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约课程：读取教练与可约时段，选好日期和时段后预约。页面参数："campid"、"part"。
 * 预约成功后以 RESULT_OK 关闭，课程列表随之刷新。
 */
public class SelectCourseClassViewPresenter {

    private final SelectCourseClassView mView;
    private final SelectCourseClassActivity mActivity;
    private final ApplicationEx applicationEx;

    public String campid;
    /** 第几节 */
    public int part;
    /** 请求参数：所选日期与时段 */
    public String courseDate;
    /**
     * Null until a slot is tapped; subscribeCourse refuses to send while any of the three is
     * empty.
     */
    public String startTime;
    public String endTime;

    public SelectCourseClassViewPresenter(SelectCourseClassView view, SelectCourseClassActivity activity,
                                          ApplicationEx app, Intent intent) {
        this.mView = view;
        this.mActivity = activity;
        this.applicationEx = app;
        campid = intent.getStringExtra("campid");
        // A missing "part" extra yields 0, which is still sent as the part parameter.
        part = intent.getIntExtra("part", 0);
    }

    private RequestParams params() {
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("campid", campid);
        params.put("part", part);
        return params;
    }

    /**
     * The first entry of timesGroupDto.times carries the bookable days, keyed "yyyy-MM-dd&full",
     * so it is read as a CourseTimeMapDto.
     */
    private static CourseDto parseCourse(String data) {
        JSONObject json = JSON.parseObject(data);
        // If the data yields no JSON object, null is returned and the view receives null.
        if (json == null) {
            return null;
        }
        CourseDto dto = new CourseDto();
        dto.setCoachName(json.getString("coachName"));
        dto.setCoachPic(json.getString("coachPic"));
        dto.setProfile(json.getString("profile"));
        List<CourseTimeDto> times = new ArrayList<>();
        JSONObject group = json.getJSONObject("timesGroupDto");
        // A missing group or times array leaves the list empty rather than null.
        JSONArray array = group == null ? null : group.getJSONArray("times");
        if (array != null && !array.isEmpty()) {
            // Only the first entry is kept, and any others are dropped. It is stored in a
            // List<CourseTimeDto>, so CourseTimeMapDto is a CourseTimeDto.
            times.add(array.getJSONObject(0).toJavaObject(CourseTimeMapDto.class));
        }
        // A fresh group always holds the list, so on a parsed result getTimesGroupDto().getTimes()
        // is non-null, with zero or one entry.
        CourseOneDayTimesGroupDto timesGroupDto = new CourseOneDayTimesGroupDto();
        timesGroupDto.setTimes(times);
        dto.setTimesGroupDto(timesGroupDto);
        return dto;
    }

    /**
     * 获取课程信息
     */
    public void getCourseInfo() {
        mView.setLoading();
        applicationEx.getServiceHelper().getQMallService().getCourseSubscribeInfo(params(), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // After the activity is destroyed, the reply touches no view.
                if (mActivity.isDestroy()) {
                    return;
                }
                mView.setLoadingHide();
                if (result.OK()) {
                    mView.parseCourseData(parseCourse(result.getData()));
                }
            }

            @Override
            public void onFailure(int code, String message, String data) {
                if (!mActivity.isDestroy()) {
                    mView.setLoadingError();
                }
            }
        });
    }

    /**
     * 立即预约
     */
    public void subscribeCourse() {
        // Example: a date is chosen but no slot tapped, so startTime is empty; the toast shows and
        // nothing is sent.
        if (StringUtils.isEmpty(courseDate) || StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
            mView.showToast("请选择上课时间");
            return;
        }
        // params() builds a new set on each call, so adding the three fields here leaves the fetch
        // parameters unchanged.
        RequestParams params = params();
        params.put("coursedate", courseDate);
        params.put("starttime", startTime);
        params.put("endtime", endTime);
        mView.showProgress("预约中");
        applicationEx.getServiceHelper().getQMallService().subscribeCourse(params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                mView.disProgress();
                if (result.OK()) {
                    mView.showToast("预约成功");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onFailure(int code, String message, String data) {
                mView.disProgress();
                mView.showToast(message);
            }
        });
    }
}
