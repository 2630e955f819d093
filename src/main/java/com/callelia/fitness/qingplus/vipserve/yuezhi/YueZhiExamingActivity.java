/*
 * Runs a multiple-choice course exam one question at a time over the first page of the
 * DiagUserFormDTO passed in, then submits the form and opens the result page. index and correctNum
 * are shared state. initView rebuilds the screen for the question at index. nextAnswer checks the
 * chosen option against the first listed answer, adds to correctNum, and then either advances or
 * submits. previousAnswer steps back and takes back that question's point. Selections are stored
 * on the option objects themselves, so returning to a question shows what was chosen before. The
 * course info is only handed on to the result page.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionOptionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 课程考核页面
 */
public class YueZhiExamingActivity extends BaseActivity {

    @BindView(R.id.yuezhi_examing_course_index)
    TextView yuezhi_examing_course_index;
    @BindView(R.id.yuezhi_examing_course_num)
    TextView yuezhi_examing_course_num;
    @BindView(R.id.yuezhi_examing_course_question)
    TextView yuezhi_examing_course_question;
    @BindView(R.id.yuezhi_examing_course_answer_group)
    RadioGroup yuezhi_examing_course_answer_group;
    @BindView(R.id.yuezhi_examing_answer_correct_number)
    TextView yuezhi_examing_answer_correct_number;
    @BindView(R.id.yuezhi_examing_answer_next)
    Button yuezhi_examing_answer_next;
    @BindView(R.id.yuezhi_examing_answer_previous)
    TextView yuezhi_examing_answer_previous;

    /**
     * Zero-based position in mDiagQuestionDTOS; the screen shows index + 1.
     */
    private int index = 0;
    /**
     * Number of questions before index whose chosen option matched the first answer; it is shown
     * on screen as the exam goes.
     */
    private int correctNum = 0;
    private ArrayList<DiagQuestionDTO> mDiagQuestionDTOS;
    private DiagUserFormDTO mDiagUserFormDTO;
    private YueZhiCourseInfoDTO mCourseInfoDTO;

    public static void lauchActivity(DiagUserFormDTO diagUserFormDTO, YueZhiCourseInfoDTO courseInfoDTO) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("diagUserFormDTO", diagUserFormDTO);
        bundle.putParcelable("YueZhiCourseDTO", courseInfoDTO);
        ActivityUtils.startActivity(bundle, YueZhiExamingActivity.class);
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
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDiagUserFormDTO = (DiagUserFormDTO) bundle.getSerializable("diagUserFormDTO");
            // Only the first page of the form is used as the question list.
            mDiagQuestionDTOS = (ArrayList<DiagQuestionDTO>) mDiagUserFormDTO.getPages().get(0);

