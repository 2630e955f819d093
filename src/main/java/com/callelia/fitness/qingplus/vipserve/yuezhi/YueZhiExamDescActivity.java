/*
 * Shows the course title and exam description from the course passed in. On the start button, it
 * shows a progress dialog and fetches the exam form for that course id. On success it opens
 * YueZhiExamingActivity with both the form and the course, then finishes itself. On error the
 * dialog is dismissed and the message is toasted, leaving the screen open so the user can tap
 * again.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.os.Bundle;
import android.widget.TextView;

import com.alveren.stcore.net.ResponseSubscriber;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;
import com.drarebex.senssuncloud.R;

/**
 * The description of a course's exam; the button loads the exam's form and starts it.
 */
public class YueZhiExamDescActivity extends BaseActivity {

    private final VipServeService vipServeService = new VipServeService();

    /** The course info travels as Parcelable under the key YueZhiExamingActivity also uses. */
    public static void lauchActivity(YueZhiCourseInfoDTO courseInfoDTO) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("YueZhiCourseDTO", courseInfoDTO);
        ActivityUtils.startActivity(bundle, YueZhiExamDescActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程考核");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Requires the extra put by lauchActivity; without it this value is null and the following
        // setText calls throw.
        final YueZhiCourseInfoDTO courseInfoDTO = getIntent().getParcelableExtra("YueZhiCourseDTO");
        ((TextView) findViewById(R.id.yuezhi_exam_desc_title_tv)).setText(courseInfoDTO.getTitle());
        ((TextView) findViewById(R.id.yuezhi_exam_desc_content_tv)).setText(courseInfoDTO.getExamDesc());
        findViewById(R.id.yuezhi_exam_desc_start_btn).setOnClickListener(v -> {
            showProgressDialog();
            // The course id comes from the captured final courseInfoDTO, the same object that is
            // later passed on to the exam screen.
            mRxManager.add(vipServeService.getYueZhiExam(courseInfoDTO.getId()).subscribe(new ResponseSubscriber<DiagUserFormDTO>() {
                @Override
                protected void responseOnNext(DiagUserFormDTO form) {
                    dismissProgressDialog();
                    YueZhiExamingActivity.lauchActivity(form, courseInfoDTO);
                    // Finishing after the launch removes this screen from the back stack, so
                    // backing out of the exam skips the description.
                    finish();
                }

                @Override
                protected void responseOnError(int code, String message) {
                    // The dialog is dismissed on the error path as well as on success.
                    dismissProgressDialog();
                    ToastUtils.showShort(message);
                }
            }));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuezhi_exam_desc;
    }
}
