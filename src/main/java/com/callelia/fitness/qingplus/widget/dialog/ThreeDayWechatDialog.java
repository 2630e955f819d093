/*
 * Shows a DialogFragment with a QR-code image loaded from a URL and two controls that both dismiss
 * it. create stores the URL both in the field and in the fragment arguments. onCreate reads the
 * URL back from the arguments. onCreateView inflates and binds the layout, then asks StImageUtils
 * to load the URL into the bound image view.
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
import com.alveren.stcore.hepler.StImageUtils;

public class ThreeDayWechatDialog extends DialogFragment {
    @BindView(R.id.dialog_qrcode_iv)
    ImageView dialog_qrcode_iv;

    private static final String ARG_QR_CODE_URL = "qrCodeUrl";

    /**
     * Set directly by create and reloaded from the arguments in onCreate, which also restores it
     * when the fragment is recreated from saved state.
     */
    private String qrCodeUrl;
    public static ThreeDayWechatDialog create(String qrCodeUrl) {
        ThreeDayWechatDialog newInstance = new ThreeDayWechatDialog();
        // qrCodeUrl is kept in the arguments, so the dialog has to be built through create to get an
        // image.
        newInstance.qrCodeUrl = qrCodeUrl;
        Bundle args = new Bundle();
        args.putString(ARG_QR_CODE_URL, qrCodeUrl);
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was not built through create, and qrCodeUrl then
        // stays null.
        if (getArguments() != null) {
            qrCodeUrl = getArguments().getString(ARG_QR_CODE_URL);
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_threeday_wechat, null);
        ButterKnife.bind(this, view);
        // dialog_qrcode_iv is non-null only after ButterKnife.bind above, so this load has to stay
        // after the binding.
        StImageUtils.loadCommonImage(getActivity(), qrCodeUrl,0, dialog_qrcode_iv);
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
