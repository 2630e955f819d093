/*
 * Drives the course detail page. init reads the page extras, getCourseInfo loads the class through
 * the QMall service and hands it to the view, and cancleCourse cancels the booking. Both requests
 * build the same two parameters, so init must run first, or teachingid is still null when they are
 * built. The fetch moves the view through loading, loaded or error states, and the cancel runs
 * behind a progress dialog.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.camp.view.CourseClassDetailView;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseClassDetailVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.loopj.android.http.RequestParams;

/**
 * 课程详情：读取一节已预约或已完成的课，可取消预约。页面参数："teachingid"、"part"、"coursestatus"。
 * 取消成功后以 RESULT_OK 关闭，课程列表随之刷新。
 */
public class CourseClassDetailViewPresenter {

    private final CourseClassDetailView mView;
    private final Activity mActivity;
    private final ApplicationEx applicationEx;

    public String teachingid;
    /** 第几节 */
    public int part;
    /** 0 已预约，2 授课完成 */
    public String courseStatus = "";
    /**
     * Stays null until a load succeeds and parses; each later successful load replaces it.
     */
    public CourseClassDetailVO courseClassDetailVO;
    public CommonTipsDialog mTipsDialog;

    public CourseClassDetailViewPresenter(CourseClassDetailView view, Activity activity, ApplicationEx app) {
        this.mView = view;
        this.mActivity = activity;
        this.applicationEx = app;
    }

    public void init(Intent intent) {
        teachingid = intent.getStringExtra("teachingid");
        // A missing "part" extra yields 0.
        part = intent.getIntExtra("part", 0);
        String status = intent.getStringExtra("coursestatus");
        // A missing status becomes an empty string so code comparing courseStatus does not meet
        // null.
        courseStatus = status == null ? "" : status;
    }

    private RequestParams params() {
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("teachingid", teachingid);
        return params;
    }

    /**
     * 获取课程信息
     */
    public void getCourseInfo() {
        mView.setLoading();
        applicationEx.getServiceHelper().getQMallService().getCourseClassDetail(params(), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Once the activity is finishing, the view is left untouched, including its
                // loading state.
                if (mActivity.isFinishing()) {
                    return;
                }
                mView.setLoadingHide();
                // A reply that is not OK only hides the loading state; nothing else is shown.
                if (result.OK()) {
                    courseClassDetailVO = JSON.parseObject(result.getData(), CourseClassDetailVO.class);
                    // A payload that parses to null leaves the view unchanged.
                    if (courseClassDetailVO != null) {
                        mView.updateDataView(courseClassDetailVO);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message, String data) {
                if (!mActivity.isFinishing()) {
                    mView.setLoadingError();
                }
            }
        });
    }

    /**
     * 取消课程
     */
    public void cancleCourse() {
        mView.showProgress("取消中");
        applicationEx.getServiceHelper().getQMallService().cancelCourse(params(), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                mView.disProgress();
                if (result.OK()) {
                    mView.showToast("已取消预约");
                    // The result is set before finish so the calling page receives RESULT_OK.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onFailure(int code, String message, String data) {
                mView.disProgress();
                // The server message is shown as is, and the page stays open for another try.
                mView.showToast(message);
            }
        });
    }
}
