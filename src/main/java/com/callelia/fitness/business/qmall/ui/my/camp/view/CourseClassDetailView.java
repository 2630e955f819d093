/*
 * Callbacks the detail presenter calls to show the class, its loading states, toasts and progress
 * while cancelling.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.view;

import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseClassDetailVO;

/**
 * 课程详情页：由 CourseClassDetailViewPresenter 驱动
 */
public interface CourseClassDetailView {

    void updateDataView(CourseClassDetailVO courseClassDetailVO);

    void showToast(String msg);

    /** 数据加载中 */
    void setLoading();

    /** 数据加载隐藏 */
    void setLoadingHide();

    /** 数据加载异常 */
    void setLoadingError();

    void showProgress(String msg);

    /**
     * Closes the dialog from showProgress.
     */
    void disProgress();
}
