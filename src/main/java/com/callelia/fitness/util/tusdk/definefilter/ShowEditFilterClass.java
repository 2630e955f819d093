/*
 * Opens a TuSDK rotate, crop and filter editing fragment, either for one bitmap or for a list of
 * image paths that are first decoded to scaled bitmaps on a background AsyncTask. Both entry
 * points write shared static state (activity, delegate, type options and the path and bitmap
 * lists) and then reach startEdit, which reads that state to configure the fragment and push it
 * modally. For the list entry, startEdit runs only after the background decode finishes on the UI
 * thread. A newer open call makes the result of any pending decode be ignored.
 */
package com.callelia.fitness.util.tusdk.definefilter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.constants.UpdateImageConstants;

import java.util.ArrayList;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class ShowEditFilterClass {
    /**
     * Static lists shared by every open call and handed to the fragment as the same list objects,
     * so an open call while an editor is showing changes the lists that editor holds.
     */
    private static ArrayList<String> resultList = new ArrayList<>();
    private static ArrayList<Bitmap> resultBitmapList = new ArrayList<>();
    private static Activity activity;
    private static TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate;
    private static ImageSelectorTypeVO typeVO;
    /**
     * The most recently started decode task, or null; only this task's result may start the
     * editor.
     */
    private static TurnBitmapTask currentTask;

    public static int waterType;
    /**
     * Filled in startEdit from the activity's display and used as both sides of the square cut
     * size.
     */
    public static int mScreenWidth;

    /**
     * Clearing currentTask here makes any decode still running from a list open drop its result.
     * Clearing resultList leaves the editor with no original path.
     */
    public static void openTuEditTurnAndCut(Activity curruntActivity, Bitmap resultBitmap, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate tuDelegate, int waterTypeStr) {
        UpdateImageConstants.showFrontAndSideType = 0;
        activity = curruntActivity;
        delegate = tuDelegate;
        waterType = waterTypeStr;
        currentTask = null;
        resultList.clear();
        resultBitmapList.clear();
        resultBitmapList.add(resultBitmap);
        ImageSelectorTypeVO typeVO = new ImageSelectorTypeVO();
        typeVO.setWaterType(waterType);
        typeVO.setMaxSize(1);
        ShowEditFilterClass.typeVO = typeVO;
        startEdit();
    }

    public static void openTuEditTurnAndCutByList(Activity curruntActivity, ArrayList<String> paths, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate tuDelegate, ImageSelectorTypeVO typeVO) {
        // Without options from the caller, water type 3 is used and every other option keeps its
        // ImageSelectorTypeVO default.
        if (typeVO == null) {
            typeVO = new ImageSelectorTypeVO();
            typeVO.setWaterType(3);
        }
        resultBitmapList.clear();
        resultList.clear();
        // From here resultList is the caller's own list object, so the fragment reads that same
        // list; the task works on a copy taken when it is created.
        resultList = paths;
        activity = curruntActivity;
        delegate = tuDelegate;
        waterType = typeVO.getWaterType();
        ShowEditFilterClass.typeVO = typeVO;
        // 配置选项
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        // 转换图片
        currentTask = new TurnBitmapTask();
        currentTask.execute();
    }

    /**
     * Needs activity, delegate and typeVO set by one of the open methods first; with no bitmap it
     * shows an error toast and opens nothing.
     */
    public static void startEdit() {
        ApplicationEx.getInstance().isTuSDKVaild();
        if (resultBitmapList.size()==0){
            ToastUtil.show("哎呀，出错了!");
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        TuEditTurnAndCutOption editTurnAndCutOption = new TuEditTurnAndCutOption();
        editTurnAndCutOption.setEnableFilters(true);
        editTurnAndCutOption.setEnableFiltersHistory(false);
        editTurnAndCutOption.setDisplayFiltersSubtitles(true);
        editTurnAndCutOption.setAutoRemoveTemp(true);
        editTurnAndCutOption.setShowResultPreview(false);

        String[] nameStrings = new String[]{"SkinJelly", "Noir", "Abao", "Cheerful"};

        TuEditTurnAndCutFragment fragment = editTurnAndCutOption.fragment();
        fragment.setImage(resultBitmapList.get(0));
        // Cutting is enabled for water type 5 or front/side type 1 or 2, e.g. a 1080 px wide
        // screen gives a 1080 x 1080 cut.
        if ((typeVO!=null&&typeVO.getWaterType()==5)||UpdateImageConstants.showFrontAndSideType==1||UpdateImageConstants.showFrontAndSideType==2){
            fragment.setIsSupportCut(true);
            fragment.setCutSize(new TuSdkSize(mScreenWidth,mScreenWidth));//滤镜要裁切
        }else{
            fragment.setIsSupportCut(false);//滤镜不要裁切
        }
        fragment.setShowFrontAndSideType(UpdateImageConstants.showFrontAndSideType);
        fragment.setOriginalBitmap(resultBitmapList.get(0));
        // Null after openTuEditTurnAndCut, because that method empties the path list.
        fragment.setOriginalBitmapUrl(resultList.isEmpty() ? null : resultList.get(0));//原始图片
        fragment.setResultBitmapList(resultBitmapList);//原始图片数组
        fragment.setResultList(resultList);//原始图片路径数组
        fragment.setDelegate(delegate);
        fragment.setTypeVO(typeVO);
        fragment.setSportKcal(typeVO.getTotalKcal());
        TuSdkHelperComponent cpt = new TuSdkHelperComponent(activity);
        cpt.pushModalNavigationActivity(fragment, true);
    }

    private static class TurnBitmapTask extends AsyncTask<Void, Void, ArrayList<Bitmap>> {
        // Copy of the paths taken on the UI thread when the task is created.
        private final ArrayList<String> paths = new ArrayList<>(resultList);

        @Override
        protected ArrayList<Bitmap> doInBackground(Void... params) {
            // Bitmaps are added in the same order as their paths.
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            // Runs off the UI thread, producing one scaled bitmap per path.
            for (int i = 0; i < paths.size(); i++) {
                // 加载缩放后的图片
                bitmaps.add(PhotoUtils.getZoomBitmap (paths.get(i)));
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> aVoid) {
            super.onPostExecute(aVoid);
            // If list A is opened and list B is opened before A's decode ends, currentTask is B's
            // task, so A's bitmaps are discarded here.
            if (this != currentTask) {
                return;
            }
            currentTask = null;
            // An empty path list gives an empty result, which takes the error toast branch.
            if (aVoid!=null&&aVoid.size()!=0) {
                resultBitmapList.clear();
                // The bitmaps are copied into the existing shared list object rather than
                // replacing it.
                resultBitmapList.addAll(aVoid);
                startEdit();
            }else{
                ToastUtil.show("哎呀，出错了!");
            }
        }

    }
}
