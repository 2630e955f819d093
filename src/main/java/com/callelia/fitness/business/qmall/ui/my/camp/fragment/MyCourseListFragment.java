/*
 * Shows the course sessions of one camp, with a header giving total class hours, finished class
 * hours and validity period. loadData sends the user id and campid in a single request with no
 * paging. parseData fills the header, may show an unread-report popup and a dialog that closes the
 * activity, and returns the status list to BaseListFragment. A return from subscribing or
 * cancelling with RESULT_OK reloads the list.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.viewholder.MyCourseListHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.views.ReportToastPopWindow;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailStatusDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

public class MyCourseListFragment extends BaseListFragment<CourseDetailStatusDto> {

    public static MyCourseListFragment newInstance() {
        return new MyCourseListFragment();
    }

    /**
     * campid must be set before the fragment loads; the no-argument factory leaves it null, and
     * that null is then put into the request.
     */
    public static MyCourseListFragment newInstance(String campid) {
        MyCourseListFragment fragment = new MyCourseListFragment();
        fragment.campid = campid;
        return fragment;
    }

    /**
     * 悦瘦营ID
     */
    public String campid;

    /**
     * Holds the most recently parsed course detail. It is replaced on every parse and is never
     * null after the first one.
     */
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
    private ReportToastPopWindow reportToastPopWindow;

    private CommonTipsDialog mTipsDialog;

    /**
     * Request codes for screens opened from this fragment; both codes are handled the same way in
     * onActivityResult.
     */
    public final int REQUEST_FOR_RESULT_SUBSCRIBE = 0;

    public final int REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE = 1;

    public MyCourseListFragment() {
    }

    @Override
    public void init() {
        super.init();
        // Load-more is off because the request carries no page number and the whole list arrives
        // in one response.
        setLoadMoreEnabled(false);
    }

    @Override
    public void loadData(boolean isRefresh) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", applicationEx.getServerId());
        requestParams.put("campid", campid);
        applicationEx.getServiceHelper().getQMallService().getCourseList(requestParams, getValidationHttpResponseHandler());
    }

    @Override
    public String getCacheKey() {
        // The cache key joins the class name, the camp id and the user id, so camp "12" for user
        // "34" gives "MyCourseListFragment1234".
        return MyCourseListFragment.class.getSimpleName() + campid + applicationEx.getServerId();
    }

    @Override
    public List<CourseDetailStatusDto> parseData(String datas) {
        courseDetailDto = null;
        courseDetailDto = CourseDetailDto.parse(datas);
        // If parsing yields null, an empty detail is used so the header and the returned list come
        // from default values instead of failing.
        if (courseDetailDto == null) {
            courseDetailDto = new CourseDetailDto();
        }

        // Joining with an empty string gives a String, so a numeric value is shown as text rather
        // than being taken by setText(int) as a resource id.
        mTotalClassTv.setText("" + courseDetailDto.getTotalClassHour());
        mFinishClassTv.setText("" + courseDetailDto.getFinishClassHour());
        mValidityPeriodTv.setText("" + courseDetailDto.getValidityPeriod());


        // The null check makes the popup appear only on the first parse that has unread reports in
        // this fragment instance; later refreshes skip it.
        if (courseDetailDto.getReportCount() > 0 && reportToastPopWindow == null) {
            reportToastPopWindow = new ReportToastPopWindow(getActivity());
            reportToastPopWindow.showMsg("您当前有" + courseDetailDto.getReportCount() + "条未读教练报告", courseDetailDto.getCustomerCourseId(), mTopDataLayout);
        }

        // A validity period above zero picks the courses-finished message, and zero or less picks
        // the expired message.
        if (courseDetailDto.isShowMsg()) {
            String message = courseDetailDto.getValidityPeriod() > 0
                    ? "本期系列课程已经全部完成，你瘦了吗？"
                    : "抱歉，您的剩余课程已经过期。";
            // Both buttons do the same thing: dismiss the dialog and finish the host activity.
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

        // The base class puts this list in its recycler, one row per entry, each bound by
        // MyCourseListHolder.
        return courseDetailDto.getCourseStatusDto();
    }


    @Override
    public BaseRecyclerViewHolder createHolder(View v) {
        return new MyCourseListHolder(v, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_course;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_course_status_list_item;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A successful return from either screen calls loadData(true), which fetches the whole
            // list again.
            case REQUEST_FOR_RESULT_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    loadData(true);
                }
                break;

            case REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    loadData(true);
                }
                break;
        }
    }
}
