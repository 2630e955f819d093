/*
 * Shows the dialog for a reached stage target, taking its title, content and button labels from a
 * dto set through setData before the view is created. The shared two-button layout is filled in,
 * its checkbox is hidden and the right button is hidden when no label is given. The right button
 * records an event, dismisses and opens CompleteUserInfoActivity with false. The left button
 * records another event and dismisses, and the close button only dismisses. Without a dto, the
 * bare layout is returned with no texts or listeners.
 */
package com.callelia.fitness.business.plan.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.business.plan.dto.TrainingPlanDialogDto;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.util.StringUtils;

/**
 * 阶段目标达成
 */

public class StageTargetAccomplishDialog extends DialogFragment {
    private static final String TAG = "lingyun";

    public static StageTargetAccomplishDialog create() {
        return new StageTargetAccomplishDialog();
    }

    /**
     * Kept only in a field. A fragment that the system recreates starts with dto null and shows
     * the bare layout.
     */
    private TrainingPlanDialogDto dto;

    /**
     * Must be called before onCreateView, the only place that reads dto.
     */
    public void setData(TrainingPlanDialogDto dto) {
        this.dto = dto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_with_second_titile, null);

        // Every lookup and listener depends on dto, so with no dto even the close button gets no
        // handler.
        if (dto != null) {
            ImageView closeButton = (ImageView) view.findViewById(R.id.base_dialog2_close_btn);
            TextView titleText = (TextView) view.findViewById(R.id.qjbase_dialog_title_text);
            TextView contentText = (TextView) view.findViewById(R.id.dialog_content);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.qjbase_dialog_checkbox);
            Button rightButton = (Button) view.findViewById(R.id.base_dialog2_right_button);
            Button leftButton = (Button) view.findViewById(R.id.base_dialog2_left_button);

            titleText.setText(dto.getTitle());
            // This dialog has no use for the checkbox the shared layout provides.
            checkBox.setVisibility(View.GONE);
            contentText.setText(dto.getContent());

            // An empty or missing right label hides that button, leaving only the left one.
            if (!StringUtils.isEmpty(dto.getRightBtn())) {
                rightButton.setText(dto.getRightBtn());
                rightButton.setOnClickListener(v -> {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b29");
                    dismiss();
                    CompleteUserInfoActivity.launchActivity(getActivity(), false);
                });
            } else {
                rightButton.setVisibility(View.GONE);
            }

            // The left button is always shown, even when its label is empty.
            leftButton.setText(dto.getLeftBtn());
            leftButton.setOnClickListener(v -> {
                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b28");
                dismiss();
            });

            closeButton.setOnClickListener(v -> {
               dismiss();
            });

        }

        return view;
    }

    /**
     * Adds one row to layout for each newline-separated line of content, inflating each row from
     * ll_dialog_content_with_point and putting its text in content_text. For example, "a\nb" gives
     * two rows, while "a\n" gives one because String.split drops trailing empty strings.
     */
    private void setContent(LinearLayout layout, String content) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        String[] split = content.split("\n");
        for (int i = 0; i < split.length; i++) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(layout.getContext()).inflate(R.layout.ll_dialog_content_with_point, null);
            TextView tv = (TextView) inflate.findViewById(R.id.content_text);
            tv.setText(split[i]);
            layout.addView(inflate, params);
        }

    }
}
