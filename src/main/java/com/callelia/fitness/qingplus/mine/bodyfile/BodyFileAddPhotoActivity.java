/*
 * Lets the user pick a front and a side body photo, preview or remove each one, and upload them to
 * be saved as a body-file record. Tapping an empty slot opens the single-image selector, with
 * photoType recording which slot the edited result will fill. Tapping a filled slot opens a
 * full-screen viewer under request code 1 or 2, and a delete result from it empties that slot.
 * Submitting uploads the local paths, maps the returned URLs back onto the slots, saves them
 * through mineService, then posts two RxBus refresh events and finishes. Back press asks for
 * confirmation while either local path is still set.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.constants.UpdateImageConstants;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * 添加照片界面
 */
public class BodyFileAddPhotoActivity extends BaseActivity implements TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate{

    @BindView(R.id.submit)
    RelativeLayout mSubmitButton;

    @BindView(R.id.front_user_image)
    ImageView frontImageView;

    @BindView(R.id.side_user_image)
    ImageView sideImageView;

    @Inject
    MineService mineService;

    /**
     * Slot the next selector result fills: 1 means front and any other value means side. It is set
     * just before showImageSelector and read in the editor callback, so a result lands in the slot
     * that was last tapped while empty.
     */
    private int photoType = 1;

    private Bitmap chooseBitmap;//拍照的Bitmap
    private String frontalpic;//正面本地图片
    private String sidepic;//侧面本地图片
    /**
     * The URL fields are filled only by a successful upload; a slot counts as filled in onClick
     * when either its local path or its URL is non-empty.
     */
    private String frontimageUrl;//正面网络图片
    private String sideimageUrl;//侧面网络图片