            mCourseInfoDTO = bundle.getParcelable("YueZhiCourseDTO");
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.yuezhi_examing_answer_next, R.id.yuezhi_examing_answer_previous})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yuezhi_examing_answer_previous:
                previousAnswer();
                break;
            case R.id.yuezhi_examing_answer_next:
                nextAnswer();
                break;
        }
    }

    private void initView() {

        // Example: with 5 questions and index 2, the screen shows 3 and /5, the previous link is
        // visible, and the next button reads 下一题. At index 4 the button reads 完成.
        yuezhi_examing_course_index.setText((index + 1) + "");

        int l = mDiagQuestionDTOS.size();
        yuezhi_examing_course_num.setText("/" + l);

        yuezhi_examing_answer_correct_number.setText(correctNum + "");

        yuezhi_examing_course_question.setText(mDiagQuestionDTOS.get(index).getQuestion());

        final List<DiagQuestionOptionDTO> options = mDiagQuestionDTOS.get(index).getOptions();

        // The group is emptied and its checked id reset because each question reuses ids 1 to n
        // for its buttons. A leftover checked id would otherwise point at a new button.
        yuezhi_examing_course_answer_group.removeAllViews();
        yuezhi_examing_course_answer_group.clearCheck();
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15, 15, 15, 15);
        for (int i = 0; i < options.size(); i++) {
            final DiagQuestionOptionDTO option = options.get(i);
            RadioButton btn = (RadioButton) getLayoutInflater().inflate(R.layout.view_yuezhi_examing_radio, null);
            // Ids 1 to n identify the buttons to the group, which tracks its checked button by id.
            btn.setId(i + 1);
            btn.setText(option.getTitle() + " " + option.getContent());
            // The saved choice is restored before the listener is attached, so restoring it does
            // not run updateOptions. addView then lets the group register the button as checked.
            btn.setChecked(option.isSelected());
            btn.setHeight(SizeUtils.dp2px(55));
            btn.setWidth(SizeUtils.dp2px(300));
            // When another button is picked, the group unchecks the old one and that button's
            // listener clears its flag. The new button's listener then sets its own flag and runs
            // updateOptions.
            btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    option.setSelected(b);
                    updateOptions(options, option);
                }
            });
            yuezhi_examing_course_answer_group.addView(btn, layoutParams);
        }

        if (index == 0) {
            yuezhi_examing_answer_previous.setVisibility(View.GONE);
        } else {
            yuezhi_examing_answer_previous.setVisibility(View.VISIBLE);
        }

        if ((index + 1) == l) {
            yuezhi_examing_answer_next.setText("完成");
        } else {
            yuezhi_examing_answer_next.setText("下一题");
        }
    }

    //如果单选 保证其它的还是false
    private void updateOptions(List<DiagQuestionOptionDTO> options, DiagQuestionOptionDTO selectOption) {
        // Acts only on a selection. It sets each option's flag from an id comparison with the
        // chosen option, so at most one stays selected. A deselection leaves the other options
        // unchanged.
        if (selectOption.isSelected()) {
            for (DiagQuestionOptionDTO option : options) {
                if (!option.getId().equals(selectOption.getId())) {
                    option.setSelected(false);
                } else {
                    option.setSelected(true);
                }
            }
        }
    }

    @Inject
    VipServeService vipServeService;

    private void nextAnswer() {

        DiagQuestionDTO diagQuestionDTO = mDiagQuestionDTOS.get(index);
        List<DiagQuestionOptionDTO> options = diagQuestionDTO.getOptions();

        DiagQuestionOptionDTO selectOption = null;
        // If several options are flagged, the last one wins. If none is flagged, the question
        // counts as unanswered.
        for (DiagQuestionOptionDTO option : options) {
            if (option.isSelected()) {
                selectOption = option;
            }

        }

        if (selectOption == null) {
            ToastUtils.showShort("请完成作答");
        } else {
            List<String> answers = diagQuestionDTO.getAnswers();

            // With an empty or null answers list, neither correctNum nor index changes, so the
            // page stays on this question.
            if (!ObjectUtils.isEmpty(answers)) {

                String ans = answers.get(0);
                // Only the first answer is compared, by option id. A match scores one point.
                if (selectOption.getId().equals(ans)) {
                    correctNum++;
                }

                // On the last question, for example index 4 of 5, the form is submitted instead of
                // advancing.
                if ((index + 1) >= mDiagQuestionDTOS.size()) {
                    judgeAnswer();
                } else {
                    index++;
                    initView();
                }
            }

        }

    }

    private void previousAnswer() {

        // The previous link is hidden at index 0 (see initView), so this runs only from index 1 or
        // more.
        index--;
        // The question being returned to was counted when leaving it; it is counted again on next.
        DiagQuestionDTO diagQuestionDTO = mDiagQuestionDTOS.get(index);
        DiagQuestionOptionDTO selectOption = null;
        for (DiagQuestionOptionDTO option : diagQuestionDTO.getOptions()) {
            if (option.isSelected()) {
                selectOption = option;
            }
        }
        List<String> answers = diagQuestionDTO.getAnswers();
        // Uses the same first-answer test as nextAnswer, so correctNum again covers only the
        // questions before index.
        if (selectOption != null && !ObjectUtils.isEmpty(answers) && selectOption.getId().equals(answers.get(0))) {
            correctNum--;
        }
        initView();
    }

    private void judgeAnswer() {
        // The request is added to mRxManager. On a response, the result page opens with the
        // returned answer and the course info, and this page finishes.
        mRxManager.add(vipServeService.submitYueZhiAnswer(mDiagUserFormDTO).subscribe(
                new ResponseSubscriber<KnowAnswerDTO>() {
                    @Override
                    protected void responseOnNext(KnowAnswerDTO response) {
                        YueZhiExamResultActivity.lauchActivity(response, mCourseInfoDTO);
                        finish();
                    }

                    @Override
                    protected void responseOnError(int error, String msg) {

                    }
                }
        ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuezhi_examing;
    }
}
