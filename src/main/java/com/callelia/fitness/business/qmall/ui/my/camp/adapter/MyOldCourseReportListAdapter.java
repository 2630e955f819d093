/*
 * Shows one row per course report, each giving the course date, a weekday and the course time.
 * Tapping a row asks the mall service for the report's web page address, sets the application-wide
 * hasReadReport flag and opens that address in WebViewActivity. The constructor takes the
 * application singleton and its mall service once, and getView reuses rows through a holder kept
 * in each view's tag.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseReportVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;

public class MyOldCourseReportListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<CourseReportVO> dataList = new ArrayList<>();
    ApplicationEx applicationEx;
    IQMallService qmService;
    public MyOldCourseReportListAdapter(Activity activity, ArrayList<CourseReportVO> dataList) {
        inflater = LayoutInflater.from(activity);
        // The caller's list is kept by reference, so items the caller adds or removes show up
        // after notifyDataSetChanged.
        this.dataList = dataList;
        this.activity = activity;
        applicationEx = ApplicationEx.getInstance();
        qmService = applicationEx.getServiceHelper().getQMallService();
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qm_adapter_report_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The lookup runs on every bind, for new and recycled rows alike, so the holder field is
        // always set before use.
        holder.reportTimeTv = (TextView) convertView.findViewById(R.id.report_time_tv);
        final CourseReportVO vo = dataList.get(position);
        // The course date string is parsed into a date and turned into a weekday value, which is
        // then appended after the weekday prefix and before the time string.
        String chineseDate = DateUtils.getWeekOfDate(DateUtils.parseDate(vo.getCourseDate()));
        holder.reportTimeTv.setText(vo.getCourseDate() + " 周" + chineseDate + "  " + vo.getCourseTime());

        // The listener is replaced on every bind and captures vo, so a recycled row opens the
        // report of the item it currently shows.
        convertView.setOnClickListener(v -> {
            String reportInfoH5 =  qmService.getReportInfoH5(vo.getReportId(), "1");
            // The flag is set before the page opens, so other code reading hasReadReport sees it
            // as soon as the report is shown.
            applicationEx.hasReadReport = true;
            WebViewActivity.launchActivity(activity, reportInfoH5);
        });
        return convertView;
    }

    private static class ViewHolder {

        private TextView reportTimeTv;

    }
}
