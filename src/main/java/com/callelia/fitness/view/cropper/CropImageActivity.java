/*
 * Lets the user crop a picture given by the "path" extra, optionally rotating it, and returns the
 * saved crop's file path. The image is decoded into srcBitmap, which then acts as the flag for
 * whether loading worked. Confirm and rotate both show a toast and finish when it is null.
 * Confirming hands the cropped bitmap to PhotoUtils, which reports back through onFinish or
 * onError. Cancel and back return RESULT_CANCELED, and a result arriving for TAGS_CODE is passed
 * straight through to this activity's caller.
 */
package com.callelia.fitness.view.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class CropImageActivity extends BaseActivity implements PhotoUtils.CompressBitmapListener {

    private static final int TAGS_CODE = 100;

    @BindView(R.id.cancle_text)
    TextView cancle_text;

    @BindView(com.alveren.stcore.R.id.crop_image)
    CropImageView crop_image;

    @BindView(R.id.ok_btn)
    TextView ok_btn;

    @BindView(R.id.roate_btn)
    Button roate_btn;

    private boolean isTags;

    private String mPath;

    private Bitmap srcBitmap;

    /**
     * Darkening touch feedback, attached to the rotate button in init.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            isTags = intent.getBooleanExtra("isTags", false);
            mPath = intent.getStringExtra("path");
            srcBitmap = PhotoUtils.getBitmapFromFile(mPath);
            // A file that fails to decode leaves the crop view empty, and the error only shows
            // once the user presses confirm or rotate.
            if (srcBitmap != null) {
                crop_image.setImageBitmap(PhotoUtils.getBitmapFromFile(mPath));
                crop_image.setFixedAspectRatio(true);
            }

        }

        roate_btn.setOnTouchListener(onToucDarkListenerWithAnimation);

    }

    @OnClick({R.id.roate_btn, R.id.cancle_text, R.id.ok_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_text:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.ok_btn:
                if (srcBitmap == null) {
                    ToastUtils.showShort("你选择的图片出错啦，请重新选择！");
                    finish();
                    return;
                }
                Bitmap cropBitmap = crop_image.getCroppedImage();
                // A null crop leaves the screen open without any message.
                if (cropBitmap == null) return;
                // The outcome comes back through this listener's onFinish or onError, and both of
                // those finish the activity.
                PhotoUtils.saveCompressedBitmap(cropBitmap, this);
                break;
            case R.id.roate_btn:
                if (srcBitmap == null) {
                    ToastUtils.showShort("你选择的图片出错啦，请重新选择！");
                    finish();
                    return;
                }
                // Each press turns the image a further 90 degrees.
                crop_image.rotateImage(90);
                break;
        }
    }

    @Override
    public void onFinish(String filePath) {
        Intent intent = new Intent();
        intent.putExtra("path", filePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
            srcBitmap = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for TAGS_CODE that carry data are forwarded, and all other results are
        // ignored.
        if (requestCode == TAGS_CODE && data != null) {
            String path = data.getStringExtra("path");
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onError() {
        ToastUtils.showShort("你选择的图片出错啦，请重新选择！");
        finish();
    }
}
