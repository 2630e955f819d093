/*
 * Shows a message in the shared toast popup, tinted pink. Tapping the popup body opens
 * MyOldCourseReportListActivity for the given course and then closes the popup.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.callelia.fitness.business.qmall.ui.my.camp.MyOldCourseReportListActivity;
import com.callelia.fitness.view.popupwindow.CommonToastPopWindow;

/**
 * 未读教练报告提示条：点提示条打开该课程的教练报告列表，点关闭按钮收起
 */
public class ReportToastPopWindow extends CommonToastPopWindow {

    /**
     * Parsed once and shared by every popup shown.
     */
    private static final int COLOR_REPORT = Color.parseColor("#FF508A");

    private final Activity activity;

    public ReportToastPopWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void showMsg(String msg, final String customerCourseId, View anchor) {
        // Each call replaces the click listener, so a tap opens the course id passed last.
        getContentView().setOnClickListener(v -> {
            Intent intent = new Intent(activity, MyOldCourseReportListActivity.class);
            intent.putExtra("customercourseid", customerCourseId);
            activity.startActivity(intent);
            closePopWinow();
        });
        showMsgWithColor(msg, anchor, COLOR_REPORT);
    }
}
