/*
 * Hosts an image editor that lets the user rotate, crop, filter, add stickers to and watermark a
 * small set of photos, shown one at a time, and then renders each one in turn to a saved file.
 * Per-photo settings live in arrays sized for three slots and in lists indexed by the static
 * currentChooseImageIndex, so every edit action reads or writes the slot that is currently shown.
 * Switching slots goes through updateAddOrDeleteView, which rebuilds the displayed bitmap from the
 * decoded source and reapplies that slot's rotation, filter, sticker layer and watermark state.
 * loadView must run before viewDidLoad because it finds the views and fills the per-slot arrays
 * that later steps read. Completion resets the index to zero, renders one photo on a worker
 * thread, saves a compressed copy, and the compression listener advances the index and renders the
 * next until every path is done, then passes the list of saved paths to the delegate.
 */
package com.callelia.fitness.util.tusdk.definefilter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ImageDispose;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definecamera.SelectImagesCallCackListener;
import com.callelia.fitness.util.tusdk.jigsaw.JigsawModelActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.multiImageSelector.constants.MultiImageSelectorConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.core.view.TuSdkTouchImageView;
import org.lasque.tusdk.core.view.TuSdkTouchImageViewInterface;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.core.view.widget.TuMaskRegionView;
import org.lasque.tusdk.core.view.widget.button.TuSdkImageButton;
import org.lasque.tusdk.impl.components.TuEditComponentOption;
import org.lasque.tusdk.impl.components.edit.TuNormalFilterView;
import org.lasque.tusdk.impl.components.filter.TuFilterOnlineFragment;
import org.lasque.tusdk.impl.components.sticker.TuStickerChooseFragment;
import org.lasque.tusdk.impl.components.sticker.TuStickerOnlineFragment;
import org.lasque.tusdk.impl.components.widget.sticker.StickerBarView;
import org.lasque.tusdk.impl.components.widget.sticker.StickerView;
import org.lasque.tusdk.modules.components.ComponentErrorType;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;
import org.lasque.tusdk.modules.components.edit.TuEditTurnAndCutFragmentBase;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterBaseView;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItem;
import org.lasque.tusdk.modules.view.widget.sticker.StickerCategory;
import org.lasque.tusdk.modules.view.widget.sticker.StickerData;
import org.lasque.tusdk.modules.view.widget.sticker.StickerFactory;
import org.lasque.tusdk.modules.view.widget.sticker.StickerLocalPackage;

/**
 * TuEditTurnAndCutFragment
 * <p>
 * 编辑裁剪
 */
