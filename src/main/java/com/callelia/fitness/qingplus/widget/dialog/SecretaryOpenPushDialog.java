/*
 * A full-style DialogFragment that inflates its own layout and binds the three buttons to onClick
 * through Butter Knife. Every button dismisses; only the confirm button then opens the system
 * settings for this app's notifications, choosing the settings screen by Android version.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;

/**
 * Asks the user to turn on notifications so the secretary's messages arrive; confirm opens the
 * app's notification settings, close and cancel only dismiss.
 */
public class SecretaryOpenPushDialog extends DialogFragment {

    public static SecretaryOpenPushDialog create() {
        return new SecretaryOpenPushDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style must be set before the dialog is created, so it is done here rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_secretary_open_push, container, false);
        // Binding is what connects the @OnClick method below to the close, cancel and confirm
        // buttons.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.dialog_push_close_button, R.id.dialog_push_cancle_button, R.id.dialog_push_confirm_button})
    public void onClick(View view) {
        dismiss();
        // Close and cancel stop after dismissing; confirm also stops when the fragment has no
        // activity to get the package name from or start the intent with.
        if (view.getId() != R.id.dialog_push_confirm_button || getActivity() == null) {
            return;
        }
        String pkg = getActivity().getPackageName();
        Intent intent;
        // From Android 8.0 (API 26) the app's notification settings screen can be opened directly,
        // given the package as an extra; earlier versions fall back to the app's details screen,
        // named by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null));
        }
        startActivity(intent);
    }
}
