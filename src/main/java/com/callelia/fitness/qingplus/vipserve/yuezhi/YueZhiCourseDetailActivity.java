/*
 * Launches with a course id in the Bundle, fetches the course through its own VipServeService
 * instance and fills the picture, title and content views from the response. The exam button is
 * wired before the request starts but does nothing until a successful response has stored
 * courseInfoDTO. A failed request leaves courseInfoDTO null and only shows the error message as a
 * toast.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;
import com.drarebex.senssuncloud.R;

/**
 * A yuezhi course: its picture, title and text, loaded by the course id; the button leads to the
 * course's exam description.
 */
public class YueZhiCourseDetailActivity extends BaseActivity {

    /**
     * Created with new here, not injected, so each screen uses its own service object.
     */
    private final VipServeService vipServeService = new VipServeService();
    /**
     * Null until the first successful response, and it guards the exam button.
     */
    private YueZhiCourseInfoDTO courseInfoDTO;

    /**
     * The key must match the one init reads; a null courseId is passed on as is.
     */
    public static void lauchActivity(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        ActivityUtils.startActivity(bundle, YueZhiCourseDetailActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程详情");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findViewById(R.id.yuezhi_course_detail_exam_btn).setOnClickListener(v -> {
            if (courseInfoDTO != null) {
                YueZhiExamDescActivity.lauchActivity(courseInfoDTO);
            }
        });
        String courseId = getIntent().getStringExtra("courseId");
        mRxManager.add(vipServeService.getYueZhiCourse(courseId).subscribe(new ResponseSubscriber<YueZhiCourseInfoDTO>() {
            @Override
            protected void responseOnNext(YueZhiCourseInfoDTO response) {
                // Stored before the views are filled, so the exam button works as soon as the
                // response arrives.
                courseInfoDTO = response;
                StImageUtils.loadDefault(YueZhiCourseDetailActivity.this, response.getPic(),
                        (ImageView) findViewById(R.id.yuezhi_course_detail_iv));
                ((TextView) findViewById(R.id.yuezhi_course_detail_title_tv)).setText(response.getTitle());
                ((TextView) findViewById(R.id.yuezhi_course_detail_content_tv)).setText(response.getContent());
            }

            @Override
            protected void responseOnError(int code, String message) {
                ToastUtils.showShort(message);
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuezhi_course_detail;
    }
}