public class TuEditTurnAndCutFragment
        extends TuEditTurnAndCutFragmentBase  implements
        StickerBarView.StickerBarViewDelegate,
        TuStickerChooseFragment.TuStickerChooseFragmentDelegate, TuStickerOnlineFragment.TuStickerOnlineFragmentDelegate {
    /** 布局ID */
    public static final int layoutId = R.layout.tusdk_impl_component_edit_turn_and_cut_fragment;

    /**
     * Used by onCreateView as the root layout only when no other root layout id has been set.
     */
    public static int getLayoutId() {
        return layoutId;
    }

    /**
     * 编辑裁剪回调接口
     */
    public static interface TuEditTurnAndCutFragmentDelegate extends TuSdkComponentErrorListener {

        /**
         * 组件完成操作后触发
         *
         * @param editFragment 编辑裁剪Fragment
         * @param urls 处理后的图片路径列表
         */
        void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment editFragment, ArrayList<String> urls);
    }

    // 装水印和装Logo宽度的
    protected static int mScreenWidth;
    /**
     * Both sizes are static and set from the display metrics in onCreateView; the width is the
     * side of the square editing area and is also passed to every watermark drawing call.
     */
    protected static int mScreenHeight;

    private int groupFilterCellWidth;// 分组过滤器Cell宽度
    private int filterBarHeight;// 滤镜列表的高度值
    private int groupTableCellLayoutId;// 分组列表cell
    private int filterTableCellLayoutId;// 滤镜列表cell
    private TuMaskRegionView tuEditTurnAndCutRegion;// 裁切视图
    private RelativeLayout imageWrapView;// 图片视图容器
    private TuSdkTouchImageView touchImageView;// 图片处理视图

    private LinearLayout mWaterChooseLayout;
    private LinearLayout mFilterChooseLayout;
    private LinearLayout mStickerChooseLayout;
    //水印选择框
    private RelativeLayout waterNoneLayout, waterCalLayout,waterBurglarLayout,stickersBarLayout;
    private RelativeLayout stickerViewLayout;
    private RelativeLayout imageWrapLayout;
    private LinearLayout bottomLayout;

    private ImageView calWaterIconIv;
    private TextView noneWaterIconTv;
    /**
     * Per-slot flag for the privacy overlay. It is static because the static addLogoWater reads
     * it, together with the static slot index.
     */
    private static Boolean[] isAddBurglarwaterList;

    private LinearLayout chooseImageLayout,waterLayout,mNormalWaterLayout;
    //旋转
    private ImageButton rotateBtn;
    //true 有水印
    private Boolean[] isAddwaterDayBitmapList;
    //保存这三个水印的变量
    private Bitmap[] waterDayBitmapList;
    /**
     * Per-slot cached preview of the calorie watermark, built lazily by addCalWater and recycled
     * in onDestroy.
     */
    private Bitmap[] waterCalBitmapList;
    /**
     * Per-slot watermark choice: 0 means none and 1 means the calorie watermark. When waterType is
     * 1, asyncEditWithResult picks the final watermark from this value.
     */
    private int[] addwaterCalBitmapTypeList;
    //合拍类型：0 无，1 正面，2 侧面
    private int showFrontAndSideType = 0;
    private TextView stickerTextView,waterTextView,filterTextView;
    private double sportKcal;
    /**
     * 照片按顺序的位置
     * */
    private static int currentChooseImageIndex;
    /**
     * The last filter code sent for processing. handleSwitchFilter ignores a code equal to it,
     * ignoring case, and updateAddOrDeleteView clears it so a slot switch always reapplies the
     * filter.
     */
    private String filterCode;
    /**
     * Per-slot filter code. Every slot starts as "Normal", and asyncProcessingFilter overwrites
     * the current slot's entry.
     */
    private String[] chooseFilterList;
    /**
     * Per-slot clockwise rotation in degrees. rotateImg keeps it at 0, 90, 180 or 270.
     */
    private int[] degreeList;
    private RelativeLayout imageWrapViewBottom;
    private View imageWrapViewBottomView;
    private TuNormalFilterView normalFilterView;
    private List<String> filterGroup;
    private Class<?> onlineFragmentClazz;
    /** 限制裁切时的尺寸 */
    private TuSdkSize tuSdkSize;
    /** 贴纸栏 */
    private StickerBarView stickerBarView;
    /**
     * 是否启动过滤器
     */
    private boolean isEnableFilters;

    /**
     * 是否启用过滤器历史
     */
    private boolean isEnableFiltersHistory;
    /**
     * 是否显示过滤器字幕
     */
    private boolean isDisplayFiltersSubtitles;
    private Bitmap originalBitmap;
    private String originalBitmapUrl;
    private Bitmap thumbBitmap;
    private TuSdkImageButton stickerListBtn;
    private TuSdkImageButton stickerOnLineBtn;
    private TextView cancleTextView;
    private TextView completeTv;
    private RelativeLayout topBarLayout;
    //合拍蒙层
    private ImageView frontAndSideIv;
    private ImageView burglarBgIv;
    private CommonTipsDialog mTipsDialog;
    private ImageView waterLogoIv;
    private ImageView waterShowIv;
    private ImageView lsqStickerNewImageview;
    private RelativeLayout lsqImageEditLayout;

    /**
     * Source image paths, one per slot; their count decides when the render loop in
     * mCompressBitmapListener stops.
     */
    private ArrayList<String> resultList=new ArrayList<>();
    /**
     * Decoded bitmaps, index-aligned with resultList; TurnBitmapTask rebuilds this list from the
     * paths.
     */
    private ArrayList<Bitmap> resultBitmapList=new ArrayList<>();
    /**
     * One StickerView per slot. Its position here matches its child position in stickerViewLayout,
     * so deleting a slot removes both at the same index.
     */
    private ArrayList<StickerView> chooseStickerList=new ArrayList<>();
    /**
     * Per-slot crop rectangle taken from the touch image view after a pan or zoom; the full 0..1
     * rectangle marks a slot that has not been touched.
     */
    private ArrayList<RectF> zoomedRectList=new ArrayList<>();
    /**
     * Per-slot region rectangle that maps sticker positions onto the output image in getResults.
     */
    private ArrayList<Rect> stickerRectList=new ArrayList<>();
    /**
     * Paths of the finished images, filled one by one by the compression listener and handed to
     * the delegate.
     */
    ArrayList<String> processedImagetList = new ArrayList<>();

    public ArrayList<Bitmap> getResultBitmapList() {
        return resultBitmapList;
    }

    public void setResultBitmapList(ArrayList<Bitmap> resultBitmapList) {
        this.resultBitmapList = resultBitmapList;
    }

    public ArrayList<String> getResultList() {
        return resultList;
    }

    /**
     * Lets the caller supply the paths to edit; later image additions append to whatever list is
     * set here.
     */
    public void setResultList(ArrayList<String> resultList) {
        this.resultList = resultList;
    }

    private TuEditTurnAndCutFragmentDelegate delegate;

    public TuEditTurnAndCutFragmentDelegate getDelegate() {
        return delegate;
    }

    /**
     * The last rendered result, kept so that onDestroy can recycle its image.
     */
    private TuSdkResult tuSdkResult;

    /**
     * The delegate is also registered as the error listener, so notifyError calls such as the
     * empty-input case in viewDidLoad reach the same object.
     */
    public void setDelegate(TuEditTurnAndCutFragmentDelegate delegate) {
        this.delegate = delegate;
        setErrorListener(delegate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to this class's default layout only when no root layout id was set. The
        // screen size is captured before super inflates the view, because loadView sizes its
        // layouts from mScreenWidth. The index is reset because it is static and would otherwise
        // carry over from an earlier instance.
        LogUtils.i("TuEditTurnAndCutFragment=============>onCreateView");
        if (getRootViewLayoutId() == 0) {
            setRootViewLayoutId(getLayoutId());
        }
        // 获取屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        currentChooseImageIndex = 0;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("TuEditTurnAndCutFragment=============>onResume");
    }

    /**
     * 获取图片视图容器
     *
     * @return
     */
    @Override
    public RelativeLayout getImageWrapView() {
        // Looked up once and cached; later calls return the same container.
        if (imageWrapView == null) {
            imageWrapView = (RelativeLayout) this.getViewById(R.id.lsq_imageWrapView);

            if (imageWrapView != null) {
                // 当操作出现错误时， 允许外部视图响应事件
                imageWrapView.setClickable(false);
                imageWrapView.setClipChildren(false);
            }
        }
        return imageWrapView;
    }

    /** 图片视图 */
    @Override
    public TuSdkTouchImageView getImageView() {
        // Creates the touch image view only once, fills the wrap container with it, and ties its
        // redraws to the cut region view. It stays null if the container cannot be found.
        if (touchImageView == null) {
            RelativeLayout wrapView = getImageWrapView();

            if (wrapView != null) {
                touchImageView = new TuSdkTouchImageView(getActivity());
                wrapView.addView(touchImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                touchImageView.setInvalidateTargetView(getCutRegionView());
            }
        }
        return touchImageView;
    }

    /** 裁切视图 */
    @Override
    public TuMaskRegionView getCutRegionView() {
        // Found by string id and styled once. Integer.MIN_VALUE is 0x80000000, which as an ARGB
        // color is black at alpha 0x80; the edge line is white at the same alpha and 1 dp wide.
        if (tuEditTurnAndCutRegion == null) {
            tuEditTurnAndCutRegion = (TuMaskRegionView) this.getViewById("lsq_cutRegionView");

            if (tuEditTurnAndCutRegion != null) {
                tuEditTurnAndCutRegion.setEdgeMaskColor(Integer.MIN_VALUE);
                tuEditTurnAndCutRegion.setEdgeSideColor(0x80FFFFFF);
                tuEditTurnAndCutRegion.setEdgeSideWidthDP(1);
            }
        }
        return tuEditTurnAndCutRegion;
    }

    /**
     * 完成按钮
     *
     * @return
     */
    public TextView getCompleteButton() {
        // The lazy button getters below share one pattern: find the view once, attach the shared
        // click listener, and cache it. dispatcherViewClick compares clicked views against what
        // these getters return.
        if (completeTv == null) {
            completeTv = (TextView) this.getViewById(R.id.lsq_completeButton);
            if (completeTv != null) {
                completeTv.setOnClickListener(mButtonClickListener);
            }
        }
        return completeTv;
    }

    /**
     * 返回按钮
     *
     * @return
     */
    public TextView getBackButton() {
        if (cancleTextView == null) {
            cancleTextView = (TextView) this.getViewById(R.id.lsq_cancelButton);
            if (cancleTextView != null) {
                cancleTextView.setOnClickListener(mButtonClickListener);
            }
        }
        return cancleTextView;
    }
    /**
     * 旋转按钮
     *
     * @return
     */
    public final ImageButton getRotateBtn() {
        if (rotateBtn == null) {
            rotateBtn = (ImageButton) this.getViewById(R.id.lsq_rotate);
            if (rotateBtn != null) {
                rotateBtn.setOnClickListener(mButtonClickListener);
            }
        }
        return rotateBtn;
    }

    /**
     * Tapping this layout switches the bottom panel to the watermark options through handleWater.
     */
    public final LinearLayout getWaterChooseLayout() {
        if(mWaterChooseLayout == null) {
            mWaterChooseLayout = (LinearLayout)getViewById(R.id.lsq_water_choose_layout);
            if(mWaterChooseLayout != null) {
                mWaterChooseLayout.setOnClickListener(mButtonClickListener);
            }
        }
        return mWaterChooseLayout;
    }

    public final LinearLayout getStickerChooseLayout() {
        if(mStickerChooseLayout == null) {
            mStickerChooseLayout = (LinearLayout)getViewById(R.id.lsq_sticker_choose_layout);
            if(mStickerChooseLayout != null) {
                mStickerChooseLayout.setOnClickListener(mButtonClickListener);
            }
        }
        return mStickerChooseLayout;
    }

    public final TuSdkImageButton getStickerListBtn() {
        if (stickerListBtn == null) {
            stickerListBtn = (TuSdkImageButton) this.getViewById(R.id.lsq_sticker_bar_listButton);
            if (stickerListBtn != null) {
                stickerListBtn.setOnClickListener(mButtonClickListener);
            }
        }
        return stickerListBtn;
    }

    public final TuSdkImageButton getStickerOnLineBtn() {
        if (stickerOnLineBtn == null) {
            stickerOnLineBtn = (TuSdkImageButton) this.getViewById(R.id.lsq_sticker_bar_onlineButton);
            if (stickerOnLineBtn != null) {
                stickerOnLineBtn.setOnClickListener(mButtonClickListener);
            }
        }
        return stickerOnLineBtn;
    }

    public final LinearLayout getFilterChooseLayout() {
        if(mFilterChooseLayout == null) {
            mFilterChooseLayout = (LinearLayout)getViewById(R.id.lsq_filter_choose_layout);
            if(mFilterChooseLayout != null) {
                mFilterChooseLayout.setOnClickListener(mButtonClickListener);
            }
        }
        return mFilterChooseLayout;
    }

    /**
     * The none, calorie and privacy layouts change only the current slot's watermark state.
     */
    public final RelativeLayout getWaterNoneLayout() {
        if(waterNoneLayout == null) {
            waterNoneLayout = (RelativeLayout)getViewById(R.id.lsq_water_none_layout);
            if(waterNoneLayout != null) {
                waterNoneLayout.setOnClickListener(mButtonClickListener);
            }
        }
        return waterNoneLayout;
    }

    public final RelativeLayout getWaterCalLayout() {
        if(waterCalLayout == null) {
            waterCalLayout = (RelativeLayout)getViewById(R.id.lsq_water_cal_layout);
            if(waterCalLayout != null) {
                waterCalLayout.setOnClickListener(mButtonClickListener);
            }
        }
        return waterCalLayout;
    }

    public final RelativeLayout getWaterBurglarLayout() {
        if(waterBurglarLayout == null) {
            waterBurglarLayout = (RelativeLayout)getViewById(R.id.lsq_water_burglar_layout);
            if(waterBurglarLayout != null) {
                waterBurglarLayout.setOnClickListener(mButtonClickListener);
            }
        }
        return waterBurglarLayout;
    }

    /** 分组滤镜 */
    public TuNormalFilterView getGroupFilterBar() {
        // Configured and given a delegate only on first lookup, so later settings changes do not
        // reach an already created bar.
        if (normalFilterView == null) {
            normalFilterView = (TuNormalFilterView) getViewById("lsq_group_filter_view");

            if (normalFilterView != null) {
                configGroupFilterView(normalFilterView);
                normalFilterView.setDelegate(normalFilterViewDelegate);
            }
        }
        return normalFilterView;
    }

    /** 滤镜选中回调 */
    private TuNormalFilterView.TuNormalFilterViewDelegate normalFilterViewDelegate = new TuNormalFilterView.TuNormalFilterViewDelegate() {
        @Override
        public boolean onTuNormalFilterViewSelected(TuNormalFilterView view, GroupFilterItem item) {
            // Items that are not filters, such as group entries, are accepted without any action.
            // For filter items the result of handleSwitchFilter is returned, which is false while
            // the image view is animating or when the code is already applied.
            return item.type != GroupFilterItem.GroupFilterItemType.TypeFilter || handleSwitchFilter(item.getFilterCode());
        }
    };

    /** 贴纸列表 */
    public StickerBarView getStickerBarView() {
        // Created once with a grid padding of 8; this fragment receives its selections and the
        // empty-category callback.
        if (stickerBarView == null) {
            stickerBarView = (StickerBarView) this.getViewById("lsq_sticker_bar");

            if (stickerBarView != null) {
                stickerBarView.setGridPadding(8);
                stickerBarView.setDelegate(this);
            }
        }
        return stickerBarView;
    }

    /** 在线滤镜组件Class */
    public Class<?> getOnlineFragmentClazz() {
        // Defaults to the SDK's online filter fragment when no other class was set.
        if (onlineFragmentClazz == null) {
            onlineFragmentClazz = TuFilterOnlineFragment.class;
        }
        return onlineFragmentClazz;
    }


    /**
     * 配置分组过滤器视图
     *
     * @param groupFilterView
     */
    protected void configGroupFilterView(GroupFilterBaseView groupFilterView) {
        // A null view is left unconfigured. History is always turned on and online filters always
        // turned off here, whatever the other settings say.
        if (groupFilterView == null) return;

        groupFilterView.setGroupFilterCellWidth(getGroupFilterCellWidth());
        groupFilterView.setFilterBarHeight(getFilterBarHeight());
        groupFilterView.setGroupTableCellLayoutId(getGroupTableCellLayoutId());
        groupFilterView.setFilterTableCellLayoutId(getFilterTableCellLayoutId());
        groupFilterView.setFilterGroup(getFilterGroup());
        groupFilterView.setEnableHistory(true);
        groupFilterView.setDisplaySubtitles(isDisplayFiltersSubtitles());
        groupFilterView.setActivity(getActivity());
        groupFilterView.setEnableOnlineFilter(false);
        groupFilterView.setOnlineFragmentClazz(getOnlineFragmentClazz());
    }

    /**
     * 加载视图
     *
     * @param view
     */
    @Override
    protected void loadView(ViewGroup view) {
        //关闭相册修改后并无法完全关闭的问题。
        Handler handler=new Handler();
        // One second after loading, this finishes the multi-image selector activity kept in the
        // shared map under its key, unless it is already finishing, and then clears the entry.
        handler.postDelayed(() -> {
            if (MultiImageSelectorConstant.multiImageSelectorActMap.get(MultiImageSelectorConstant.multiImageSelectorActMapKey)!=null){
                if (!MultiImageSelectorConstant.multiImageSelectorActMap.get(MultiImageSelectorConstant.multiImageSelectorActMapKey).isFinishing()){
                    MultiImageSelectorConstant.multiImageSelectorActMap.get(MultiImageSelectorConstant.multiImageSelectorActMapKey).finish();
                    MultiImageSelectorConstant.multiImageSelectorActMap.put(MultiImageSelectorConstant.multiImageSelectorActMapKey,null);
                }
            }
        }, 1000);

        // These views are looked up directly on each load, unlike the lazily cached getters.
        waterLayout = (LinearLayout) getViewById(R.id.lsq_waterLayout);
        mNormalWaterLayout = (LinearLayout) getViewById(R.id.lsq_normal_waterLayout);
        calWaterIconIv=(ImageView) getViewById(R.id.lsq_water_cal_iv);
        noneWaterIconTv=(TextView) getViewById(R.id.lsq_water_none_tv);
        waterShowIv=(ImageView) getViewById(R.id.laq_water_iv);
        waterLogoIv=(ImageView) getViewById(R.id.logo_water_iv);
        bottomLayout = (LinearLayout)getViewById(R.id.lsq_bottomBar);
        //水印三者共有的部分
        imageWrapLayout = (RelativeLayout) getViewById(R.id.lsq_imageWrapLayout);
        imageWrapViewBottom = (RelativeLayout) getViewById(R.id.lsq_imageWrapView_bottom);
        imageWrapViewBottomView = getViewById(R.id.lsq_imageWrapView_bottom_view);
        topBarLayout=(RelativeLayout)getViewById(R.id.lsq_topBar);
        frontAndSideIv = (ImageView)getViewById(R.id.front_and_side_bg);
        burglarBgIv=(ImageView) getViewById(R.id.burglar_bg);
        chooseImageLayout=(LinearLayout ) getViewById(R.id.choose_image_layout);
        stickersBarLayout=(RelativeLayout) getViewById(R.id.define_stickers_layout);
        waterTextView=(TextView) getViewById(R.id.lsq_waterButton);
        stickerTextView=(TextView)getViewById(R.id.lsq_sticker_Button);
        filterTextView=(TextView)getViewById(R.id.lsq_filterButton);
        stickerViewLayout=(RelativeLayout) getViewById(R.id.lsq_stickerView_layout);
        lsqImageEditLayout=(RelativeLayout) getViewById(R.id.lsq_image_edit_layout);
        lsqStickerNewImageview=(ImageView) getViewById(R.id.lsq_sticker_new_Imageview);

        // For waterType 4 or 5 the logo preview is hidden.
        if(ShowEditFilterClass.waterType==4||ShowEditFilterClass.waterType==5) {
            waterLogoIv.setVisibility(View.GONE);
        }

        // The touch image view has to exist before the cut region and layout code below use it.
        getImageView();
        // 如果裁切区域只是视图部分的选区(占有实际图片的区域小于100%)
        showViewIn(getCutRegionView(), getCutSize() != null);

        // Each getter is called here so its click listener is attached before the user can tap
        // anything.
        getBackButton();
        getCompleteButton();
        getWaterChooseLayout();
        getFilterChooseLayout();
        getStickerChooseLayout();
        getRotateBtn();
        getWaterNoneLayout();
        getWaterCalLayout();
        getWaterBurglarLayout();
        getStickerListBtn();
        getStickerOnLineBtn();
        getGroupFilterBar();
        // The filter tab is shown only when filters are enabled.
        showViewIn(getFilterChooseLayout(), isEnableFilters());

        // Shows the new-sticker badge only if the sticker panel has never been opened.
        showNewStickerIcon(false);
        //合拍
        if (this.showFrontAndSideType == 1) {
            frontAndSideIv.setVisibility(View.VISIBLE);
            frontAndSideIv.setBackgroundResource(R.drawable.bg_camp_po_front);
        } else if (this.showFrontAndSideType == 2) {
            frontAndSideIv.setVisibility(View.VISIBLE);
            frontAndSideIv.setBackgroundResource(R.drawable.bg_camp_po_side);
        } else {
            frontAndSideIv.setVisibility(View.GONE);
        }
        // Must run after stickerViewLayout and the cut region view are found, because it inflates
        // the sticker layers into that layout and reads the region rectangle.
        initListData();

        // Sizes the editing area from the current image's aspect ratio; this can switch the
        // fragment into crop mode.
        adapterBitmapLayoutView();

        //加载三者公有的水印
        switch (ShowEditFilterClass.waterType) {
            // Slot 0 starts with calorie watermark type 1 from initListData, so its preview is
            // drawn right away for waterType 1.
            case 1:
                addCalWater();
                break;
            case 3:
                mNormalWaterLayout.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                bottomLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Makes sure the output directories exist before anything is saved.
        createImageDir();
    }

    /**
     * 视图加载完成
     *
     * @param view
     */
    @Override
    protected void viewDidLoad(ViewGroup view) {
        if (getImage() == null) {
            // Without an input image the error is reported and none of the display, filter or
            // sticker setup runs.
            notifyError(null, ComponentErrorType.TypeInputImageEmpty);
            TLog.e("Can not find input image.");
            return;
        }
        final TuSdkTouchImageView imageView = getImageView();
        // A recycled bitmap cannot be displayed, so that case only shows a toast.
        if (imageView != null && getImage() != null && !getImage().isRecycled()) {
            imageView.setImageBitmap(getImage());
            // With a cut size the image is center-cropped inside the region and placed at the
            // region's rectangle at zoom 1.
            if (getCutSize() != null && getCutRegionView() != null) {
                getCutRegionView().setRegionSize(getCutSize());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                TuSdkViewHelper.setViewRect(imageView, tuEditTurnAndCutRegion.getRegionRect());
                imageView.setZoom(1);
                // After each pan or zoom, the current slot's crop rectangle is replaced: the old
                // entry is removed and the new one inserted at the same index, so the list keeps
                // one rectangle per slot.
                imageView.setOnTouchImageViewListener(() -> {
                    if(currentChooseImageIndex < zoomedRectList.size()) {
                        zoomedRectList.remove(currentChooseImageIndex);
                    }
                    zoomedRectList.add(currentChooseImageIndex,imageView.getZoomedRect());
                });
            } else {
                // Without a cut size the whole image is fitted and the layout is recomputed for
                // its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                adapterBitmapLayoutView();
            }
        } else {
            ToastUtil.show("出错了，请重新选择！");
        }
        // The filter bar is given the image as its thumbnail source, starts hidden and is then
        // toggled once.
        if (getGroupFilterBar() != null && isEnableFilters()) {
            getGroupFilterBar().setThumbImage(getImage());
            getGroupFilterBar().loadFilters();
            getGroupFilterBar().setDefaultShowState(false);
            getGroupFilterBar().toggleBarShowState();
        }
        if (getImage() != null && getImage().isRecycled()) {
            handleSwitchFilter("Normal");
        }
        // Builds the thumbnail strip with the first image highlighted and loads the local sticker
        // categories.
        showChooseImageLayout(0);
        reloadLocalStickers();
    }

    private void initListData(){
        // Every slot starts with the "Normal" filter, no rotation, no privacy overlay and a full
        // 0..1 crop rectangle. Only slot 0 starts with the calorie watermark (type 1).
        chooseFilterList = new String[3];
        for (int i=0;i<3;i++){
            chooseFilterList[i]="Normal";
        }
        // Inflates three sticker layers, one per slot, before the per-slot arrays are filled.
        initStickerViewLayout(false);
        waterDayBitmapList= new Bitmap[3];
        isAddwaterDayBitmapList=new Boolean[3];
        waterCalBitmapList= new Bitmap[3];
        addwaterCalBitmapTypeList= new int[3];
        isAddBurglarwaterList=new Boolean[3];
        degreeList= new int[3];
        for (int i=0;i<3;i++){
            //默认第一个照片加上热量水印
            if (i==0){
                isAddwaterDayBitmapList[i]=true;
                addwaterCalBitmapTypeList[i]=1;
            }else{
                isAddwaterDayBitmapList[i]=false;
                addwaterCalBitmapTypeList[i]=0;
            }
            isAddBurglarwaterList[i]=false;
            // The unit rectangle is the untouched marker that asyncEditWithResult compares
            // against.
            RectF rectF=new RectF();
            rectF.top=0;
            rectF.left=0;
            rectF.bottom=1;
            rectF.right=1;
            zoomedRectList.add(i,rectF);
            // Stores the region rectangle as it is at this moment, before any later layout change.
            stickerRectList.add(i,getCutRegionView().getRegionRect());
            degreeList[i]=0;
        }
    }
    /**
     * 视图点击事件
     *
     * @param v 视图
     */
    protected void dispatcherViewClick(View v) {
        // The first view whose id matches wins; clicks on any other view are ignored.
        if (this.equalViewIds(v, getBackButton())) {
            back();
        } else if (this.equalViewIds(v, getCompleteButton())) {
            handleCompleteButton();
        } else if (this.equalViewIds(v, getWaterChooseLayout())) {
            handleWater();
        } else if (this.equalViewIds(v, getFilterChooseLayout())) {
            handleFilter();
        } else if (this.equalViewIds(v, getStickerChooseLayout())) {
            handleSticker();
        } else if (this.equalViewIds(v, getWaterNoneLayout())) {
            removeWater();
        } else if (this.equalViewIds(v, getWaterCalLayout())) {
            addCalWater();
        } else if(this.equalViewIds(v, getWaterBurglarLayout())) {
            addBurglarWater();
        } else if (this.equalViewIds(v, getRotateBtn())) {
            rotateImg();
        } else if (this.equalViewIds(v, getStickerListBtn())) {
            handleStickerListButton();
        } else if (this.equalViewIds(v, getStickerOnLineBtn())) {
            handleStickerOnlineButton();
        }
    }

    /** 点击事件监听器 */
    private View.OnClickListener mButtonClickListener = new TuSdkViewHelper.OnSafeClickListener() {

        @Override
        public void onSafeClick(View v) {
            // Every tap on a lazily bound button or layout goes through dispatcherViewClick.
            dispatcherViewClick(v);
        }
    };

    @Override
    public boolean onBackPressed() {
        // The fragment is never left directly; back() only opens a confirmation dialog.
        back();
        return false;
    }

    private void back() {
        // Cancel closes the dialog. Confirm closes it and then runs the base class back navigation
        // with a null argument.
        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(
                getActivity(),
                "",
                "编辑未完成，确定退出吗？",
                "确定",
                "取消",
                v -> {
                    int id = v.getId();
                    if (id == R.id.cancle_btn) {
                        mTipsDialog.close();
                    } else if (id == R.id.confirm_btn) {
                        mTipsDialog.close();
                        navigatorBarBackAction(null);
                    }
                });
        mTipsDialog.show();
    }

    @Override
    public void onDestroy() {
        // Recycles every bitmap this fragment owns: the current image, the original, the cached
        // watermark previews, the thumbnail and the last rendered result. It then empties the
        // thumbnail strip and sticker layers and finally requests a garbage collection.
        super.onDestroy();
        if (getImage() != null && !getImage().isRecycled()) {
            getImage().recycle();
        }
        if (delegate!=null) {
            // Dropping the delegate keeps the destroyed fragment from holding on to its caller.
            this.delegate=null;
        }
        if(originalBitmap!=null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if(waterCalBitmapList!=null) {
            for (Bitmap bitmap : waterCalBitmapList) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }

        if(waterDayBitmapList!=null) {
            for (Bitmap bitmap : waterDayBitmapList) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }

        if (thumbBitmap!=null && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
            thumbBitmap=null;
        }

        if (tuSdkResult!=null){
            if (tuSdkResult.image!=null&&!tuSdkResult.image.isRecycled()){
                tuSdkResult.image.recycle();
            }
            tuSdkResult=null;
        }

        if (chooseImageLayout!=null) {
            chooseImageLayout.removeAllViews();
        }
        if (stickerViewLayout!=null){
            stickerViewLayout.removeAllViews();
        }
        System.gc();
    }
    private void removeWater(){
        // Hides the watermark preview, highlights the "none" option and marks the current slot as
        // having no calorie watermark (type 0); the per-slot flags decide what the final render
        // draws.
        CompatibleUtils.setBackgroundNull(calWaterIconIv);
        imageWrapLayout.setVisibility(View.GONE);
        noneWaterIconTv.setTextColor(Color.parseColor("#E8A387"));
        calWaterIconIv.setBackgroundResource(R.mipmap.icon_define_camera_cal_water_white);
        isAddwaterDayBitmapList[currentChooseImageIndex]=false;
        addwaterCalBitmapTypeList[currentChooseImageIndex]=0;
    }

    private static Bitmap addLogoWater(Bitmap photo,Activity activity){
        // Decodes the logo resource again on every call and draws it with the current slot's
        // privacy flag, scaled against the screen width.
        return PhotoUtils.addWatermarkInPoPhotoOnlyLogo(photo, getWatermark(activity),isAddBurglarwaterList[currentChooseImageIndex],mScreenWidth,true);
    }

    private static Bitmap getWatermark(Activity activity) {
        return BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_image_image_tag_logo);
    }

    private void addCalWater(){
        // Shows the preview area and marks the current slot as type 1. The preview is built from
        // the current base image only the first time for each slot and then reused from the cache.
        imageWrapLayout.setVisibility(View.VISIBLE);
        CompatibleUtils.setBackgroundNull(calWaterIconIv);
        noneWaterIconTv.setTextColor(Color.parseColor("#ffffff"));
        calWaterIconIv.setBackgroundResource(R.mipmap.icon_define_camera_cal_water_pink);
        if (waterCalBitmapList[currentChooseImageIndex]==null){
            //生成热量水印预览
            Bitmap bitmap=getImage();
            // The preview is drawn with a null logo and both trailing flags false, while the final
            // render in asyncEditWithResult adds the logo and the slot's privacy flag.
            waterCalBitmapList[currentChooseImageIndex]=PhotoUtils.addCalWatermarkInPhotoV6(bitmap, getCalsIcon(), null, sportKcal, mScreenWidth, false,false);
            waterShowIv.setImageBitmap(waterCalBitmapList[currentChooseImageIndex]);
        }else {
            waterShowIv.setImageBitmap(waterCalBitmapList[currentChooseImageIndex]);
        }
        addwaterCalBitmapTypeList[currentChooseImageIndex]=1;
    }

    private void addBurglarWater(){
        // Toggles the privacy overlay for the current slot and switches between the bordered and
        // plain option backgrounds to match.
        if(isAddBurglarwaterList[currentChooseImageIndex]) {
            getWaterBurglarLayout().setBackgroundResource(R.drawable.round_corner_imageview_bg);
            burglarBgIv.setVisibility(View.GONE);
            isAddBurglarwaterList[currentChooseImageIndex] = false;
        }else{
            getWaterBurglarLayout().setBackgroundResource(R.drawable.round_corner_imageview_with_border_bg);
            burglarBgIv.setVisibility(View.VISIBLE);
            isAddBurglarwaterList[currentChooseImageIndex] = true;
        }
    }

    private void showBurglarWater(){
        // Shows the current slot's stored privacy state without changing it; it is used when
        // switching slots.
        if(isAddBurglarwaterList[currentChooseImageIndex]) {
            getWaterBurglarLayout().setBackgroundResource(R.drawable.round_corner_imageview_with_border_bg);
            burglarBgIv.setVisibility(View.VISIBLE);
        }else{
            getWaterBurglarLayout().setBackgroundResource(R.drawable.round_corner_imageview_bg);
            burglarBgIv.setVisibility(View.GONE);
        }
    }

    private Bitmap getCalsIcon() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.icon_imag_tag_cals);
    }
    private void rotateImg(){
        // Animates a quarter turn to the right and adds 90 degrees, wrapping 270 + 90 back to 0.
        // Six hundred milliseconds later the slot is redrawn from its source bitmap at the new
        // angle; handleSwitchFilter refuses to run while the image view is still animating.
        getImageView().changeImageAnimation(TuSdkTouchImageViewInterface.LsqImageChangeType.TypeImageChangeTurnRight);
        degreeList[currentChooseImageIndex]+=90;
        if (degreeList[currentChooseImageIndex]==360){
            degreeList[currentChooseImageIndex]=0;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            updateAddOrDeleteView(currentChooseImageIndex);
        }, 600);
    }
    private void initStickerViewLayout(boolean isAdd) {
        // Adds three layers when the fragment starts and one when a new photo is appended. Each
        // layer fills the sticker area and is added to both the layout and chooseStickerList,
        // keeping their indices aligned. The region rectangle is inserted at index i, which is 0
        // when only one layer is added.
        int number = isAdd ? 1 : 3;
        for(int i = 0; i < number; i++) {
            StickerView chooseStickerView = (StickerView) LayoutInflater.from(getActivity()).inflate(R.layout.define_stickerview_item_view, null).findViewById(R.id.lsq_stickerView);
            chooseStickerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            stickerViewLayout.addView(chooseStickerView);
            chooseStickerList.add(chooseStickerView);
            stickerRectList.add(i,getCutRegionView().getRegionRect());
        }
    }

    /**
     *   显示选择图片页面
     *
     * */
    View[] lastChooseImageView= new View[1];
    private void showChooseImageLayout(int currentChooseIndex){
        // Rebuilds the whole strip from resultBitmapList on every call. The highlight moves to
        // currentChooseIndex, and the previously highlighted cell is cleared first. The
        // one-element array lets the click handlers replace the highlighted view.
        chooseImageLayout.removeAllViews();
        for (int i=0;i<resultBitmapList.size();i++){
            View filterCell = LayoutInflater.from(getActivity()).inflate(R.layout.define_image_item_view,null);
            RelativeLayout itemLayout=(RelativeLayout) filterCell.findViewById(R.id.filter_item_layout);
            ImageView chooseImageImageView=(ImageView) filterCell.findViewById(R.id.item_imageview);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin=10;
            layoutParams.rightMargin=10;
            final int index=i;
            if(i==currentChooseIndex) {
                if (lastChooseImageView[0]!=null){
                    CompatibleUtils.setBackgroundNull(lastChooseImageView[0]);
                }
                 lastChooseImageView[0] = itemLayout;
                 lastChooseImageView[0].setBackgroundResource(R.drawable.button_red_border_selector);
            }


            chooseImageImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            chooseImageImageView.setImageBitmap(resultBitmapList.get(i));

            chooseImageImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the slot that is already shown does nothing; any other slot moves
                    // the highlight and loads that slot.
                    if (currentChooseImageIndex==index){
                        return;
                    }
                    if (lastChooseImageView[0]!=null){
                        CompatibleUtils.setBackgroundNull(lastChooseImageView[0]);
                    }
                    lastChooseImageView[0] = itemLayout;
                    lastChooseImageView[0].setBackgroundResource(R.drawable.button_red_border_selector);
                    updateAddOrDeleteView(index);
                }
            });
            chooseImageImageView.setOnLongClickListener(v -> {
                // After confirmation, the photo at this index is removed together with its path,
                // sticker layer, crop rectangle and sticker rectangle.
                mTipsDialog = AlertDialogUtil.getCommonTipsDialog(
                        getActivity(),
                        "",
                        "确定要删除当前照片吗？",
                        "确定",
                        "取消",
                        view -> {
                            int id = view.getId();
                            if (id == R.id.cancle_btn) {
                                mTipsDialog.close();
                            } else if (id == R.id.confirm_btn) {
                                mTipsDialog.close();
                                //删除图片索引及相关数据
                                resultBitmapList.remove(index);
                                resultList.remove(index);
                                /*删除图片相应的贴纸图层*/
                                if(index < chooseStickerList.size()) {
                                    chooseStickerList.get(index).removeAllViews();
                                    chooseStickerList.remove(index);
                                    stickerViewLayout.removeViewAt(index);
                                    if(index < zoomedRectList.size()) {
                                        zoomedRectList.remove(index);
                                    }
                                    stickerRectList.remove(index);
                                }
                                // Shifts the per-slot arrays left to close the gap. For example,
                                // deleting slot 0 out of three moves slot 1's filter, watermark,
                                // privacy flag and rotation into slot 0, moves slot 2's into slot
                                // 1, and resets slot 2 to defaults. Deleting slot 2 shifts
                                // nothing.
                                switch (index){
                                    case 0:
                                        chooseFilterList[0]=chooseFilterList[1];
                                        isAddwaterDayBitmapList[0]=isAddwaterDayBitmapList[1];
                                        waterDayBitmapList[0]=waterDayBitmapList[1];
                                        waterCalBitmapList[0]=waterCalBitmapList[1];
                                        addwaterCalBitmapTypeList[0]=addwaterCalBitmapTypeList[1];
                                        isAddBurglarwaterList[0]=isAddBurglarwaterList[1];
                                        degreeList[0]=degreeList[1];

                                        chooseFilterList[1]=chooseFilterList[2];
                                        isAddwaterDayBitmapList[1]=isAddwaterDayBitmapList[2];
                                        waterDayBitmapList[1]=waterDayBitmapList[2];
                                        waterCalBitmapList[1]=waterCalBitmapList[2];
                                        addwaterCalBitmapTypeList[1]=addwaterCalBitmapTypeList[2];
                                        isAddBurglarwaterList[1]=isAddBurglarwaterList[2];
                                        degreeList[1]=degreeList[2];

                                        chooseFilterList[2]="Normal";
                                        isAddwaterDayBitmapList[2]=false;
                                        addwaterCalBitmapTypeList[2]=0;
                                        isAddBurglarwaterList[2]=false;
                                        degreeList[2]=0;
                                        break;
                                    case 1:
                                        chooseFilterList[1]=chooseFilterList[2];
                                        isAddwaterDayBitmapList[1]=isAddwaterDayBitmapList[2];
                                        waterDayBitmapList[1]=waterDayBitmapList[2];
                                        waterCalBitmapList[1]=waterCalBitmapList[2];
                                        addwaterCalBitmapTypeList[1]=addwaterCalBitmapTypeList[2];
                                        isAddBurglarwaterList[1]=isAddBurglarwaterList[2];
                                        degreeList[1]=degreeList[2];

                                        chooseFilterList[2]="Normal";
                                        isAddwaterDayBitmapList[2]=false;
                                        addwaterCalBitmapTypeList[2]=0;
                                        isAddBurglarwaterList[2]=false;
                                        degreeList[2]=0;
                                        break;
                                    case 2:
                                        break;
                                }
                                // Deleting the last photo closes the editor; otherwise the strip
                                // is rebuilt and the first photo is shown.
                                if (resultBitmapList.size()==0){
                                    dismissActivity();
                                    return;
                                }
                                showChooseImageLayout(0);
                                updateAddOrDeleteView(0);
                            }
                        });
                mTipsDialog.show();
                return true;
            });

            itemLayout.setLayoutParams(layoutParams);
            chooseImageLayout.addView(itemLayout);
        }
        showAddImageView();
    }

    private void showAddImageView(){
        // No add tile is shown in front/side mode. The limit is typeVO's maximum, or 3 without
        // one, and the tile appears only while fewer photos are loaded.
        if (showFrontAndSideType!=0){
            return;
        }
        int count=3;
        if (typeVO!=null){
            count=typeVO.getMaxSize();
        }
        if (resultBitmapList.size()<count){
            View filterCell = LayoutInflater.from(getActivity()).inflate(R.layout.define_image_item_view,null);
            RelativeLayout addImageLayout=(RelativeLayout) filterCell.findViewById(R.id.filter_item_layout);
            ImageView addImageImageView=(ImageView) filterCell.findViewById(R.id.item_imageview);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin=10;
            layoutParams.rightMargin=10;
            addImageImageView.setBackgroundResource(R.mipmap.common_nav_icn_addpic);
            addImageImageView.setOnClickListener(v ->{
                // Adding is refused while the current image is too large, to be cropped first.
                // Otherwise the selector is opened with the remaining capacity: for example, a
                // maximum of 3 with one photo loaded allows 2 more. The chosen files come back
                // through tuSDKCameralistener.
                if(PhotoUtils.isBitmapScaleToBig(getImage())) {
                    ToastUtil.show("图片超出尺寸范围，请先剪裁");
                    return;
                }
                int count1=3;
                if (typeVO!=null){
                    count1=typeVO.getMaxSize();
                }
                ImageSelectorTypeVO tempTypeVO = new ImageSelectorTypeVO();
                tempTypeVO.setMaxSize(count1-resultList.size());
                tempTypeVO.setWaterType(ShowEditFilterClass.waterType);
                DefineCameraUtils.showMultiImageSelectorByCallBackListener(getActivity(), tuSDKCameralistener, tempTypeVO);
            });
            addImageLayout.setLayoutParams(layoutParams);
            chooseImageLayout.addView(addImageLayout);
        }
    }
    /**
     *
     *   更新和水印相关的View
     *
     * */
    private void updateAddOrDeleteView(int index){
        // An index past the loaded photos is ignored; for example, index 2 with two bitmaps leaves
        // everything unchanged.
        if (index>=resultBitmapList.size()){
            return;
        }
        Bitmap tempBitmap=resultBitmapList.get(index);
        currentChooseImageIndex=index;
        // The rotation is always applied to the unrotated decoded bitmap, so degreeList holds the
        // total angle rather than a step.
        Bitmap degreeBitmap= ImageDispose.rotaingImageView(degreeList[currentChooseImageIndex], tempBitmap);
        // The rotated bitmap becomes the base image that filters, watermark previews and the
        // layout all read.
        setImage(degreeBitmap);
        touchImageView.setImageBitmapWithAnim(degreeBitmap);
        adapterBitmapLayoutView();
        // Filters are kept per image, so switching slots reapplies that slot's own filter to the
        // new bitmap, even when the code equals the last one applied.
        this.filterCode = null;
        handleSwitchFilter(chooseFilterList[currentChooseImageIndex]);
        // Only the current slot's sticker layer stays visible; all the others are hidden.
        for(int i = 0; i < chooseStickerList.size(); i++) {
            chooseStickerList.get(i).setVisibility(View.GONE);
        }
        if (currentChooseImageIndex < chooseStickerList.size()) {
            chooseStickerList.get(currentChooseImageIndex).setVisibility(View.VISIBLE);
        }
        //当前是否添加隐私保护
        showBurglarWater();
        //切换当前水印
        switch (ShowEditFilterClass.waterType){
            case 1:
               if(addwaterCalBitmapTypeList[currentChooseImageIndex]==0){
                   removeWater();
               }else if(addwaterCalBitmapTypeList[currentChooseImageIndex]==1){
                   addCalWater();
               }
                break;
        }

    }

    @Override
    protected boolean handleSwitchFilter(String code) {
        final TuSdkTouchImageView imageView = getImageView();
        // Returns false without changing anything while the image view is missing or animating.
        if (imageView == null || imageView.isInAnimation()) return false;

        final Bitmap bitmap = getImage();
        // A null bitmap, a null code, or a code equal to the last applied one (ignoring case) is
        // rejected.
        if (bitmap == null || code == null || code.equalsIgnoreCase(this.filterCode)) return false;

        // The code is recorded before the worker starts, so a repeated tap on the same filter is
        // ignored while processing runs.
        this.filterCode = code;

        new Thread(() -> asyncProcessingFilter(code, bitmap)).start();
        return true;
    }

    /**
     * 异步处理滤镜
     *
     * @param code   滤镜代码
     * @param bitmap 被处理的图像
     */
    protected void asyncProcessingFilter(String code, final Bitmap bitmap) {
        // Runs on the worker thread and stores the code under the slot index as it is at that
        // moment.
        chooseFilterList[currentChooseImageIndex] = code;
        // Filters the unfiltered base image using the view's current orientation. Only the
        // displayed bitmap changes; the final render applies the filter again to the full image.
        final Bitmap newImage = FilterManager.shared().process(bitmap, code, getImageView().getImageOrientation());

        // 防止获取不到的时候程序崩溃
        if (newImage == null || newImage.isRecycled() || newImage.getHeight() == 0) return;

        // An empty or recycled output is dropped silently; a valid one is shown on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> processedFilter(newImage));
    }

   /**
     * 处理过滤器完成事件
     *
     * @param image 输出图像
     */
    @Override
    protected void processedFilter(final Bitmap image) {
        // Replaces the shown bitmap with the filtered one and hides the progress hub. getImage
        // itself keeps the unfiltered bitmap.
        final TuSdkTouchImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setImageBitmapWithAnim(image);
            hubDismiss();
        }
    }
    /**
     * 完成按钮点击事件
     */
    @Override
    protected void handleCompleteButton() {
        // The render loop always starts from slot 0 and collects into a fresh output list;
        // mCompressBitmapListener then advances the index.
        currentChooseImageIndex=0;
        if (getImage() == null) {
            ToastUtil.show("图片出错了！请重新选择");
            return;
        }
        processedImagetList = new ArrayList<>();
        initAsyncEditWithResult();
    }

    private void initAsyncEditWithResult(){
        final TuSdkTouchImageView imageView = getImageView();
        // While the image view is animating nothing is rendered, and the progress hub is not shown
        // either.
        if (imageView == null || imageView.isInAnimation()) return;

        TuSdkResult result = new TuSdkResult();
        // The view's current zoomed rectangle serves as the crop fallback when the slot's stored
        // rectangle is the untouched default.
        result.cutRect = imageView.getZoomedRect();
        result.imageOrientation = imageView.getImageOrientation();
        result.outputSize = getCutSize();
        // The slot's filter code is used, or "Normal" when it is null.
        if (chooseFilterList[currentChooseImageIndex]!=null) {
            result.filterCode = chooseFilterList[currentChooseImageIndex];
        }else {
            result.filterCode ="Normal";
        }
        hubStatus(TuSdkContext.getString("lsq_edit_processing"));
        // Rendering runs on a new worker thread so the progress hub stays responsive.
        new Thread(() -> asyncEditWithResult(result)).start();
    }
    /**
     * 异步生成结果
     *
     * @param result 编辑参数
     */
    @Override
    protected void asyncEditWithResult(TuSdkResult result) {
        // With several photos the slot's decoded bitmap is used; with one, the base class's
        // loadOrginImage fills in result.image.
        if(resultBitmapList.size()>1) {
            result.image = resultBitmapList.get(currentChooseImageIndex);
        }else{
            loadOrginImage(result);
        }
        // A recycled source stops the render; the progress hub is dismissed on the main thread.
        if (result.image.isRecycled()){
            ToastUtil.show("出错了！请重新选择！");
            new Thread(() -> {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> {
                    hubDismiss();
                });
            }).start();
            return;
        }
        // Without an output size, or with cropping turned off, the image is only rotated.
        // Multi-photo renders use the slot's degreeList angle, while a single photo uses the
        // view's orientation.
        if (result.outputSize == null || !isSupportCut) {
            if(resultBitmapList.size()>1) {
                result.image = ImageDispose.rotaingImageView(degreeList[currentChooseImageIndex] ,result.image);
            }else{
                result.image = BitmapHelper.imageRotaing(result.image, result.imageOrientation);
            }
        } else {
            // The stored rectangle for this image is used only after a pan or zoom has set it. A
            // NaN top, an empty rectangle or the untouched default sends the crop to the rectangle
            // the view shows now. The defaults from initListData are the full 0..1 rectangle, so an
            // untouched image always takes the fallback.
            if (zoomedRectList.get(currentChooseImageIndex) != null && (!String.valueOf(zoomedRectList.get(currentChooseImageIndex).top).equals("NaN") && zoomedRectList.get(currentChooseImageIndex).width() > 0 && zoomedRectList.get(currentChooseImageIndex).height() > 0 && !zoomedRectList.get(currentChooseImageIndex).equals(new RectF(0, 0, 1, 1)))) {
                 result.image = BitmapHelper.imageCorp(result.image, zoomedRectList.get(currentChooseImageIndex), result.outputSize, result.imageOrientation);
            }else{
                 result.image = BitmapHelper.imageCorp(result.image, result.cutRect, result.outputSize, result.imageOrientation);
            }
            //裁剪后再旋转
            if (resultBitmapList.size()>1) {
                result.image= ImageDispose.rotaingImageView(degreeList[currentChooseImageIndex], result.image);
            }else{
                result.image = BitmapHelper.imageRotaing(result.image, result.imageOrientation);
            }
        }

        // The filter is applied after crop and rotation, to the full-size result.
        if (result.filterCode != null) {
            result.image = FilterManager.shared().process(result.image, result.filterCode);
        }
        // Stickers are taken from the slot's own layer and mapped through its region rectangle.
        // They are merged into the image and then cleared so they are not applied twice.
        if(currentChooseImageIndex < chooseStickerList.size() && currentChooseImageIndex < stickerRectList.size() && chooseStickerList.get(currentChooseImageIndex) != null) {
            result.stickers = chooseStickerList.get(currentChooseImageIndex).getResults(stickerRectList.get(currentChooseImageIndex));
        }
        //合成贴纸
        if (result.stickers != null) {
            result.image = StickerFactory.megerStickers(result.image, result.stickers);
            result.stickers = null;
        }
        // The final watermark depends on waterType. Types 0 and 3 draw the front or side overlay
        // in front/side mode, and the logo otherwise. Type 1 draws either the logo alone or the
        // calorie watermark with the logo. Type 4 draws the topic watermark. Any other value adds
        // nothing.
        switch (ShowEditFilterClass.waterType) {
            case 0:
            case 3:
                if (this.showFrontAndSideType == 1) {
                    result.image = PhotoUtils.addCampFrontAndSideBgInPoPhoto(result.image, BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_camp_po_front),mScreenWidth,isAddBurglarwaterList[currentChooseImageIndex]);
                } else if (this.showFrontAndSideType == 2) {
                    result.image = PhotoUtils.addCampFrontAndSideBgInPoPhoto(result.image, BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_camp_po_side),mScreenWidth,isAddBurglarwaterList[currentChooseImageIndex]);
                } else {
                    result.image = addLogoWater(result.image,getActivity());
                }
                break;
            case 1:
                if(addwaterCalBitmapTypeList[currentChooseImageIndex]==0){
                    result.image = addLogoWater(result.image,getActivity());
                }else if(addwaterCalBitmapTypeList[currentChooseImageIndex]==1){
                    result.image = PhotoUtils.addCalWatermarkInPhotoV6(result.image, getCalsIcon(), getWatermark(getActivity()), sportKcal, mScreenWidth, true,isAddBurglarwaterList[currentChooseImageIndex]);
                }
                break;
            case 4:
                result.image = PhotoUtils.addWatermarkInTopic(result.image);
                break;

        }
        // Kept so onDestroy can recycle it. The base class's asyncProcessingIfNeedSave takes over
        // from here.
        tuSdkResult = result;
        asyncProcessingIfNeedSave(result);
    }
    /**
     * 通知结果处理完成
     *
     * @param result 特效处理结果
     */
    @Override
    protected void notifyProcessing(TuSdkResult result) {
        // When a result preview is shown, nothing is saved. Without a delegate nothing is saved
        // either, so the loop stops here.
        if (showResultPreview(result)) return;
        if (delegate != null) {
            // 保存压缩后的图片
            PhotoUtils.saveCompressedBitmap(result.image, mCompressBitmapListener);
        }
    }

    /* 保存为缩略图压缩监听 */
    private PhotoUtils.CompressBitmapListener mCompressBitmapListener = new PhotoUtils.CompressBitmapListener() {
        @Override
        public void onFinish(String filePath) {
            // Each saved file advances to the next slot. For example, with two paths, the first
            // save moves the index to 1 and renders slot 1; the second moves it to 2, which is
            // past the last index 1, so the list is posted to the delegate on the main thread.
            currentChooseImageIndex++;
            processedImagetList.add(filePath);
            if (currentChooseImageIndex > resultList.size() - 1) {
                new Thread(() -> {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        delegate.onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment.this, processedImagetList);
                    });
                }).start();
            } else {
                initAsyncEditWithResult();
            }
        }

        @Override
        public void onError() {
            // A failed save stops the loop where it is; the progress hub is dismissed and an error
            // toast is shown on the main thread.
            new Thread(() -> {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> {
                    hubDismiss();
                    ToastUtil.show("图片保存失败，请重试！");
                });
            }).start();
            LogUtils.e("mCompressBitmapListener", "onError");
        }
    };


    /**
     * 处理贴纸列表按钮点击事件
     */
    private void handleStickerListButton() {
        // Opens the sticker chooser as a modal screen; the choice comes back through
        // onTuStickerChooseFragmentSelected.
        TuStickerChooseFragment fragment = new TuEditComponentOption().editStickerOption().fragment();
        fragment.setDelegate(this);
        presentModalNavigationActivity(fragment, true);
    }

    /**
     * 处理在线贴纸点击事件
     */
    private void handleStickerOnlineButton() {

        // The online sticker screen reports back through onTuStickerOnlineFragmentSelected.
        TuStickerOnlineFragment fragment = new TuStickerOnlineFragment();
        fragment.setDelegate(this);
        presentModalNavigationActivity(fragment, true);
    }
    //=================================================
    protected void handleSticker() {
        // Opening the sticker panel marks the new-sticker badge as seen. The three panel handlers
        // each highlight their own tab and leave only their own panel visible.
        showNewStickerIcon(true);
        stickerTextView.setTextColor(Color.parseColor("#FF508A"));
        waterTextView.setTextColor(Color.parseColor("#888888"));
        filterTextView.setTextColor(Color.parseColor("#888888"));
        stickersBarLayout.setVisibility(View.VISIBLE);
        waterLayout.setVisibility(View.GONE);
        normalFilterView.setVisibility(View.GONE);
    }

    private void handleFilter() {
        filterTextView.setTextColor(Color.parseColor("#FF508A"));
        waterTextView.setTextColor(Color.parseColor("#888888"));
        stickerTextView.setTextColor(Color.parseColor("#888888"));
        waterLayout.setVisibility(View.GONE);
        normalFilterView.setVisibility(View.VISIBLE);
        stickersBarLayout.setVisibility(View.GONE);
    }

    private void handleWater() {
        waterTextView.setTextColor(Color.parseColor("#FF508A"));
        filterTextView.setTextColor(Color.parseColor("#888888"));
        stickerTextView.setTextColor(Color.parseColor("#888888"));
        waterLayout.setVisibility(View.VISIBLE);
        normalFilterView.setVisibility(View.GONE);
        stickersBarLayout.setVisibility(View.GONE);
    }
    //==================================
    
    
    @Override
    public void onTuStickerChooseFragmentSelected(TuStickerChooseFragment fragment, StickerData data) {
        // Null input is ignored. Otherwise the chooser is closed with an animation and the sticker
        // is added to the current slot.
        if (fragment == null || data == null) return;

        fragment.dismissActivityWithAnim();

        appendStickerItem(data);
    }

    /**
     * 插入贴纸
     *
     * @param data 贴纸数据对象
     */
    public final void appendStickerItem(StickerData data) {
        // Each photo holds at most three stickers, counted from the current layer's results; a
        // fourth one only shows a toast.
        if (data == null) return;
        if(chooseStickerList.get(currentChooseImageIndex) == null) return;
        if (chooseStickerList.get(currentChooseImageIndex).getResults(stickerRectList.get(currentChooseImageIndex)).size() == 3) {
            ToastUtil.show("亲，最多只能使用3张贴纸呦！");
            return;
        }
        chooseStickerList.get(currentChooseImageIndex).appenSticker(data);
        chooseStickerList.get(currentChooseImageIndex).setVisibility(View.VISIBLE);
    }

    private void reloadLocalStickers() {
        // Posted to the main thread. It loads the local sticker categories into the bar and sets
        // this fragment as the bar's delegate again.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<StickerCategory> categories = StickerLocalPackage.shared().getCategories();

            if (getStickerBarView() != null) {
                getStickerBarView().loadCategories(categories);
                getStickerBarView().setDelegate(TuEditTurnAndCutFragment.this);
            }
        });
    }

    @Override
    public void onStickerBarViewSelected(StickerBarView view, StickerData data) {
        // Applies the same three-sticker limit per photo as appendStickerItem.
        if(data == null) return;
        if(chooseStickerList.get(currentChooseImageIndex) == null) return;
        if (chooseStickerList.get(currentChooseImageIndex).getResults(stickerRectList.get(currentChooseImageIndex)).size() == 3) {
            ToastUtil.show("亲，最多只能使用3张贴纸呦！");
            return;
        }
        chooseStickerList.get(currentChooseImageIndex).appenSticker(data);
        chooseStickerList.get(currentChooseImageIndex).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStickerBarViewEmpty(StickerBarView view, StickerCategory category) {
        // An empty category sends the user to the online sticker screen.
        handleStickerOnlineButton();
    }

    @Override
    public void onTuStickerOnlineFragmentSelected(TuStickerOnlineFragment fragment, StickerData data) {
        // The picked sticker is not added here; the local categories are reloaded instead.
        reloadLocalStickers();
    }


    private void adapterBitmapLayoutView(){
        // In crop mode the editing area is a square with the screen width as its side, the bar
        // area below is 100 dp taller, and touch editing is enabled.
        if (isSupportCut) {
            getImageView().setEnabled(true);
            imageWrapViewBottom.getLayoutParams().height = mScreenWidth + UIUtils.dip2px(getActivity(), 100);
            imageWrapLayout.getLayoutParams().height = mScreenWidth;
            getCutRegionView().getLayoutParams().height = mScreenWidth;
            getImageWrapView().getLayoutParams().height = mScreenWidth;
            stickerViewLayout.getLayoutParams().height = mScreenWidth;
            return;
        }
        // Without an image the hosting activity is finished.
        if (getImage()==null){
            ToastUtil.show("图片出错了！");
            getActivity().finish();
            return;
        }
        // The ratios use integer division. A tall image needs height/width above 6, so at least 7
        // times as high: 700x4900 gives 7 and triggers cropping, while 1000x6999 gives 6 and does
        // not. A wide image needs width/height above 4: 4000x800 gives 5.
        if ((getImage().getHeight() > getImage().getWidth() && (getImage().getHeight() / getImage().getWidth() > 6)) || (getImage().getWidth() > getImage().getHeight() && (getImage().getWidth() / getImage().getHeight() > 4))) {
            isSupportCut = true;
            ToastUtil.show("图片尺寸过大，需进行裁剪");
            //必须赋值，否则截图的截取会有偏差
            if (getImage().getHeight() > getImage().getWidth()) {
                // The crop box is screen width by screen width plus 40 dp for tall images, and a
                // square for wide ones.
                setCutSize(new TuSdkSize(mScreenWidth, mScreenWidth + UIUtils.dip2px(getActivity(), 40)));
            } else if (getImage().getWidth() > getImage().getHeight()) {
                setCutSize(new TuSdkSize(mScreenWidth, mScreenWidth));
            }

            // 如果裁切区域只是视图部分的选区(占有实际图片的区域小于100%)
            showViewIn(getCutRegionView(), getCutSize() != null);
            getCutRegionView().setRegionSize(getCutSize());
            getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            Rect tsRegionRect = tuEditTurnAndCutRegion.getRegionRect();
            TuSdkViewHelper.setViewRect(getImageView(), tsRegionRect);
            getImageView().setZoom(1);
            // Records the current slot's crop rectangle after each pan or zoom, in the same way as
            // in viewDidLoad.
            getImageView().setOnTouchImageViewListener(() -> {
                if(currentChooseImageIndex < zoomedRectList.size()) {
                    zoomedRectList.remove(currentChooseImageIndex);
                }
                zoomedRectList.add(currentChooseImageIndex,getImageView().getZoomedRect());
            });
            getImageView().setEnabled(true);
            imageWrapViewBottom.getLayoutParams().height = mScreenWidth + UIUtils.dip2px(getActivity(), 100);
            // Crop mode makes the backgrounds behind the bottom area and the top bar fully opaque.
            imageWrapViewBottomView.getBackground().setAlpha(255);
            topBarLayout.getBackground().setAlpha(255);

            if(getImage().getHeight() > getImage().getWidth()) {
                imageWrapLayout.getLayoutParams().height = mScreenWidth + UIUtils.dip2px(getActivity(), 40);
                getCutRegionView().getLayoutParams().height = mScreenWidth + UIUtils.dip2px(getActivity(), 40);
                getImageWrapView().getLayoutParams().height = mScreenWidth + UIUtils.dip2px(getActivity(), 40);
                stickerViewLayout.getLayoutParams().height = mScreenWidth + UIUtils.dip2px(getActivity(), 40);
            }else if(getImage().getWidth() > getImage().getHeight()) {
                imageWrapLayout.getLayoutParams().height = mScreenWidth;
                getCutRegionView().getLayoutParams().height = mScreenWidth;
                getImageWrapView().getLayoutParams().height = mScreenWidth;
                stickerViewLayout.getLayoutParams().height = mScreenWidth;
            }
        }else{
            // Outside crop mode touch editing is off and the boxes are sized to the image's aspect
            // ratio.
            getImageView().setEnabled(false);
            if(getImage().getHeight()>=getImage().getWidth()) {
                // For tall images the height is the screen width plus 60 dp, and the width follows
                // the aspect ratio. For example, on a 1080 px screen where dip2px(60) is 180, a
                // 3000x4000 image gets a height of 1260, a width of 1260*3000/4000 = 945, and a
                // left margin of (1080-945)/2 = 67.
                getImageWrapView().getLayoutParams().height = mScreenWidth + UIUtils.dip2px(getActivity(), 60);
                lsqImageEditLayout.getLayoutParams().height=mScreenWidth + UIUtils.dip2px(getActivity(), 60);
                lsqImageEditLayout.getLayoutParams().width = getImageWrapView().getLayoutParams().height * getImage().getWidth() / getImage().getHeight();
                imageWrapLayout.getLayoutParams().height = mScreenWidth + UIUtils.dip2px(getActivity(), 60);
                // A square image gets a square cut size and height equal to the screen width,
                // which the width calculations below then use.
                if (getImage().getHeight() == getImage().getWidth()) {
                    setCutSize(new TuSdkSize(mScreenWidth, mScreenWidth));
                    getImageWrapView().getLayoutParams().height = mScreenWidth;
                    imageWrapLayout.getLayoutParams().height = getImageWrapView().getLayoutParams().height;
                }
                imageWrapLayout.getLayoutParams().width = getImageWrapView().getLayoutParams().height * getImage().getWidth() / getImage().getHeight();
                stickerViewLayout.getLayoutParams().height = getImageWrapView().getLayoutParams().height;
                stickerViewLayout.getLayoutParams().width = getImageWrapView().getLayoutParams().height * getImage().getWidth() / getImage().getHeight();
                getCutRegionView().getLayoutParams().height = getImageWrapView().getLayoutParams().height;
                getCutRegionView().getLayoutParams().width = getImageWrapView().getLayoutParams().height * getImage().getWidth() / getImage().getHeight();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getImageWrapView().getLayoutParams().height * getImage().getWidth() / getImage().getHeight(), RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = UIUtils.dip2px(getActivity(), 60);
                layoutParams.leftMargin = (mScreenWidth - layoutParams.width) / 2;
                lsqImageEditLayout.setLayoutParams(layoutParams);
            }else {
                // Wide images span the full screen width, and the height follows the aspect ratio:
                // a 2000x1000 image on a 1080 px screen gets 1080*1000/2000 = 540.
                imageWrapLayout.getLayoutParams().height=mScreenWidth*getImage().getHeight()/getImage().getWidth();
                imageWrapLayout.getLayoutParams().width=mScreenWidth;
                getImageWrapView().getLayoutParams().height = mScreenWidth;
                stickerViewLayout.getLayoutParams().height=mScreenWidth*getImage().getHeight()/getImage().getWidth();
                stickerViewLayout.getLayoutParams().width=mScreenWidth;
                getCutRegionView().getLayoutParams().height = mScreenWidth*getImage().getHeight()/getImage().getWidth();
                //如果是宽图片
                lsqImageEditLayout.getLayoutParams().height=mScreenWidth*getImage().getHeight()/getImage().getWidth();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, mScreenWidth*getImage().getHeight()/getImage().getWidth());
                layoutParams.topMargin = UIUtils.dip2px(getActivity(), 130);
                layoutParams.leftMargin =0;
                lsqImageEditLayout.setLayoutParams(layoutParams);
            }
        }
    }
    /**
     * 是否显示new icon 图标
     *
     * @param flag true 表示已查看贴纸，隐藏图标
     */
    private void showNewStickerIcon(boolean flag) {
        // true stores "true" in the app config and hides the badge. false shows the badge only
        // while that config value is still empty.
        if (flag) {
            ApplicationEx.getInstance().setAppConfig(AppConfig.isShowNewStickerIcon, "true");
            lsqStickerNewImageview.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(ApplicationEx.getInstance().getAppConfig(AppConfig.isShowNewStickerIcon))) {
                lsqStickerNewImageview.setVisibility(View.VISIBLE);
            } else {
                lsqStickerNewImageview.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Output folder named "fitness" in the root of external storage.
     */
    String FILE_PATH =
            Environment.getExternalStorageDirectory().toString() + File.separator
                    + "fitness" + File.separator;
    /**
     * Creates the app folder and then PhotoUtils' image folder.
     */
    void createImageDir() {
        //创建目录
        FileUtils.createDirFile(this.FILE_PATH);
        /*创建图片目录*/
        FileUtils.createDirFile(PhotoUtils.IMAGE_PATH);
    }

    public boolean isEnableFilters() {
        return isEnableFilters;
    }

    public void setEnableFilters(boolean isEnableFilters) {
        this.isEnableFilters = isEnableFilters;
    }

    public List<String> getFilterGroup() {
        return filterGroup;
    }

    public void setFilterGroup(List<String> filterGroup) {
        this.filterGroup = filterGroup;
    }

    /**
     * Overrides the base class's cut size with this fragment's own value; null means the whole
     * image is shown without a crop region.
     */
    @Override
    public TuSdkSize getCutSize() {
        return tuSdkSize;
    }

    public void setCutSize(TuSdkSize tuSdkSize) {
        this.tuSdkSize = tuSdkSize;
    }

    public int getGroupFilterCellWidth() {
        return groupFilterCellWidth;
    }

    public void setGroupFilterCellWidth(int groupFilterCellWidth) {
        this.groupFilterCellWidth = groupFilterCellWidth;
    }

    public int getGroupTableCellLayoutId() {
        return groupTableCellLayoutId;
    }

    public void setGroupTableCellLayoutId(int groupTableCellLayoutId) {
        this.groupTableCellLayoutId = groupTableCellLayoutId;
    }

    public int getFilterTableCellLayoutId() {
        return filterTableCellLayoutId;
    }

    public void setFilterTableCellLayoutId(int filterTableCellLayoutId) {
        this.filterTableCellLayoutId = filterTableCellLayoutId;
    }

    public int getFilterBarHeight() {
        return filterBarHeight;
    }

    public void setFilterBarHeight(int filterBarHeight) {
        this.filterBarHeight = filterBarHeight;
    }

    public boolean isEnableFiltersHistory() {
        return isEnableFiltersHistory;
    }

    public void setEnableFiltersHistory(boolean isEnableFiltersHistory) {
        this.isEnableFiltersHistory = isEnableFiltersHistory;
    }

    public boolean isDisplayFiltersSubtitles() {
        return isDisplayFiltersSubtitles;
    }

    public void setDisplayFiltersSubtitles(boolean isDisplayFiltersSubtitles) {
        this.isDisplayFiltersSubtitles = isDisplayFiltersSubtitles;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public String getOriginalBitmapUrl() {
        return originalBitmapUrl;
    }

    public void setOriginalBitmapUrl(String originalBitmapUrl) {
        this.originalBitmapUrl = originalBitmapUrl;
    }

    public double getSportKcal() {
        return sportKcal;
    }

    public void setSportKcal(double sportKcal) {
        this.sportKcal = sportKcal;
    }

    public int getShowFrontAndSideType() {
        return showFrontAndSideType;
    }

    public void setShowFrontAndSideType(int showFrontAndSideType) {
        this.showFrontAndSideType = showFrontAndSideType;
    }

    /**
     * Receives the photos picked through the add tile.
     */
    SelectImagesCallCackListener tuSDKCameralistener= new SelectImagesCallCackListener() {
        @Override
        public void onSuccessMultiImages(ArrayList<String> selectedImgesCallList) {
            //处理选中的图片数据
            boolean canNotProgress = false;
            boolean canNotProgressBigSize = false;
            // All files are checked first. One unreadable file, or one with a zero dimension,
            // rejects the whole pick. One oversized file, or an oversized current image, rejects
            // it too.
            for (int i = 0; i < selectedImgesCallList.size(); i++) {
                int[] ints=PhotoUtils.getBitmapSizeFromFile(selectedImgesCallList.get(i));
                if (ints == null ||ints[0]==0|| ints[1]==0) {
                    canNotProgress = true;
                }
                if (ints != null && PhotoUtils.isBitmapScaleToBig(ints[0],ints[1])) {
                    canNotProgressBigSize = true;
                }
            }
            if (PhotoUtils.isBitmapScaleToBig(TuEditTurnAndCutFragment.this.getImage())) {
                canNotProgressBigSize = true;
            }
            if (canNotProgress) {
                ToastUtil.show("选择的图片出错，请重新选择！");
                return;
            }
            if(canNotProgressBigSize) {
                ToastUtil.show("选择的图片中包含尺寸过大，需要单独处理");
                return;
            }

            hubStatus("正在更新...");
            // The new paths are appended, and TurnBitmapTask then decodes the whole list again.
            resultList.addAll(selectedImgesCallList);
            new TurnBitmapTask().execute();

        }

        @Override
        public void onSuccessMultiImagesForJigsaw(ArrayList<String> selectedImgesCallList) {
            if (selectedImgesCallList == null || selectedImgesCallList.size() == 0) {
                return;
            } else {
                // Capacity is counted against a fixed three: one photo loaded leaves 2. This same
                // listener is passed on, so the jigsaw screen's results arrive here as well.
                int count=3-resultList.size();
                ImageSelectorTypeVO tempTypeVO = new ImageSelectorTypeVO();
                tempTypeVO.setMaxSize(count);
                tempTypeVO.setWaterType(ShowEditFilterClass.waterType);
                JigsawModelActivity.launchActivityWithListener(getActivity(),selectedImgesCallList,this,tempTypeVO);
            }
        }
    };

    private class TurnBitmapTask extends AsyncTask<Void, Void, ArrayList<Bitmap>> {
        @Override
        protected ArrayList<Bitmap> doInBackground(Void... voids) {
            // Clears the bitmap list and decodes every path again, including the photos already
            // loaded, on the background thread.
            resultBitmapList.clear();
            for (int i = 0; i < resultList.size(); i++) {
                Bitmap bitmap=PhotoUtils.getZoomBitmap(resultList.get(i));
                resultBitmapList.add(i,bitmap);
            }
            return resultBitmapList;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> data) {
            super.onPostExecute(data);
            hubDismiss();
            if (data == null || data.size() == 0) {
                ToastUtil.show("哎呀，出错了!");
            } else {
                // Only the last slot is reset to defaults. For example, after adding a second
                // photo, slot 1 gets "Normal", no watermark, no privacy overlay, no cached preview
                // and 0 degrees. It also gets one new sticker layer, and becomes the highlighted
                // and displayed slot.
                chooseFilterList[data.size() - 1] = "Normal";
                isAddwaterDayBitmapList[data.size() - 1] = false;
                addwaterCalBitmapTypeList[data.size() - 1] = 0;
                isAddBurglarwaterList[data.size() - 1]=false;
                waterCalBitmapList[data.size() - 1] = null;
                degreeList[data.size() - 1] = 0;
                initStickerViewLayout(true);
                showChooseImageLayout(data.size() - 1);
                updateAddOrDeleteView(data.size() - 1);
            }
        }
    }

    /**
     * When set, its maximum size replaces the default limit of 3 photos for the add tile.
     */
    private ImageSelectorTypeVO typeVO;

    public void setTypeVO(ImageSelectorTypeVO typeVO) {
        this.typeVO = typeVO;
    }
    public boolean isSupportCut() {
        return isSupportCut;
    }

    public void setIsSupportCut(boolean supportCut) {
        isSupportCut = supportCut;
    }
    /**
     * true puts the editor in crop mode. adapterBitmapLayoutView also sets it when an image's
     * aspect ratio is too extreme, and asyncEditWithResult crops only when it is true and a cut
     * size exists.
     */
    public boolean isSupportCut = false;
}
