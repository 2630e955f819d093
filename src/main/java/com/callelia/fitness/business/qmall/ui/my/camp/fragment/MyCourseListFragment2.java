/*
 * Shows the courses of one camp like MyCourseListFragment, but holds its own list, adapter and
 * response handler instead of using the list base class. The factory copies the camp id and the
 * type values from a MyCampListDto, and init uses courseType and campType to show the not-started
 * or no-course views in place of the list. onResume fetches the course list unless the camp has
 * not started. mHandler passes each successful response to parseData, which fills the header, asks
 * the host activity to show a report toast and may show a dialog that closes the activity, then
 * refills courseList.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampMainActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.MyEquipmentActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.MyCourseListAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailStatusDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListFragment2 extends BaseFragment implements View.OnClickListener{

    public static MyCourseListFragment2 newInstance() {
        return new MyCourseListFragment2();
    }

    /**
     * The activity reference is kept for showReportToast, but parseData replaces it with
     * getActivity() whenever that is a MyCampMainActivity.
     */
    public static MyCourseListFragment2 newInstance(MyCampMainActivity campMainActivity, MyCampListDto dto) {
        MyCourseListFragment2 fragment = new MyCourseListFragment2();
        fragment.campMainActivity = campMainActivity;
        fragment.campid = dto.getId();
        fragment.type = dto.getType();
        fragment.courseType = dto.getCourseType();
        fragment.campType = dto.getCampType();
        return fragment;
    }

    /**
     * 悦瘦营ID
     */
    public String campid;

    public CourseDetailDto courseDetailDto;

    public static final String FRAGMENT_TAG = "MyCourseListFragment";

    @BindView(R.id.top_data_layout)
    LinearLayout mTopDataLayout;

    @BindView(R.id.total_class_hour_tv)
    TextView mTotalClassTv;

    @BindView(R.id.finish_class_hour_tv)
    TextView mFinishClassTv;

    @BindView(R.id.validity_period_tv)
    TextView mValidityPeriodTv;

    @BindView(R.id.qm_camp_no_start_textview)
    TextView mCampNoStartTextView;

    @BindView(R.id.see_my_camp_equipment_btn)
    TextView mCampSeeEquipmentTextView;

    @BindView(R.id.qm_camp_no_course_textview)
    TextView mCampNoCourseTextView;

    @BindView(R.id.listview)
    ScrollListView mListView;

    private CommonTipsDialog mTipsDialog;

    public final int REQUEST_FOR_RESULT_SUBSCRIBE = 0;

    public final int REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE = 1;


    /**
     * The adapter shares this list; mHandler clears and refills it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<CourseDetailStatusDto> courseList = new ArrayList<>();
    private MyCourseListAdapter adapter;
    private MyCampMainActivity campMainActivity;
    private int type;
    private int courseType;
    private int campType;

    public MyCourseListFragment2() {
    }

    @Override
    public void init() {
        super.init();
        // Binding the adapter here means rows appear as soon as mHandler fills courseList and
        // notifies.
        adapter = new MyCourseListAdapter(this, courseList);
        mListView.setAdapter(adapter);
        courseList.clear();
        // courseType 2 shows the not-started text and the equipment button and hides the list.
        // Otherwise campType 0 shows the no-course text and hides the list, and any other campType
        // leaves the list visible.
        if (courseType == 2) {
            mCampNoStartTextView.setVisibility(View.VISIBLE);
            mCampSeeEquipmentTextView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            if(campType == 0) {
                mCampNoCourseTextView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //如果营还没开始则不获取课程列表
        if (courseType != 2 || campType == 1) {
            // This runs on every resume, so the list is refreshed each time the fragment returns
            // to view. It is skipped only when courseType is 2 and campType is not 1, so
            // courseType 2 with campType 1 still loads.
            loadData();
        }

    }

    /**
     * The whole list comes in one request with no paging, and the response goes to mHandler rather
     * than a base-class handler.
     */
    public void loadData() {

        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", applicationEx.getServerId());
        requestParams.put("campid", campid);
        applicationEx.getServiceHelper().getQMallService().getCourseList(requestParams, mHandler);
    }

    public List<CourseDetailStatusDto> parseData(String datas) {
        courseDetailDto = null;
        courseDetailDto = CourseDetailDto.parse(datas);
        if (courseDetailDto == null) {
            courseDetailDto = new CourseDetailDto();
        }

        mTotalClassTv.setText("" + courseDetailDto.getTotalClassHour());
        mFinishClassTv.setText("" + courseDetailDto.getFinishClassHour());
        mValidityPeriodTv.setText("" + courseDetailDto.getValidityPeriod());


        // The toast is requested on every parse that reports unread items, with the host found
        // through getActivity() first and the factory's activity as a fallback.
        if (courseDetailDto.getReportCount() > 0) {
            if (getActivity() instanceof MyCampMainActivity) {
                campMainActivity = (MyCampMainActivity) getActivity();
            }
            if (campMainActivity != null) {
                campMainActivity.showReportToast(courseDetailDto);
            }
        }

        // A validity period above zero picks the finished message; otherwise the camp-ended,
        // courses-expired message is used, and either button dismisses the dialog and finishes the
        // activity.
        if (courseDetailDto.isShowMsg()) {
            String message = courseDetailDto.getValidityPeriod() > 0
                    ? "本期系列课程已经全部完成，你瘦了吗？"
                    : "悦瘦营结束，您的剩余课程已经过期。";
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "温馨提示", "" + message, "是", "否", v -> {
                switch (v.getId()) {
                    case R.id.cancle_btn:
                        mTipsDialog.dismiss();
                        getActivity().finish();
                        break;

                    case R.id.confirm_btn:
                        mTipsDialog.dismiss();
                        getActivity().finish();
                        break;
                }
            });
            mTipsDialog.show();
        }

        // The caller adds these items to courseList, so what this returns is exactly what the
        // adapter shows.
        return courseDetailDto.getCourseStatusDto();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_course2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_RESULT_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful return from subscribing calls loadData again, and the new
                    // response replaces the whole list through mHandler.
                    loadData();
                }
                break;

            case REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                break;
        }
    }

    /**
     * Receives the course-list response; onFailure does nothing, so a failed request leaves the
     * header and list as they were.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int statueCode, String message, String responseBody) {

        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // parseData writes to bound views and may open a dialog, so a response that arrives
            // after the fragment is destroyed is dropped here.
            if(isDestroy){
                return;
            }
            if (result.OK()) {
                // Clearing before addAll replaces the list instead of appending to it, so a reload
                // does not duplicate rows.
                courseList.clear();
                courseList.addAll(parseData(result.getData()));
                adapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * The annotation has the view binding route equipment-button clicks here, and the id check
     * ignores any other view passed in.
     */
    @OnClick(R.id.see_my_camp_equipment_btn)
    @Override
    public void onClick(View v) {
        if(v.getId() ==  R.id.see_my_camp_equipment_btn){
            Utils.jumpUI(getActivity(),MyEquipmentActivity.class);
        }
    }
}
