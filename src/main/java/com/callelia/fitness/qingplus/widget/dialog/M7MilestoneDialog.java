/*
 * Presents a full-screen milestone dialog whose texts and next-stage button come from a
 * MilestoneDto. The constructor inflates the layout and binds the views, so setData and the
 * listener setters work any time after construction. The binding wires the close view to dismiss
 * the dialog. setCloseListener replaces that handler, so after it is called the click only
 * dismisses if the new listener does so.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.plan.dto.MilestoneDto;

public class M7MilestoneDialog extends Dialog {

    @BindView(R.id.m7_milestone_exercise_name)
    TextView exerciseNameText;

    @BindView(R.id.m7_milestone_prize_text)
    TextView prizeText;

    @BindView(R.id.m7_milestone_bonus_text)
    TextView bonusText;

    @BindView(R.id.m7_milestone_title)
    TextView title;

    @BindView(R.id.m7_milestone_desc)
    TextView desc;

    @BindView(R.id.m7_milestone_next_m7)
    Button nextBtn;

    @BindView(R.id.btn_close)
    View btnClose;

    Context context;

    public M7MilestoneDialog(Context context) {
        super(context, R.style.FullScreenNoTitleDialog);
        this.context = context;
        setContentView(R.layout.layout_m7_milestone_dialog);
        ButterKnife.bind(this);
    }

    public void setData(MilestoneDto data) {
        int goNextStage = data.getGoNextStage();

        // Negative hides the button, zero shows the new-challenge caption, and positive shows the
        // next-stage caption; for example, 2 shows next-stage.
        if (goNextStage < 0) {
            nextBtn.setVisibility(View.GONE);
        } else {
            String text = goNextStage > 0 ? "挑战下一阶段" : "发现新挑战";
            nextBtn.setText(text);
            nextBtn.setVisibility(View.VISIBLE);
        }

        title.setText(data.getTitle());
        exerciseNameText.setText(data.getComplete());
        prizeText.setText(data.getPrice());
        bonusText.setText(data.getBonus());
        desc.setText(data.getDesc());
    }

    public void setListener(View.OnClickListener listener) {
        nextBtn.setOnClickListener(listener);
    }

    public void setCloseListener(View.OnClickListener listener){
        btnClose.setOnClickListener(listener);
    }

    @OnClick(R.id.btn_close)
    public void onClick(View view) {
        this.dismiss();
    }
}
