/*
 * Collects a front and a side photo for one order and saves their addresses on it. The screen
 * opens with any existing addresses from the extras. Tapping a slot records which slot it is in
 * photoType and opens a single-image picker, and the editor callback puts the picked file into
 * that slot. On submit, only newly picked local files are uploaded; their returned URLs replace
 * the local paths, and then both addresses go to QMallService.saveCampPhoto. For each slot,
 * picking clears the URL and a successful upload clears the local path.
 */
package com.callelia.fitness.business.qmall.common.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.constants.UpdateImageConstants;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * 训练营入营资料：正面与侧面照片。参数 "orderno"、"frontimage"、"sideimage"（已有照片的地址）。
 * 点照片位拍照或选图，提交时先上传新选的照片，再把两张照片的地址存到订单上。
 */
public class QMallPhotoActivity extends BaseActivity implements TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * Created with new here instead of injected; it reads the user id on every call, so nothing
     * else is needed.
     */
    private final QMallService qMallService = new QMallService();

    private ImageView frontImageView;
    private ImageView sideImageView;

    private String orderNo;
    /** 下一张编辑好的照片放在哪一位：1 正面，2 侧面 */
    private int photoType = 1;
    /**
     * frontalpic and sidepic hold a picked file until it has been uploaded; the matching Url
     * fields hold the address that is sent on save.
     */
    private String frontalpic;//正面本地图片
    private String sidepic;//侧面本地图片
    private String frontimageUrl;//正面网络图片
    private String sideimageUrl;//侧面网络图片

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_photo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Without extras, orderNo and both URLs stay null and the image views keep their layout
        // defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderno");
            frontimageUrl = bundle.getString("frontimage");
            sideimageUrl = bundle.getString("sideimage");
        }
        frontImageView = (ImageView) findViewById(R.id.front_user_image);
        sideImageView = (ImageView) findViewById(R.id.side_user_image);
        if (!StringUtils.isEmpty(frontimageUrl)) {
            StImageUtils.loadDefault(this, frontimageUrl, frontImageView);
        }
        if (!StringUtils.isEmpty(sideimageUrl)) {
            StImageUtils.loadDefault(this, sideimageUrl, sideImageView);
        }
        // The number passed in becomes photoType, which tells the edit callback which slot to
        // fill: 1 front, 2 side.
        frontImageView.setOnClickListener(v -> showImageSelector(1));
        sideImageView.setOnClickListener(v -> showImageSelector(2));
        findViewById(R.id.submit).setOnClickListener(v -> sendPhoto());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets a static value in UpdateImageConstants back to 0 when this screen goes away.
        UpdateImageConstants.showFrontAndSideType = 0;
    }

    private void showImageSelector(int type) {
        // Must be stored before the picker opens, because the edit callback gets only the paths
        // and relies on this field to choose the slot.
        photoType = type;
        ImageSelectorTypeVO typeVO = new ImageSelectorTypeVO();
        typeVO.setMaxSize(1);// 设置允许最多1张
        typeVO.setWaterType(5);// 设置水印类型
        DefineCameraUtils.showSingleImageSelectorQMall(this, this, photoType, typeVO);
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultPaths) {
        // The editor is dismissed here unless it is showing its own result preview.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        // A cancelled or empty result leaves the slot's photo and address as they were.
        if (resultPaths == null || resultPaths.size() == 0) {
            return;
        }
        // A new pick replaces the slot's photo, so its old address is no longer sent.
        if (photoType == 1) {
            // Only the first path is used, matching the picker's limit of one image.
            frontalpic = resultPaths.get(0);
            frontimageUrl = null;
            StImageUtils.loadFileDefault(this, new File(frontalpic), frontImageView);
        } else {
            sidepic = resultPaths.get(0);
            sideimageUrl = null;
            StImageUtils.loadFileDefault(this, new File(sidepic), sideImageView);
        }
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
    }

    private void sendPhoto() {
        List<String> paths = new ArrayList<>();
        // Front before side; the upload answers in the same order.
        if (!StringUtils.isEmpty(frontalpic)) paths.add(frontalpic);
        if (!StringUtils.isEmpty(sidepic)) paths.add(sidepic);
        // Nothing new was picked: with no address in either slot the user is asked to add one;
        // otherwise the existing addresses are saved without uploading, e.g. a front URL from the
        // extras and a null side.
        if (paths.isEmpty()) {
            if (StringUtils.isEmpty(frontimageUrl) && StringUtils.isEmpty(sideimageUrl)) {
                ToastUtils.showShort("至少添加一张照片才能保存哦");
            } else {
                savePhoto();
            }
            return;
        }
        // The dialog stays up through a successful upload and is dismissed by savePhoto's
        // callbacks.
        showProgressDialog();
        mRxManager.add(UploadService.uploadFile(paths).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> urls) {
                // The index walks the returned URLs in the order the paths were added: with both
                // picked, urls[0] is the front and urls[1] the side; with only the side picked,
                // urls[0] is the side.
                int i = 0;
                if (!StringUtils.isEmpty(frontalpic)) {
                    frontimageUrl = urls.get(i++);
                    // Clearing the local path means that, if the save then fails, the next submit
                    // skips this upload and resends the address.
                    frontalpic = null;
                }
                if (!StringUtils.isEmpty(sidepic)) {
                    sideimageUrl = urls.get(i);
                    sidepic = null;
                }
                savePhoto();
            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                // The local paths are kept, so the next submit tries the upload again.
                dismissProgressDialog();
                ToastUtils.showShort("服务器异常，请稍后再试");
            }
        }));
    }

    private void savePhoto() {
        showProgressDialog();
        // A slot with no photo sends a null address.
        mRxManager.add(qMallService.saveCampPhoto(orderNo, frontimageUrl, sideimageUrl)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                        dismissProgressDialog();
                        ToastUtils.showShort("提交成功");
                        finish();
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        dismissProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }
}
