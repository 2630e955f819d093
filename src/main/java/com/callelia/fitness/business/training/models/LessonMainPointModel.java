/*
 * Epoxy model for a lesson's main point card. bind fills the title, the description, three summary
 * texts and one chip per required piece of equipment. It reads item for the content and userModel
 * for the calorie estimate, and both are set through the generated LessonMainPointModel_. Chips
 * that carry a link get a shopping icon and open that link in a web view when tapped.
 */
package com.callelia.fitness.business.training.models;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.training.vo.LessonMainPointVO;
import com.callelia.fitness.business.training.vo.RequiredEquVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class LessonMainPointModel extends EpoxyModelWithHolder<LessonMainPointModel.ViewHolder> {

    public static final String TAG = "LessonMainPointModel";

    /**
     * Nothing is drawn while this is null, because bind returns before touching any view.
     */
    @EpoxyAttribute
    LessonMainPointVO item;

    /**
     * Read only for the calorie line, through its gender and BMI.
     */
    @EpoxyAttribute
    UserModel userModel;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        if (item == null) {
            return;
        }
        holder.textTitle.setText(item.getName());
        holder.textContent.setText(item.getDesc());

        // Entries are placed by index: the first goes to the parts text, the second only triggers
        // the calorie line, and every later one overwrites the time text, so the last entry wins.
        List<String> extNames = item.getExtNames();
        if (extNames != null) {
            for (int i = 0; i < extNames.size(); i++) {
                String extName = extNames.get(i);
                if (i == 0) {
                    holder.textTrainingParts.setText(extName);
                } else if (i == 1) {
                    // gender factor: 1.1 for male, 0.8 otherwise
                    double genderFactor = "男".equals(userModel.getGender()) ? 1.1 : 0.8;
                    // The int cast truncates the product toward zero. For example, a time of 10,
                    // kk 0.5, the 1.1 factor and a BMI of 20 give 10*0.5*1.1*20 = 110. userModel
                    // is read here, so it must be set whenever extNames has a second entry.
                    int calories = (int) (item.getTrainingTime() * item.getKk() * genderFactor * userModel.getBmi());
                    holder.textTrainingCalories.setText("消耗：" + calories + "千卡");
                } else {
                    holder.textTrainingTime.setText(extName);
                }
            }
        }

        // Chips and the no-equipment text left from a previously bound item are cleared before
        // this item's are shown.
        if (holder.layoutInstrument.getChildCount() > 0) {
            holder.layoutInstrument.removeAllViews();
        }
        List<RequiredEquVO> equVOS = item.getRequiredEqu();
        // The same check then ends bind, so no chips are built when the label says there is none.
        holder.textInstrument.setText(Utils.isListEmpty(equVOS) ? "所需器械：无" : "");
        if (Utils.isListEmpty(equVOS)) {
            return;
        }

        // One params object serves every chip: 24 dp tall, as wide as its text, with 6 dp to the
        // right. The dp values are converted to pixels for the current screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(24));
        params.rightMargin = SizeUtils.dp2px(6);
        int padding = SizeUtils.dp2px(10);
        int iconPadding = SizeUtils.dp2px(4);
        int color = holder.getContext().getResources().getColor(R.color.text_annotation);
        for (RequiredEquVO equipmentVO : equVOS) {
            TextView textView = new TextView(holder.getContext());
            textView.setTextSize(12);
            textView.setTextColor(color);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, 0, padding, 0);
            textView.setBackgroundResource(com.drarebex.senssuncloud.R.drawable.fillet_gray_white_bg);

            // Icon, icon padding and click handler are added only for chips whose link is
            // non-empty; other chips show just the name and do not react to taps.
            if (!StringUtils.isEmpty(equipmentVO.getLink())) {
                textView.setCompoundDrawablePadding(iconPadding);
                textView.setCompoundDrawablesWithIntrinsicBounds(com.drarebex.senssuncloud.R.mipmap.slim_course_ic_shopping, 0, 0, 0);
                textView.setOnClickListener(v -> {
                    // Records an analytics event before the web view opens for this chip's link.
                    AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b2a");
                    WebViewActivity.launchActivity(v.getContext(), equipmentVO.getLink());
                });
            }
            textView.setText(equipmentVO.getName());
            holder.layoutInstrument.addView(textView, params);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return com.drarebex.senssuncloud.R.layout.model_lesson_main_point;
    }

    /**
     * Each field's id matches the lookup in LessonMainPointModel$ViewHolder_ViewBinding, which
     * fills these fields.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(com.drarebex.senssuncloud.R.id.text_instrument)
        TextView textInstrument;
        @BindView(com.drarebex.senssuncloud.R.id.text_title)
        TextView textTitle;
        @BindView(com.drarebex.senssuncloud.R.id.text_training_parts)
        TextView textTrainingParts;
        @BindView(com.drarebex.senssuncloud.R.id.text_training_calories)
        TextView textTrainingCalories;
        @BindView(com.drarebex.senssuncloud.R.id.text_training_time)
        TextView textTrainingTime;
        @BindView(com.drarebex.senssuncloud.R.id.text_content)
        TextView textContent;
        @BindView(com.drarebex.senssuncloud.R.id.layout_instrument)
        LinearLayout layoutInstrument;
    }
}
