/*
 * Hosts a square camera preview that takes one photo and passes its saved file path either to a
 * SelectImagesCallCackListener or, when none is set, to the turn-and-cut editor through
 * ShowEditFilterClass. The int constructor, initListener and setShowFrontAndSideType must all run
 * before the view loads, because loadView and viewDidLoad read the fields they set. When the
 * camera is not allowed, the fragment opens the single image selector with request code 9 and
 * closes when that returns OK. A capture goes from the camera listener to resultCamera on the main
 * thread, which saves the bitmap, schedules the dismissal and starts TurnBitmapToStringTask to
 * deliver the JPEG path.
 */
package com.callelia.fitness.util.tusdk.definecamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.util.tusdk.jigsaw.utils.ImageUtils;
import com.callelia.fitness.view.multiImageSelector.activity.MultiImageSelectorActivity;
import com.callelia.fitness.view.multiImageSelector.constants.MultiImageSelectorConstant;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.CameraHelper;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCameraAdapter;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCameraInterface;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.core.view.widget.button.TuSdkImageButton;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.camera.TuFocusTouchView;

/**
 * All camera, callback and overlay state is set through this fragment's own methods rather than
 * arguments; DefineCameraUtils.showCamera calls the int constructor, initListener and
 * setShowFrontAndSideType in that order before presenting it.
 */
@SuppressLint("ValidFragment")
public class DefineCameraBaseFragment extends TuFragment {
    /**
     * TuSdk.camera renders the preview into this container, and viewDidLoad sets its height to the
     * screen width so the preview is square.
     */
    private RelativeLayout cameraView;
    private ImageView frontAndSideIv;
    /**
     * Overlay holding the two opening-animation halves; viewDidLoad gives it the same height as
     * cameraView so it covers the preview exactly.
     */
    private RelativeLayout openCameraLayout;
    private ImageView openCameraUpIv;
    private ImageView openCameraDownIv;

    private ImageView ablumButton;
    /**
     * 取消按钮
     */
    private TuSdkImageButton cancelButton;
    /**
     * 辅助线按钮
     */
    public TuSdkImageButton guideLineButton;
    /**
     * 切换摄像头
     */
    private TextView switchCameraButton;
    /**
     * 拍照
     */
    private ImageButton captureButton;
    public static final int layoutId = R.layout.tusdk_impl_define_camera_base_fragment;
    /**
     * 照相机
     */
    private TuSdkStillCameraInterface mCamera;
    private static final int FROM_PO = 0x01;

    /**
     * 屏幕的宽度
     */
    protected int mScreenWidth;
    /**
     * 最小摄像头数量
     */
    private int minCameraCounts = 1;
    /**
     * 是否可以呼出相机
     */
    private boolean isCanSupportCamera = true;
    /**
     * 是否显示辅助线
     */
    private boolean isDisplayGuideLine = false;

    /**
     * Created in viewDidLoad together with PhotoUtils.IMAGE_PATH; the JPEG written by
     * TurnBitmapToStringTask goes to AppConfig.Path.IAMGESPATH instead.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory().toString() + File.separator + "fitness" + File.separator;

    /**
     * Loaded in openCameraAnim, then cancelled and cleared in onDestroyView.
     */
    private Animation mCameraAnimUp;
    private Animation mCameraAnimDown;

    /**
     * 0表示不显示，1表示显示正体，2表示显示侧体
     */
    private int showFrontAndSideType;
    /**
     * loadView compares showFrontAndSideType with these two values to pick the front or side
     * overlay; any other value, including 0, hides the overlay.
     */
    private static int FRONT_TYPE = 0x01;
    private static int SIDE_TYPE = 0x02;

    public DefineCameraBaseFragment() {
    }

    /**
     * Only this constructor sets the root layout, which is why DefineCameraUtils builds the
     * fragment with it.
     */
    public DefineCameraBaseFragment(int from) {
        this.from = from;
        setRootViewLayoutId(R.layout.tusdk_impl_define_camera_base_fragment);
    }

    private int from;
    /**
     * When non-null, the saved path goes to this listener and the fragment closes at once; when
     * null, closing waits 2000 ms and the path goes to the turn-and-cut editor.
     */
    SelectImagesCallCackListener listener;//接口实例 或者为空
    /**
     * Static, so every instance shares it and each initListener call replaces it for all of them.
     */
    static TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate;
    ImageSelectorTypeVO typeVO;

