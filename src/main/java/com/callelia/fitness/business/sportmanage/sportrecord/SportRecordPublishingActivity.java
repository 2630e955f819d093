/*
 * Screen for publishing a sport check-in: it reads the chosen sports from the launch extras, lists
 * each with its minutes and kilocalories, and composes a default photo captioned with their summed
 * kilocalories. Photos sit in a three-column draggable grid, and images picked through the
 * selector are re-rendered with the same caption and saved before joining it. Publishing uploads
 * any grid photos first, then posts the sports, the returned photo paths and the typed text
 * through SportManageService. A success dialog then either shares the feed, using a share link
 * fetched once and cached, or broadcasts the new feed id on RxBus and closes the screen.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.mine.widget.FeedSendCompleteDialog;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperCallback;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SportRecordPublishingActivity extends BaseActivity
        implements View.OnClickListener,
                    OnStartDragListener,
                    TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate{

    /**
     * Extras key for the ArrayList of TraditionSportDto that launchActivity writes and initData
     * reads.
     */
    public static final String BUNDLE_KEY_SPORT = "sport";
    public static final String RXBUS_TAG_DIET_RECORD_SHARE_SUCCESS = "diet_record_publish_success";
    
    private static final String TAG = "SportRecordPublishingActivity";
    /**
     * Prefix that shareFeed uses to tell a remote image URL from a local file path.
     */
    private static final String HTTP_PREFIX = "http";
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.tv_alarm_not_add_sport)
    TextView tv_alarm;
    @BindView(R.id.content_edit)
    EditText contentEditor;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.added_sport_items)
    LinearLayout llAddedSports;
    @BindView(R.id.bottom_tv)
    TextView tvBottom;

    /**
     * Set in initData from the extras, or to an empty list when the extras or the key are absent.
     */
    private List<TraditionSportDto> sports;
    /**
     * Paths of composed default photos; the whole list is handed to the adapter each time one is
     * added.
     */
    private List<String> pics = new ArrayList<>();
    /**
     * One LayoutParams instance shared by every sport row; its 10dp top margin is set in init
     * before any row is added.
     */
    private final LinearLayout.LayoutParams sportItemParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    
    /*和照片有关的部分*/
    private AddFeedPhotoAdapter mAddFeedPhotoAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private boolean isDeleteDefaultImage = false;
    private String defautImagePath = "";
    /**
     * Sum over all sports of minutes times the per-minute value, filled once in initDefaultPhoto
     * and printed on every composed photo.
     */
    private int totalKCal;
    private int mealTime;

    /**
     * Share link cached after the first successful fetch, so later shares skip the request.
     */
    private String shareUrl;
    /**
     * Read from the launch extras; it only selects which analytics event the publish tap records.
     */
    private boolean isFromH5 = false;

    @Inject
    SportManageService sportManageService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_record_publish;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // Injection comes first because postSportRecord uses sportManageService.
        getActivityComponent().inject(this);
        this.setSwipeBackEnable(Boolean.FALSE);
        // Registration lets deletePhoto receive delete events; onDestroy undoes it.
        RxBus.getDefault().register(this);
        
        // The margin goes on the shared params before initData adds the rows that use them.
        sportItemParams.setMargins(0, SizeUtils.dp2px(10), 0, 0);
        // The adapter must exist before initData runs, since the default photo callback adds to
        // it.
        initPhotoRecyclerView();
        setListeners();
        
        initData();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍照打卡");
    }

    private void setListeners() {
        Utils.setRxViewClicks(tvBottom, this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getBoolean yields false when the key is missing.
            isFromH5 = bundle.getBoolean("isFromH5");
            if (bundle.containsKey(BUNDLE_KEY_SPORT)) {
                sports = bundle.getParcelableArrayList(BUNDLE_KEY_SPORT);
            } else {
                sports = new ArrayList<>();
            }
        } else {
            sports = new ArrayList<>();
        }

        addSportItems();
        initDefaultPhoto();
    }
    
    private void initDefaultPhoto() {
        for (TraditionSportDto sport : sports) {
            // The compound assignment converts each running total back to int; for example, 30
            // minutes at 7.5 per minute adds 225.
            totalKCal += sport.getMinutes() * sport.getMetsPerMinute();
        }
        // With exactly one sport, its own picture becomes the background and is loaded off the
        // main thread; with none or several, the bundled background is used.
        if (sports.size() == 1) {
            getNetBitmap(sports.get(0).getPic())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .single()
                    .subscribe(new Action1<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            compressDefaultPhoto(bitmap);
                        }
                    });
        } else {
            compressDefaultPhoto(BitmapFactory.decodeResource(getResources(), R.mipmap.sport_bg_publish));
        }
    }

    private Observable<Bitmap> getNetBitmap(final String imageUrl) {
        // defer postpones the blocking load until subscription, so it runs on the io scheduler the
        // caller picks rather than on the calling thread.
        return Observable.defer(new Func0<Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call() {
                return Observable.just(ImageUtils.loadBitmap(imageUrl));
            }
        });
    }

    private void compressDefaultPhoto(Bitmap bgBitmap) {
        Bitmap icBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sport_center_icon_publish);
        // Composes the caption, totalKCal, background and center icon at screen width, then saves
        // a compressed copy and reports its path through the listener.
        PhotoUtils.saveCompressedBitmap(PhotoUtils
                        .creatSportRecordCustomPhoto(this,
                                "运动记录打卡",
                                totalKCal,
                                bgBitmap,
                                icBitmap,
                                ScreenUtils.getScreenWidth()),
                new PhotoUtils.CompressBitmapListener() {
                    @Override
                    public void onFinish(String path) {
                        // An empty path adds nothing to the grid.
                        if (StringUtils.isEmpty(path)) {
                            return;
                        }
                        pics.add(path);
                        // pics holds every composed default photo path, so the whole list is
                        // passed each time.
                        mAddFeedPhotoAdapter.addPaths(pics);
                    }

                    @Override
                    public void onError() {
                        LogUtils.d(TAG, "createDietRecordCustomPhoto------> error");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    private void showImageSelector() {
        // The grid holds at most three photos, so the selector may return only the free slots;
        // with the default photo present, 3 - 1 leaves 2.
        int maxSize = 3 - mAddFeedPhotoAdapter.getRealCount();
        ImageSelectorTypeVO option = new ImageSelectorTypeVO();
        option.setMaxSize(maxSize);
        option.setWaterType(3);
        DefineCameraUtils.showMultiImageSelector(this, this, option);
    }

    private void initPhotoRecyclerView() {
        // The activity is passed as the drag listener, so a drag started in a cell reaches
        // onStartDrag and the ItemTouchHelper below.
        mAddFeedPhotoAdapter = new AddFeedPhotoAdapter(this, this);
        mAddFeedPhotoAdapter.setOnItemClickListener(photoAddListener);
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(mAddFeedPhotoAdapter);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this, 2), 1));
        // Three columns match the three-photo limit.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        // The callback lets the helper reorder the adapter's items; the helper must be attached
        // for startDrag in onStartDrag to have any effect.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAddFeedPhotoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(photoRecyclerView);
    }
    
    private View.OnClickListener photoAddListener = view -> showImageSelector();

    @Override
    public void onClick(View view) {
        LogUtils.d(TAG, "onClick! view is: " + view.getId());
        switch (view.getId()) {
            case R.id.title_left:
                this.finish();
                break;
            case R.id.bottom_tv:
                // Only the analytics event depends on the launch source; both branches go on to
                // postRecord.
                if (isFromH5) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b48");
                } else {
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493313");
                }
                postRecord();
                break;
        }
    }

    private void postRecord() {
        // Without sports nothing is posted: the warning text is shown instead and no progress
        // dialog opens.
        if (sports.size() == 0) {
            tv_alarm.setVisibility(View.VISIBLE);
            return;
        }
        
        showProgressDialog();
        // With no photos the record is posted at once with null paths; otherwise the files are
        // uploaded first and their returned paths are posted.
        if (mAddFeedPhotoAdapter.getRealCount() == 0) {
            postSportRecord(null);
        } else {
            postPicsAndSportRecord(mAddFeedPhotoAdapter.getPaths());
        }
        
        
    }

    /**
     * paths is either null or the uploaded list; the progress dialog opened in postRecord is
     * dismissed on both outcomes here.
     */
    private void postSportRecord(List<String> paths) {
        String content = contentEditor.getText().toString();
        mRxManager.add(sportManageService.postSportRecord(sports, paths, content)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject jsonObject) {
                        dismissProgressDialog();
                        FeedSendVO feedSendVO = new FeedSendVO();
                        // The new feed id comes from the response's id field and later keys the
                        // share-link request.
                        String feedId = jsonObject.get("id").getAsString();
                        feedSendVO.setFeedid(feedId);
                        feedSendVO.setPaths(paths);
                        // The content is read again when the response arrives, so the share text
                        // matches the editor at that moment.
                        String contentText = contentEditor.getText().toString();
                        feedSendVO.setContent(contentText);
                        showShareDialog(feedSendVO);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String friendlyMsg) {
                        dismissProgressDialog();
                        // An empty server message falls back to a generic notice.
                        if (StringUtils.isEmpty(friendlyMsg)) {
                            ToastUtil.show("服务器异常，请过段时间再试");
                        } else {
                            ToastUtil.show(friendlyMsg);
                        }
                    }
                }));
    }

    private void postPicsAndSportRecord(final List<String> paths) {
        // An upload failure ends the flow with its own notice; success chains into
        // postSportRecord, which then closes the progress dialog.
        mRxManager.add(UploadService.uploadFile(paths).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> qiniuPaths) {
                postSportRecord(qiniuPaths);
            }

            @Override
            protected void responseOnError(int errorCode, String friendlyMsg) {
                dismissProgressDialog();
                ToastUtil.show("服务器异常，请稍后再试");
            }
        }));
    }

    private void showShareDialog(final FeedSendVO vo) {
        FeedSendCompleteDialog completeDialog = new FeedSendCompleteDialog(this);
        // Sharing keeps the dialog and the screen open; closing broadcasts the feed id, dismisses
        // the dialog and finishes the screen.
        completeDialog.setOnShareTypeCheckListener(new FeedSendCompleteDialog.OnShareTypeCheckListener() {
            @Override
            public void share(SHARE_MEDIA shareMedia) {
                getFeedShareUrl(vo, shareMedia);
            }

            @Override
            public void close(Dialog dialog) {
                RxBus.getDefault().post(vo.getFeedid(), "RXBUS_TAG_SPORT_RECORD_SHARE_SUCCESS");
                dialog.dismiss();
                finish();
            }
        });
        completeDialog.setTitle("发布成功").show();
    }

    public void getFeedShareUrl(final FeedSendVO vo, final SHARE_MEDIA shareMedia) {
        if (vo == null)
            return;
        // The first share requests a link for the feed id and shares inside the callback; a failed
        // request, a non-OK result or unparsable data shares nothing.
        if (StringUtils.isEmpty(shareUrl)) {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(new NaturalHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, String errorString, String errorResponse) {
                    super.onFailure(statusCode, errorString, errorResponse);
                }

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result.getData());
                            shareUrl = json.optString("url");
                            shareFeed(vo, shareMedia);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, vo.getFeedid());
        } else {
            shareFeed(vo, shareMedia);
        }
    }

    private void shareFeed(FeedSendVO vo, SHARE_MEDIA shareMedia) {
        UMImage umImage = null;
        List<String> images = vo.getPaths();
        // Only the first photo path becomes the share image; with no photos the image stays null.
        String url = Utils.isListEmpty(images) ? null : images.get(0);
        if (!StringUtils.isEmpty(url)) {
            // Paths not starting with http are treated as local files, and the rest as remote
            // URLs.
            if (!url.startsWith(HTTP_PREFIX)) {
                umImage = new UMImage(this, new File(url));
            } else {
                umImage = new UMImage(this, url);
            }
        }
        String title = vo.getTitle();
        String desc = vo.getContent();
        QJShareUtils.socialShare(this, shareUrl, title, desc, umImage, shareMedia);
    }

    private void addSportItems() {
        // Clearing first lets the rows be rebuilt without duplicates.
        llAddedSports.removeAllViews();
        if (sports == null) {
            return;
        }
        int length = sports.size();
        for (int i = 0; i < length; i++) {
            TraditionSportDto sport = sports.get(i);
            addSportItem(sport);
        }
        
        // The bottom button's colour shows whether there is anything to publish.
        if (sports.size() > 0) {
            tvBottom.setBackgroundResource(R.color.button_bg_red_color);
        } else {
            tvBottom.setBackgroundResource(com.alveren.stcore.R.color.divider_color);
        }
    }

    private void addSportItem(TraditionSportDto sport) {
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_died_feed_food_item, null);
        TextView tvLeft = (TextView) layout.findViewById(R.id.left_text);
        TextView tvRight = (TextView) layout.findViewById(R.id.right_text);
        
        tvLeft.setText("运动 · " + sport.getName());
        // Kilocalories are truncated per row; for example, 25 minutes at 7.3 per minute gives
        // 182.5, shown as 182.
        tvRight.setText(sport.getMinutes() + "分钟 / " + (int) (sport.getMinutes() * sport.getMetsPerMinute()) + "千卡");
        llAddedSports.addView(layout, sportItemParams);
    }
    
    public static void launchActivity(Context context, List<TraditionSportDto> sports) {
        Bundle bundle = new Bundle();
        if (sports != null) {
            // The cast requires an ArrayList instance, and other List types throw
            // ClassCastException; a null list adds no extra, so initData starts with an empty
            // list.
            bundle.putParcelableArrayList(SportRecordPublishingActivity.BUNDLE_KEY_SPORT, (ArrayList<? extends Parcelable>) sports);
        }
        Utils.jumpUI(context, SportRecordPublishingActivity.class, bundle);
    }
    
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Forwards the adapter's drag request to the helper attached in initPhotoRecyclerView.
        mItemTouchHelper.startDrag(holder);
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment componentOption, ArrayList<String> paths) {
        // Results that arrive after the screen is destroyed are ignored.
        if (isDestroy()) return;
        // Without a result preview, the editor is closed right away.
        if (!componentOption.isShowResultPreview()) {
            componentOption.hubDismissRightNow();
            componentOption.dismissActivityWithAnim();
        }
        
        if (paths == null)
            return;

        final Bitmap[] bitmaps = new Bitmap[paths.size()];

        // Each edited file is decoded and captioned with totalKCal on the calling thread, without
        // the center icon.
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            bitmaps[i] = PhotoUtils.creatSportRecordCustomPhoto(this,
                    "运动记录打卡",
                    totalKCal,
                    BitmapFactory.decodeFile(path),
                    null,
                    ScreenUtils.getScreenWidth());
        }
        
        // Saving runs on the io scheduler and the saved paths join the grid on the main thread; a
        // save failure is only logged.
        mRxManager.add(
                Observable.create(new Observable.OnSubscribe<List<String>>() {
                    @Override
                    public void call(final Subscriber<? super List<String>> subscriber) {
                        PhotoUtils.saveCommpressBitmaps(Arrays.asList(bitmaps), new PhotoUtils.SaveBitmapsListener() {
                            @Override
                            public void onSuccess(List<String> paths) {
                                subscriber.onNext(paths);
                            }

                            @Override
                            public void onFailure(String msg) {
                                LogUtils.d(TAG, "存储图片失败 msg: " + msg);
                                subscriber.onError(new Exception("存储图片失败 msg: " + msg));
                            }
                        });
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<String>>() {
                            @Override
                            public void call(List<String> list) {
                                mAddFeedPhotoAdapter.addPaths(list);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtils.d(TAG, "saveCommpressBitmaps error: " + throwable.getMessage());
                            }
                        })
        );

    }

    /**
     * Removes the grid item at the position carried by the RxBus event with this tag, and does
     * nothing while the adapter is not yet created.
     */
    @RxBusReact(clazz = Integer.class, tag = "EVENT_TAG_DELETE_PHOTO")
    public void deletePhoto(Integer position, String path) {
        if (mAddFeedPhotoAdapter != null) {
            isDeleteDefaultImage = true;
            mAddFeedPhotoAdapter.remove(position);
        }
    }

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {
        // Any editor component error only shows a notice.
        ToastUtil.show("选择的图片有误");
    }
}