    public static void launchActivity(Context activity) {
        Utils.jumpUI(activity, BodyFileAddPhotoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodyfile_addphoto;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("添加照片");
    }

    /**
     * Injection must run before sendPhoto can use mineService. The RxBus registration is paired
     * with the unregister in onDestroy.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // The static value outlives this activity, so it is reset to 0 here and a later screen
        // does not start from the value this one left behind.
        UpdateImageConstants.showFrontAndSideType = 0;

        // Recycles chooseBitmap only when it is still held and not yet recycled, then asks the VM
        // for a collection.
        if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
            chooseBitmap.recycle();
            chooseBitmap = null;
            System.gc();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Only local paths are checked, because a successful upload finishes the screen anyway. If
        // neither slot has an unsent photo, the screen closes without a prompt.
        if (StringUtils.isEmpty(frontalpic) && StringUtils.isEmpty(sidepic)) {
            finish();
        } else {
            final CommonTipsDialog commonTipsDialog = new CommonTipsDialog(this);
            commonTipsDialog.setConfirmMsg("是");
            commonTipsDialog.setCancleMsg("否");
            commonTipsDialog.setTipsContent("照片还未上传，确定要退出吗？");
            // The one listener receives both buttons: the dialog is dismissed on either one, and
            // the screen closes only on the confirm button.
            commonTipsDialog.setListener(v -> {
                commonTipsDialog.dismiss();
                if (v.getId() == R.id.confirm_btn) {
                    finish();
                }
            });
            commonTipsDialog.show();
        }
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultPaths) {
        // Closes the editor straight away when it is not showing its own result preview.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        // A null or empty result leaves both slots unchanged.
        if (resultPaths == null || resultPaths.size() == 0) {
            return;
        }

        // The new local file replaces the slot's URL, so both the viewer and the next upload use
        // the freshly edited image.
        if (photoType == 1) {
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

    @OnClick({R.id.submit, R.id.front_user_image, R.id.side_user_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.front_user_image:
                AppAnalytics.sharedInstance().recordEvent("5b32f2cee137d56e85b78688");
                // A slot is empty only when both its local path and its URL are empty; otherwise
                // the tap opens the viewer instead of the selector.
                if (StringUtils.isEmpty(frontalpic) && StringUtils.isEmpty(frontimageUrl)) {
                    photoType = 1;
                    showImageSelector(this);
                } else {
                    String[] images = new String[1];
                    if (!StringUtils.isEmpty(frontalpic)) {
                        images[0] = frontalpic;
                    }
                    if (!StringUtils.isEmpty(frontimageUrl)) {
                        images[0] = frontimageUrl;
                    }
                    Bundle bundle = new Bundle();
                    // The viewer is given a one-element image array opened at position 0.
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", images);
                    bundle.putBoolean("isFromQMall", true);
                    Intent intent = new Intent(BodyFileAddPhotoActivity.this, ImagePagerActivity.class);
                    intent.putExtras(bundle);
                    // Request code 1 routes the viewer's result to the front-slot case in
                    // onActivityResult.
                    startActivityForResult(intent, 1);

                }
                break;

            case R.id.side_user_image:
                AppAnalytics.sharedInstance().recordEvent("5b32f2d90d754455d9c2211f");
                if (StringUtils.isEmpty(sidepic) && StringUtils.isEmpty(sideimageUrl)) {
                    photoType = 2;
                    showImageSelector(this);
                } else {
                    String[] images = new String[1];
                    if (!StringUtils.isEmpty(sidepic)) {
                        images[0] = sidepic;
                    }
                    if (!StringUtils.isEmpty(sideimageUrl)) {
                        images[0] = sideimageUrl;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", images);
                    bundle.putBoolean("isFromQMall", true);
                    Intent intent = new Intent(BodyFileAddPhotoActivity.this, ImagePagerActivity.class);
                    intent.putExtras(bundle);
                    // Request code 2 routes the viewer's result to the side-slot case in
                    // onActivityResult.
                    startActivityForResult(intent, 2);

                }
                break;

            case R.id.submit:
                AppAnalytics.sharedInstance().recordEvent("5b32f2e20d754455d9c22120");
                sendPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the non-empty local paths in the order front then side; that order is what lets the
     * upload callback map the returned URLs back onto the slots.
     */
    private void sendPhoto() {
        List<String> paths = new ArrayList<>();
        if (!StringUtils.isEmpty(frontalpic)) paths.add(frontalpic);
        if (!StringUtils.isEmpty(sidepic)) paths.add(sidepic);

        // With no local photo nothing is sent and the user is told that at least one photo is
        // required.
        if (paths.size() == 0) {
            ToastUtils.showShort("至少添加一张照片才能保存哦");
            return;
        }

        showProgressDialog();

        // The upload and the save nested inside it are both added to mRxManager, and the progress
        // dialog is dismissed on every error or success branch.
        mRxManager.add(UploadService.uploadFile(paths)
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    protected void responseOnNext(List<String> urls) {
                        // With one URL, it goes to whichever slot had a local path and the other
                        // slot gets "". For example, side only gives paths [side] and urls [u], so
                        // front becomes "" and side becomes u. With two URLs, index 0 is front and
                        // index 1 is side, matching the order of paths.
                        if (urls.size() == 1) {
                            if (!StringUtils.isEmpty(frontalpic)) {
                                frontimageUrl = urls.get(0);
                            } else {
                                frontimageUrl = "";
                            }

                            if (!StringUtils.isEmpty(sidepic)) {
                                sideimageUrl = urls.get(0);
                            } else {
                                sideimageUrl = "";
                            }
                        }else{
                            frontimageUrl = urls.get(0);
                            sideimageUrl = urls.get(1);
                        }

                        // Both URLs are always sent; a slot without a photo is sent as the empty
                        // string.
                        mRxManager.add(mineService.saveBodyFilePhoto(frontimageUrl, sideimageUrl)
                                .subscribe(new ResponseSubscriber<String>() {

                                    @Override
                                    public void responseOnError(int code, String message) {
                                        dismissProgressDialog();
                                        // The server's message is shown as is, and the screen
                                        // stays open so the user can submit again.
                                        ToastUtils.showShort(message);
                                    }

                                    @Override
                                    public void responseOnNext(String response) {
                                        dismissProgressDialog();
                                        ToastUtils.showShort("提交成功");
                                        // Notifies RxBus subscribers of these two tags before the
                                        // screen closes.
                                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYPHOTOHISTORY");
                                        finish();
                                    }

                                }));
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        // On upload failure the local paths are kept, so submitting again retries
                        // the same files.
                        dismissProgressDialog();
                        ToastUtil.show("服务器异常，请稍后再试");
                    }
                })
        );
    }

    /**
     * 显示图片选择器
     *
     * @param activity
     */
    private void showImageSelector(Activity activity) {
        // Guards against a null activity; the selector itself is opened with this activity as both
        // context and result delegate.
        if (activity == null) return;

        ImageSelectorTypeVO type = new ImageSelectorTypeVO();
        // Limits the selector to a single image, which is why the callback reads only
        // resultPaths.get(0).
        type.setMaxSize(1);// 设置允许最多1张
        type.setWaterType(5);// 设置水印类型
        // photoType is passed along with this activity, and the edited paths come back through
        // onTuEditTurnAndCutFragmentEditedUrlList.
        DefineCameraUtils.showSingleImageSelectorQMall(this, this, photoType, type);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 1 and 2 are the ones onClick uses when it opens the viewer for the front and side
        // slots.
        switch (requestCode) {
            // 放大正面图
            case 1:
                // Only a delete result acts: it clears both the path and the URL, making the slot
                // empty again, and restores the placeholder image. Any other result keeps the
                // photo.
                if (resultCode == ImagePagerActivity.RESULT_DELETE) {
                    frontalpic = null;
                    frontimageUrl = null;
                    StImageUtils.loadResource(this, R.drawable.qmall_take_photo_bg, frontImageView);
                }
                break;

            // 放大侧面图
            case 2:
                if (resultCode == ImagePagerActivity.RESULT_DELETE) {
                    sidepic = null;
                    sideimageUrl = null;
                    StImageUtils.loadResource(this, R.drawable.qmall_take_photo_bg, sideImageView);
                }
                break;
        }
    }


}
