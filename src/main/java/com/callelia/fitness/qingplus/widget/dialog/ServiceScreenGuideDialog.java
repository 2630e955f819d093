/*
 * Shows a full-screen, multi-step guide overlay as a DialogFragment. onCreate picks the dialog
 * theme, onCreateView inflates the guide layout and binds its four sections through ButterKnife,
 * and onStart stretches the window once the dialog exists. Taps on the root layout advance a
 * counter that chooses which section is visible, hiding the others at each step.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;

public class ServiceScreenGuideDialog extends DialogFragment {

    @BindView(R.id.guide_root_layout)
    RelativeLayout guide_root_layout;
    @BindView(R.id.guide_healthmonitor_layout)
    LinearLayout guide_healthmonitor_layout;
    @BindView(R.id.guide_teacher_layout)
    LinearLayout guide_teacher_layout;
    @BindView(R.id.guide_sport_layout)
    LinearLayout guide_sport_layout;

    /**
     * Counts taps on the root layout and starts at 0 for each new instance. In onClick, 0 shows
     * the teacher section, 1 shows the sport section, and 2 or more dismisses.
     */
    private int clickTimes;

    public static ServiceScreenGuideDialog create() {
        return new ServiceScreenGuideDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window sizing is
        // skipped in that case.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Runs each time the fragment starts, after the dialog window exists, and makes
                // the guide fill the screen in both directions.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service_screen_guide, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.guide_root_layout, R.id.guide_healthmonitor_layout, R.id.guide_teacher_layout, R.id.guide_sport_layout})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.guide_root_layout:
                // each tap on the background advances the guide one step, the third closes it
                if(clickTimes == 0){
                    guide_healthmonitor_layout.setVisibility(View.GONE);
                    guide_teacher_layout.setVisibility(View.VISIBLE);
                    guide_sport_layout.setVisibility(View.GONE);
                }else if(clickTimes == 1){
                    guide_healthmonitor_layout.setVisibility(View.GONE);
                    guide_teacher_layout.setVisibility(View.GONE);
                    guide_sport_layout.setVisibility(View.VISIBLE);
                }else {
                    dismiss();
                }
                clickTimes++;
                break;
            case R.id.guide_healthmonitor_layout:
                break;
        }
    }
}