    /**
     * 初始化回调
     *
     * @param listener
     * @param isCanSupportCamera
     */
    public void initListener(TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, SelectImagesCallCackListener listener, ImageSelectorTypeVO typeVO, boolean isCanSupportCamera) {
        // Must run before the view loads: viewDidLoad reads isCanSupportCamera to choose between
        // camera and selector, and passes delegate and typeVO to the selector.
        this.listener = listener;
        this.delegate = delegate;
        this.typeVO = typeVO;
        this.isCanSupportCamera = isCanSupportCamera;
    }

    /**
     * 加载视图
     */
    @Override
    protected void loadView(ViewGroup view) {
        cameraView = (RelativeLayout) getViewById(R.id.cameraView);
        openCameraLayout = (RelativeLayout) getViewById(R.id.camera_open_layout);
        openCameraUpIv = (ImageView) getViewById(R.id.camera_open_up);
        openCameraDownIv = (ImageView) getViewById(R.id.camera_open_down);
        frontAndSideIv = (ImageView) getViewById(R.id.front_and_side_bg);
        guideLineButton = (TuSdkImageButton) getViewById(R.id.lsq_guideLineButton);
        ablumButton = (ImageView) getViewById(R.id.ablum_choose_btn);
        cancelButton = (TuSdkImageButton) getViewById(R.id.cancelButton);
        switchCameraButton = (TextView) getViewById(R.id.switchCameraButton);
        // Because minCameraCounts is 1, the switch button shows only on devices that report two or
        // more cameras.
        showViewIn(switchCameraButton, CameraHelper.cameraCounts() > minCameraCounts);

        // Reads the value from setShowFrontAndSideType, so that setter must be called first; for
        // example 2 shows the side-body guide and 0 hides the image.
        if (showFrontAndSideType == FRONT_TYPE) {
            frontAndSideIv.setBackgroundResource(R.drawable.bg_camp_po_front);
        } else if (showFrontAndSideType == SIDE_TYPE) {
            frontAndSideIv.setBackgroundResource(R.drawable.bg_camp_po_side);
        } else {
            frontAndSideIv.setVisibility(View.GONE);
        }

        captureButton = (ImageButton) getViewById(R.id.captureButton);
        captureButton.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
        // 监听事件
        setListener();
    }

    /**
     * All five controls share mClickListener, which dispatches on the view id.
     */
    private void setListener() {
        guideLineButton.setOnClickListener(mClickListener);
        switchCameraButton.setOnClickListener(mClickListener);
        ablumButton.setOnClickListener(mClickListener);
        cancelButton.setOnClickListener(mClickListener);
        captureButton.setOnClickListener(mClickListener);
    }

    @Override
    protected void viewDidLoad(ViewGroup view) {
        DisplayMetrics dm = new DisplayMetrics();
        // 得到dm的宽高数据
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels becomes the height of both the preview and its overlay, making
        // each square; this matches setRegionRatio(1.0f) below.
        mScreenWidth = dm.widthPixels;

        cameraView.getLayoutParams().height = mScreenWidth;
        openCameraLayout.getLayoutParams().height = mScreenWidth;

        // The camera is created only when DefineCameraUtils found a camera and permission;
        // otherwise the single selector opens in its place and mCamera stays null.
        if (isCanSupportCamera) {
            // 初始化相机组件
            mCamera = TuSdk.camera(getActivity(), CameraConfigs.CameraFacing.Back, cameraView);
            mCamera.setCameraListener(this.mCameraListener);

                  /*
                    配置组件
                     */
            // 聚焦touch视图
            mCamera.adapter().setFocusTouchView(TuFocusTouchView.getLayoutId());
            // 指定预览画面显示区域
            mCamera.adapter().setRegionRatio(1.0f);
            mCamera.adapter().setDisableFocusBeep(false);
            // 允许长按拍摄照片
            mCamera.adapter().setEnableLongTouchCapture(true);
            mCamera.setDisableMirrorFrontFacing(true);
            // Capture starts here on first load; onResume restarts it after a pause.
            mCamera.startCameraCapture();
            openCameraAnim();
        } else {
            // onActivityResult checks for request code 9 and closes this fragment when the
            // selector returns OK.
            MultiImageSelectorActivity.startSelectFragment(DefineCameraBaseFragment.this, 9, MultiImageSelectorActivity.MODE_SINGLE, delegate, typeVO);
        }

        //创建app目录
        FileUtils.createDirFile(FILE_PATH);
        // Both directories are created whichever branch ran above.
        FileUtils.createDirFile(PhotoUtils.IMAGE_PATH);
    }

