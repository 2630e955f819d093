/*
 * Static entry points that open either the custom camera fragment or the image selector, all using
 * request code 9. The front/side body type travels through the global
 * UpdateImageConstants.showFrontAndSideType: showCameraByCamp and showSingleImageSelectorQMall
 * write it, the four-argument showCamera reads it, and the five-argument showCamera hands it to
 * the fragment. That five-argument method checks the camera count and then permission, and shows a
 * tips dialog instead of the camera when either check fails.
 */
package com.callelia.fitness.util.tusdk.definecamera;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.constants.UpdateImageConstants;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.multiImageSelector.activity.MultiImageSelectorActivity;

import org.lasque.tusdk.core.utils.hardware.CameraHelper;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * 描述: 调用拍照界面
 */

public class DefineCameraUtils {
    /**
     * The helper is created again from the activity passed in on each call.
     */
    static TuSdkHelperComponent componentHelper;
    /**
     * Held statically so the dialog's own click handler can close it and clear the reference.
     */
    static CommonTipsDialog mTipsDialog;

    /**
     * 打开相机，已设置正体/侧体类型时按该类型打开
     */
    public static void showCamera(Activity activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, SelectImagesCallCackListener listener, ImageSelectorTypeVO typeVO) {
        // A nonzero stored type, such as 1 left by an earlier showCameraByCamp call, is written
        // back unchanged and the camera opens with the front guide; 0 opens it with no guide. Both
        // branches pass 0 as from.
        if (UpdateImageConstants.showFrontAndSideType != 0) {
            showCameraByCamp(activity, delegate, listener, UpdateImageConstants.showFrontAndSideType, typeVO);
        } else {
            showCamera(activity, delegate, listener, 0, typeVO);
        }
    }

    /**
     * 打开图片(多选)
     *
     * @param activity
     * @param delegate
     */
    public static void showMultiImageSelector(Activity activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, ImageSelectorTypeVO typeVO) {
        // Multi mode with a null listener, so the selector reports through delegate.
        MultiImageSelectorActivity.startSelect(activity, 9, MultiImageSelectorActivity.MODE_MULTI, false, delegate, null, typeVO);

    }


    /**
     * 打开图片(多选),同时用接口回调
     *
     * @param listener
     * @param activity
     */
    public static void showMultiImageSelectorByCallBackListener(Activity activity, SelectImagesCallCackListener listener, ImageSelectorTypeVO typeVO) {
        MultiImageSelectorActivity.startSelect(activity, 9, MultiImageSelectorActivity.MODE_MULTI, false, null, listener, typeVO);
    }


    /**
     * 打开图片(单选)
     *
     * @param activity 不需要加多选
     */
    public static void showSingleImageSelector(Activity activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, ImageSelectorTypeVO typeVO) {
        // This changes the caller's typeVO, so its max size stays 1 for any later use of the same
        // object.
        typeVO.setMaxSize(1);
        MultiImageSelectorActivity.startSelect(activity, 9, MultiImageSelectorActivity.MODE_SINGLE, false, delegate, null, typeVO);

    }

    /**
     * 打开图片(单选),用回调，同时回调listener
     *
     * @param activity
     * @param listener listener不为空，用回调
     */
    public static void showSingleImageSelectorByCallBackListener(Activity activity, SelectImagesCallCackListener listener, ImageSelectorTypeVO typeVO) {
        typeVO.setMaxSize(1);
        MultiImageSelectorActivity.startSelect(activity, 9, MultiImageSelectorActivity.MODE_SINGLE, false, null, listener, typeVO);

    }

    /**
     * 打开图片(单选)
     *
     * @param activity 在fragment里
     */
    public static void showSingleImageSelectorFragment(Fragment activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, ImageSelectorTypeVO typeVO) {
        // Fragment variant of the single selector; it passes no listener and does not change
        // typeVO's max size.
        MultiImageSelectorActivity.startSelectFragment(activity, 9, MultiImageSelectorActivity.MODE_SINGLE, delegate, typeVO);
    }

    /**
     * 打开图片(单选)，有正体和侧体的区别
     *
     * @param activity 不需要加多选
     */
    public static void showSingleImageSelectorQMall(Activity activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, int showFrontAndSideType, ImageSelectorTypeVO typeVO) {
        // The stored type remains after the selector opens, so a later four-argument showCamera
        // reuses it.
        UpdateImageConstants.showFrontAndSideType = showFrontAndSideType;
        MultiImageSelectorActivity.startSelect(activity, 9, MultiImageSelectorActivity.MODE_SINGLE, false, delegate, null, typeVO);
    }

    /**
     * 打开相机
     *
     * @param mActivity
     * @param showFrontAndSideType 0表示不显示，1表示显示正体，2表示显示侧体
     */
    public static void showCameraByCamp(Activity mActivity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, SelectImagesCallCackListener listener, int showFrontAndSideType, ImageSelectorTypeVO typeVO) {
        // On this path from is always 0.
        UpdateImageConstants.showFrontAndSideType = showFrontAndSideType;
        showCamera(mActivity, delegate, listener, 0, typeVO);
    }

    /**
     * 打开相机，不支持时弹出提示
     *
     * @param mActivity
     */
    public static void showCamera(Activity mActivity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, SelectImagesCallCackListener listener, int from, ImageSelectorTypeVO typeVO) {
        componentHelper = new TuSdkHelperComponent(mActivity);
        int cameraCounts = CameraHelper.cameraCounts();
        String message = "";
        boolean isCanSupportCamera = false;
        // The checks run in order: no camera at all gives the unsupported message; otherwise a
        // failed CameraHelper.canSupportCamera gives the permission hint. The fragment is shown
        // only when both checks pass.
        if (cameraCounts == 0) {
            message = "您的设备不支持拍照！";
        } else if (!CameraHelper.canSupportCamera(mActivity)) {
            message = "请尝试在手机安全软件-权限管理-示例应用-打开摄像头权限";
        } else {
            isCanSupportCamera = true;
        }

        if (!isCanSupportCamera) {
            // The confirm and dismiss buttons both just close the dialog and clear the field;
            // other ids are ignored.
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(mActivity, "打开相机失败", message, "确定", null, view -> {
                switch (view.getId()) {
                    case R.id.confirm_btn:
                        if (mTipsDialog != null) {
                            mTipsDialog.close();
                            mTipsDialog = null;
                        }
                        break;
                    case R.id.dismiss_btn:
                        if (mTipsDialog != null) {
                            mTipsDialog.close();
                            mTipsDialog = null;
                        }
                        break;
                }
            });
            mTipsDialog.show();
        } else {
            // isCanSupportCamera is always true in this branch, so the fragment starts its camera
            // rather than the selector.
            DefineCameraBaseFragment fragment = new DefineCameraBaseFragment(from);
            fragment.initListener(delegate, listener, typeVO, isCanSupportCamera);
            fragment.setShowFrontAndSideType(UpdateImageConstants.showFrontAndSideType);
            componentHelper.presentModalNavigationActivity(fragment, true);
        }
    }


}
