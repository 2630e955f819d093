/*
 * Shows one question of a custom-plan questionnaire as a page: a title, a description and a column
 * of tappable choices. The question comes from the CustomPlanItemDto put into the arguments by
 * newInstance, and init turns it into text and choice rows. Tapping a choice records its id in
 * checkedId, highlights only that button and calls OnItemSelectedListener. The host reads the
 * choice through getCheckedId and can play showAnimation to slide the page in. An empty checkedId
 * means nothing is chosen.
 */
package com.callelia.fitness.business.plan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.plan.dto.CustomPlanChoiceDto;
import com.callelia.fitness.business.plan.dto.CustomPlanItemDto;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanCustomFragment extends BaseFragment {

    public static final String KEY = "data";
    @BindView(com.hjq.base.R.id.title)
    TextView tvTitle;

    @BindView(R.id.desc)
    TextView tvDesc;

    @BindView(R.id.ll_choice_container)
    LinearLayout choiceContainer;

    /**
     * Holds every choice button so that a new selection can first reset all of them.
     */
    List<TextView> btns = new ArrayList<>();

    /**
     * Holds the id of the selected choice; it is null before any tap and "" after
     * removeCurrentChoice.
     */
    private String checkedId;

    LinearLayout.LayoutParams params;

    /**
     * This listener must be set before a tap, and before a resume with a selection, because both
     * call it without a null check.
     */
    private OnItemSelectedListener listener;
    @Override
    public void init() {
        // getArguments is only filled by newInstance, so the fragment needs to be created through
        // it.
        CustomPlanItemDto itemDto = getArguments().getParcelable(KEY);
        if (itemDto != null){
            showQuestion(itemDto.getTitle(),itemDto.getTips());
            showChoices(itemDto.getItems());
        }
    }

    /**
     * 已有选中项时重新通知回调
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(checkedId))
           listener.onItemSelected();
    }

    public void showAnimation(){
        // The title and description start 1.5 of their own widths to the right, and the choices
        // start 1.5 widths to the left. Over 300 ms they slide back to their laid-out positions.
        Animation title_start = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1.5f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f);
        title_start.setDuration(300);
        // fillAfter keeps each view at its end position once the animation finishes.
        title_start.setFillAfter(true);

        Animation btn_start = new TranslateAnimation(Animation.RELATIVE_TO_SELF,-1.5f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f);
        btn_start.setDuration(300);
        btn_start.setFillAfter(true);

        tvTitle.startAnimation(title_start);
        // The description reuses the title's Animation object, so the two move in step.
        tvDesc.startAnimation(title_start);
        choiceContainer.startAnimation(btn_start);
    }
    
    private void showQuestion(String title,String desc){
        // The texts are set only when both are non-empty. If either is missing, the layout's own
        // texts stay.
        if (StringUtils.isEmpty(title) || StringUtils.isEmpty(desc))
            return;
        tvTitle.setText(title);
        tvDesc.setText(desc);
    }

    private void showChoices(List<CustomPlanChoiceDto> items) {
        // Every row shares this one params object: full width, 50 dp side margins and a 12 dp gap
        // below. Changing it after the rows are built would affect all of them.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(SizeUtils.dp2px(50f),0,SizeUtils.dp2px(50f), SizeUtils.dp2px(12f));

        // Each call adds to both the container and btns. init calls it once.
        for (CustomPlanChoiceDto dto : items) {
            LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_plan_custom_choice_item, null);
            view.setLayoutParams(params);
            // The row is tagged with the choice id, while the click handler uses dto.getId()
            // directly.
            view.setTag(dto.getId());
            TextView btn = view.findViewById(R.id.btn_text);
            TextView desc = view.findViewById(R.id.desc);
            btn.setText(dto.getOptionName());
            if (StringUtils.isEmpty(dto.getOptionTips())) {
                // A choice with no tips hides its description line, so the row collapses to the
                // button.
                desc.setVisibility(View.GONE);
            } else {
                desc.setText(dto.getOptionTips());
            }
            btns.add(btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is stored before the listener is called, so the callback can read the
                    // new choice through getCheckedId.
                    checkedId = dto.getId();
                    clearSelectedStatus();
                    setSelected(btn,true);
                    listener.onItemSelected();
                }
            });

            choiceContainer.addView(view);
        }
    }


    private void removeCurrentChoice(){
        clearSelectedStatus();
        // The empty string marks that no choice is selected, which stops onResume from calling the
        // listener again.
        setCheckedId("");
        listener.onItemSelected();
    }

    public static PlanCustomFragment newInstance(CustomPlanItemDto itemDto) {
        PlanCustomFragment fragment = new PlanCustomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, itemDto);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_custom;
    }

    private void clearSelectedStatus() {
        for (TextView text : btns) {
            setSelected(text, false);
        }
    }

    /**
     * The selected state uses white text on a gradient background, and the unselected state uses
     * the main colour on a white background. Only the button changes, not its tips line.
     */
    private void setSelected(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.plan_custom_jianbian));
        } else {
            textView.setTextColor(getResources().getColor(R.color.v4_main_color));
            textView.setBackground(getResources().getDrawable(R.drawable.plan_choose_item_bg_white));
        }
    }

    /**
     * Only stores the id and leaves the button highlighting unchanged.
     */
    public void setCheckedId(String checkedId) {
        this.checkedId = checkedId;
    }

    public String getCheckedId() {
        return checkedId;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called after each new selection, after a cleared selection, and on resume when a choice
     * exists, so the host can re-read getCheckedId.
     */
    interface OnItemSelectedListener{
        void onItemSelected();
    }
}
