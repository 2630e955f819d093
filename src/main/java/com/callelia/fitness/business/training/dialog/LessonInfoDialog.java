/*
 * Shows a lesson's introduction in a dialog styled without a title bar. The constructor inflates
 * the layout and binds the views, totalKcal stores a calorie figure, and bindData copies the value
 * object's texts into the views and wires the close button. Both setters return the dialog so
 * calls can be chained. totalKcal must be called before bindData, because the calorie label is
 * formatted from the stored field at bind time.
 */
package com.callelia.fitness.business.training.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.training.vo.LessonIntroduceVO;

import java.util.List;
import java.util.Locale;

public class LessonInfoDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.text_parts_title)
    TextView textPartsTitle;
    @BindView(R.id.text_parts)
    TextView textParts;
    @BindView(R.id.text_data_title)
    TextView textDataTitle;
    @BindView(R.id.text_section_num)
    TextView textSectionNum;
    @BindView(R.id.text_total_time)
    TextView textTotalTime;
    @BindView(R.id.text_total_kcal)
    TextView textTotalKcal;
    @BindView(R.id.text_announcements)
    TextView textAnnouncements;

    /**
     * Calorie total shown in the kcal label; it stays 0 unless totalKcal is called first.
     */
    private int totalKcal;

    public LessonInfoDialog(@NonNull Context context) {
        super(context, R.style.DialogWithoutTitle);
        setContentView(R.layout.dialog_lesson_info);
        // Binding must follow setContentView, since the views are looked up in the window's
        // content, and bindData relies on every bound field.
        ButterKnife.bind(this);
        // An empty drawable replaces the window background, so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
    }

    public LessonInfoDialog totalKcal(final int totalKcal) {
        this.totalKcal = totalKcal;
        return this;
    }

    public LessonInfoDialog bindData(final LessonIntroduceVO lessonIntroduceVO) {
        textTitle.setText(lessonIntroduceVO.getIntroduceTitle());
        textDesc.setText(lessonIntroduceVO.getIntroduceText());
        textPartsTitle.setText(lessonIntroduceVO.getPartsTitle());
        textParts.setText(lessonIntroduceVO.getPartsText());
        textDataTitle.setText(lessonIntroduceVO.getCourseDataTitle());
        textAnnouncements.setText(lessonIntroduceVO.getAnnouncements());
        btnClose.setOnClickListener(view -> dismiss());
        List<String> texts = lessonIntroduceVO.getCourseDataTexts();
        // The course-data row is filled only when the list has exactly three entries. Section
        // count and time come from entries 0 and 1, while the kcal label uses the stored
        // totalKcal, so 120 prints 120. Otherwise these three views keep their layout text.
        if (texts != null && texts.size() == 3) {
            textSectionNum.setText(texts.get(0));
            textTotalTime.setText(texts.get(1));
            textTotalKcal.setText(String.format(Locale.getDefault(), "总消耗：%d千卡", totalKcal));
        }
        return this;
    }

}
