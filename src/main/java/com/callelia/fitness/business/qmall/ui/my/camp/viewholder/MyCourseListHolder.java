package com.callelia.fitness.business.qmall.ui.my.camp.viewholder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.CourseClassDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.SelectCourseClassActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCourseListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailStatusDto;

/**
 * One course of a camp: its number, time and status. A course still to be booked opens the booking
 * page; a booked or finished one opens its detail. Both come back to the list to reload it.
 */
public class MyCourseListHolder extends BaseRecyclerViewHolder<CourseDetailStatusDto> {

    /** 待预约 */
    public static final String STATUS_TO_SUBSCRIBE = "1";

    private final MyCourseListFragment fragment;

    public MyCourseListHolder(View view, MyCourseListFragment fragment) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void initData() {
        bind(convertView, item);
        convertView.setOnClickListener(v -> open(fragment, fragment.campid, item,
                fragment.REQUEST_FOR_RESULT_SUBSCRIBE, fragment.REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE));
    }

    /** Fills a course row (also used by MyCourseListAdapter). */
    public static void bind(View row, CourseDetailStatusDto dto) {
        ((TextView) row.findViewById(R.id.course_part_tv)).setText("第" + dto.getPart() + "节");
        String time = STATUS_TO_SUBSCRIBE.equals(dto.getCourseStatus()) ? ""
                : dto.getCourseDate() + " " + dto.getCourseTime();
        ((TextView) row.findViewById(R.id.course_time_tv)).setText(time.trim());
        String status;
        if ("0".equals(dto.getCourseStatus())) {
            status = "已预约";
        } else if ("2".equals(dto.getCourseStatus())) {
            status = "授课完成";
        } else {
            status = "去预约";
        }
        ((TextView) row.findViewById(R.id.course_status_tv)).setText(status);
    }

    /** Opens the booking page or the course detail for a result. */
    public static void open(Fragment fragment, String campid, CourseDetailStatusDto dto,
                            int requestSubscribe, int requestCancel) {
        Intent intent;
        int requestCode;
        if (STATUS_TO_SUBSCRIBE.equals(dto.getCourseStatus())) {
            intent = new Intent(fragment.getActivity(), SelectCourseClassActivity.class);
            intent.putExtra("campid", campid);
            requestCode = requestSubscribe;
        } else {
            intent = new Intent(fragment.getActivity(), CourseClassDetailActivity.class);
            intent.putExtra("teachingid", dto.getTeachingId());
            intent.putExtra("coursestatus", dto.getCourseStatus());
            requestCode = requestCancel;
        }
        intent.putExtra("part", dto.getPart());
        fragment.startActivityForResult(intent, requestCode);
    }
}