    /**
     * Plays the two halves of the opening overlay and hides each half when its own animation ends,
     * uncovering the preview.
     */
    private void openCameraAnim() {

        mCameraAnimUp = AnimationUtils.loadAnimation(getActivity(), R.anim.open_to_down);
        mCameraAnimDown = AnimationUtils.loadAnimation(getActivity(), R.anim.open_to_top);
        // The worker thread only posts back to the main looper, so the animations start on the
        // main thread; because this method itself runs there, the posted block cannot run until
        // the listeners below are attached.
        new Thread(() -> new Handler(Looper.getMainLooper()).post(() -> {
            openCameraUpIv.startAnimation(mCameraAnimUp);
            openCameraDownIv.startAnimation(mCameraAnimDown);
        })).start();

        mCameraAnimUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                openCameraUpIv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCameraAnimDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                openCameraDownIv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the fragment open.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {//在相册回调
            hubDismissRightNow();
            dismissActivityWithAnim();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mCamera is null until viewDidLoad creates it and again after onDestroyView, so the null
        // check covers both cases.
        if (isCanSupportCamera) {
            // 开始捕捉画面
            if (!isFragmentPause() && mCamera != null)
                mCamera.startCameraCapture();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isCanSupportCamera) {
            // Stopping capture here pairs with the restart in onResume.
            if (null != mCamera) mCamera.stopCameraCapture();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (isCanSupportCamera) {
            // 释放处理中的画面
            if (null != mCamera) {
                // Setting the field to null makes onResume and the click handlers skip the
                // destroyed camera.
                mCamera.destroy();
                mCamera = null;
            }
        }
        // The animations are released with the camera so neither outlives the destroyed view.
        if (mCameraAnimUp != null) {
            mCameraAnimUp.cancel();
            mCameraAnimUp = null;
        }
        if (mCameraAnimDown != null) {
            mCameraAnimDown.cancel();
            mCameraAnimDown = null;
        }
        System.gc();
    }

    /**
     * 事件处理
     */
    private View.OnClickListener mClickListener = new TuSdkViewHelper.OnSafeClickListener() {
        // Ids not listed do nothing. The album button finishes the host activity; it does not open
        // a selector.
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.ablum_choose_btn:
                    getActivity().finish();
                    break;
                case R.id.cancelButton:
                    handleCancelAction();
                    break;
                case R.id.captureButton:
                    handleCaptureAction();
                    break;
                case R.id.lsq_guideLineButton:
                    handleGuideLine();
                    break;
                case R.id.switchCameraButton:
                    handleSwitchCameraAction();
                    break;
            }

        }
    };

    /**
     * 处理辅助线
     */
    private void handleGuideLine() {
        // The flag and the button image change even when there is no camera; only the adapter
        // update below needs mCamera.
        if (!isDisplayGuideLine) {
            isDisplayGuideLine = true;
            guideLineButton.setBackgroundResource(R.drawable.lsq_style_default_camera_guideline_select);
        } else {
            isDisplayGuideLine = false;
            guideLineButton.setBackgroundResource(R.drawable.lsq_style_default_camera_guideline);
        }
        if (mCamera != null)
            mCamera.adapter().setDisplayGuideLine(isDisplayGuideLine);
    }

    /**
     * 处理取消按钮动作
     */
    private void handleCancelAction() {
        dismissActivityWithAnim();
    }

    /**
     * 处理切换相机动作
     */
    private void handleSwitchCameraAction() {
        // These null checks make switching and capturing do nothing when the camera was never
        // created or has been destroyed.
        if (mCamera != null)
            mCamera.rotateCamera();
    }

    /**
     * 处理拍照事件
     */

    private void handleCaptureAction() {
        if (mCamera != null)
            mCamera.captureImage();
    }

    /**
     * 拍照照片事件
     */
    private TuSdkStillCameraInterface.TuSdkStillCameraListener mCameraListener = new TuSdkStillCameraInterface.TuSdkStillCameraListener() {
        @Override
        public void onStillCameraTakedPicture(TuSdkStillCameraInterface camera, TuSdkResult result) {
            final TuSdkResult tuSdkResult = result;
            // Posting to the main looper runs resultCamera on the main thread, whichever thread
            // delivered the picture.
            new Handler(Looper.getMainLooper()).post(() -> resultCamera(tuSdkResult));
        }

        @Override
        public void onStillCameraStateChanged(TuSdkStillCameraInterface camera, TuSdkStillCameraAdapter.CameraState state) {
            if (state != TuSdkStillCameraAdapter.CameraState.StateStarted) {
                return;
            }
        }
    };

