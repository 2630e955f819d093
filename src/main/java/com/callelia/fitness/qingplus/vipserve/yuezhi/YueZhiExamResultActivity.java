/*
 * Shows the result of a course exam from the KnowAnswerDTO passed in, and offers a next step
 * chosen by its unlock status. lauchActivity packs the answer and the course info into a Bundle
 * under two keys. init reads them back, and initView then fills the title, description, image and
 * buttons. Status 1 leads to the detail page of the unlocked course, status 2 back to the exam
 * description for a retry, and the back button returns to the main page. The first and last of
 * these also post a refresh event on RxBus before this page finishes.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;

/**
 * 课程考核结果页
 */
public class YueZhiExamResultActivity extends BaseActivity {


    @BindView(R.id.yuezhi_exam_result_bg_iv)
    ImageView yuezhi_exam_result_bg_iv;
    @BindView(R.id.yuezhi_exam_result_title_tv)
    TextView yuezhi_exam_result_title_tv;
    @BindView(R.id.yuezhi_exam_result_content_tv)
    TextView yuezhi_exam_result_content_tv;
    @BindView(R.id.yuezhi_exam_result_next_btn)
    Button yuezhi_exam_result_next_btn;
    @BindView(R.id.yuezhi_exam_result_back_btn)
    Button yuezhi_exam_result_back_btn;

    private KnowAnswerDTO mKnowAnswerDTO;
    private YueZhiCourseInfoDTO mCourseInfoDTO;

    /**
     * The keys used here must match the ones init reads. The course info is carried only so that a
     * retry can relaunch the exam description with it.
     */
    public static void lauchActivity(KnowAnswerDTO knowAnswerDTO, YueZhiCourseInfoDTO courseInfoDTO) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("knowAnswerDTO", knowAnswerDTO);
        bundle.putParcelable("YueZhiCourseDTO", courseInfoDTO);
        ActivityUtils.startActivity(bundle, YueZhiExamResultActivity.class);
    }


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("课程考核");
        mTitleBar.setBackgroundColor(Color.parseColor("#fffff9f6"));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroy, so the activity stays on the bus for its
        // whole lifetime.
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras no field is read and initView is not called, so the views keep their
        // layout defaults.
        if (bundle != null) {
            mKnowAnswerDTO = bundle.getParcelable("knowAnswerDTO");
            mCourseInfoDTO = bundle.getParcelable("YueZhiCourseDTO");
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initView() {

        yuezhi_exam_result_title_tv.setText(mKnowAnswerDTO.getTitle());
        yuezhi_exam_result_content_tv.setText(mKnowAnswerDTO.getDesc());

        int s = mKnowAnswerDTO.getUnlockStatus();

        // For any status other than 1 or 2, the next button keeps its layout text and gets no
        // listener; only the back button acts.
        if (s == 1) {
            StImageUtils.loadDefault(this, mKnowAnswerDTO.getIcon(), yuezhi_exam_result_bg_iv);
            yuezhi_exam_result_next_btn.setText("进入解锁课程");
            yuezhi_exam_result_next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YueZhiCourseDetailActivity.lauchActivity(mKnowAnswerDTO.getUnlockItemId());
                    // The refresh event is posted under this tag before finish. The back button
                    // posts the same event, so both ways off this page toward the course flow
                    // signal a refresh.
                    RxBus.getDefault().post(Boolean.valueOf(true), "TAG_EVENT_ONREFRESHYUEZHIMAIN");
                    finish();
                }
            });

        } else if (s == 2) {
            StImageUtils.loadCommonImage(this, "", R.mipmap.service_img_lock, yuezhi_exam_result_bg_iv);
            yuezhi_exam_result_next_btn.setText("再考一次");
            yuezhi_exam_result_next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YueZhiExamDescActivity.lauchActivity(mCourseInfoDTO);
                    finish();
                }
            });
        }

        // This listener is set for every status. It opens the main page rather than only closing
        // this one.
        yuezhi_exam_result_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(Boolean.valueOf(true), "TAG_EVENT_ONREFRESHYUEZHIMAIN");
                ActivityUtils.startActivity(YueZhiMainActivity.class);
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuezhi_exam_result;
    }
}
