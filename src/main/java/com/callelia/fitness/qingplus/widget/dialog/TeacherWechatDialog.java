/*
 * Shows a DialogFragment built from the teacher-wechat layout, with a close view and an
 * acknowledge button that both just dismiss it. onCreate sets the dialog theme and onCreateView
 * inflates and binds the layout. The bound QR-code image view is left as the layout defines it.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;

public class TeacherWechatDialog extends DialogFragment {
    @BindView(R.id.dialog_qrcode_iv)
    ImageView dialog_qrcode_iv;

    public static TeacherWechatDialog create() {
        return new TeacherWechatDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the layout parameters on the XML root are not applied, and
        // the container argument goes unused.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_teacher_wechat, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.dialog_property_close, R.id.dialog_know_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_property_close:
                this.dismiss();
                break;
            case R.id.dialog_know_button:
                this.dismiss();
                break;
        }
    }
}