    /**
     * Handles one capture: saves the bitmap to the gallery, schedules the fragment's dismissal,
     * then writes the file in the background. A null result makes result.image throw
     * NullPointerException; it is caught, so dismissal still happens and the toast below shows.
     */
    private void resultCamera(TuSdkResult result) {
        try {
            PhotoUtils.savePhotoToSDCardAndRefresh(getActivity(), result.image);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With a listener the fragment closes at once; without one it waits 2000 ms before
        // closing, while the task below saves the file and opens the editor.
        if (listener != null) {
            hubDismissRightNow();
            dismissActivity();
        } else {
            new Handler().postDelayed(() -> {
                hubDismissRightNow();
                dismissActivity();
            }, 2000);
        }


        // The task gets its own Activity, listener and bitmap here; onPostExecute reads no
        // fragment fields except delegate and typeVO.
        if (result != null && result.image != null) {
            new TurnBitmapToStringTask(getActivity(), listener, result.image).execute();
        } else {
            ToastUtil.show("拍照出错了，请重试！");
        }
    }


    /**
     * 跳转裁剪 界面
     *
     * @param delegate
     * @param paths
     */
    private void onSuccessMultiImages(TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate, ArrayList<String> paths, ImageSelectorTypeVO typeVO) {
        // A null or empty list opens nothing.
        if (paths != null && paths.size() != 0) {
                ShowEditFilterClass.openTuEditTurnAndCutByList(getActivity(), paths, delegate, typeVO);
        }
    }


    /**
     * 转成本地图片后的回调任务
     */
    private class TurnBitmapToStringTask extends AsyncTask<Void, Void, String> {
        /**
         * Writes the captured bitmap to a JPEG off the main thread and then delivers its path as a
         * one-item list; a null result means the write failed.
         */
        private Activity activity;
        private SelectImagesCallCackListener listener;
        Bitmap targetBitmap;

        TurnBitmapToStringTask(Activity activity, SelectImagesCallCackListener listener, Bitmap targetBitmap) {
            this.activity = activity;
            this.listener = listener;
            this.targetBitmap = targetBitmap;
        }


        @Override
        protected String doInBackground(Void... params) {
            String filename = "";
            try {

                // The name is fitness_, then a 14-digit yyyyMMddHHmmss timestamp, then .jpg, so
                // two captures in the same second get the same name.
                filename = "fitness_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                // The return value of saveImage replaces the name, and that value is the path
                // onPostExecute receives.
                filename = ImageUtils.saveImage(activity, AppConfig.Path.IAMGESPATH, filename, targetBitmap);
            } catch (Exception e) {
                e.printStackTrace();
                // Null is the failure signal that onPostExecute checks; it is set for any
                // Exception and for OutOfMemoryError.
                filename = null;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                filename = null;
            }
            return filename;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s == null) {
                ToastUtil.show("图片出错了!请重新选择!");
            } else {
                //数字图片选择器之前的acitivty和fragment
                if (listener != null) {
                    // With a listener, the selector activity recorded in the shared map is
                    // finished if it is still running, and its map entry is set to null so later
                    // checks skip it.
                    if (MultiImageSelectorConstant.multiImageSelectorActMap != null && MultiImageSelectorConstant.multiImageSelectorActMap.get(MultiImageSelectorConstant.multiImageSelectorActMapKey) != null && !MultiImageSelectorConstant.multiImageSelectorActMap.get(MultiImageSelectorConstant.multiImageSelectorActMapKey).isFinishing()) {
                        MultiImageSelectorConstant.multiImageSelectorActMap.get(MultiImageSelectorConstant.multiImageSelectorActMapKey).finish();
                        MultiImageSelectorConstant.multiImageSelectorActMap.put(MultiImageSelectorConstant.multiImageSelectorActMapKey, null);
                    }
                }
                // The list always holds exactly one path, because this task handles a single
                // capture.
                ArrayList<String> paths = new ArrayList<>();
                paths.clear();
                paths.add(s);
                if (listener != null) {
                    listener.onSuccessMultiImages(paths);
                } else {
                    // Without a listener the path goes to the turn-and-cut editor, using the
                    // static delegate and this fragment's typeVO.
                    DefineCameraBaseFragment.this.onSuccessMultiImages(delegate, paths, typeVO);
                }
            }
        }
    }


    public int getShowFrontAndSideType() {
        return showFrontAndSideType;
    }

    /**
     * Must be called before loadView, which reads the value once to choose the overlay; calls made
     * later do not change the image shown.
     */
    public void setShowFrontAndSideType(int showFrontAndSideType) {
        this.showFrontAndSideType = showFrontAndSideType;
    }
}
