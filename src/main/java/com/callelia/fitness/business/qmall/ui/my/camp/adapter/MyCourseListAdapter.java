/*
 * Backs a ListView of one camp's courses. Row drawing and tap handling are shared with the
 * RecyclerView holder through MyCourseListHolder's static bind and open, so both lists look and
 * behave alike. A tap opens the booking page when the course is still to be booked and its detail
 * page otherwise, each for a result the fragment receives.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCourseListFragment2;
import com.callelia.fitness.business.qmall.ui.my.camp.viewholder.MyCourseListHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailStatusDto;

import java.util.List;

/**
 * Course rows of the camp page, drawn and opened as MyCourseListHolder does. The list is the
 * fragment's own, refilled in place before notifyDataSetChanged.
 */
public class MyCourseListAdapter extends BaseAdapter {

    private final MyCourseListFragment2 fragment;
    private final List<CourseDetailStatusDto> courseList;

    public MyCourseListAdapter(MyCourseListFragment2 fragment, List<CourseDetailStatusDto> courseList) {
        this.fragment = fragment;
        this.courseList = courseList;
    }

    @Override
    public int getCount() {
        return courseList.size();
    }

    @Override
    public Object getItem(int i) {
        return courseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qm_adapter_course_status_list_item, viewGroup, false);
        }
        final CourseDetailStatusDto dto = courseList.get(i);
        MyCourseListHolder.bind(view, dto);
        // The listener is set again on every bind so it holds this position's course; the fragment
        // supplies the camp id and both request codes.
        view.setOnClickListener(v -> MyCourseListHolder.open(fragment, fragment.campid, dto,
                fragment.REQUEST_FOR_RESULT_SUBSCRIBE, fragment.REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE));
        return view;
    }
}
