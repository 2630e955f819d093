/*
 * Shows one booked camp lesson and sends the user's actions on it to a presenter. init creates the
 * presenter, which reads the launch intent. onResume asks it for course info while it holds a
 * teaching id, and the presenter answers through the view callbacks, mainly updateDataView and the
 * loading states. The presenter's public fields (part, courseStatus, courseClassDetailVO,
 * teachingid, mTipsDialog) are state that both classes read and write. Status codes "0" and "2" in
 * courseStatus decide what the screen shows.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.qmall.ui.my.camp.presenter.CourseClassDetailViewPresenter;
import com.callelia.fitness.business.qmall.ui.my.camp.view.CourseClassDetailView;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseClassDetailVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 课程详情
 */
public class CourseClassDetailActivity extends BaseActivity implements View.OnClickListener, CourseClassDetailView {

    @BindView(R.id.back_tv)
    TextView backTv;

    @BindView(R.id.call_tv)
    TextView callTv;

    @BindView(R.id.coach_iocn_img)
    ImageView mCoachIconIv;

    @BindView(R.id.coach_name_tv)
    TextView mCoachNameTv;

    @BindView(R.id.coach_remark_tv)
    TextView mCoachRemarkTv;

    @BindView(R.id.course_name_tv)
    TextView mCourseNameTv;

    @BindView(R.id.course_status_tv)
    TextView mCourseStatusTv;

    @BindView(R.id.course_time_tv)
    TextView mCourseTimeTv;

    @BindView(R.id.cancle_course_sure_button)
    Button mCanclaCourseBtn;

    @BindView(R.id.cancle_course_remark_tv)
    TextView mCancleRemarkTv;

    @BindView(R.id.evaluate_btn)
    TextView mEvaluateTv;

    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;

    /**
     * Set in init and read by the callbacks and click handlers below, which assume init has
     * already run.
     */
    private CourseClassDetailViewPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_course_class_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPresenter = new CourseClassDetailViewPresenter(this,this,applicationEx);
        // The presenter takes its launch data from the intent here, right after it is constructed.
        mPresenter.init(getIntent());

    }

    @Override
    public void updateDataView(final CourseClassDetailVO courseClassDetailVO) {
        // The title is built from the presenter's part, so part 3 gives 第3节.
        mCourseNameTv.setText("第"+mPresenter.part+"节");
        // Any status other than "0" or "2" leaves the status label empty.
        String status = "";
        if(mPresenter.courseStatus.equals("0")){
            // 已预约
            status = "已预约";
        }else if(mPresenter.courseStatus.equals("2")){
            // 授课完成
            status = "授课完成";
        }
        mCourseStatusTv.setText(status);
        // Reads as the date, then 周 plus the weekday DateUtils derives by parsing that same date
        // string, then the time slot.
        mCourseTimeTv.setText(courseClassDetailVO.getCourseDate() + " 周" + DateUtils.getWeekOfDate(DateUtils.parseDate(courseClassDetailVO.getCourseDate()))+ " " + courseClassDetailVO.getCourseTime());
        // Concatenating "" turns a null name or profile into the text "null" instead of passing
        // null to setText.
        mCoachNameTv.setText(courseClassDetailVO.getCoachName()+"");
        mCoachRemarkTv.setText(courseClassDetailVO.getProfile()+"");
        StImageUtils.loadRoundUserAvatar(this,"",courseClassDetailVO.getCoachPic(),mCoachIconIv);
        // Both cancel views are made visible first so every call starts from the same state; only
        // the status "2" branch hides them again.
        mCanclaCourseBtn.setVisibility(View.VISIBLE);
        mCancleRemarkTv.setVisibility(View.VISIBLE);
        // A finished lesson can't be cancelled, so the cancel controls give way to the evaluate
        // entry; a non-empty evaluateId changes only the label, not where a tap goes.
        if(mPresenter.courseStatus.equals("2")){
            mCanclaCourseBtn.setVisibility(View.GONE);
            mCancleRemarkTv.setVisibility(View.GONE);
            mEvaluateTv.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(courseClassDetailVO.getEvaluateId())){
                mEvaluateTv.setText("查看课程评论");
            }else{
                mEvaluateTv.setText("课程评论");
            }
        }else{
            // For other statuses the button stays visible, and isCanCancel from the loaded detail
            // decides whether it can be tapped; a disabled button gets a flat colour instead of
            // the selector drawable.
            if(courseClassDetailVO.isCanCancel()){
                mCanclaCourseBtn.setEnabled(true);
                mCanclaCourseBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            }else{
                mCanclaCourseBtn.setEnabled(false);
                mCanclaCourseBtn.setBackgroundColor(Color.parseColor("#d6d4d5"));

            }
        }
    }

    /**
     * 按钮监听
     * @param view
     */
    @OnClick({R.id.back_tv,R.id.cancle_course_sure_button,R.id.call_tv,R.id.evaluate_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                this.finish();
                break;
            case R.id.cancle_course_sure_button:
                // 取消课程
                mPresenter.cancleCourse();
                break;
            case R.id.call_tv:
                feedback();
                break;
            // Opens the H5 evaluation page for the detail the presenter stores, passing whatever
            // evaluateId and teachingId it holds.
            case R.id.evaluate_btn:
                // 评论跳转
                WebViewActivity.launchActivity(this, applicationEx.getServiceHelper().getQMallService()
                        .getEvaluateCourseH5(mPresenter.courseClassDetailVO.getEvaluateId(),mPresenter.courseClassDetailVO.getTeachingId()));
                break;
            // These two ids are not in the @OnClick list; feedback() passes this activity as the
            // tips dialog's listener, and these cases handle that dialog's buttons.
            case R.id.confirm_btn:
                mPresenter.mTipsDialog.dismiss();
                // Dials the coach feedback number kept by the application object.
                Utils.callTel(this,applicationEx.getCoachFeedBackTel());
                break;
            case R.id.cancle_btn:
                mPresenter.mTipsDialog.dismiss();
                break;
        }
    }

    private void feedback() {
        // The tips dialog is built once and kept on the presenter, so repeated taps reuse the same
        // dialog.
        if (mPresenter.mTipsDialog == null)
            mPresenter.mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "是否联系客服？", "是", "否", this);
        mPresenter.mTipsDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取课程信息
        if(!StringUtils.isEmpty(mPresenter.teachingid)){
            // This runs on every resume, not just the first, so coming back from the evaluation
            // page reloads the detail and the evaluate label; without a teaching id nothing is
            // fetched.
            mPresenter.getCourseInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showToast(String msg) {
        // Prefixing "" turns a null message into the text "null".
        toast("" + msg);
    }

    /**
     * 数据加载中
     */
    @Override
    public void setLoading() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    /**
     * 数据加载隐藏
     */
    @Override
    public void setLoadingHide() {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * 数据加载异常
     */
    @Override
    public void setLoadingError() {
        // 如果是完成状态且已有数据，就不显示错误提示
        // 如果不是完成状态异常，则提示网络异常
        if(!mPresenter.courseStatus.equals("2")){
            // Unless the lesson is finished, any load error covers the screen with the error
            // layout, and tapping it retries getCourseInfo.
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mEmptyLayout.setOnLayoutClickListener(view -> mPresenter.getCourseInfo());
        }else{
            // A finished lesson whose detail is already loaded keeps showing it; the error layer
            // appears only if nothing was ever loaded.
            if(mPresenter.courseClassDetailVO == null){
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(view -> mPresenter.getCourseInfo());
            }
        }
    }

    @Override
    public void showProgress(String msg) {
        // The message argument is ignored; the base class dialog is shown without it.
        showProgressDialog();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

}
