/*
 * Loads the questions when the screen starts and adds one YueChiQuestionModel_ row per question to
 * an Epoxy adapter, turning a tap on either radio into that question's single answer. The question
 * objects hold the selection state and are shared by the rows and the list that submit sends.
 * submit posts the list only when every question has a non-empty answers list; on success it sends
 * the DietAnswerDTO over RxBus under YueChiMainActivity's tag and closes the screen.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.model.YueChiQuestionModel_;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionOptionDTO;
import com.drarebex.senssuncloud.R;

import java.util.Collections;
import java.util.List;

/**
 * Today's diet check-in: one A/B question per row; once every question is answered the answers
 * are sent, and the result goes to YueChiMainActivity, which shows it.
 */
public class YueChiClockActivity extends BaseActivity {

    /**
     * Created directly rather than injected; VipServeService keeps no fields, so a new instance
     * works like the injected one.
     */
    private final VipServeService vipServeService = new VipServeService();
    private final BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Null until the questions arrive. The same objects back the rows, so choose edits exactly
     * what submit later sends.
     */
    private List<DiagQuestionDTO> questions;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("饮食打卡");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.yuechi_clock_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.yuechi_clock_submit_btn).setOnClickListener(v -> submit());
        mRxManager.add(vipServeService.getYueChiQuestions().subscribe(new ResponseSubscriber<List<DiagQuestionDTO>>() {
            @Override
            protected void responseOnNext(List<DiagQuestionDTO> response) {
                questions = response;
                for (DiagQuestionDTO question : response) {
                    // Each row's id is the question text, which Epoxy uses to tell rows apart.
                    adapter.addModel(new YueChiQuestionModel_().id(question.getQuestion())
                            .context(YueChiClockActivity.this)
                            .diagQuestionDTO(question)
                            .clickListener(v -> choose(question, v.getId() == R.id.model_yuechi_answer_b_radio ? 1 : 0)));
                }
            }

            @Override
            protected void responseOnError(int code, String message) {
                ToastUtils.showShort(message);
            }
        }));
    }

    /** Marks option index of the question as its one answer. */
    private void choose(DiagQuestionDTO question, int index) {
        // Leaves exactly one option selected: with two options and index 1, option 0 is cleared,
        // option 1 is set, and answers becomes a one-element list holding option 1's id. The
        // question must have more options than index.
        List<DiagQuestionOptionDTO> options = question.getOptions();
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setSelected(i == index);
        }
        question.setAnswers(Collections.singletonList(options.get(index).getId()));
    }

    private void submit() {
        // A tap before the questions have loaded does nothing.
        if (questions == null) {
            return;
        }
        // Stops at the first question whose answers are null or empty and shows a toast, so no
        // request goes out until every question is answered.
        for (DiagQuestionDTO question : questions) {
            if (question.getAnswers() == null || question.getAnswers().isEmpty()) {
                ToastUtils.showShort("请回答所有问题");
                return;
            }
        }
        // The progress dialog is dismissed on both outcomes below.
        showProgressDialog();
        mRxManager.add(vipServeService.yueChiClock(questions).subscribe(new ResponseSubscriber<DietAnswerDTO>() {
            @Override
            protected void responseOnNext(DietAnswerDTO answer) {
                dismissProgressDialog();
                // The result travels over RxBus, so it reaches only what listens on this tag; the
                // screen then closes.
                RxBus.getDefault().post(answer, YueChiMainActivity.TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG);
                finish();
            }

            @Override
            protected void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuechi_clock;
    }
}
