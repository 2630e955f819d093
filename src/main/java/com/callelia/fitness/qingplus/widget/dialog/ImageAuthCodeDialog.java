/*
 * Shows an image captcha for a phone number and checks the typed code with the server. create
 * stores a theme flag, the phone number and a source tag as arguments. onCreateDialog builds a
 * non-cancelable MaterialDialog around the custom layout and loads the captcha image. It also sets
 * the OK button to send the code to validatorcode, with getCodeHandler as the callback. A
 * successful result posts the source tag on RxBus and closes the dialog, while a failure shows a
 * toast. Tapping image_auth_code_text clears the input and fetches a new image.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.ToastUtil;

/**
 * 图形验证码弹框
 */

public class ImageAuthCodeDialog extends DialogFragment {

    @BindView(R.id.image_auth_code_edittext)
    EditText mAuthCodeEditText;

    @BindView(R.id.image_auth_code_image)
    ImageView mAuthCodeImage;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 发送验证码的位置
     */
    private String from;

    /**
     * 图形验证码Url
     */
    private String codeUrl;

    /**
     * The values go into the arguments bundle, so they are available again when the fragment is
     * re-created.
     */
    public static ImageAuthCodeDialog create(boolean isDarkTheme, String phone, String from) {
        ImageAuthCodeDialog dialog = new ImageAuthCodeDialog();

        Bundle bundle = new Bundle();
        bundle.putBoolean("dark_theme", isDarkTheme);
        bundle.putString("phone", phone);
        bundle.putString("from", from);

        dialog.setArguments(bundle);

        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_auth_code, null);

        MaterialDialog authCodeDialog = new MaterialDialog.Builder(getActivity())
                .theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT)
                .titleGravity(GravityEnum.CENTER)
                .title("图形验证")
                .cancelable(false)
                .customView(view, false)
                .positiveColor(getResources().getColor(com.alveren.stcore.R.color.icon_primary))
                .positiveText(android.R.string.ok)
                .negativeColor(getResources().getColor(com.alveren.stcore.R.color.icon_primary))
                .negativeText(android.R.string.cancel)
                .build();

        // Binds against the built dialog, which now contains the custom view, so the fields are
        // set before loadImageCode and the button listener use them.
        ButterKnife.bind(this,authCodeDialog);


        phone = getArguments().getString("phone");
        from = getArguments().getString("from");

        // For phone 123 the URL ends in ?phone=123&contenttype=image; it is kept so a refresh
        // reloads the same address.
        codeUrl = URLs.V4_GET_APTCHA + "?phone=" + phone + "&contenttype=image";

        loadImageCode(codeUrl, mAuthCodeImage);

        authCodeDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mAuthCodeEditText.getText().toString();

                // An empty entry only marks the field with an error; the request is sent only when
                // text is present.
                if (TextUtils.isEmpty(code)) {
                    mAuthCodeEditText.setError("请输入图形验证码");
                } else {
                    ApplicationEx.getInstance().getServiceHelper().getMyService().validatorcode(getCodeHandler,phone,from,code);
                }
            }
        });

        return authCodeDialog;
    }

    @OnClick({R.id.image_auth_code_text})
    public void onClick(View view) {
        switch (view.getId())  {
            case R.id.image_auth_code_text:
                // Clearing the text first means an answer typed for the old image is not sent
                // against the new one.
                mAuthCodeEditText.setText("");
                loadImageCode(codeUrl, mAuthCodeImage);
                break;
            default:break;
        }
    }

    /**
     * 加载图形验证码
     */
    private void loadImageCode(String codeUrl, ImageView imageView) {
        // Disk and memory caching are both off, so each load of the same URL fetches a new image
        // instead of showing the previous one.
        Glide.with(getContext()).load(codeUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imageView);
    }

    /**
     * 获取验证码的回调事件
     */
    private NaturalHttpResponseHandler getCodeHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onFailure(int code, String errMsg, String logDesc) {
            super.onFailure(code, errMsg, logDesc);
            // On failure the server's message is shown, and the dialog stays open for another try.
            ToastUtils.showShort(errMsg);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            // Only an OK result posts the source tag, under the tag TAG_EVENT_GETSMSCODE, and
            // closes the dialog; any other result shows its message and keeps the dialog open.
            if (result.OK()) {
                RxBus.getDefault().post(from,"TAG_EVENT_GETSMSCODE");
                dismiss();

            } else {
                ToastUtil.show(result.getMsg());
            }
        }
    };
}
