/*
 * Callbacks the booking presenter calls for loading states, the parsed course, toasts and progress
 * while booking.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.view;

import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDto;

/**
 * 预约课程页：由 SelectCourseClassViewPresenter 驱动
 */
public interface SelectCourseClassView {

    /** 教练与可约日期、时段 */
    void parseCourseData(CourseDto presetCourseDto);

    /**
     * Shows both the missing-time prompt and server messages.
     */
    void showToast(String msg);

    /** 数据加载中 */
    void setLoading();

    /** 数据加载隐藏 */
    void setLoadingHide();

    /** 数据加载异常 */
    void setLoadingError();

    void showProgress(String msg);

    void disProgress();
}
