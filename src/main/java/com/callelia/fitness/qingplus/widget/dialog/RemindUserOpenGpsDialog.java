/*
 * Shows a full-screen dialog fragment whose single confirm button closes it. onCreate picks the
 * style, onCreateView inflates the layout and binds the click handler through ButterKnife, and
 * onCreateDialog removes the title bar. onDismiss releases the binding that onCreateView made.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;

public class RemindUserOpenGpsDialog extends DialogFragment {

    /**
     * Kept from onCreateView so that onDismiss can release the view binding.
     */
    private Unbinder mUnBind;

    public static RemindUserOpenGpsDialog create() {
        return new RemindUserOpenGpsDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.dialog_fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_remind_user_open_gps, null);
        mUnBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested on the freshly created dialog, before the fragment's view is set as its
        // content, which the window feature requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick(R.id.dialog_confirm_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm_button:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skips the unbind when onCreateView never ran (null) or when ButterKnife had nothing to
        // bind (EMPTY).
        if (mUnBind != null && mUnBind != Unbinder.EMPTY){
            mUnBind.unbind();
        }
    }
}
