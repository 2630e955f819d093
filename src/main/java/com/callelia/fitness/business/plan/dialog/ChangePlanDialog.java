/*
 * Shows a confirmation dialog before a new plan is started, warning that the current plan's
 * records will be cleared. It reuses a two-button layout and sets a fixed title, message, button
 * labels and plan icon in onCreateView. The close and left buttons only dismiss. The right button
 * starts CompleteUserInfoActivity through launchActivityFromChangePlan and then dismisses. Views
 * are bound when the view is created and unbound in onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;

public class ChangePlanDialog extends DialogFragment {
    public static final String TAG = "lingyun";

    private Unbinder mUnBind;

    @BindView(R.id.base_dialog2_close_btn)
    ImageView baseDialog2CloseBtn;
    @BindView(R.id.qjbase_dialog_title_text)
    TextView qjbaseDialogTitleText;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.qjbase_dialog_checkbox)
    CheckBox qjbaseDialogCheckbox;
    @BindView(R.id.base_dialog2_left_button)
    Button baseDialog2LeftButton;
    @BindView(R.id.base_dialog2_right_button)
    Button baseDialog2RightButton;
    @BindView(R.id.qjbase_dialog_button_layout)
    LinearLayout qjbaseDialogButtonLayout;
    @BindView(R.id.iv_top_icon)
    ImageView ivTopIcon;

    /**
     * Factory with no arguments; the dialog needs no data, because all of its text is fixed.
     */
    public static ChangePlanDialog create() {
        return new ChangePlanDialog();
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

        // Binding must come before the setText calls below, because the view fields are null until
        // bound.
        mUnBind = ButterKnife.bind(this, view);

        qjbaseDialogTitleText.setText("确认开始新计划？");
        baseDialog2LeftButton.setText("以后再说");
        baseDialog2RightButton.setText("立即开启");
        dialogContent.setText("成功添加新计划后，当前计划记录将被清除");
        ivTopIcon.setImageResource(R.mipmap.qm_ic_plan);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view fields and click listeners when the view is destroyed. EMPTY is
        // skipped because it has nothing to release.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
        }
    }

    @OnClick({R.id.base_dialog2_close_btn, R.id.base_dialog2_left_button, R.id.base_dialog2_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_dialog2_close_btn:
                dismiss();
                break;
            case R.id.base_dialog2_left_button:
                dismiss();
                break;
            case R.id.base_dialog2_right_button:
                // The activity is launched before dismiss(), so getActivity() is read while the
                // dialog is still shown.
                CompleteUserInfoActivity.launchActivityFromChangePlan(getActivity());
                dismiss();
                break;
        }
    }
}
