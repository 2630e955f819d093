/*
 * Form for reviewing one ordered item: a star rating with a word label, a comment box, and up to
 * three photos. Each photo is uploaded as soon as it is picked. picMap ties each chosen local path
 * to its uploaded URL, and an entry stays an empty string until its upload succeeds. getComment
 * builds the submission from the text, the item id, the truncated star count and the uploaded URLs
 * only. isAllPicUploaded lets a caller wait until every chosen photo has a URL. The view is
 * registered on the default RxBus while it exists or is attached, and busRegistered tracks this.
 */
package com.callelia.fitness.business.qmall.ui.my.order.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.feed.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.business.qmall.ui.my.order.dto.BaseOrderCommentDto;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public class OrderProductView extends LinearLayout implements TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * Labels for 1 to 5 stars, read at index stars minus one.
     */
    private static final String[] RATING_TEXTS = new String[]{"不喜欢", "一般般", "还不错", "满意", "非常满意"};
    private QmallOrderItemVO product;
    private ImageView productImage;
    private RatingBar productRating;
    private TextView RatingText;
    private EditText commentEdit;
    private RecyclerView photoRecyclerView;
    private AddFeedPhotoAdapter mAddFeedPhotoAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * The insertion order of the LinkedHashMap keeps uploaded URLs in the order the photos were
     * picked.
     */
    private Map<String, String> picMap = new LinkedHashMap<>(3);//Map<local, net>
    /**
     * Keeps register and unregister calls balanced across the constructor and later attach/detach
     * cycles.
     */
    private boolean busRegistered;

    public OrderProductView(Context context) {
        super(context);
    }

    public OrderProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderProductView(Context context, QmallOrderItemVO product) {
        super(context);
        this.product = product;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_order, this, true);
        // Registered here so bus events reach the view before it is attached. onAttachedToWindow
        // only registers again after a detach has cleared the flag.
        RxBus.getDefault().register(this);
        busRegistered = true;
        productImage = view.findViewById(R.id.product_image);
        productRating = view.findViewById(R.id.product_rating);
        RatingText = view.findViewById(R.id.rating_text);
        commentEdit = view.findViewById(R.id.comment_edit);
        photoRecyclerView = view.findViewById(R.id.photo_recycler_view);

        commentEdit.clearFocus();
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns, at 300 characters or more, and does not block or trim the input.
                if (s.toString().length() >= 300) {
                    ToastUtils.showLong("评论不可以超过300个字哦");
                }
            }
        });

        String pic = product.getItemPic();
        if (StringUtils.isEmpty(pic)) {
            productImage.setImageResource(R.mipmap.shop_ic_goods);
        } else {
            StImageUtils.loadDefault(context, pic, productImage);
        }

        productRating.setNumStars(5);

        productRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The rating is truncated, so 0 or 0.5 count as no stars. Forcing 1 makes the bar call
            // this listener again with 1, and the local rating is set to 1 so the label line below
            // is safe. For example, 3.0 gives index 2 and the label for three stars.
            int stars = (int) rating;
            if (stars < 1) {
                productRating.setRating(1);
                ToastUtils.showLong("评价最低为一颗星哦");
                rating = 1;
            }
            RatingText.setText(RATING_TEXTS[(int) rating - 1]);
        });

        productRating.setOnDragListener(null);

        initPhotoRecyclerView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The product check limits re-registration to views built with the content constructor.
        if (product != null && !busRegistered) {
            RxBus.getDefault().register(this);
            busRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared so that a later attach registers again.
        if (busRegistered) {
            RxBus.getDefault().unregister(this);
            busRegistered = false;
        }
    }

    private void initPhotoRecyclerView() {
        // The drag callback reads mItemTouchHelper when it is called. The helper is assigned
        // further down in this method, so it exists before any drag can start.
        mAddFeedPhotoAdapter = new AddFeedPhotoAdapter(getContext(), (holder) -> mItemTouchHelper.startDrag(holder));

        mAddFeedPhotoAdapter.setOnItemClickListener((v) -> showImageSelector());

        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(mAddFeedPhotoAdapter);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(getContext(), 2), 1));
        // Photos are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setAutoMeasureEnabled(true);

        photoRecyclerView.setLayoutManager(layoutManager);
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mAddFeedPhotoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(photoRecyclerView);
    }

    private void showImageSelector() {
        // Only as many photos as are still free may be picked. For example, with one photo already
        // in the adapter, max is 3 - 1 = 2.
        int max = 3 - mAddFeedPhotoAdapter.getRealCount();
        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        imageSelectorTypeVO.setMaxSize(max);
        imageSelectorTypeVO.setWaterType(3);
        // The view's context is cast to an Activity, so it must be built with an Activity context.
        // Results come back through the delegate methods below.
        DefineCameraUtils.showMultiImageSelector(((Activity) getContext()), this, imageSelectorTypeVO);
    }

    public BaseOrderCommentDto getComment() {
        BaseOrderCommentDto dto = new BaseOrderCommentDto();
        dto.setContent(commentEdit.getText().toString());
        dto.setItemId(product.getItemId());
        // The float rating is truncated, so 4.5 stars are sent as 4.
        dto.setStar((int) productRating.getRating());
        // Photos whose upload has not finished or has failed are left out of the submitted list.
        dto.setPics(getUploadedPics());
        return dto;
    }

    public boolean isAllPicUploaded() {
        // Compares the count of URLs with the count of chosen photos. A failed upload leaves its
        // entry empty, so the result stays false until that photo is removed.
        boolean result = getUploadedPics().size() == getLocalPics().size();
        if (!result)
            LogUtils.d("commentlog", "有图片没上传完毕");
        else
            LogUtils.d("commentlog", "本model所有图片已经上传完毕");
        return result;
    }

    private List<String> getUploadedPics() {
        List<String> picList = new ArrayList<>(3);
        if (picMap != null && picMap.size() > 0) {
            for (String path : picMap.keySet()) {
                // entries still waiting for their upload hold an empty net path
                String netPath = picMap.get(path);
                if (!StringUtils.isEmpty(netPath)) {
                    picList.add(netPath);
                }
            }
        }
        return picList;
    }

    public List<String> getLocalPics() {
        List<String> picList = new ArrayList<>(3);
        if (picMap != null && picMap.size() > 0) {
            picList.addAll(picMap.keySet());
        }
        return picList;
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment lastComponent, ArrayList<String> albumPaths) {
        // Closes the editing screen at once unless it is showing a result preview.
        if (!lastComponent.isShowResultPreview()) {
            lastComponent.hubDismissRightNow();
            lastComponent.dismissActivityWithAnim();
        }
        if (Utils.isListEmpty(albumPaths)) {
            return;
        }
        LogUtils.d("commentlog", "图片选择完成 = " + albumPaths.toString());
        // The adapter and picMap receive the same paths, so removePhoto can find an entry by the
        // adapter item.
        mAddFeedPhotoAdapter.addPaths(albumPaths);
        for (String path : albumPaths) {
            // The empty value marks the photo as waiting for its URL. Picking a path that is
            // already present resets it to waiting and uploads it again.
            picMap.put(path, "");
            //上传,回调中添加
            uploadCommentPic(path);
        }
    }

    @Override
    public void onComponentError(TuFragment lastFragment, TuSdkResult result, Error error) {
        ToastUtil.show("选择的图片有误");
    }

    private void uploadCommentPic(String localPicPath) {
        List<String> localPaths = new ArrayList<>();
        // One file per request, so each response can be matched back to the local path captured in
        // the subscriber.
        localPaths.add(localPicPath);//每次上传一张
        UploadService.uploadFile(localPaths, "evaluate")
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    protected void responseOnNext(List<String> list) {
                        if (list.size() >= 1) {
                            String netPath = list.get(0);
                            // containsKey drops the result if the photo was removed while its
                            // upload was running. An empty URL is ignored, and the entry stays
                            // pending.
                            if (!StringUtils.isEmpty(netPath) && picMap.containsKey(localPicPath)) {
                                picMap.put(localPicPath, netPath);
                                LogUtils.d("commentlog", "uploaded successful! now =  " + picMap);
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        // On failure the entry keeps its empty value, so the photo is left out of
                        // getComment and isAllPicUploaded stays false.
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    public void removePhoto(int position) {
        // The path is read before removal, because removing shifts the positions of the later
        // items.
        String key = mAddFeedPhotoAdapter.getItem(position);
        mAddFeedPhotoAdapter.remove(position);
        // Dropping the key also drops its URL, so the photo no longer counts toward either list.
        picMap.remove(key);
        LogUtils.d("commentlog", "after remove picMap = " + picMap.toString());
    }
}
