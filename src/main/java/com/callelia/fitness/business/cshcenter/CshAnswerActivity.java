/*
 * Shows one help-center question with its answer. launchActivity puts a QuestionInfoDTO into the
 * start bundle under "questionInfoDTO", and init reads it back to fill the two bound text views.
 * The screen registers with the default RxBus in init and unregisters in onDestroy, so the two
 * calls stay paired over its lifetime.
 */
package com.callelia.fitness.business.cshcenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class CshAnswerActivity extends BaseActivity {

    private QuestionInfoDTO questionInfoDTO;

    @BindView(R.id.csh_answer_question_tv)
    TextView csh_answer_question_tv;

    @BindView(R.id.csh_answer_content_tv)
    TextView csh_answer_content_tv;

    public static void launchActivity(Activity activity, QuestionInfoDTO questionInfoDTO) {

        Bundle bundle = new Bundle();
        // This key must match the one read in init; the DTO travels as a Parcelable extra.
        bundle.putParcelable("questionInfoDTO", questionInfoDTO);
        ActivityUtils.startActivity(bundle, activity, CshAnswerActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setBackgroundResource(R.drawable.bg_question_category_top);
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("问题详情");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras, both text views keep whatever text the layout gives them.
        if (bundle != null) {

            questionInfoDTO = bundle.getParcelable("questionInfoDTO");
            csh_answer_question_tv.setText(questionInfoDTO.getQuestion());
            // The answer is parsed as HTML so markup in it shows as formatting instead of literal
            // tags; the question line is set as plain text.
            csh_answer_content_tv.setText(Html.fromHtml(questionInfoDTO.getAnswer()));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs the register call in init, so the bus is
        // released while the activity is still intact.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csh_answer;
    }
}
